/*
 * Wraps a single nullable amount, so a JSON null is accepted.
 */
package com.example.ralranex.dataObject.promotion

import com.squareup.moshi.Json

data class MaxApplyAmount(
    @Json(name = "amount")
    val amount: Double?,
)
