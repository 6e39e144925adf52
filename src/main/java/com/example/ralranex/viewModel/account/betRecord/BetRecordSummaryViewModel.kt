/*
 * Fetches bet records for a date range and an optional game type filter. It calls two report
 * endpoints at the same time, merges their record lists into one shared list, and reports progress
 * through LiveData. Each call to fetchSummaryRecordList posts Loading, then Success, Error or
 * APIException. recordList holds the merged records when Success is posted. A mutex makes fetches
 * run one after another, so the clear and append steps of two calls never interleave.
 */
package com.example.ralranex.viewModel.account.betRecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.bet.Record
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import javax.inject.Inject

class BetRecordSummaryViewModel  @Inject constructor(
    private val repository: HttpApi
) : ViewModel(){

    private val _fetchGameReportDataState = MutableLiveData<Result<Any>>()
    fun fetchGameReportDataState(): LiveData<Result<Any>> = _fetchGameReportDataState

    /**
     * This list is public and is changed on the IO dispatcher; the code here writes to it only
     * while recordListMutex is held.
     */
    val recordList = ArrayList<Record>()
    private val recordListMutex = Mutex()

    fun fetchSummaryRecordList(startDateString: String, endDateString: String, gameTypeIds: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The lock stays held for the whole fetch, so a second call waits until the first has
            // posted its final state; finally releases it even after return@launch.
            recordListMutex.lock()
            try {
                _fetchGameReportDataState.postValue(Result.Loading())

                val responses = coroutineScope {
                val gamesReportListCalling = async {
                    val params = mutableMapOf<String, String>()
                    params["startTime"] = startDateString
                    params["endTime"] = endDateString
                    // An empty gameTypeIds leaves the key out, so no game type filter is sent.
                    if (gameTypeIds.isNotEmpty()) params["gameTypeIds"] = gameTypeIds

                    val requestBody = params.toRequestBody()
                    repository.doGamesReportList(requestBody)
                }

                val gamesReportSummaryCalling = async {
                    val params = mutableMapOf<String, String>()
                    params["startTime"] = startDateString
                    params["endTime"] = endDateString
                    if (gameTypeIds.isNotEmpty()) params["gameTypeIds"] = gameTypeIds

                    val requestBody = params.toRequestBody()
                    repository.doGamesReportSummary(requestBody)
                }

                // The list is cleared before either response is read, so a failed fetch leaves old
                // records gone.
                recordList.clear()
                val calls = listOf(gamesReportListCalling, gamesReportSummaryCalling)
                // If either request throws, coroutineScope cancels the other and rethrows, which
                // ends in the catch below.
                calls.awaitAll()
                }

                // Responses are read in order, list first, then summary, and the first failure
                // stops the loop. For example, if the list returns 5 records and the summary
                // fails, recordList keeps those 5 while Error is posted.
                for (response in responses) {
                    if (response.isSuccessful && null != response.body()) {
                        val data = response.body()!!.data
                        if (null != data) {
                            data.recordList?.let { recordList.addAll(it) }
                        } else {
                            // Successful call without data: report the body's own message
                            _fetchGameReportDataState.postValue(Result.Error(message = response.body()?.message?: "", exAction = response.body()?.exAction, exActionData = response.body()?.exActionData))
                            return@launch
                        }
                    } else {
                        val errorResponse = response.getErrorResponse()
                        _fetchGameReportDataState.postValue(Result.Error(message = errorResponse?.message?: "", exAction = errorResponse?.exAction, exActionData = errorResponse?.exActionData))
                        return@launch
                    }
                }
                // Success carries no payload; the results are in recordList.
                _fetchGameReportDataState.postValue(Result.Success())
             }
            catch (e: Exception) {
                _fetchGameReportDataState.postValue(Result.APIException(e))
            }
            finally {
                recordListMutex.unlock()
            }
        }
    }
}
