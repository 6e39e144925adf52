package com.example.ralranex.dataObject.home

import com.squareup.moshi.Json

// ホーム画面抽選結果データ
data class LotteryDrawResultHistoryData(
    @Json(name = "records")
    val records: List<LotteryDrawResultData>?,
    @Json(name = "total")
    val total: Int = 0,
    @Json(name = "size")
    val size: Int = 0,
    @Json(name = "current")
    val current: Int = 0
)
