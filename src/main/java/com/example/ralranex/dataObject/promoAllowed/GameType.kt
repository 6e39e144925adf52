/*
 * Maps one game type from JSON with Moshi; gameTypeName is the only field typed non-null, the rest
 * are nullable.
 */
package com.example.ralranex.dataObject.promoAllowed

import com.squareup.moshi.Json

data class GameType(
    @Json(name = "gameTypeName") val gameTypeName: String,
    @Json(name = "sort") val sort: Int?,
    @Json(name = "desc") val desc: String?,
    @Json(name = "note") val note: String?,
    @Json(name = "iconCode") val iconCode: String?
)
