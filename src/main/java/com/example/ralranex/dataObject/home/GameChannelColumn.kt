package com.example.ralranex.dataObject.home

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * 遊戲渠道狀態欄
 *
 * @param key 值
 * @param display 顯示名稱
 * @param canSort 是否可排序
 * @param formatType 格式類型
 * @param tooltip 提示說明
 */
@Keep
data class GameChannelColumn(

    @Json(name = "key")
    val key: String,

    @Json(name = "display")
    val display: String,

    @Json(name = "canSort")
    val canSort: Boolean?,

    @Json(name = "formatType")
    val formatType: String,

    @Json(name = "tooltip")
    val tooltip: String?

)
