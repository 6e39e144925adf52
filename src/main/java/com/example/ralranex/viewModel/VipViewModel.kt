/*
 * Loads a user's VIP info and VIP bonus status from an HTTP API, and stores successful results
 * both in this ViewModel's fields and in an AccountPageDataManager. fetchEssentialData starts both
 * requests in parallel and reports one combined outcome through a shared LiveData. applyVIPBonus
 * and reloadVIPBonusStatus instead return a new LiveData on each call, emitting Loading and then
 * Success, Error or APIException. isTheMaxVIPLevel depends on maxVIPLevel, which
 * fetchEssentialData sets, while getVIPRule reads the VIP info held by the data manager.
 */
package com.example.ralranex.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.vip.Rule
import com.example.ralranex.dataObject.vip.VIPBonusStatus
import com.example.ralranex.dataObject.vip.VIPInfo
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.AccountPageDataManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class VipViewModel @Inject constructor(
    private val repository: HttpApi,
   private val dataManager: AccountPageDataManager
) : ViewModel() {

    /**
     * The IO coroutine updates this with postValue, which can merge values posted before the main
     * thread runs, so when both calls fail an observer may see only the later Error.
     */
    private val _fetchEssentialDataState = MutableLiveData<Result<Any>>()
    fun fetchEssentialDataState(): LiveData<Result<Any>> = _fetchEssentialDataState

    /**
     * Holds the number of entries in the last loaded ruleList; 0 means no VIP info has loaded yet
     * or the list is empty or null.
     */
    var maxVIPLevel: Int = 0
        private set
    var vipBonusStatus:VIPBonusStatus?  = null
        private set
    var vipInfo: VIPInfo? = null
        private set

    fun fetchEssentialData() {

        // This assignment uses setValue, which must run on the main thread, so fetchEssentialData
        // must be called from the main thread.
        _fetchEssentialDataState.value = Result.Loading()

        viewModelScope.launch(Dispatchers.IO) {

            // Inside supervisorScope, a failing async child does not cancel its sibling; its
            // exception is rethrown at await and handled by the catch below.
            supervisorScope {
                try {

                    // Both requests are started before either await, so they run concurrently; the
                    // results are then awaited in a fixed order.
                    val vipInfoDeferred = async { repository.doVip() }
                    val vipBonusStatusDeferred = async { repository.doVipBonusStatus() }

                    val vipInfoResponse = vipInfoDeferred.await()
                    val vipBonusStatusResponse = vipBonusStatusDeferred.await()

                    val vipInfoErrorResponse = vipInfoResponse.getErrorResponse()
                    val vipBonusStatusErrorResponse = vipBonusStatusResponse.getErrorResponse()

                    // An error carrying an exAction takes precedence over the per-call handling below
                    val foundErrorResponse = listOf(vipInfoErrorResponse, vipBonusStatusErrorResponse).find { !(it?.exAction.isNullOrEmpty()) }

                    // Returning here skips all handling below, so neither response's data is
                    // stored and no Success is posted.
                    if (foundErrorResponse != null) {
                        _fetchEssentialDataState.postValue(
                            Result.Error(
                                foundErrorResponse.message ?: "",
                                exAction = foundErrorResponse.exAction,
                                exActionData = foundErrorResponse.exActionData
                            )
                        )
                        return@supervisorScope
                    }

                    // Records whether any Error was posted, so Success is only posted when both
                    // calls stored their data.
                    var failed = false
                    if (vipInfoResponse.isSuccessful && vipInfoResponse.body() != null) {
                        // A successful response whose data is null is still an error, reported
                        // with the message and extras from the body.
                        vipInfoResponse.body()!!.data?.let { data ->
                            dataManager.setVIPInfo(data)
                            // For example, 5 rules give maxVIPLevel 5, so the top level sits at
                            // position 4.
                            maxVIPLevel = data.ruleList?.size ?: 0
                            vipInfo = data
                        } ?: kotlin.run {
                            _fetchEssentialDataState.postValue(
                                Result.Error(
                                    vipInfoResponse.body()?.message ?: "",
                                    exAction = vipInfoResponse.body()?.exAction,
                                    exActionData = vipInfoResponse.body()?.exActionData
                                )
                            )
                            failed = true
                        }
                    } else {
                        _fetchEssentialDataState.postValue(
                            Result.Error(
                                vipInfoErrorResponse?.message ?: "",
                                exAction = vipInfoErrorResponse?.exAction,
                                exActionData = vipInfoErrorResponse?.exActionData
                            )
                        )
                        failed = true
                    }

                    // This call is handled on its own, so the bonus status is stored even when the
                    // VIP info call above failed.
                    if (vipBonusStatusResponse.isSuccessful && vipBonusStatusResponse.body() != null) {
                        vipBonusStatusResponse.body()!!.data?.let { data ->
                            dataManager.setVIPBonusStatus(data)
                            vipBonusStatus = data
                        } ?: kotlin.run {
                            _fetchEssentialDataState.postValue(
                                Result.Error(
                                    vipBonusStatusResponse.body()?.message ?: "",
                                    exAction = vipBonusStatusResponse.body()?.exAction,
                                    exActionData = vipBonusStatusResponse.body()?.exActionData
                                )
                            )
                            failed = true
                        }
                    } else {
                        _fetchEssentialDataState.postValue(
                            Result.Error(
                                vipBonusStatusErrorResponse?.message ?: "",
                                exAction = vipBonusStatusErrorResponse?.exAction,
                                exActionData = vipBonusStatusErrorResponse?.exActionData
                            )
                        )
                        failed = true
                    }

                    if (!failed) _fetchEssentialDataState.postValue(Result.Success())
                } catch (e: Exception) {
                    // This catches exceptions thrown by await, such as network failures, and
                    // replaces any per-call result.
                    _fetchEssentialDataState.postValue(Result.APIException(e))
                }
            }
        }
    }

    /**
     * Each call builds its own LiveData, and the request runs only once that LiveData has an
     * active observer.
     */
    fun applyVIPBonus(code:String): LiveData<Result<BaseResponse<Any>>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {

            // A fresh map per call, so only this code is sent.
            val apiParamMap = mutableMapOf<String, String>()
            apiParamMap["code"] = code

            val vipBonusApplyParamsRequestBody = apiParamMap.toRequestBody()
            val response = repository.doVipBonusApply(vipBonusApplyParamsRequestBody)

            if (response.isSuccessful && response.body() != null) {
                // Emits the whole response body, not just its data field, so the caller also
                // receives the message and extras.
                emit(Result.Success(response.body()!!))
            } else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }

        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    fun reloadVIPBonusStatus(): LiveData<Result<BaseResponse<VIPBonusStatus>>> =
        liveData(Dispatchers.IO) {
            emit(Result.Loading())
            try {

                val response = repository.doVipBonusStatus()

                // Treats an empty body the same as an HTTP error and emits the error parsed from
                // the response.
                if (!(response.isSuccessful && response.body() != null)) {
                    val errorResponse = response.getErrorResponse()
                    emit(
                        Result.Error(
                            errorResponse?.message ?: "",
                            exAction = errorResponse?.exAction,
                            exActionData = errorResponse?.exActionData
                        )
                    )
                    return@liveData
                }

                val vipBonusStatus = response.body()!!.data
                if (vipBonusStatus == null) {
                    // Unlike the error above, this Error carries only the message, without
                    // exAction or exActionData.
                    emit(Result.Error(response.body()?.message ?: ""))
                    return@liveData
                }

                dataManager.setVIPBonusStatus(vipBonusStatus)
                // Needs the qualifier because the local val shadows the property of the same name.
                this@VipViewModel.vipBonusStatus = vipBonusStatus
                emit(Result.Success(response.body()!!))

            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }

    fun isTheMaxVIPLevel(vipLevelPosition: Int): Boolean {
        // The position is zero-based. With maxVIPLevel 5, positions 4 and above return true, and
        // any position returns false while maxVIPLevel is 0.
        return (maxVIPLevel > 0 && (vipLevelPosition >= maxVIPLevel - 1))
    }

    /**
     * Reads VIP info from the data manager rather than the vipInfo field. A level at or beyond the
     * list size returns the last rule, so level 7 with 3 rules gives the third rule. Lower levels,
     * including negative ones, are matched by each rule's vip value rather than by list index, and
     * give null when no rule matches.
     */
    fun getVIPRule(vipLevel: Int): Rule? {

        val vipInfo = dataManager.getVipInfo() ?: return null

        if (vipInfo.ruleList == null) return null

        if (vipLevel >= vipInfo.ruleList.size) {
            return vipInfo.ruleList.lastOrNull()
        }

        return vipInfo.ruleList.find { vipLevel == it.vip }
    }
}
