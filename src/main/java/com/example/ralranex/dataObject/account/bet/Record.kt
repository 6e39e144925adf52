/*
 * Holds one bet record decoded by Moshi, with each JSON key matching its property name.
 */
package com.example.ralranex.dataObject.account.bet

import com.squareup.moshi.Json

/**
 * Every field is nullable, so a missing key becomes null instead of failing the parse; the money
 * fields are Doubles, while the times, index and betCount stay raw strings.
 */
data class Record(
    @Json(name = "betId") val betId: String?,
    @Json(name = "vendorChannel") val vendorChannel: String?,
    @Json(name = "amount") val amount: Double?,
    @Json(name = "payout") val payout: Double?,
    @Json(name = "winAmount") val winAmount: Double?,
    @Json(name = "lossAmount") val lossAmount: Double?,
    @Json(name = "jackpot") val jackpot: Double?,
    @Json(name = "transactionTime") val transactionTime: String?,
    @Json(name = "settleTime") val settleTime: String?,
    @Json(name = "index") val index: String?,
    @Json(name = "betCount") val betCount: String?,
    @Json(name = "bets") val bets: Double?,
    @Json(name = "revenue") val revenue: Double?
)
