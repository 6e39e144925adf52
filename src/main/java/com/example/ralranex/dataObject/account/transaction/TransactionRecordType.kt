/*
 * Pairs a transaction category's display name with the value sent in requests, and turns the
 * display name into a localized label.
 */
package com.example.ralranex.dataObject.account.transaction

import android.content.Context
import com.example.ralranex.R
import com.squareup.moshi.Json

data class TransactionRecordType(
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "requestValue") val requestValue: String?
) {
    /**
     * Matches displayName exactly against seven category codes and returns the matching string
     * resource. A null name, an unknown name or a different case, such as "deposit", returns an
     * empty string.
     */
    fun getLocaleDisplayName(context: Context): String {
        return when(displayName) {
            "DEPOSIT" -> context.getString(R.string.common_deposit)
            "REBATE" -> context.getString(R.string.vip_rebate)
            "ADJUSTMENT" -> context.getString(R.string.transaction_record_category_adjustment)
            "WITHDRAW" -> context.getString(R.string.common_withdraw)
            "ALL" -> context.getString(R.string.bet_all)
            "VIP" -> context.getString(R.string.common_vip)
            "PROMOTION" -> context.getString(R.string.transaction_record_category_promotion)
            else -> ""
        }
    }
}
