/*
 * Downloads the FAQ categories and keeps them in faqList, next to the search text set through
 * searchText. fetchFAQList returns a liveData builder that runs the request on Dispatchers.IO once
 * it is observed. It emits Loading first, then Success, Error or APIException.
 */
package com.example.ralranex.viewModel.account.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.FAQInfo
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorMessage
import com.example.ralranex.http.getErrorResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

@HiltViewModel
class FAQContainerViewModel @Inject constructor(private val repository: HttpApi): ViewModel() {
    /**
     * Replaced in full on each successful fetch and left unchanged on any failure.
     */
    val faqList = ArrayList<FAQInfo>()
    /**
     * Only searchText writes this value, and nothing in this class applies it to faqList.
     */
    var filterText: String = ""
        private set

    fun searchText(text: String) {
        filterText = text
    }

    /**
     * Each call builds a new LiveData, so each observed result makes its own request.
     */
    fun fetchFAQList(): LiveData<Result<BaseResponse<List<FAQInfo>>>> = liveData(Dispatchers.IO){
        emit(Result.Loading())
        try {
            val response = repository.doFAQ()
            if (response.isSuccessful && response.body() != null) {
                val faqList = response.body()!!.data
                if(faqList == null) {
                    emit(Result.Error(message = response.getErrorMessage().ifEmpty { null }))
                }else {
                    // The class name is needed here because the local faqList hides the field.
                    this@FAQContainerViewModel.faqList.clear()
                    this@FAQContainerViewModel.faqList.addAll(faqList)
                    emit(Result.Success(response.body()!!))
                }
            } else {
                val errorResponse = response.getErrorResponse()
                emit(Result.Error(errorResponse?.message?:"", exAction = errorResponse?.exAction, exActionData = errorResponse?.exActionData))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }
}
