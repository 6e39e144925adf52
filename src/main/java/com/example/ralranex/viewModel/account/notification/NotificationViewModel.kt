package com.example.ralranex.viewModel.account.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.UnreadNotification
import com.example.ralranex.dataObject.account.notification.NotificationInfo
import com.example.ralranex.dataObject.account.notification.Record
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.AccountPageDataManager
import com.example.ralranex.tools.EnvConfigManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * One notification tab: the paged system notifications (their state through LiveData, as the list
 * pages from the layout manager), the announcements, marking one read, and the unread count.
 */
@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val repository: HttpApi,
    private val dataManager: AccountPageDataManager,
    envConfigManager: EnvConfigManager
) : ViewModel() {

    val systemNotificationRecordList: MutableList<Record> = ArrayList()
    val announcementNotificationRecordList: MutableList<Record> = ArrayList()

    val loadingLiveData = MutableLiveData(false)
    val errorMessageLiveData = MutableLiveData<String?>()
    val systemNotificationDataCompleteLiveData = MutableLiveData(false)
    val unreadSystemNotificationCountLiveData = MutableLiveData<Int>()

    private val recordCountPerPage = 10
    private var currentPage = 1
    private var canFetchNextPage = true
    private var isSystemNotificationLoading = false

    /**
     * Skipped while a page is loading, so that page keeps its place.
     */
    fun initSystemNotificationPage() {
        if (isSystemNotificationLoading) return
        currentPage = 1
        canFetchNextPage = true
    }

    fun isFirstPage(): Boolean = currentPage == 1

    fun dataInsertPosition(): Int = ((currentPage - 1) * recordCountPerPage).coerceAtLeast(0)

    /**
     * The page advances once the adapter has taken its rows.
     */
    fun adapterUpdateCompleted() {
        currentPage++
    }

    /**
     * Loads the current page; one request at a time, and none once the list holds the server's
     * total.
     */
    fun fetchSystemNotifications() {
        if (isSystemNotificationLoading || !canFetchNextPage) return
        isSystemNotificationLoading = true
        loadingLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val params = mapOf(
                    "pageIndex" to currentPage.toString(),
                    "pageSize" to recordCountPerPage.toString()
                )
                val response = repository.doNotificationList(params.toRequestBody())
                val info = response.body()?.data
                if (response.isSuccessful && info != null) {
                    if (isFirstPage()) systemNotificationRecordList.clear()
                    info.recordList?.let { systemNotificationRecordList.addAll(it) }
                    canFetchNextPage = !info.recordList.isNullOrEmpty() && systemNotificationRecordList.size < info.total
                    isSystemNotificationLoading = false
                    systemNotificationDataCompleteLiveData.postValue(true)
                } else {
                    isSystemNotificationLoading = false
                    errorMessageLiveData.postValue(response.getErrorResponse()?.message ?: response.message())
                }
            } catch (e: Exception) {
                isSystemNotificationLoading = false
                errorMessageLiveData.postValue(e.message.orEmpty())
            }
            loadingLiveData.postValue(false)
        }
    }

    fun fetchAnnouncementNotifications(): LiveData<Result<BaseResponse<NotificationInfo>>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val response = repository.doAnnouncementList()
            val body = response.body()
            if (response.isSuccessful && body?.data != null) {
                announcementNotificationRecordList.clear()
                body.data.recordList?.let { announcementNotificationRecordList.addAll(it) }
                emit(Result.Success(body))
            } else {
                emitError(response)
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    fun readNotification(id: Int): LiveData<Result<BaseResponse<Any>>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val response = repository.doNotificationRead(mapOf("id" to id.toString()).toRequestBody())
            val body = response.body()
            if (response.isSuccessful && body != null) {
                emit(Result.Success(body))
            } else {
                emitError(response)
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * The count is kept for the account page's badge, and reported to the tab.
     */
    fun fetchUnreadCount(): LiveData<Result<BaseResponse<UnreadNotification>>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val response = repository.doNotificationUnread()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                body.data?.let {
                    dataManager.setUnreadNotification(it)
                    unreadSystemNotificationCountLiveData.postValue(it.count)
                }
                emit(Result.Success(body))
            } else {
                emitError(response)
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }
}

/**
 * The server's error message and action, as the other view models report them.
 */
internal suspend fun <T> LiveDataScope<Result<T>>.emitError(response: Response<*>) {
    val errorResponse = response.getErrorResponse()
    emit(Result.Error(errorResponse?.message.orEmpty(), exAction = errorResponse?.exAction, exActionData = errorResponse?.exActionData))
}
