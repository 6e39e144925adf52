/*
 * Keeps the state of one promotion's detail screen: the chosen PromotionInfo, a countdown split
 * into day, hour, minute and second strings, and the results of the campaign requests. Call
 * setPromotionInfo before any request, because every request sends that promotion's id. Each
 * request method returns a liveData block that runs on the IO dispatcher and emits Loading, then
 * Success, Error or APIException. fetchAllowedGameList and fetchMaxApplyAmount also store what
 * they receive in campaign, campaignType and maxApplyAmount for later reads. The CountDownTimer is
 * built outside and handed in; stopCountDownTimer cancels it and drops the reference.
 */
package com.example.ralranex.viewModel.promotion

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.envConfig.EnvConfigSystem
import com.example.ralranex.dataObject.promoAllowed.Campaign
import com.example.ralranex.dataObject.promoAllowed.CampaignType
import com.example.ralranex.dataObject.promotion.ConditionBonusSetting
import com.example.ralranex.dataObject.promotion.MaxApplyAmount
import com.example.ralranex.dataObject.promotion.PromotionDetail
import com.example.ralranex.dataObject.promotion.PromotionInfo
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.tools.EnvConfigManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

open class PromotionDetailViewModel @Inject constructor(
    private val repository: HttpApi,
    envConfigManager: EnvConfigManager
) : ViewModel() {
    private var promotionInfo: PromotionInfo? = null
    var maxApplyAmount: MaxApplyAmount? = null
        private set
    var campaign: Campaign? = null
        private set
    var campaignType: CampaignType? = null
        private set
    /**
     * Read once when the view model is built, so later changes to envConfigManager.envConfig do
     * not show up here.
     */
    val envConfigSystem : EnvConfigSystem? = envConfigManager.envConfig?.system
    /**
     * The four countdown strings are filled only by dayCalculate.
     */
    val daysRemainingLiveData= MutableLiveData<String>()
    val hoursRemainingLiveData = MutableLiveData<String>()
    val minutesRemainingLiveData = MutableLiveData<String>()
    val secondsRemainingLiveData = MutableLiveData<String>()
    private var countDownTimer : CountDownTimer? = null
    /**
     * One map is shared by all requests and cleared before each one, so a key from an earlier call
     * does not leak into the next body; for example, applyCampaign's "amount" does not reach
     * fetchMaxApplyAmount.
     */
    private val apiParamMap: MutableMap<String, String> = mutableMapOf()

    fun getPromotionInfo(): PromotionInfo? {
        return promotionInfo
    }

    fun setPromotionInfo(info: PromotionInfo) {
        promotionInfo = info
    }

    fun getFirstConditionBonusSetting(): ConditionBonusSetting? {
        // Returns the first setting, or null when the rule, the list or its first entry is
        // missing.
        return promotionInfo?.rule?.conditionBonusSettings?.getOrNull(0)
    }

    fun setCountDownTimer(timer: CountDownTimer?) {
        countDownTimer = timer
    }

    fun stopCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Assigns LiveData.value, which must happen on the main thread, so call this from the timer's
     * callbacks and not from a background thread.
     */
    open fun dayCalculate(millisUntilFinished: Long){
        // Zero or a negative remainder shows "0" in all four fields, not a negative count.
        if (millisUntilFinished<=0){
            daysRemainingLiveData.value = "0"
            hoursRemainingLiveData.value = "0"
            minutesRemainingLiveData.value = "0"
            secondsRemainingLiveData.value = "0"
            return
        }else{
            // A day is 86,400,000 ms, which fits in an Int before it is widened to Long. For
            // example, 90,061,000 ms gives 1 day with 3,661,000 ms left over, which is 1 h 1 min 1
            // s.
            val daysUntilFinished = millisUntilFinished / (1000 * 60 * 60 * 24)
            daysRemainingLiveData.value = daysUntilFinished.toString()
            val millisExcessDay = millisUntilFinished % (1000 * 60 * 60 * 24)
            // Only the part under one day is formatted with the HH, mm and ss patterns, so whole
            // days never go into the hour field.
            hoursRemainingLiveData.value = DateHelper.getInstance().timeByMillis(millisExcessDay,"HH")
            minutesRemainingLiveData.value = DateHelper.getInstance().timeByMillis(millisExcessDay,"mm")
            secondsRemainingLiveData.value = DateHelper.getInstance().timeByMillis(millisExcessDay,"ss")
        }
    }

    /**
     * Each call builds a new LiveData, and the request starts when that LiveData is first
     * observed.
     */
    fun fetchPromoDetail(): LiveData<Result<BaseResponse<PromotionDetail>>> = liveData(Dispatchers.IO){
        emit(Result.Loading())

        try {
            apiParamMap.clear()
            apiParamMap["id"] = promotionInfo!!.id.toString()
            val jsonRequest = apiParamMap.toRequestBody()
            val response = repository.doCampaignDetail(jsonRequest)
            if(response.isSuccessful && response.body() != null){
                emit(Result.Success(response.body()!!))
            }
            else{
                // getErrorResponse reads the error body. A missing message becomes an empty
                // string, and exAction and exActionData pass through for the caller to handle.
                val error = response.getErrorResponse()
                emit(Result.Error(error?.message ?: "", exAction = error?.exAction, exActionData = error?.exActionData))
                return@liveData
            }
        } catch (e:Exception){
            // Catches any exception thrown by building the body, the network call or parsing the
            // error, and reports it as an APIException rather than crashing.
            emit(Result.APIException(e))
        }
    }

    fun applyCampaign(amount: Double): LiveData<Result<BaseResponse<Any>>> = liveData(Dispatchers.IO){
        // Without a promotion this emits Error(null) at once and never emits Loading.
        if(promotionInfo == null){
            emit(Result.Error(null))
            return@liveData
        }
        emit(Result.Loading())

        try {
            apiParamMap.clear()
            apiParamMap["id"] = promotionInfo!!.id.toString()
            // Sent as Double.toString, so 100 goes out as "100.0".
            apiParamMap["amount"] = amount.toString()
            val jsonRequest = apiParamMap.toRequestBody()
            val response = repository.doCampaignApply(jsonRequest)
            if(response.isSuccessful && response.body() != null){
                emit(Result.Success(response.body()!!))
            }
            else{
                val error = response.getErrorResponse()
                emit(Result.Error(error?.message ?: "", exAction = error?.exAction, exActionData = error?.exActionData))
                return@liveData
            }
        } catch (e:Exception){
            emit(Result.APIException(e))
        }
    }

    fun fetchAllowedGameList(): LiveData<Result<BaseResponse<Campaign>>> = liveData(Dispatchers.IO){
        if(promotionInfo == null){
            emit(Result.Error(null))
            return@liveData
        }
        emit(Result.Loading())

        try {
            apiParamMap.clear()
            apiParamMap["id"] = promotionInfo!!.id.toString()
            val jsonRequest = apiParamMap.toRequestBody()
            val response = repository.doByCampaign(jsonRequest)
            if(response.isSuccessful && response.body() != null){
                val data = response.body()!!.data
                if(data != null){
                    campaign = data
                    // The first non-empty list decides the type: game types, then vendor channels,
                    // then game VOS entries. If gameTypeList and vendorChannelList both have
                    // entries, the result is GAME_TYPE. If all three are empty, the result is
                    // null.
                    campaignType = when {
                        campaign!!.gameTypeList.isNotEmpty() -> CampaignType.GAME_TYPE
                        campaign!!.vendorChannelList.isNotEmpty() -> CampaignType.VENDOR_CHANNEL
                        campaign!!.gameVosList.isNotEmpty() -> CampaignType.GAME_VOS
                        else -> null
                    }
                    emit(Result.Success(response.body()!!))
                }
                else{
                    // A successful response with no data is reported as Error(null), and campaign
                    // and campaignType keep their earlier values.
                    emit(Result.Error(null))
                    return@liveData
                }
            }
            else{
                val error = response.getErrorResponse()
                emit(Result.Error(error?.message ?: "", exAction = error?.exAction, exActionData = error?.exActionData))
                return@liveData
            }
        } catch (e:Exception){
            emit(Result.APIException(e))
        }
    }

    fun fetchMaxApplyAmount(): LiveData<Result<BaseResponse<MaxApplyAmount>>> = liveData(Dispatchers.IO){
        if(promotionInfo == null){
            emit(Result.Error(null))
            return@liveData
        }
        emit(Result.Loading())

        try {
            apiParamMap.clear()
            apiParamMap["id"] = promotionInfo!!.id.toString()
            val jsonRequest = apiParamMap.toRequestBody()
            val response = repository.doCampaignGetMaxApplyAmount(jsonRequest)
            if(response.isSuccessful && response.body() != null){
                // Stored even when data is null, so a reply without data replaces an earlier
                // amount with null.
                maxApplyAmount = response.body()!!.data
                emit(Result.Success(response.body()!!))
            }
            else{
                val error = response.getErrorResponse()
                emit(Result.Error(error?.message ?: "", exAction = error?.exAction, exActionData = error?.exActionData))
                return@liveData
            }
        } catch (e:Exception){
            emit(Result.APIException(e))
        }
    }
}
