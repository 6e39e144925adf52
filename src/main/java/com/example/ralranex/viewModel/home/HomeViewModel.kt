/*
 * Backs the home screen: it loads home data, flattens game types into one channel list for a
 * sectioned, scrollable view, and keeps the selected game type index in step with scrolling.
 * Network calls (game URL, balance, red envelope info and claim, promotions) each return a fresh
 * LiveData that emits Loading and then one Success, Error or APIException. Balance and VIP data go
 * through the shared AccountPageDataManager. Popup ads are filtered by trigger timing and by a
 * per-day record of shown ad IDs kept in SharedPreferences.
 */
package com.example.ralranex.viewModel.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.PlayerBalance
import com.example.ralranex.dataObject.envConfig.EnvConfig
import com.example.ralranex.dataObject.home.AdFrequencyType
import com.example.ralranex.dataObject.home.AdTriggerTimingType
import com.example.ralranex.dataObject.home.Banner
import com.example.ralranex.dataObject.home.BannerType
import com.example.ralranex.dataObject.home.EnvelopeInfoData
import com.example.ralranex.dataObject.home.GameChannel
import com.example.ralranex.dataObject.home.GameType
import com.example.ralranex.dataObject.home.MarqueeInfo
import com.example.ralranex.dataObject.home.OpenHomeType
import com.example.ralranex.dataObject.home.ReceiveRedEnvelopesData
import com.example.ralranex.dataObject.promotion.PromotionInfo
import com.example.ralranex.dataObject.vip.Rule
import com.example.ralranex.dataObject.vip.VIPInfo
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.AccountPageDataManager
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.tools.EnvConfigManager
import com.example.ralranex.tools.SharedPreferencesTool
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * Injected by Hilt; other classes may subclass it and override its open members.
 */
@HiltViewModel
open class HomeViewModel @Inject constructor(
    internal val repository: HttpApi, // 呼叫API的類別
    envConfigManager: EnvConfigManager,
    internal val dataManager: AccountPageDataManager
) : ViewModel() {

    // 後台參數配置
    val envConfig: EnvConfig? = envConfigManager.envConfig

    //Logo
    val logoImageUrl = envConfigManager.envConfig?.display?.mobileLogoImageUrl

    /**
     * Loading is set here; Success or Error is presumably set inside fetchEssentialDataCoroutine,
     * which receives this view model.
     */
    internal val _fetchEssentialDataState = MutableLiveData<Result<Any>>()
    open fun fetchEssentialDataState(): LiveData<Result<Any>> = _fetchEssentialDataState

    /**
     * Call on the main thread, because the Loading state is written with setValue before the IO
     * coroutine starts.
     */
    open fun fetchEssentialData(context: Context) {
        _fetchEssentialDataState.value = Result.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            // supervisorScope is handed to the loader, so a failing child coroutine launched in it
            // does not cancel its siblings.
            supervisorScope {
                fetchEssentialDataCoroutine(this@HomeViewModel, context, this)
             }
        }
    }

     // 顯示用資料 是否顯示返水
    val rebateDisplay: Boolean
        get() = envConfig?.system?.rebateDisplay ?: false

    //顯示用資料
    //啟動Pop廣告狀態
    val bannerPopupListLiveData = MutableLiveData<List<Banner>?>(null)
    /** banner list*/
    val bannerList = ArrayList<Banner>()
    val marqueeInfoList = ArrayList<MarqueeInfo>()
    /**
     * Read from dataManager on each access, so it shows whatever was stored last, such as the
     * balance saved by fetchUserBalance.
     */
    val vipInfo: VIPInfo?
        get() = dataManager.getVipInfo()
    // 會員餘額
    val playerBalance: PlayerBalance?
        get() = dataManager.getPlayerBalance()

    //獲取帳號(獲取SP)
    fun getAccount(context: Context): String =
        SharedPreferencesTool.getAccountSP(context, "")

    //判斷是否有權限開啟頁面
    fun canOpenPage(condition: String?): Boolean =
        dataManager.canOpenPage(condition)

    /**
     * The level defaults to 0 when there is no bonus status, and there is no rule when the rule
     * list is null.
     */
    val vipRule: Rule?
        get() {
            val vipLevel = dataManager.getVipBonusStatus()?.vip ?: 0
            val rules = dataManager.getVipInfo()?.ruleList ?: return null
            when {
                // A level below the list size is matched by each rule's vip field, not by list
                // position. If no rule has that vip, the code falls through to return null.
                vipLevel < rules.size ->
                    for (rule in rules) {
                        if (vipLevel == rule.vip) return rule
                    }
                // A level at or above the list size means the top tier. For example, with 5 rules
                // and level 7, the last rule is returned. With an empty list and level 0,
                // lastOrNull gives null.
                vipLevel >= rules.size ->  return rules.lastOrNull() //Max Level
            }
            return null
        }

    val gameTypeList = ArrayList<GameType>()
    val formattedChannelList = ArrayList<GameChannel>()
    /**
     * Index into gameTypeList, not into formattedChannelList. scrollTo updates it, so observers
     * can highlight the matching tab.
     */
    val selectedGameTypeIndex = MutableLiveData<Int>(0)

    // 重新格式化遊戲清單
    open fun reformatGameList(list: List<GameType>?): List<GameChannel> {
        // Rebuilt from scratch on each call. The returned value is this same shared list, so later
        // calls change what earlier callers hold.
        formattedChannelList.clear()
        list?.forEach { type ->
            val channelList = type.channelList
            // Types with a null channel list are skipped entirely, with no header, so their tabs
            // have no section to scroll to.
            if (channelList != null) {
                formattedChannelList.add(
                    GameChannel(
                        gameTypeName = type.name,
                        isSection = true
                    )
                )
                // These are the caller's channel objects, changed in place so each channel carries
                // its type's name and icon background.
                channelList.forEach {
                    it.gameTypeName = type.name
                    it.appIconBgCode = type.appIconBgCode
                }
                formattedChannelList.addAll(channelList)
            }
        }
        // A trailing section with no type name always ends the list. For types A (2 channels), B
        // (null) and C (1 channel), the result is [A header, a1, a2, C header, c1, trailer], size
        // 6.
        formattedChannelList.add(GameChannel(isSection = true))
        return formattedChannelList
    }

    /**
     * Finds the header row of a type, for example 3 for C in the list above. Returns null if the
     * type has no header.
     */
    fun getChannelIndexByGameTypeName(name: String): Int? {
        formattedChannelList.forEachIndexed { index, gameChannel ->
            if (gameChannel.isSection && gameChannel.gameTypeName == name)
                return index
        }
        return null
    }

    fun getGameTypeByName(gameTypeName: String): GameType? {
        gameTypeList.forEach {
            if (it.name == gameTypeName) return it
        }
        return null
    }

    /**
     * Position 0 is ignored. An out-of-range position gives null from getOrNull and changes
     * nothing.
     */
    fun scrollTo(position: Int) {
        if (position > 0) {
            formattedChannelList.getOrNull(position)?.let { channel ->
                getGameTypeIndexByGameTypeName(channel.gameTypeName)?.let {
                    // Writes only on a real change, so observers are not notified again while
                    // scrolling inside the same section. setValue needs the main thread.
                    if (selectedGameTypeIndex.value != it)
                        selectedGameTypeIndex.value = it
                }
            }
        }
    }

    /**
     * Linear search by name. The first match wins, so duplicate names resolve to the earliest
     * type.
     */
    private fun getGameTypeIndexByGameTypeName(name: String?): Int? {
        gameTypeList.forEachIndexed { index, gameType ->
            if (gameType.name == name) return index
        }
        return null
    }

    /**
     * Filters the flattened list, so it depends on reformatGameList having run.
     */
    fun getChannelsByGameType(gameTypeCode: String): ArrayList<GameChannel> {
        val gameChannels = ArrayList<GameChannel>()
        formattedChannelList.forEach {
            if (gameTypeCode == it.gameTypeCode) gameChannels.add(it)
        }
        return gameChannels
    }

    // 取得遊戲網址
    fun fetchGameUrl(
        gameTypeCode: String,
        gameVendorCode: String
    ): LiveData<Result<BaseResponse<String>>> {
        // The liveData block runs on IO once the result is observed. Each call starts a new
        // request.
        return liveData(Dispatchers.IO) {
            emit(Result.Loading())
            val apiParamMap = mutableMapOf<String, String>()
            apiParamMap["gameTypeCode"] = gameTypeCode
            // gameId is always sent empty. Only the type and vendor codes vary.
            apiParamMap["gameId"] = ""
            apiParamMap["gameVendorCode"] = gameVendorCode
            try {
                val paramToJson = apiParamMap.toRequestBody()
                val response = repository.doGameUrl(paramToJson)
                val body = response.body()
                // On success the whole BaseResponse is emitted, not only its data.
                if (response.isSuccessful && body != null) emit(Result.Success(body))
                else {
                    // Error details come from the parsed error body. A missing message becomes an
                    // empty string.
                    val error = response.getErrorResponse()
                    emit(
                        Result.Error(
                            error?.message ?: "",
                            exAction = error?.exAction,
                            exActionData = error?.exActionData
                        )
                    )
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }
    }


    // 拿錢
    fun fetchUserBalance(): LiveData<Result<PlayerBalance>> {
        return liveData(Dispatchers.IO) {
            emit(Result.Loading())
            try {
                val response = repository.postBalance()
                // The error body is parsed before the success check, so it is also available for
                // the success-with-no-data branch below.
                val error = response.getErrorResponse()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // The balance is stored in dataManager before it is emitted, so playerBalance
                    // already holds the new value when observers see Success.
                    body.data?.let{
                    dataManager.setPlayerBalance(it)
                    // A successful response with null data is still reported as an Error, using
                    // the HTTP status message.
                    emit(Result.Success(it))}
                    ?: emit(
                        Result.Error(
                            response.message() ?: "",
                            exAction = error?.exAction,
                            exActionData = error?.exActionData
                        )
                    )
                } else {
                    emit(
                        Result.Error(
                            error?.message ?: "",
                            exAction = error?.exAction,
                            exActionData = error?.exActionData
                        )
                    )
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }
    }

    /**
     * Readable from outside but written only by fetchFloatingEnvelope, from the IO coroutine.
     */
    var redEnvelopeIconPath = ""
        private set

    fun fetchFloatingEnvelope(): LiveData<Result<BaseResponse<EnvelopeInfoData>>> {
        return liveData(Dispatchers.IO) {
            emit(Result.Loading())
            try {
                val response = repository.getRedEnvelopeInfo()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // Reset to empty when the response has no data or no path, so an old icon path
                    // does not remain.
                    redEnvelopeIconPath = body.data?.redEnvelopeIconPath ?: ""
                    emit(Result.Success(body))
                } else {
                    val error = response.getErrorResponse()
                    emit(
                        Result.Error(
                            error?.message ?: "",
                            exAction = error?.exAction,
                            exActionData = error?.exActionData
                        )
                    )
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }
    }

    fun receiveRedEnvelopes(): LiveData<Result<BaseResponse<ReceiveRedEnvelopesData>>> {
        return liveData(Dispatchers.IO) {
            emit(Result.Loading())
            try {
                val response = repository.receiveRedEnvelopes()
                val body = response.body()
                if (response.isSuccessful && body != null) emit(Result.Success(body))
                else {
                    val error = response.getErrorResponse()
                    emit(
                        Result.Error(
                            error?.message ?: "",
                            exAction = error?.exAction,
                            exActionData = error?.exActionData
                        )
                    )
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //活動頁
    fun fetchPromoList(): LiveData<Result<BaseResponse<List<PromotionInfo>>>> {
        return liveData(Dispatchers.IO) {
            emit(Result.Loading())
            try {
                val response = repository.doCampaignList()
                val body = response.body()
                if (response.isSuccessful && body != null) emit(Result.Success(body))
                else {
                    val error = response.getErrorResponse()
                    emit(
                        Result.Error(
                            error?.message ?: "",
                            exAction = error?.exAction,
                            exActionData = error?.exActionData
                        )
                    )
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }
    }

    // 判斷廣告觸發時機型態
    private fun checkAdTriggerTiming(banner: Banner, openHomeType: OpenHomeType): Boolean {
        // A banner with no trigger timing never shows.
        return when(banner.adTriggerTiming ?: return false) {
            AdTriggerTimingType.ALWAYS -> true
            AdTriggerTimingType.AFTER_SIGN_UP -> openHomeType == OpenHomeType.REGISTRATION// 註冊後
            // Registration also counts as a login, so REGISTRATION passes both the sign-up and the
            // login checks.
            AdTriggerTimingType.AFTER_LOGIN -> openHomeType == OpenHomeType.LOGIN || openHomeType == OpenHomeType.REGISTRATION// 登入後
        }
    }

    // 取得今天可顯示的廣告
    fun getAvailableAdList(context: Context,bannerList: List<Banner>,openHomeType: OpenHomeType): List<Banner>{
       //現在時間
        val nowTime = DateHelper.getInstance().format("MM/dd/yyyy", Calendar.getInstance())
        //取得已存在的廣告ID
       val hadShownAdList = SharedPreferencesTool.getHadShownAdList(context, nowTime)
        // 判斷是不是系統彈窗與廣告頻率
        val availableAdList = bannerList.filter {
            // Banners with no type and sequential system popups are always excluded here.
            if (it.type == null || it.type == BannerType.SEQUENTIAL_POPUP) return@filter false // 過濾系統彈窗
            // With no frequency set, only the trigger timing decides.
            when (it.adFrequency ?: return@filter checkAdTriggerTiming(it, openHomeType)) {
                 AdFrequencyType.ALWAYS -> checkAdTriggerTiming(it, openHomeType)
                 // An ad is shown at most once per day. For example, banner 7 saved today is
                 // skipped, but tomorrow's date string looks up a different list, so it is shown
                 // again.
                 AdFrequencyType.ONCE_PER_DAY ->
                     if (!hadShownAdList.contains(it.id)) checkAdTriggerTiming(it, openHomeType)
                     else false
                 else -> false
            }
        }
        return availableAdList
    }

    // 儲存廣告ID
    fun saveShownAdList(context: Context, list: List<Int>) {
        // Uses the same "MM/dd/yyyy" date string as getAvailableAdList, so IDs saved today are the
        // ones it checks today.
        val nowTime = DateHelper.getInstance().format("MM/dd/yyyy", Calendar.getInstance())
        SharedPreferencesTool.saveHadShownAdList(context, nowTime, list)
    }

    fun isLoggedIn(context: Context): Boolean = SharedPreferencesTool.isLoggedIn(context)
}
