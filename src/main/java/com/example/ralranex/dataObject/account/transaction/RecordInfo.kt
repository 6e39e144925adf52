/*
 * Wraps one page of transaction records with their column definitions and the total, size and
 * current paging counters read from JSON.
 */
package com.example.ralranex.dataObject.account.transaction

import com.squareup.moshi.Json

data class RecordInfo(
    @Json(name = "columnList") val columnList: List<Column>?,
    @Json(name = "records") val recordList: List<Record>?,
    @Json(name = "total") val total: Int,
    @Json(name = "size") val size: Int,
    @Json(name = "current") val current: Int
)
