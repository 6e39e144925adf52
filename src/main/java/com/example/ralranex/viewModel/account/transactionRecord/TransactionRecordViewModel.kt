/*
 * Loads transaction records page by page from the HTTP API and accumulates them in recordList.
 * Callers set the type filter, call fetchRecordList with a date range and observe the returned
 * LiveData, which emits Loading and then Success, Error or APIException. Only
 * adapterUpdateCompleted advances the page, and resetCurrentPage restarts from page one.
 */
package com.example.ralranex.viewModel.account.transactionRecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.transaction.Record
import com.example.ralranex.dataObject.account.transaction.RecordInfo
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.EnvConfigManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class TransactionRecordViewModel @Inject constructor(
    private val repository: HttpApi,
    envConfigManager: EnvConfigManager
) : ViewModel() {

    val currencyUnit = envConfigManager.envConfig?.system?.currencyDisplay ?: ""
    private val apiParamMap = mutableMapOf<String, String>()

    private var requestValue = ""

    private val recordCountPerPage = 10
    private var currentPage = 1
    /**
     * Turned off when the server returns no list or the accumulated records reach the reported
     * total.
     */
    private var canFetchNextPage = true

    val recordList = ArrayList<Record>()

    fun setRequestValue(value: String) {
        requestValue = value
    }

    fun resetCurrentPage() {
        currentPage = 1
        canFetchNextPage = true
    }

    fun isFirstPage(): Boolean {
        return currentPage == 1
    }

    //當前介面所載入的資料條數
    fun dataInsertPosition(): Int {
        // For page 3 with 10 per page this gives 20, the index in recordList where the new page's
        // records start.
        val startPosition = (currentPage - 1) * recordCountPerPage
        //避免回傳負數位置
        return if (startPosition < 0) 0 else startPosition
    }

    /**
     * fetchRecordList never advances the page itself, so without this call the same page is
     * requested again.
     */
    fun adapterUpdateCompleted() {
        currentPage++
    }

    fun fetchRecordList(startDateString: String, endDateString: String) = liveData(Dispatchers.IO) {

        // Once paging has ended, the LiveData completes without emitting anything, not even
        // Loading.
        if (!canFetchNextPage) return@liveData

        emit(Result.Loading<BaseResponse<RecordInfo?>>())
        try {
            apiParamMap.clear()
            apiParamMap["startTime"] = startDateString
            apiParamMap["endTime"] = endDateString
            apiParamMap["pageIndex"] = currentPage.toString()
            apiParamMap["pageSize"] = recordCountPerPage.toString()
            apiParamMap["type"] = requestValue

            val response = repository.doTransactionRecords(apiParamMap.toRequestBody())
            val errorResponse = response.getErrorResponse()
            // Built before the checks so both failure paths below can emit the same result.
            val errorModel = Result.Error<BaseResponse<RecordInfo?>>(
                message = errorResponse?.message ?: "",
                exAction = errorResponse?.exAction,
                exActionData = errorResponse?.exActionData
            )
            if (!response.isSuccessful || response.body() == null) {
                emit(errorModel)
                return@liveData
            }

            val recordInfo = response.body()!!.data

            if (recordInfo == null) {
                emit(errorModel)
                return@liveData
            }

            // Only a request for page one drops earlier records, so a fresh search replaces the
            // list rather than appending to it.
            if (this@TransactionRecordViewModel.isFirstPage()) {
                recordList.clear()
            }

            if (recordInfo.recordList == null) {
                canFetchNextPage = false
                emit(Result.Success<BaseResponse<RecordInfo?>>(response.body()!!))
                return@liveData
            }

            recordList.addAll(recordInfo.recordList)
            // With a total of 25, pages of 10, 10 and 5 bring the size to 25 and stop further
            // fetches.
            canFetchNextPage = recordList.size < recordInfo.total

            emit(Result.Success<BaseResponse<RecordInfo?>>(response.body()!!))

        } catch (exception: Exception) {
            emit(Result.APIException<BaseResponse<RecordInfo?>>(exception))
        }
    }

}
