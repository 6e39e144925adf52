/*
 * Holds one payment channel's settings as Moshi reads them from JSON, with each property bound to
 * the key named in its @Json annotation. A channel carries its deposit limits in amount and crypto
 * form, optional withdrawal limits, fixed-amount choices, account-binding requirements,
 * user-remark display settings and mobile instruction content. Nullable properties are the ones
 * whose key may be null or absent; the rest have no defaults, so the JSON must supply them.
 */
package com.example.ralranex.dataObject.payment

import com.example.ralranex.dataObject.ViewStatus
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.promotion.ContentType
import com.squareup.moshi.Json

/**
 * Only fixedAmountList has a Kotlin name that differs from its JSON key, "fixedAmounts", so
 * renaming other properties leaves parsing intact only while their annotations stay. The deposit
 * amount limits are non-null, while the crypto and withdrawal limits are nullable, so callers must
 * handle a missing crypto or withdrawal bound themselves.
 */
data class PaymentChannel(
    @Json(name = "paymentMethodId")  val paymentMethodId: Int,
    @Json(name = "agentPaymentChannelId")  val agentPaymentChannelId: Int,
    @Json(name = "cryptoCurrencyId")  val cryptoCurrencyId: Int?,
    @Json(name = "decimalNumber")  val decimalNumber: Int?,
    @Json(name = "displayName")  val displayName: String?,
    @Json(name = "channelName")  val channelName: String?,
    @Json(name = "minimumDepositAmount")  val minimumDepositAmount: Double,
    @Json(name = "maximumDepositAmount")  val maximumDepositAmount: Double,
    @Json(name = "minimumDepositCrypto")  val minimumDepositCrypto: Double?,
    @Json(name = "maximumDepositCrypto")  val maximumDepositCrypto: Double?,
    @Json(name = "minimumWithdrawAmount")  val minimumWithdrawAmount: Double?,
    @Json(name = "maximumWithdrawAmount")  val maximumWithdrawAmount: Double?,
    @Json(name = "code")   val code: String?,
    @Json(name = "paymentTypeName")  val paymentTypeName: String?,
    @Json(name = "online")  val online: Boolean,
    @Json(name = "reconcile")  val reconcile: Boolean?,
    @Json(name = "needBindingAccount")  val needBindingAccount: Boolean,
    @Json(name = "fixedAmount") val fixedAmount: Boolean,
    @Json(name = "fixedAmounts") val fixedAmountList: List<Int>,
    @Json(name = "imageId")  val imageId: Int?,
    @Json(name = "imageUrl")  val imageUrl: String?,
    @Json(name = "bindingAccountTypeId")  val bindingAccountTypeId: Int,
    @Json(name = "bindingType")  val bindingType: FinancialType?,
    @Json(name = "needBankId")  val needBankId: String?,
    @Json(name = "userDepositRemarks")  val userDepositRemarks: ViewStatus,
    @Json(name = "userRemarksDisplayName") val userRemarksDisplayName: String,
    @Json(name = "userRemarksDisplayTip") val userRemarksDisplayTip: String,
    @Json(name = "updateDepositInformation")  val updateDepositInformation: ViewStatus,
    @Json(name = "paymentInstructions") val paymentInstructions: Boolean,
    @Json(name = "mobileInstructionsContentType") val mobileInstructionsContentType: ContentType?,
    @Json(name = "mobileInstructionsContent") val mobileInstructionsContent: String?,
    @Json(name = "mobileInstructionsImageId") val mobileInstructionsImageId: Int,
    @Json(name = "mobileInstructionsImageUrl") val mobileInstructionsImageUrl: String?,
)
