package com.example.ralranex.dataObject.home

import com.squareup.moshi.Json

/**
 * Envelope Info Data
 *
 * @constructor 建立 Envelope Info Data 實體
 *
 * @param isRedEnvelopePeriod 是否為紅包期間
 * @param enableRedEnvelopeIcon 是否啟用紅包圖標
 * @param redEnvelopeCount 紅包個數
 * @param redEnvelopeIconPath 紅包圖標路徑
 */
data class EnvelopeInfoData(

    @Json(name = "isRedEnvelopePeriod")
    val isRedEnvelopePeriod: Boolean?,

    @Json(name = "enableRedEnvelopeIcon")
    val enableRedEnvelopeIcon: Boolean?,

    @Json(name = "redEnvelopeCount")
    val redEnvelopeCount: Int?,

    @Json(name = "redEnvelopeIconPath")
    val redEnvelopeIconPath: String?
)
