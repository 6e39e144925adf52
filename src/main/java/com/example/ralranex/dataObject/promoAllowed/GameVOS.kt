/*
 * Maps one game from JSON with Moshi, keeping vendor, channel and type ids beside their names;
 * only id is typed non-null.
 */
package com.example.ralranex.dataObject.promoAllowed

import com.squareup.moshi.Json

data class GameVOS(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String?,
    @Json(name = "gameImageUrl") val gameImageUrl: String?,
    @Json(name = "gameVendorId") val gameVendorId: Int?,
    @Json(name = "gameVendorChannelId") val gameVendorChannelId: Int?,
    @Json(name = "gameVendorName") val gameVendorName: String?,
    @Json(name = "gameTypeId") val gameTypeId: Int?,
    @Json(name = "gameTypeName") val gameTypeName: String?
)
