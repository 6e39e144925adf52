package com.example.ralranex.dataObject.home

import com.squareup.moshi.Json

// 遊戯小分類
data class GamesInGameChannel(
    @Json(name = "columnList")
    val columnList: List<GameChannelColumn>?,
    @Json(name = "records")
    val recordList: List<GameChannelRecord>?,
    @Json(name = "total")
    val total: Int,
    @Json(name = "size")
    val size: Int,
    @Json(name = "current")
    val current: Int
)
