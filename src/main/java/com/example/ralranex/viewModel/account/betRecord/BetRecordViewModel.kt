/*
 * Loads the bet history page by page. fetchRecordList debounces its calls and requests currentPage
 * with optional filters. It appends the returned records to recordList and reports the outcome
 * through fetchRecordListState. The page counter only moves forward when the caller calls
 * adapterUpdateCompleted. The expected cycle is resetCurrentPage for a new query, then fetch,
 * insert at dataInsertPosition, then adapterUpdateCompleted.
 */
package com.example.ralranex.viewModel.account.betRecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.bet.Record
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorMessage
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.ArrayList
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class BetRecordViewModel @Inject constructor(private val repository: HttpApi): ViewModel() {
    /**
     * Holds the pending fetch so that a newer call can cancel it, either during the wait or during
     * its request.
     */
    private var debounceJob: Job? = null
    private val apiParamMap = mutableMapOf<String,String>()
    private val recordCountPerPage = 10
    private var currentPage = 1
    /**
     * Turns false once recordList holds as many records as the server total, or when a page comes
     * back without a list. After that, fetches return without a request until resetCurrentPage is
     * called.
     */
    private var canFetchNextPage = true

    /**
     * Holds the records of all fetched pages and is cleared only when a first-page response
     * arrives.
     */
    val recordList  = ArrayList<Record>()
    private val _fetchRecordListState = MutableLiveData<Result<Any>>()
    /**
     * Each call wraps the state in a new distinctUntilChanged LiveData, which drops any value
     * equal to the one it just delivered.
     */
    fun fetchRecordListState(): LiveData<Result<Any>> = _fetchRecordListState.distinctUntilChanged()

    fun resetCurrentPage(){
        currentPage = 1
        canFetchNextPage = true
    }

    fun isFirstPage() = currentPage == 1

    /**
     * Gives the index where the current page's records start in recordList. For example, page 3
     * with 10 records per page gives 20. A negative product is clamped to 0.
     */
    fun dataInsertPosition() = ((currentPage -1 ) * recordCountPerPage).run {
        if(this < 0) {
            0
        } else {
            this
        }
    }

    /**
     * Call this after the UI has used a successful page. Without it, the next fetch sends the same
     * pageIndex again.
     */
    fun adapterUpdateCompleted(){
        currentPage += 1
    }

    fun fetchRecordList(startDateString: String, endDateString: String, tradeStatus: String, gameTypeIds: String) {
        debounceJob?.cancel()

        // Debounce: only the last call within 300 ms performs the request
        debounceJob = viewModelScope.launch {
            delay(300L)

            // This check runs after the delay, so a resetCurrentPage made during the wait still
            // lets the request through.
            if (!canFetchNextPage) return@launch

            _fetchRecordListState.value = Result.Loading()

            try {
                // The map is shared across calls and cleared first, so filters from an earlier
                // query do not carry over. An empty tradeStatus or gameTypeIds is left out of the
                // body.
                apiParamMap.clear()
                apiParamMap["startTime"] = startDateString
                apiParamMap["endTime"] = endDateString
                apiParamMap["pageIndex"] = currentPage.toString()
                apiParamMap["pageSize"] = recordCountPerPage.toString()
                if (tradeStatus.isNotEmpty()) {
                    apiParamMap["tradeStatus"] = tradeStatus
                }
                if (gameTypeIds.isNotEmpty()) {
                    apiParamMap["gameTypeIds"] = gameTypeIds
                }
                val requestBody = apiParamMap.toRequestBody()
                val response = repository.doBetRecordsList(requestBody)

                if (response.isSuccessful && response.body() != null) {
                    val record = response.body()!!.data

                    if (record != null) {
                        // A first-page response replaces the list instead of adding to it, so a
                        // new query after resetCurrentPage drops the old rows.
                        if (isFirstPage()) {
                            recordList.clear()
                        }

                        record.recordList?.let {
                            recordList.addAll(it)
                            // For example, with a total of 25, pages of 10, 10 and 5 bring the
                            // size to 25 and paging stops.
                            canFetchNextPage = recordList.size < record.total
                            _fetchRecordListState.value = Result.Success(response.body()!!)
                        } ?: run {
                            canFetchNextPage = false
                            _fetchRecordListState.value = Result.Success(response.body()!!)
                        }
                    } else {
                        // A successful response with no data is reported as an error, and an empty
                        // message becomes null.
                        _fetchRecordListState.value = Result.Error(response.getErrorMessage().ifEmpty { null })
                    }
                } else {
                    val errorResponse = response.getErrorResponse()
                    _fetchRecordListState.value = Result.Error(errorResponse?.message?:"", exAction = errorResponse?.exAction, exActionData = errorResponse?.exActionData)
                }
            } catch (e: Exception) {
                // Cancelling an older job during its request throws here. Returning stops that
                // from being shown as an API failure.
                if (e is CancellationException) return@launch
                _fetchRecordListState.value = Result.APIException(e)
            }
        }
    }
}
