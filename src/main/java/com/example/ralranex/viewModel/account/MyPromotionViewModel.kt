/*
 * Loads a player's promotion wallets and the games that a chosen wallet's campaign allows, and
 * formats countdown text for display. Each fetch returns a LiveData that runs on the IO dispatcher
 * and emits Loading, then Success, Error or APIException. Successful results are also kept in the
 * ViewModel: the wallet fetch refills promotionList, and the game fetch stores campaign and its
 * derived campaignType for the UI to read afterwards. A CountDownTimer built elsewhere can be
 * handed in and later cancelled through stopCountDownTimer.
 */
package com.example.ralranex.viewModel.account

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.R
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.PromotionInfo
import com.example.ralranex.dataObject.promoAllowed.Campaign
import com.example.ralranex.dataObject.promoAllowed.CampaignType
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.tools.EnvConfigManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class MyPromotionViewModel @Inject constructor(
    envConfigManager: EnvConfigManager,
    private val repository: HttpApi
) : ViewModel(){

    /**
     * Holds only the result of the last successful wallet fetch; it is cleared before refilling,
     * so a response with null data leaves it empty.
     */
    val promotionList = ArrayList<PromotionInfo>()
    /**
     * Falls back to an empty string when no environment config or currency display value is
     * available.
     */
    val currencyUnit = envConfigManager.envConfig?.system?.currencyDisplay ?: ""
    var campaign: Campaign? = null
        private set(value) { field = value }
    var campaignType: CampaignType? = null
        private set(value) { field = value }
    /**
     * Reused request parameter map, cleared on each call so that no key from an earlier request is
     * sent again.
     */
    private val apiParamMap = linkedMapOf<String, String>()
    private var countDownTimer: CountDownTimer? = null

    fun fetchPromotionWalletList(): LiveData<Result<BaseResponse<List<PromotionInfo>>>> = liveData (Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val response = repository.doPromoWallets()
            val body = response.body()
            // A successful status with a null body is treated as a failure and goes to the
            // error-response path.
            if (response.isSuccessful && body != null) {
                promotionList.clear()
                body.data?.let {
                    promotionList.addAll(it)
                }
                emit(Result.Success(body))
            }
            else {
                val errorResult = response.getErrorResponse()
                emit(Result.Error(errorResult?.message ?: "", null, errorResult?.exAction, errorResult?.exActionData))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    fun fetchAllowedGameList(walletId: Int): LiveData<Result<BaseResponse<Campaign>>> = liveData (Dispatchers.IO){
        emit(Result.Loading())
        try {
            apiParamMap.clear()
            apiParamMap["id"] = walletId.toString()
            val response = repository.fetchAllowGameByPlayerWallet(apiParamMap.toRequestBody())
            val body = response.body()
            if (response.isSuccessful && body != null) {
                val getCampaign = body.data
                // When the response carries no campaign, the previous campaign and campaignType
                // are kept and an error with no message is emitted.
                if (getCampaign != null) {
                    campaign = getCampaign
                    // The first non-empty list decides how the campaign's games are presented
                    campaignType = when {
                        getCampaign.gameTypeList.isNotEmpty() -> CampaignType.GAME_TYPE
                        getCampaign.vendorChannelList.isNotEmpty() -> CampaignType.VENDOR_CHANNEL
                        getCampaign.gameVosList.isNotEmpty() -> CampaignType.GAME_VOS
                        else -> null
                    }
                    emit(Result.Success(body))
                }
                else {
                    emit(Result.Error(null))
                }
            } else {
                val errorResult = response.getErrorResponse()
                emit(Result.Error(errorResult?.message ?: "", null, errorResult?.exAction, errorResult?.exActionData))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    fun setCountDownTimer(countDownTimer: CountDownTimer?) {
        // Keeping the timer here lets stopCountDownTimer cancel it later from outside the code
        // that created it.
        this.countDownTimer = countDownTimer
    }

    fun stopCountDownTimer() {
        this.countDownTimer?.cancel()
        // Clearing the reference means a second call does nothing.
        this.countDownTimer = null
    }

    /**
     * Splits the remaining time into whole days plus the remainder; for example, 90,000,000 ms
     * gives 1 day and passes 3,600,000 ms to DateHelper.timeByMillis, producing "1 <days label>
     * <time>", while anything under one day returns only the time text.
     */
    fun dayCalculate(context: Context, millisUntilFinished: Long): String {
        val remainDays = millisUntilFinished / 86400000
        val remainMillis = millisUntilFinished % 86400000
        val remainHourAndMin = DateHelper.getInstance().timeByMillis(remainMillis)

        return if (remainDays.absoluteValue > 0) {
            "${remainDays.absoluteValue} ${context.getString(R.string.common_days)} $remainHourAndMin"
        } else {
            remainHourAndMin
        }
    }
}
