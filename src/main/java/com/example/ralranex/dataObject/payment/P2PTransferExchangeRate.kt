package com.example.ralranex.dataObject.payment

import com.squareup.moshi.Json

/**
 * P2P 轉帳匯率
 */
data class P2PTransferExchangeRate(

    // 匯率 ID
    @Json(name = "id") val id: Int?,

    // 原點數幣別
    @Json(name = "fromCurrency") val fromCurrency: String,

    //轉換為點數幣別
    @Json(name = "toCurrency") val toCurrency: String,

    //匯率
    @Json(name = "exchangeRate") val exchangeRate: String,

    //匯率到期時間
    @Json(name = "expireTime") val expireTime: String,

    @Json(name = "showRate") val showRate: Boolean,

    @Json(name = "prompt") val prompt: String?
)
