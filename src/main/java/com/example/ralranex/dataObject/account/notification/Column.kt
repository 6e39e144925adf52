/*
 * Moshi-decoded description of one column in the notification data.
 */
package com.example.ralranex.dataObject.account.notification

import com.squareup.moshi.Json

/**
 * All properties are nullable, so absent JSON keys decode as null.
 */
data class Column(
    @Json(name = "key")
    val key: String?,
    @Json(name = "display")
    val display: String?,
    @Json(name = "canSort")
    val canSort: Boolean?,
    @Json(name = "formatType")
    val formatType: String?,
    @Json(name = "tooltip")
    val tooltip: String?
)
