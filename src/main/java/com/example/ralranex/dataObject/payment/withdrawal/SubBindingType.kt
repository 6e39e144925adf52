/*
 * Holds one nested withdrawal binding option decoded from JSON by Moshi, with each @Json key
 * matching its property name; since every property is nullable, an absent key leaves null instead
 * of failing the parse.
 */
package com.example.ralranex.dataObject.payment.withdrawal

import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.squareup.moshi.Json

/**
 * Serves as the element type of WithdrawalBindingType.subList; it carries cryptoCurrencyId,
 * decimalNumber and canDelete, which the parent lacks.
 */
data class SubBindingType(
    @Json(name = "id") val id: Int?,
    @Json(name = "bindingAccountTypeId") val bindingAccountTypeId: Int?,
    @Json(name = "bindingType") val bindingType: FinancialType?,
    @Json(name = "canDelete") val canDelete: Boolean?,
    @Json(name = "cryptoCurrencyId") val cryptoCurrencyId: Int?,
    @Json(name = "decimalNumber") val decimalNumber: Int?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "minimumWithdrawAmount") val minimumWithdrawAmount: Double?,
    @Json(name = "maximumWithdrawAmount") val maximumWithdrawAmount: Double?,
    @Json(name = "minimumWithdrawCrypto") val minimumWithdrawCrypto: Double?,
    @Json(name = "maximumWithdrawCrypto") val maximumWithdrawCrypto: Double?
)
