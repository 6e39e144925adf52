/*
 * Moshi model of one rebate entry; rebateId, amount and status are required.
 */
package com.example.ralranex.dataObject.account.rebate

import com.squareup.moshi.Json

data class Record(
    @Json(name = "rebateId") val rebateId: Int,
    @Json(name = "period") val period: String?,
    @Json(name = "rebateDate") val rebateDate: String?,
    @Json(name = "amount") val amount: Double,
    @Json(name = "status") val status: Status,
    @Json(name = "releaseType") val releaseType: String?,
)
