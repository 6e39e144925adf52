/*
 * Moshi-mapped top-level menu entry whose JSON subItems array becomes an optional MenuDetail list;
 * every other field is a required string.
 */
package com.example.ralranex.dataObject.account

import com.squareup.moshi.Json

data class EnvInfoMenu(
    @Json(name = "menuCode") val menuCode: String,
    @Json(name = "displayName") val displayName: String,
    @Json(name = "iconCode") val iconCode: String,
    @Json(name = "iconCodeHover") val iconCodeHover: String,
    @Json(name = "subItems") val menuDetailList: List<MenuDetail>?
)
