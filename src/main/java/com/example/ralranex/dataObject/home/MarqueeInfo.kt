package com.example.ralranex.dataObject.home

import com.squareup.moshi.Json

// 流れる情報
data class MarqueeInfo(
    @Json(name = "name")
    val name: String,
    @Json(name = "announcementWord")
    val announcementWord: String,
    @Json(name = "createdTime")
    val createdTime: String
)
