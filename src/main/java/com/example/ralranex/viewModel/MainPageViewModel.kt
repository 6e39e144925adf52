/*
 * Main-page view model that exposes the environment config, answers login and page-access checks
 * by delegating to SharedPreferencesTool and AccountPageDataManager, and loads the floating menu.
 * fetchFloatingMenuList returns a LiveData that runs on the IO dispatcher and emits Loading first,
 * then one outcome: Error, Success or APIException. On success it replaces the contents of
 * floatingMenuList, so callers can read that list after observing Success.
 */
package com.example.ralranex.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.envConfig.EnvConfig
import com.example.ralranex.dataObject.home.AgentFloatingMenuData
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.tools.AccountPageDataManager
import com.example.ralranex.tools.EnvConfigManager
import com.example.ralranex.tools.SharedPreferencesTool
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

@HiltViewModel
class MainPageViewModel @Inject constructor(
    private val repository: HttpApi,
    envConfigManager: EnvConfigManager,
    private val dataManager: AccountPageDataManager,
) : ViewModel() {
    /**
     * Read once at construction, so a later reassignment of the manager's envConfig is not
     * reflected here.
     */
    val envConfig: EnvConfig? = envConfigManager.envConfig

    // 浮动标
    val floatingMenuList = mutableListOf<AgentFloatingMenuData>()

    fun isLoggedIn(context: Context): Boolean{
        return SharedPreferencesTool.isLoggedIn(context)
    }

    fun canOpenPage(condition: String?): Boolean{
        return dataManager.canOpenPage(condition)
    }

    fun fetchFloatingMenuList(): LiveData<Result<BaseResponse<List<AgentFloatingMenuData>>>> = liveData(context = Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val response = repository.fetchFloatingMenu()
            val responseData = response.body()
            // A failed status or a missing body is reported from the parsed error body; if that
            // parse yields null, the message is empty and the extra action fields are null.
            if(!response.isSuccessful || responseData == null){
                val errorData = response.getErrorResponse()
                emit(Result.Error(errorData?.message.orEmpty(), null, errorData?.exAction, errorData?.exActionData))
                return@liveData
            }

            val floatingMenuList = responseData.data
            // A successful response whose data is null is still an error, carrying the response's
            // own message.
            if (floatingMenuList == null){
                emit((Result.Error(responseData.message.orEmpty(), null,  responseData?.exAction, responseData?.exActionData)))
                return@liveData
            }
            // Clearing before adding keeps only the latest result; on any error path the previous
            // list is left untouched.
            this@MainPageViewModel.floatingMenuList.clear()
            this@MainPageViewModel.floatingMenuList.addAll(floatingMenuList)
            emit(Result.Success(responseData))
        } catch (exception: Exception) {
            // Any exception from the request or from reading its result is emitted as APIException
            // instead of propagating.
            emit(Result.APIException(exception))
        }
    }
}
