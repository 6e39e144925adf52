/*
 * Filters the questions of the FAQ category given to setFAQInfo. A question matches when its
 * question or answer contains the filter text, ignoring case. The matches are sorted by
 * theSequence and published to questionListLiveData.
 */
package com.example.ralranex.viewModel.account.faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.ralranex.dataObject.account.FAQInfo
import com.example.ralranex.dataObject.account.FAQQuestion

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class FAQViewModel @Inject constructor(): ViewModel() {
    private var faqInfo: FAQInfo? = null
    private val filteredQuestionList = mutableListOf<FAQQuestion>()
    val questionListLiveData = MutableLiveData<List<FAQQuestion>>()

    private var filterText: String = ""

    fun setFAQInfo(info: FAQInfo) {
        this.faqInfo = info
    }

    fun filterQuestionList(text: String?) {
        filteredQuestionList.clear()
        // A null text keeps the previous filter, so the last search can be run again. The starting
        // empty filter matches every question whose question or answer is not null.
        text?.let {
            filterText = it.lowercase()
        }
        // If setFAQInfo has not been called, nothing matches and an empty list is published.
        faqInfo?.questionList?.forEach { question ->
            val isQuestionContainFilter = question.question?.lowercase()?.contains(filterText) == true
            val isAnswerContainFilter = question.answer?.lowercase()?.contains(filterText) == true

            if(isQuestionContainFilter || isAnswerContainFilter) {
                filteredQuestionList.add(question)
            }
        }
        if(filteredQuestionList.size > 1) {
            // sortBy keeps questions with equal theSequence in their existing order.
            filteredQuestionList.sortBy { it.theSequence }
        }
        // The same list instance is published each time and is refilled on the next call.
        questionListLiveData.value = filteredQuestionList
    }
}
