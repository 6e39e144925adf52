/*
 * Holds bank account details that Moshi maps from JSON; each field is nullable, so an absent key
 * gives null.
 */
package com.example.ralranex.dataObject.payment.deposit

import com.squareup.moshi.Json

data class DepositAccount(
    @Json(name = "bankName") val bankName: String?,
    @Json(name = "bankBranch") val bankBranch: String?,
    @Json(name = "accountNo") val accountNo: String?,
    @Json(name = "accountName") val accountName: String?,
    @Json(name = "imageUrl") val imageUrl: String?
)
