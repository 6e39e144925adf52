/*
 * Holds app environment settings parsed from JSON by Moshi; every field is nullable, so each key
 * may be missing from the response. Two derived members sit on top: a currency icon URL built from
 * the API domain and the currency code, and a filter over the quick payment amounts. The filter
 * reuses one list owned by the instance, so every call clears and refills that same list.
 */
package com.example.ralranex.dataObject.envConfig

import com.example.ralranex.dataObject.SettingSwitch
import com.example.ralranex.dataObject.login.BindingOption
import com.example.ralranex.tools.API_DOMAIN
import com.squareup.moshi.Json
import java.util.Locale

/**
 * Only constructor properties take part in equals, hashCode and copy, so the cached list below
 * never affects equality, and a copy starts with its own empty list.
 */
data class EnvConfigSystem(
    // APP ENVIRONMENT
    @Json(name="bankCardBindingLimit")
    val bankCardBindingLimit: Int?, // maximum number of bank cards
    @Json(name="bankCardBindingCondition")
    val bankCardBindingCondition: String?,
    @Json(name="cryptoWalletBindingLimit")
    val cryptoWalletBindingLimit: Int?,
    @Json(name="cryptoWalletBindingCondition")
    val cryptoWalletBindingCondition: String?,
    @Json(name="currency")
    val currency: String?, // 货币简称 ex : MYR , IDR , VND
    @Json(name="currencyDisplay")
    val currencyDisplay: String?, // 显示简称 (会显示在money amount 附近) ex : MYR , IDR , VND
    @Json(name="currencyRate")
    val currencyRate: Double?, // 汇率
    @Json(name="liveStreamLink")
    val liveStreamLink: String?, // 直播间链接
    @Json(name="customerServiceLink")
    val customerServiceLink: String?, // 客户服务链接
    @Json(name="paymentAmountQuickButton")
    val paymentAmountQuickButton: List<Double>?, // 支付金额快捷按钮
    @Json(name="offlineDepositCondition")
    val offlineDepositCondition: OfflineDepositCondition?,
    @Json(name="depositVerifyCondition")
    val depositVerifyCondition: String?, // 存款规则
    @Json(name="withdrawVerifyCondition")
    val withdrawVerifyCondition: String?, // 提款规则
    @Json(name="minimumWithdrawAmount")
    val minimumWithdrawAmount: Double?, // 最小提款金额
    @Json(name="maximumWithdrawAmount")
    val maximumWithdrawAmount: Double?, // 最大提款金额
    @Json(name="rebateDisplay")
    val rebateDisplay: Boolean?, // rebate是否显示
    @Json(name="bindingMaxCount")
    val bindingMaxCount: Int?, // 绑定最大数量
    @Json(name="bindingOptionalInterface")
    val bindingOptionalInterface: BindingOption?, // 绑定付款 接口
    @Json(name="bankBranchField")
    val bankBranchField: SettingSwitch?,
    @Json(name="bankAccountLengthMax")
    val bankAccountLengthMax: Int?,
    @Json(name="turnstileSiteKey")
    val turnstileSiteKey: String?,
    @Json(name="ewalletBindingLimit")
    val ewalletBindingLimit: Int?,
    @Json(name="ewalletBindingCondition")
    val ewalletBindingCondition: String?,
    @Json(name = "iosdownloadLink")
    val iosdownloadLink: String?,
    @Json(name = "iosversion")
    val iosversion: String?,
    @Json(name = "androidDownloadLink")
    val androidDownloadLink: String?,
    @Json(name = "androidVersion")
    val androidVersion: String?,
    @Json(name = "adjustOpen")
    val adjustOpen: Boolean?
) {

    // Lowercasing uses an English locale so the code does not change with the device locale; "MYR"
    // gives API_DOMAIN + "icon/currency-myr", while a null currency gives a URL ending in
    // "currency-null".
    val currencyFlagIconUrl: String
        get() = "$API_DOMAIN${"icon/currency-"}${currency?.lowercase(Locale.forLanguageTag("en"))}"

    private val validPaymentAmountQuickOptionList = ArrayList<Double>()
    // Bounds are inclusive: buttons [50, 100, 500] with min 100 and max 1000 return [100, 500]. A
    // null button list, or min above max, returns an empty list.
    fun getValidPaymentAmountQuickOptionList(minValue: Double, maxValue: Double): ArrayList<Double>{
        validPaymentAmountQuickOptionList.clear()
        paymentAmountQuickButton?.forEach { amount ->
            if (amount in minValue..maxValue) {
                validPaymentAmountQuickOptionList.add(amount)
            }
        }
        // The same instance is returned each time, so a list held from an earlier call changes
        // when this runs again.
        return validPaymentAmountQuickOptionList
    }
}
