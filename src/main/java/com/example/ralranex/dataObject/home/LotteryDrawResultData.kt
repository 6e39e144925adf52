package com.example.ralranex.dataObject.home

import com.squareup.moshi.Json

// ホーム画面抽選結果データ
data class LotteryDrawResultData(
    @Json(name = "gameId")
    val gameId: Int = 0,
    @Json(name = "gameTypeCode")
    val gameTypeCode: String? = null,
    @Json(name = "gameVendorCode")
    val gameVendorCode: String? = null,
    @Json(name = "gameVendorChannelCode")
    val gameVendorChannelCode: String? = null,
    @Json(name = "gameName")
    val gameName: String? = null,
    @Json(name = "round")
    val round: String? = null,
    @Json(name = "result")
    val result: String? = null,
    @Json(name = "displayTime")
    val displayTime: String? = null
)
