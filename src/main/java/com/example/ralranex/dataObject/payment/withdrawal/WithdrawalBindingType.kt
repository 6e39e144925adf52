/*
 * Describes one top-level withdrawal binding option parsed by Moshi, with its own min and max
 * amount and crypto limits plus an optional subList of SubBindingType children that repeat those
 * limit fields.
 */
package com.example.ralranex.dataObject.payment.withdrawal

import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.squareup.moshi.Json

/**
 * crypto is the only non-nullable property, so with Moshi's Kotlin adapters a payload that omits
 * it or sends null throws instead of decoding.
 */
data class WithdrawalBindingType(
    @Json(name = "id") val id: Int?,
    @Json(name = "bindingAccountTypeId") val bindingAccountTypeId: Int?,
    @Json(name = "bindingType") val bindingType: FinancialType?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "crypto") val crypto: Boolean,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "minimumWithdrawAmount") val minimumWithdrawAmount: Double?,
    @Json(name = "maximumWithdrawAmount") val maximumWithdrawAmount: Double?,
    @Json(name = "minimumWithdrawCrypto") val minimumWithdrawCrypto: Double?,
    @Json(name = "maximumWithdrawCrypto") val maximumWithdrawCrypto: Double?,
    @Json(name = "subList") val subList: List<SubBindingType>?
)
