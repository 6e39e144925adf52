/*
 * Moshi model pairing nullable column definitions and records with three required integer fields.
 */
package com.example.ralranex.dataObject.account.rebate

import com.squareup.moshi.Json

data class RebateInfo(
    @Json(name = "columnList") val columnList: List<Column>?,
    @Json(name = "records") val recordList: List<Record>?,
    @Json(name = "total") val total: Int,
    @Json(name = "size") val size: Int,
    @Json(name = "current") val current: Int
)
