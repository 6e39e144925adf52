/*
 * Holds the result of claiming a red envelope, mapped by Moshi from the named JSON keys; any
 * absent key leaves its field null.
 */
package com.example.ralranex.dataObject.home

import com.squareup.moshi.Json

data class ReceiveRedEnvelopesData(
    @Json(name = "status")
    val status: RedEnvelopesStatus?,
    @Json(name = "bonus")
    val bonus: Int?,
    @Json(name = "errorMessage")
    val errorMessage: String?,
    @Json(name = "activityUrl")
    val activityUrl: String?,
    @Json(name = "campaignId")
    val campaignId: String?
)
