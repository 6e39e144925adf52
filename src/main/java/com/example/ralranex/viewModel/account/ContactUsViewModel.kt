/*
 * Loads the social media contact list from HttpApi and exposes it as a LiveData stream of Result
 * states, keeping the latest successful list in a shared field. Each call to fetchSocialMediaList
 * starts a new liveData block on the IO dispatcher that emits Loading and then one of Success,
 * Error or APIException. It also exposes the environment config held by EnvConfigManager.
 */
package com.example.ralranex.viewModel.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.SocialMediaInfo
import com.example.ralranex.dataObject.envConfig.EnvConfig
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorMessage
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.tools.EnvConfigManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ContactUsViewModel @Inject constructor(
    private val repository: HttpApi,
    envConfigManager: EnvConfigManager
) : ViewModel() {

    /**
     * The config reference is read once, when the view model is constructed.
     */
    val envConfig: EnvConfig? = envConfigManager.envConfig
    /**
     * Holds the list from the last successful fetch; a failed fetch leaves the previous contents
     * in place.
     */
    val socialMediaInfoList: ArrayList<SocialMediaInfo> = ArrayList()

    fun fetchSocialMediaList(): LiveData<Result<BaseResponse<List<SocialMediaInfo>>>> {
        return liveData(Dispatchers.IO) {
            emit(Result.Loading())

            try {
                val response = repository.doContactUsList()

                if (response.isSuccessful) {
                    val data = response.body()?.data
                    // A successful status with a missing body or null data is still reported as an
                    // Error, and an empty error message is passed on as null.
                    if (response.body() != null && data != null) {
                        socialMediaInfoList.clear()
                        socialMediaInfoList.addAll(data)
                        emit(Result.Success(response.body()!!))
                    } else {
                        emit(Result.Error(response.getErrorMessage().takeIf { it.isNotEmpty() }))
                    }
                } else {
                    // The error body can only be parsed once
                    val errorResponse = response.getErrorResponse()
                    emit(Result.Error(
                        message = errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    ))
                }
            } catch (e: Exception) {
                // Any exception thrown by the request or by reading the response is emitted as an
                // APIException instead of propagating.
                emit(Result.APIException(e))
            }
        }
    }

}
