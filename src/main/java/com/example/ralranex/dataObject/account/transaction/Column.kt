/*
 * Describes one table column read from JSON: its key, display label, sortability, format type and
 * tooltip, each of which may be null.
 */
package com.example.ralranex.dataObject.account.transaction

import com.squareup.moshi.Json

data class Column(
    @Json(name = "key") val key: String?,
    @Json(name = "display") val display: String?,
    @Json(name = "canSort") val canSort: Boolean?,
    @Json(name = "formatType") val formatType: String?,
    @Json(name = "tooltip") val tooltip: String?
)
