/*
 * One page of bet results: the column definitions and records, plus non-nullable total, size and
 * current counters.
 */
package com.example.ralranex.dataObject.account.bet

import com.squareup.moshi.Json

data class RecordInfo(
    @Json(name = "columnList") val columnList: List<Column>?,
    @Json(name = "records") val recordList: List<Record>?,
    @Json(name = "total") val total: Int,
    @Json(name = "size") val size: Int,
    @Json(name = "current") val current: Int,
)
