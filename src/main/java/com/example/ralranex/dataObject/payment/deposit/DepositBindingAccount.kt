/*
 * Holds a bound account's bank, number and name from JSON; absent keys become null.
 */
package com.example.ralranex.dataObject.payment.deposit

import com.squareup.moshi.Json

data class DepositBindingAccount(
    @Json(name = "bankName") val bankName: String?,
    @Json(name = "accountNo") val accountNo: String?,
    @Json(name = "accountName") val accountName: String?
)
