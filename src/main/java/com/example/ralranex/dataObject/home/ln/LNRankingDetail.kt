/*
 * Describes one ranking entry with an id, a name and an amount, each null when its key is absent.
 */
package com.example.ralranex.dataObject.home.ln

import com.squareup.moshi.Json

data class LNRankingDetail(
    @Json(name = "id")
    val id : Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "amount")
    val amount: Double?
)
