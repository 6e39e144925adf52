/*
 * Backs the account screen: it loads player info, the environment menu, VIP rules and bonus
 * status, the balance and unread notifications through HttpApi. Each result is cached in
 * AccountPageDataManager and republished through LiveData for the UI. Screen-wide loads report
 * progress on three state streams (essential data, VIP info, reload), each moving from Loading to
 * Success, Error or APIException. One-off actions such as changing the avatar or applying a VIP
 * gift return their own liveData builder instead. Network work runs on Dispatchers.IO inside
 * viewModelScope, so results reach observers through postValue or emit, never through a direct
 * value assignment.
 */
package com.example.ralranex.viewModel.account

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.EnvInfoMenu
import com.example.ralranex.dataObject.account.PlayerBalance
import com.example.ralranex.dataObject.account.PlayerInfo
import com.example.ralranex.dataObject.account.UnreadNotification
import com.example.ralranex.dataObject.vip.Rule
import com.example.ralranex.dataObject.vip.VIPBonusStatus
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.AccountPageDataManager
import com.example.ralranex.tools.API_DOMAIN
import com.example.ralranex.tools.EnvConfigManager
import com.example.ralranex.tools.SharedPreferencesTool

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * envConfigManager is a plain constructor parameter, not a property: it is read once, when
 * envConfig is initialised, and is not kept afterwards.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    private val repository: HttpApi,
    private val dataManager: AccountPageDataManager,
    envConfigManager: EnvConfigManager) : ViewModel(){

    /**
     * Written only by fetchEssentialData. Loading is set synchronously on the caller's thread, and
     * every later outcome is posted from the IO coroutine.
     */
    private val _fetchEssentialDataState = MutableLiveData<Result<Any>>()
    fun fetchEssentialDataState(): LiveData<Result<Any>> = _fetchEssentialDataState

    private val _fetchVIPInfoLiveData = MutableLiveData<Result<Any>>()
    fun fetchVIPInfoLiveData(): LiveData<Result<Any>> = _fetchVIPInfoLiveData

    /**
     * Shared by reloadPlayerInfo, reloadVIPBonusStatus and the cached path of fetchVIPInfo, so an
     * observer cannot tell which of them produced a given state.
     */
    private val _reloadDataState = MutableLiveData<Result<Any>>()
    fun reloadDataState(): LiveData<Result<Any>> = _reloadDataState

    //live data
    val vipBonusStatusLiveData = MutableLiveData<VIPBonusStatus?>(null)
    /**
     * Filled from either the network or the cache, depending on which branch fetchEssentialData
     * takes.
     */
    val playerInfoLiveData = MutableLiveData<PlayerInfo?>(null)
    val unreadNotificationLiveData = MutableLiveData<UnreadNotification?>(null)
    val envInfoMenuListLiveData = MutableLiveData<List<EnvInfoMenu>?>(null)

    //var
    val playerBalance : PlayerBalance? get() { return dataManager.getPlayerBalance() }
    /**
     * Holds the number of VIP rules, not a level value. It stays 0 until fetchVIPInfo has run, and
     * it is written from the IO coroutine.
     */
    private var maxVIPLevel = 0
    /**
     * Captured once at construction, so a later change inside envConfigManager is not seen through
     * this field unless it is the same mutable object.
     */
    val envConfig =  envConfigManager.envConfig

    fun isLoggedIn(context : Context) = SharedPreferencesTool.isLoggedIn(context)
    fun canOpenPage(condition : String?) = dataManager.canOpenPage(condition)
    fun getMaxVIPLevel() = maxVIPLevel

    /**
     * Uses value=, so it must be called on the main thread. playerInfoLiveData is left untouched,
     * so the last player info survives a clear.
     */
    fun clearLiveDataValue() {
        vipBonusStatusLiveData.value = null
        unreadNotificationLiveData.value = null
        envInfoMenuListLiveData.value = null
    }

    /**
     * Picks between a full load of player info and the env menu, and a cheaper refresh of VIP
     * bonus status and balance, based on whether the data manager says essential data is still
     * needed.
     */
    fun fetchEssentialData(){
        _fetchEssentialDataState.value = Result.Loading()
        if (dataManager.shouldFetchEssentialData()){
            viewModelScope.launch(Dispatchers.IO){
                // supervisorScope keeps a failure in one async child from cancelling its sibling
                // or the launch. The exception is rethrown at await and lands in the catch as
                // APIException.
                supervisorScope{
                    try{
                        //api and async
                        val playerInfoCallAsync = async {
                            repository.postPlayerInfo()
                        }

                        val envInfoMenuListAsync = async {
                            repository.doEnvInfoMenu()
                        }

                        //get the result
                        val playerInfoResult = playerInfoCallAsync.await()
                        val envInfoMenuListResult = envInfoMenuListAsync.await()

                        //get error response
                        val playerInfoErrorResponse = playerInfoResult.getErrorResponse()
                        val envInfoMenuListErrorResponse = envInfoMenuListResult.getErrorResponse()

                        //check the error response
                        listOf(playerInfoErrorResponse,envInfoMenuListErrorResponse)
                            .firstOrNull { errorRes -> !errorRes?.exAction.isNullOrEmpty() }
                            ?.let { firstErrorRes ->
                                _fetchEssentialDataState.postValue(
                                    Result.Error(firstErrorRes.message.orEmpty(),
                                        exAction = firstErrorRes.exAction, exActionData = firstErrorRes.exActionData))
                                // Leaving here means neither response is cached or published, even
                                // if the other call succeeded.
                                return@supervisorScope
                            }


                        //player info result
                        val playerInfoResponse = playerInfoResult.body()
                        // An HTTP success whose body has null data is still treated as an error,
                        // using the message and exAction carried in that body.
                        if (playerInfoResult.isSuccessful && playerInfoResponse != null){
                            playerInfoResponse.data?.let {
                                dataManager.setPlayerInfo(it)
                                playerInfoLiveData.postValue(it)
                            }?:run{
                                _fetchEssentialDataState.postValue(Result.Error(playerInfoResponse.message.orEmpty(),
                                    exAction = playerInfoResponse.exAction, exActionData = playerInfoResponse.exActionData))
                            }
                        }else{
                            // For an HTTP failure the error comes from the parsed error body. If
                            // it cannot be parsed, the message becomes an empty string and
                            // exAction is null.
                            _fetchEssentialDataState.postValue(Result.Error(message = playerInfoErrorResponse?.message.orEmpty(),
                                exAction = playerInfoErrorResponse?.exAction, exActionData = playerInfoErrorResponse?.exActionData))
                        }

                        //env info menu list result
                        val envInfoMenuListResponse = envInfoMenuListResult.body()
                        // Handled independently of player info, so one list can be cached and
                        // published while the other call posts an error.
                        if (envInfoMenuListResult.isSuccessful && envInfoMenuListResponse != null){
                            envInfoMenuListResponse.data?.let {
                                dataManager.setEnvInfoMenuList(it)
                                envInfoMenuListLiveData.postValue(it)
                            }?:run{
                                _fetchEssentialDataState.postValue(Result.Error(envInfoMenuListResponse.message.orEmpty(),
                                    exAction = envInfoMenuListResponse.exAction, exActionData = envInfoMenuListResponse.exActionData))
                            }
                        }else{
                            _fetchEssentialDataState.postValue(Result.Error(message = envInfoMenuListErrorResponse?.message.orEmpty(),
                                exAction = envInfoMenuListErrorResponse?.exAction, exActionData = envInfoMenuListErrorResponse?.exActionData))
                        }

                        // Success only when both came; a posted error would otherwise be overwritten before
                        // it is delivered.
                        if (playerInfoResponse?.data != null && envInfoMenuListResponse?.data != null) _fetchEssentialDataState.postValue(Result.Success())
                    }catch (exception : Exception){
                        // Also catches failures from body parsing or the data manager setters, not
                        // only network exceptions.
                        _fetchEssentialDataState.postValue(Result.APIException(exception))
                    }
                }
            }
        }else{
            // Cached values are set synchronously, so observers see them before the background
            // refresh below finishes.
            playerInfoLiveData.value = dataManager.getPlayerInInfo()
            envInfoMenuListLiveData.value = dataManager.getEnvInfoMenuList()
            viewModelScope.launch(Dispatchers.IO){
                supervisorScope{
                try{
                    //api and async
                    val vipBonusStatusCallAsync = async {
                        repository.doVipBonusStatus()
                    }
                    //api and async
                    val postBalanceCallAsync = async {
                        repository.postBalance()
                    }

                    //get the result
                    val vipBonusStatusResult = vipBonusStatusCallAsync.await()
                    val postBalanceResult = postBalanceCallAsync.await()

                    //get error response
                    val vipBonusStatusErrorResponse = vipBonusStatusResult.getErrorResponse()
                    // The balance call takes part in the exAction check even though its other
                    // failures are never reported.
                    val postBalanceErrorResponse = postBalanceResult.getErrorResponse()

                    //check the error response
                    listOf(vipBonusStatusErrorResponse,postBalanceErrorResponse)
                        .firstOrNull { errorRes -> !errorRes?.exAction.isNullOrEmpty() }
                        ?.let { firstErrorRes ->
                            _fetchEssentialDataState.postValue(
                                Result.Error(firstErrorRes.message.orEmpty(),
                                    exAction = firstErrorRes.exAction, exActionData = firstErrorRes.exActionData))
                            return@supervisorScope
                        }

                    //vip bonus status
                    val vipBonusStatusResponse = vipBonusStatusResult.body()
                    // When the body holds no data, nothing is posted for this call and Success
                    // below is also skipped, so the state remains Loading.
                    if (vipBonusStatusResult.isSuccessful && vipBonusStatusResponse != null){
                        vipBonusStatusResponse.data?.let {
                            dataManager.setVIPBonusStatus(it)
                            vipBonusStatusLiveData.postValue(it)
                        }
                    }else{
                        _fetchEssentialDataState.postValue(
                            Result.Error(vipBonusStatusErrorResponse?.message.orEmpty(),
                                exAction = vipBonusStatusErrorResponse?.exAction,
                                exActionData = vipBonusStatusErrorResponse?.exActionData))
                    }

                    //balance result
                    postBalanceResult.body()?.data?.let { dataManager.setPlayerBalance(it) }

                    // Success depends only on VIP bonus status, whatever happened to the balance
                    // call.
                    if (vipBonusStatusResponse?.data != null) _fetchEssentialDataState.postValue(Result.Success())
                }catch (exception : Exception){
                    _fetchEssentialDataState.postValue(Result.APIException(exception))
                }
                }
            }
        }
    }

    /**
     * Starts with postValue rather than value, so this can be called from any thread. The Loading
     * state then arrives asynchronously.
     */
    fun reloadPlayerInfo(){
        _reloadDataState.postValue(Result.Loading())
        viewModelScope.launch(Dispatchers.IO){
            try{
                val result = repository.postPlayerInfo()
                val response = result.body()
                if (result.isSuccessful && response != null){
                    //success
                    response.data?.let {
                        dataManager.setPlayerInfo(it)
                        playerInfoLiveData.postValue(it)
                        _reloadDataState.postValue(Result.Success())
                    }?:run{
                        //message
                        _reloadDataState.postValue(
                            Result.Error(response.message.orEmpty(),
                                exAction = response.exAction,
                                exActionData = response.exActionData))
                    }

                }else{
                    val errorResponse = result.getErrorResponse()
                    //failed
                    _reloadDataState.postValue(
                        Result.Error(errorResponse?.message.orEmpty(),
                            exAction = errorResponse?.exAction,
                            exActionData = errorResponse?.exActionData))
                }
            }catch (exception : Exception){
                _reloadDataState.postValue(Result.APIException(exception))
            }
        }
    }

    /**
     * On the first call, the VIP rules and then the bonus status are fetched one after another.
     * The bonus call is made only after the rules have been stored.
     */
    fun fetchVIPInfo(){
        if (dataManager.getVipInfo() == null) {
            _fetchVIPInfoLiveData.value = Result.Loading()
            viewModelScope.launch(Dispatchers.IO) {
                try{
                // Unlike fetchEssentialData, this path has no early exAction check. An exAction
                // reaches the UI only through the Error built from whichever call failed.
                val vipInfoCall = repository.doVip()
                val vipInfoCallResponse = vipInfoCall.body()
                if (!vipInfoCall.isSuccessful || vipInfoCallResponse == null){
                    val errorResponse = vipInfoCall.getErrorResponse()
                    _fetchVIPInfoLiveData.postValue(Result.Error(errorResponse?.message.orEmpty(),
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData))
                    return@launch
                }

                vipInfoCallResponse.data?.let {

                    dataManager.setVIPInfo(it)

                    // Counts the rules rather than reading a level field. For example, a list of
                    // 11 rules gives 11, whatever vip values the rules carry.
                    maxVIPLevel = it.ruleList?.size ?: 0

                    val vipBonusStatusCall = repository.doVipBonusStatus()
                    val vipBonusStatusCallResponse = vipBonusStatusCall.body()
                    if (!vipBonusStatusCall.isSuccessful || vipBonusStatusCallResponse == null){
                        val errorResponse = vipBonusStatusCall.getErrorResponse()
                        _fetchVIPInfoLiveData.postValue(Result.Error(errorResponse?.message.orEmpty(),
                            exAction = errorResponse?.exAction,
                            exActionData = errorResponse?.exActionData))
                        // The VIP info has already been cached at this point, so a retry takes the
                        // cached branch and only reloads the bonus status.
                        return@launch
                    }

                    vipBonusStatusCallResponse.data?.let{ data ->
                        dataManager.setVIPBonusStatus(data)
                        vipBonusStatusLiveData.postValue(data)
                        _fetchVIPInfoLiveData.postValue(Result.Success())
                    }?: run{
                        _fetchVIPInfoLiveData.postValue(Result.Error(vipBonusStatusCallResponse.message.orEmpty(),
                            exAction = vipBonusStatusCallResponse.exAction,
                            exActionData = vipBonusStatusCallResponse.exActionData))
                    }
                }?: run{
                    _fetchVIPInfoLiveData.postValue(Result.Error(vipInfoCallResponse.message.orEmpty(),
                        exAction = vipInfoCallResponse.exAction,
                        exActionData = vipInfoCallResponse.exActionData))
                }
                }catch (exception : Exception){
                    _fetchVIPInfoLiveData.postValue(Result.APIException(exception))
                }
            }
        }else{
            //has vip info
            maxVIPLevel = dataManager.getVipInfo()?.ruleList?.size ?: 0
            // With VIP info already cached, progress is reported on _reloadDataState, not on
            // _fetchVIPInfoLiveData, which keeps its previous value.
            reloadVIPBonusStatus()
        }
    }

    /**
     * Refreshes only the bonus status. It is also reached from fetchVIPInfo when the rules are
     * cached.
     */
    fun reloadVIPBonusStatus(){
        _reloadDataState.postValue(Result.Loading())
        viewModelScope.launch(Dispatchers.IO){
            try{
            val vipBonusStatusCall = repository.doVipBonusStatus()
            val vipBonusStatusCallResponse = vipBonusStatusCall.body()
            if (vipBonusStatusCall.isSuccessful && vipBonusStatusCallResponse != null){
                vipBonusStatusCallResponse.data?.let{ data ->
                    dataManager.setVIPBonusStatus(data)
                    vipBonusStatusLiveData.postValue(data)
                    _reloadDataState.postValue(Result.Success())
                }?: run{
                    _reloadDataState.postValue(Result.Error(vipBonusStatusCallResponse.message.orEmpty(),
                        exAction = vipBonusStatusCallResponse.exAction,
                        exActionData = vipBonusStatusCallResponse.exActionData))
                }
            }else{
                val errorResponse = vipBonusStatusCall.getErrorResponse()
                _reloadDataState.postValue(Result.Error(errorResponse?.message.orEmpty(),
                    exAction = errorResponse?.exAction,
                    exActionData = errorResponse?.exActionData))
            }
            }catch (exception : Exception){
                _reloadDataState.postValue(Result.APIException(exception))
            }
        }
    }

    /**
     * Recomputed on every access from API_DOMAIN. getAvatarUrl(3) yields API_DOMAIN followed by
     * "icon/headshot-3".
     */
    val avatarBaseUrl : String get(){
        return "${API_DOMAIN}icon/headshot-"
    }

    fun getAvatarUrl(avatarId : Int) = "$avatarBaseUrl$avatarId"

    /**
     * Levels at or above the rule count clamp to the last rule. Lower levels are matched on the
     * rule's vip field, not by index. With 5 rules, level 7 returns the last rule, and level 2
     * returns the rule whose vip is 2, or null if there is none.
     */
    fun getVIPRule(vipLevel: Int): Rule? {
        return dataManager.getVipInfo()?.ruleList?.let { ruleList ->
            if (vipLevel >= ruleList.size) {
                ruleList.lastOrNull()
            } else {
                ruleList.find { rule -> vipLevel == rule.vip }
            }
        }
    }

    /**
     * With 5 rules, levels 4 and above count as the maximum. Without cached VIP info, or with a
     * null rule list, the answer is false.
     */
    fun isTheMaxVIPLevel(vipLevel: Int): Boolean {
        return dataManager.getVipInfo()?.ruleList?.let { ruleList ->
            vipLevel >= (ruleList.size - 1)
        } ?: false
    }

    /**
     * Returns -1 when no notification data is cached, which keeps an unknown count apart from a
     * real zero.
     */
    fun getUnreadNotificationCount() : Int = dataManager.getUnreadNotification()?.count ?: -1

    /**
     * The request starts when the returned LiveData is first observed, and each call builds a new
     * one. The cached player info and its avatar are not updated here.
     */
    fun changeAvatar(avatarId : Int): LiveData<Result<Any>> = liveData(context = Dispatchers.IO) {
        emit(Result.Loading())
        try{
            //parm
            val apiParamMap = mutableMapOf<String, String>()
            apiParamMap["avatar"] = avatarId.toString()

            // The map is serialised by the toRequestBody extension, so the avatar id is sent as a
            // string.
            val apiReq = repository.modifyAvatar(apiParamMap.toRequestBody())
            val apiRes = apiReq.body()
            if (apiReq.isSuccessful && apiRes != null){
                emit(Result.Success(apiRes.data))
            }else{
                val errorResponse = apiReq.getErrorResponse()
                emit(
                    Result.Error(errorResponse?.message.orEmpty(),
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }

        }catch (exception : Exception){
            emit(Result.APIException(exception))
        }
    }

    /**
     * Returns -1 when no player info is cached or its avatar is null.
     */
    fun getCurrentAvatarId() = dataManager.getPlayerInInfo()?.avatar ?: -1

    /**
     * Emits the whole BaseResponse on success, so the caller can read its message. Nothing is
     * cached.
     */
    fun applyVIPGift(code : String): LiveData<Result<BaseResponse<Any>>> = liveData(context = Dispatchers.IO){
        emit(Result.Loading())
        try{
            //parm
            val apiParamMap = mutableMapOf<String, String>()
            apiParamMap["code"] = code
            val apiReq = repository.doVipBonusApply(apiParamMap.toRequestBody())
            val apiRes = apiReq.body()
            if (apiReq.isSuccessful && apiRes != null){
                emit(Result.Success(apiRes))
            }else{
                val errorResponse = apiReq.getErrorResponse()
                emit(
                    Result.Error(errorResponse?.message.orEmpty(),
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        }catch (exception: Exception){
            emit(Result.APIException(exception))
        }
    }

    /**
     * Referral access defaults to false when no player info is cached.
     */
    fun canOpenReferralPage(): Boolean {
        return dataManager.getPlayerInInfo()?.allowReferral ?: false
    }

    /**
     * The error response is parsed before the success check, so it is available for both failure
     * branches.
     */
    fun fetchUserBalance(): LiveData<Result<PlayerBalance>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())

        try {
            val result = repository.postBalance()
            val errorResponse = result.getErrorResponse()
            val response = result.body()
            if (result.isSuccessful && response != null) {
                response.data?.let {
                    dataManager.setPlayerBalance(it)
                    emit(Result.Success(it))
                } ?: run {
                    // With an empty data field, the message comes from result.message() on the
                    // response itself rather than from the body's message.
                    emit(Result.Error(result.message().orEmpty(),
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData))
                }
            } else {
                emit(Result.Error(errorResponse?.message.orEmpty(),
                    exAction = errorResponse?.exAction,
                    exActionData = errorResponse?.exActionData))
            }
        } catch (exception: Exception) {
            emit(Result.APIException(exception))
        }
    }

    fun fetchUnreadCount(): LiveData<Result<BaseResponse<UnreadNotification>>> = liveData(Dispatchers.IO){
        emit(Result.Loading())
        try{
            val apiReq = repository.doNotificationUnread()
            val apiRes = apiReq.body()
            if (apiReq.isSuccessful && apiRes != null){
                apiRes.data?.let {
                    // The cache and observers are updated only when nothing is cached yet or the
                    // count changed, so an unchanged count does not re-notify
                    // unreadNotificationLiveData.
                    if (dataManager.getUnreadNotification() == null || dataManager.getUnreadNotification()?.count != it.count){
                        dataManager.setUnreadNotification(it)
                        unreadNotificationLiveData.postValue(it)
                    }
                }
                // Success is emitted even when data is null or the count is unchanged, carrying
                // the raw response.
                emit(Result.Success(apiRes))
            }else{
                val errorResponse = apiReq.getErrorResponse()
                emit(Result.Error(errorResponse?.message.orEmpty(),
                    exAction = errorResponse?.exAction,
                    exActionData = errorResponse?.exActionData))
            }
        }catch (exception: Exception){
            emit(Result.APIException(exception))
        }
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists in the app package.
     */
    fun getResourceIdByName(context: Context, resourceName: String, resourceType: String): Int {
        return context.resources.getIdentifier(resourceName, resourceType, context.packageName)
    }
}
