/*
 * Groups two nullable ranking lists, one read from the depositRanking key and one from the
 * withdrawRanking key.
 */
package com.example.ralranex.dataObject.home.ln

import com.squareup.moshi.Json

data class LNRanking(
    @Json(name = "depositRanking")
    val depositRankingList: List<LNRankingDetail>?,
    @Json(name = "withdrawRanking")
    val withdrawRanking: List<LNRankingDetail>?
)
