/*
 * Maps one vendor channel entry from JSON with Moshi, pairing a game type with a vendor name and
 * its channel id.
 */
package com.example.ralranex.dataObject.promoAllowed

import com.squareup.moshi.Json

/**
 * gameTypeId, gameType, gameVendorName and gameVendorChannelId are typed non-null; all other
 * fields are nullable.
 */
data class VOS(
    @Json(name = "gameTypeId") val gameTypeId: Int,
    @Json(name = "gameType") val gameType: String,
    @Json(name = "gameVendorName") val gameVendorName: String,
    @Json(name = "agentId") val agentId: Int?,
    @Json(name = "gameVendorChannelId") val gameVendorChannelId: Int,
    @Json(name = "displayWord") val displayWord: String?,
    @Json(name = "tip") val tip: String?,
    @Json(name = "tag") val tag: String?,
    @Json(name = "sort") val sort: Int?,
    @Json(name = "display") val display: String?,
    @Json(name = "gameEntryPoint") val gameEntryPoint: Int?,
    @Json(name = "recommend") val recommend: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "agentRebateGroupId") val agentRebateGroupId: Int?
)
