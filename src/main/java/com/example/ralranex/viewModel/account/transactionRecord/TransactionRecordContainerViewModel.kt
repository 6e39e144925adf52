/*
 * Holds the state for a transaction record screen: the record types loaded from the API, and start
 * and end date strings set through their setters. fetchRecordType emits Loading, then Success,
 * Error or APIException. Only a successful response with non-null data replaces the contents of
 * recordTypeList. Both dates start as empty strings and are stored exactly as given, with no check
 * on their format or order.
 */
package com.example.ralranex.viewModel.account.transactionRecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.transaction.TransactionRecordType
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorMessage
import com.example.ralranex.http.getErrorResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class TransactionRecordContainerViewModel @Inject constructor(
    private val repository: HttpApi
) : ViewModel() {

    /**
     * fetchRecordType refills this list in place, so code holding a reference to it sees the new
     * contents.
     */
    val recordTypeList = ArrayList<TransactionRecordType>()
    var startDateString = ""
        private set
    var endDateString = ""
        private set

    fun setStartDate(dateString: String) {
        startDateString = dateString
    }

    fun setEndDate(dateString: String) {
        endDateString = dateString
    }

    fun fetchRecordType(): LiveData<Result<BaseResponse<List<TransactionRecordType>>>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())

        try {
            val response = repository.doCommonTransactionRecordType()
            if (response.isSuccessful && response.body() != null) {
                // A successful response whose data is null is reported as an error, and the list
                // keeps its old contents.
                response.body()!!.data?.let {
                    // Clearing before adding stops repeated fetches from duplicating entries.
                    recordTypeList.clear()
                    recordTypeList.addAll(it)
                    emit(Result.Success(response.body()!!))
                } ?: run {
                    // An empty error message becomes null here, unlike the branch below, which
                    // passes an empty string.
                    emit(Result.Error(response.getErrorMessage().ifEmpty { null }))
                }
            } else {
                val errorResponse = response.getErrorResponse()
                emit(Result.Error(errorResponse?.message ?: "", exAction = errorResponse?.exAction, exActionData = errorResponse?.exActionData))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }
}
