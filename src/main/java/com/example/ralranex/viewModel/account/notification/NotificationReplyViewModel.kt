/*
 * Each loader is a liveData builder on Dispatchers.IO that emits Loading, then passes its Retrofit
 * response to emitThread, or emits APIException if the call throws. emitThread fills messageList
 * from a good answer and emits Success; any other answer goes to emitError.
 */
package com.example.ralranex.viewModel.account.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.notification.NotificationReply
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.API_DOMAIN
import com.example.ralranex.tools.AccountPageDataManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

/**
 * The message thread of one system notification: loading it, and sending the player's reply, which
 * answers with the whole thread.
 */
@HiltViewModel
class NotificationReplyViewModel @Inject constructor(
    private val repository: HttpApi,
    private val dataManager: AccountPageDataManager
) : ViewModel() {

    /**
     * Holds the last thread that either call returned. It is written on the IO thread inside
     * emitThread.
     */
    val messageList = ArrayList<NotificationReply>()

    /**
     * The player's avatar for the player's own messages (as the account page builds it); null
     * while the player info is not cached.
     */
    fun getPlayerAvatarUrl(): String? = dataManager.getPlayerInInfo()?.let { "${API_DOMAIN}icon/headshot-${it.avatar}" }

    fun fetchMessages(id: Int): LiveData<Result<List<NotificationReply>>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            // The id is sent as text in the body map, so id 7 becomes {"id": "7"}.
            emitThread(repository.getNotificationSubMsg(mapOf("id" to id.toString()).toRequestBody()))
        } catch (e: Exception) {
            // Any thrown exception, such as a network or parse failure, becomes this result
            // instead of escaping the builder.
            emit(Result.APIException(e))
        }
    }

    fun reply(id: Int, message: String): LiveData<Result<List<NotificationReply>>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            // The answer is the whole thread, so messageList is rebuilt from it rather than having
            // the reply appended.
            emitThread(repository.replyNotification(mapOf("id" to id.toString(), "message" to message).toRequestBody()))
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    private suspend fun LiveDataScope<Result<List<NotificationReply>>>.emitThread(
        response: Response<BaseResponse<List<NotificationReply>>>
    ) {
        val thread = response.body()?.data
        // Success needs both a 2xx status and non-null data. A 2xx answer with no body or null
        // data goes to emitError.
        if (response.isSuccessful && thread != null) {
            // The list is cleared first so that it equals the thread exactly. An empty thread
            // gives an empty list and still emits Success.
            messageList.clear()
            messageList.addAll(thread)
            emit(Result.Success(thread))
        } else {
            emitError(response)
        }
    }
}
