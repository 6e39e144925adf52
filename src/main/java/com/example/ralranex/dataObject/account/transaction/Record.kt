/*
 * Maps one transaction row from JSON and derives a text colour for the row from its payment
 * status.
 */
package com.example.ralranex.dataObject.account.transaction

import com.example.ralranex.R
import com.squareup.moshi.Json

data class Record(
    @Json(name = "id") val id: Int,
    @Json(name = "playerId") val playerId: Int,
    @Json(name = "txId") val txId: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "paymentStatus") val paymentStatus: String?,
    @Json(name = "amount") val amount: Double?,
    @Json(name = "cryptoAmount") val cryptoAmount: String?,
    @Json(name = "exchangeRate") val exchangeRate: Double?,
    @Json(name = "fee") val fee: Double?,
    @Json(name = "transactionTime") val transactionTime: String?,
    @Json(name = "remark") val remark: String?
) {
    /**
     * Matches exactly and case-sensitively: "SUCCESS" gives win, "REJECTED" gives alert_error, and
     * any other status, including null or "success", falls back to t1_1.
     */
    val statusTextColorResId: Int
        get() = when (paymentStatus) {
            "SUCCESS" -> R.color.win
            "REJECTED" -> R.color.alert_error
            else -> R.color.t1_1
        }
}
