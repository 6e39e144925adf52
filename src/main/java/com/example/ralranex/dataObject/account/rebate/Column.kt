/*
 * Moshi model of one table column, where canSort and tooltip are nullable and may be absent from
 * the JSON.
 */
package com.example.ralranex.dataObject.account.rebate

import com.squareup.moshi.Json

data class Column(
    @Json(name = "key") val key: String,
    @Json(name = "display") val display: String,
    @Json(name = "canSort") val canSort: Boolean?,
    @Json(name = "formatType") val formatType: String,
    @Json(name = "tooltip") val tooltip: String?
)
