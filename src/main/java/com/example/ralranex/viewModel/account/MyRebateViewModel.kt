/*
 * Loads a rebate explanation and a paged rebate history from HttpApi, and claims single rebates.
 * The status and date filters set through the setters are read each time a request body is built.
 * fetchEssentialData requests the explanation and the current history page at the same time and
 * reports through the public LiveData fields. fetchRebateHistoryList and claimRebate instead
 * return a new liveData builder that emits Loading, then Success, Error or APIException. Paging
 * state lives in currentPage and canFetchNextPage: it moves forward only through
 * adapterUpdateCompleted and goes back to page one only through resetCurrentPage.
 */
package com.example.ralranex.viewModel.account

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.example.ralranex.R
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.rebate.ExplanationInfo
import com.example.ralranex.dataObject.account.rebate.RebateInfo
import com.example.ralranex.dataObject.account.rebate.Record
import com.example.ralranex.dataObject.account.rebate.Status
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorMessage
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class MyRebateViewModel @Inject constructor(
    private val  repository: HttpApi
): ViewModel() {

    /**
     * Set only when fetchEssentialData gets a successful response with data, so it stays null
     * before that and after a failed first load.
     */
    var explanationInfo:ExplanationInfo? = null
        private set


    /* 是否显示loading的LiveData */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /*  通知可以获取玩家优惠信息&&历史记录 的 LiveData */
    val essentialDataCompleteLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /*  错误消息 的 LiveData */
    val errorMessageLiveData: MutableLiveData<String> = MutableLiveData()


    /* 过滤返水的优惠状态（全部 = ""）*/
    private var filterStatusString: String = ""
    /* 过滤返水的开始日期 */
    private var startDateString: String = ""
    /* 过滤返水的结束日期 */
    private var endDateString: String = ""

    fun setStatusString(context: Context, statusString: String) {
        // Turns a displayed label back into a server status name by comparing it with string
        // resources, so it must be given the same localized text the UI shows; for example, the
        // claimed label gives Status.CLAIMED.statusName. The "all" label and any unknown label
        // both give an empty string, which leaves the status key out of every request.
        filterStatusString = if (statusString == context.getString(R.string.bet_all)) {
            ""
        } else if (statusString == context.getString(R.string.vip_claim)) {
            Status.CLAIM.statusName
        } else if (statusString == context.getString(R.string.vip_claimed)) {
            Status.CLAIMED.statusName
        } else if (statusString == context.getString(R.string.common_expired)) {
            Status.EXPIRED.statusName
        } else if (statusString == context.getString(R.string.common_released)) {
            Status.RELEASED.statusName
        } else {
            ""
        }
    }
    fun setStartDate(dateString: String) {
        startDateString = dateString
    }
    fun setEndDate(dateString: String) {
        endDateString = dateString
    }


    /* 上次是否还有剩余的可获取数据 */
    private var canFetchNextPage: Boolean = true
    /**
     ** 当前页数 ，从 1 开始 **
     */
    private var currentPage: Int = 1
    /**
     ** 是否是第一页 **
     */
    fun isFirstPage(): Boolean {
        // Besides answering callers, this decides whether storeRecordPage replaces or appends the
        // stored records.
        return currentPage == 1
    }
    /**
     ** 页面更新数据完成 - 页数 +1 **
     */
    fun adapterUpdateCompleted() {
        // The fetch functions read currentPage but never change it, so the next request asks for a
        // later page only after this is called.
        currentPage += 1
    }
    /**
     ** 重置页数 **
     */
    fun resetCurrentPage() {
        // Clears the end-of-data flag as well, so fetchRebateHistoryList can run again after a
        // previous page set it to false.
        currentPage = 1
        canFetchNextPage = true
    }
    /**
     ** 获取 优惠记录的每页展示个数**
     */
    private val rebateCountPerPage: Int = 10
    /** 存储的 优惠记录的数据 **/
    val rebateRecordList: ArrayList<Record> = ArrayList()

    /**
     * Stores one page of records. Called on the main thread, where the list's adapter reads it.
     */
    private fun storeRecordPage(info: RebateInfo) {
        // On page one the old records are dropped, so a reload with new filters replaces the list
        // instead of adding to it.
        if (isFirstPage()) {
            rebateRecordList.clear()
        }
        val list = info.recordList
        if (list != null) {
            rebateRecordList.addAll(list)
            // Paging stops once the stored count reaches the server total; with a total of 25 and
            // 10 per page, the sizes are 10, 20, then 25, and only the third page sets this to
            // false.
            canFetchNextPage = rebateRecordList.size < info.total
        } else {
            // A response without a record list is treated as the end of the data.
            canFetchNextPage = false
        }
    }



    /**
     ** 获取 返水说明 和 返水记录**
     */
    fun fetchEssentialData() {
        // Written with value rather than postValue, so this must be called on the main thread.
        loadingLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // supervisorScope keeps a failing request from cancelling its sibling; the failure
            // instead comes back from await and is caught below.
            supervisorScope {
                try {
                    val explanationDeferred = async {
                        repository.fetchRebateExplanation()
                    }
                    val historyDeferred = async {
                        // A fresh map per request, so no key from another call (such as the claim
                        // "id") is sent with this one.
                        val apiParamMap = mutableMapOf<String, String>()
                        apiParamMap["endTime"] = endDateString
                        apiParamMap["pageIndex"] = currentPage.toString()
                        apiParamMap["pageSize"] = rebateCountPerPage.toString()
                        apiParamMap["startTime"] = startDateString
                        if (filterStatusString.isNotEmpty()) {
                            /* 忽略空字符串 */
                            apiParamMap["status"] = filterStatusString
                        }
                        val requestBody = apiParamMap.toRequestBody()
                        repository.doRebateHistoryList(body = requestBody)
                    }

                    // Both results are awaited before either is handled, so if one request throws,
                    // neither result is processed and only the exception message is posted.
                    val responseExplanation = explanationDeferred.await()
                    val responseRecord = historyDeferred.await()
                    /* 1. 处理 返水的说明请求数据 */
                    if (responseExplanation.isSuccessful && (responseExplanation.body() != null)) {
                        val responseBody = responseExplanation.body()
                        responseBody!!.data?.let {
                            this@MyRebateViewModel.explanationInfo = it
                        } ?: run {
                            // postValue is used because this block runs on the IO dispatcher.
                            errorMessageLiveData.postValue(responseExplanation.getErrorMessage()
                                .ifEmpty { "" })
                        }
                    } else {
                        errorMessageLiveData.postValue(responseExplanation.getErrorMessage()
                            .ifEmpty { "" })
                    }
                    /* 2. 处理 返水的记录 请求数据 */
                    if (responseRecord.isSuccessful && (responseRecord.body() != null)) {
                        val recordResponseBody = responseRecord.body()
                        recordResponseBody!!.data?.let {
                            // The list is changed on the main thread, the same thread as the
                            // adapter that reads it.
                            withContext(Dispatchers.Main) { storeRecordPage(it) }
                        } ?: run {
                            // A failed or empty history response blocks further paging until
                            // resetCurrentPage is called.
                            canFetchNextPage = false
                            errorMessageLiveData.postValue(responseRecord.getErrorMessage()
                                .ifEmpty { "" })
                        }
                    } else {
                        canFetchNextPage = false
                        errorMessageLiveData.postValue(responseRecord.getErrorMessage()
                            .ifEmpty { "" })
                    }

                    /* 通知 历史记录 & 优惠信息 获取完成 */
                    essentialDataCompleteLiveData.postValue(true)
                } catch (e: Exception) {
                    // The exception message may be null, so observers can receive a null error.
                    errorMessageLiveData.postValue(e.message)
                }
            }
        }
    }

    /**
     ** 获取 玩家的优惠记录 **
     */
    fun fetchRebateHistoryList(): LiveData<Result<BaseResponse<RebateInfo>>> {
        // Each call builds a new LiveData and sends its own request; with a timeout of 0 the
        // request is cancelled as soon as the LiveData has no active observers.
        return liveData(context = Dispatchers.IO, timeoutInMs = 0L) {
            // When there are no more pages, nothing is emitted, not even Loading.
            if (!canFetchNextPage) return@liveData
            emit(Result.Loading())
            try {
                val apiParamMap = mutableMapOf<String, String>()
                apiParamMap["endTime"] = endDateString
                apiParamMap["pageIndex"] = currentPage.toString()
                apiParamMap["pageSize"] = rebateCountPerPage.toString()
                apiParamMap["startTime"] = startDateString
                if (filterStatusString.isNotEmpty()) {
                    /* 忽略空字符串 */
                    apiParamMap["status"] = filterStatusString
                }
                val requestBody = apiParamMap.toRequestBody()
                val response = repository.doRebateHistoryList(body = requestBody)
                if (response.isSuccessful && (response.body() != null)) {
                    val responseBody = response.body()!!
                    responseBody.data?.let {
                        // Stored and emitted in one main-thread step, so the list and its adapter
                        // never disagree.
                        withContext(Dispatchers.Main) {
                            storeRecordPage(it)
                            emit(Result.Success(responseBody))
                        }
                    } ?: run {
                        // An empty message becomes null here, while fetchEssentialData posts an
                        // empty string; canFetchNextPage is not changed on this path.
                        val errorMessage = response.getErrorMessage().ifEmpty { null }
                        emit(Result.Error(
                            message = errorMessage
                        ))
                    }
                } else {
                    // The failure details come from the parsed error body, and the header falls
                    // back to an empty string when that body or its message is missing.
                    val errorBody = response.getErrorResponse()
                    val header = errorBody?.message ?: ""
                    val instructions = errorBody?.exAction
                    val data = errorBody?.exActionData
                    emit(Result.Error(
                        message = header,
                        exAction = instructions,
                        exActionData = data
                    ))
                }
            } catch (e: Exception) {
                // canFetchNextPage is left as it was, so the same page can be requested again
                // after an exception.
                emit(Result.APIException(e))
            }
        }
    }


    /**
     * Claims one rebate and reports only the server's answer; the stored records and paging state
     * are not changed, so a claimed record shows its new status only after the history is fetched
     * again.
     */
    fun claimRebate(rebateId: Int): LiveData<Result<BaseResponse<Any>>> {
        return liveData(context = Dispatchers.IO, timeoutInMs = 0L) {
            emit(Result.Loading())
            try {
                val apiParamMap = mutableMapOf<String, String>()
                apiParamMap["id"] = rebateId.toString()
                // The current status filter is sent with the claim using the same rule as the
                // history requests: it is left out when empty.
                if (filterStatusString.isNotEmpty()) {
                    /* 忽略空字符串 */
                    apiParamMap["status"] = filterStatusString
                }
                val requestBody = apiParamMap.toRequestBody()
                val response = repository.doRebateHistoryRebateReceive(body = requestBody)
                if (response.isSuccessful && (response.body() != null)) {
                    val responseBody = response.body()!!
                    emit(Result.Success(responseBody))
                } else {
                    val errorBody = response.getErrorResponse()
                    val header = errorBody?.message ?: ""
                    val instructions = errorBody?.exAction
                    val data = errorBody?.exActionData
                    emit(Result.Error(
                        message = header,
                        exAction = instructions,
                        exActionData = data
                    ))
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }
    }
}
