/*
 * Moshi model for one page of notification records together with their column definitions.
 */
package com.example.ralranex.dataObject.account.notification

import com.squareup.moshi.Json

/**
 * The JSON key records fills recordList, while total, size and current are non-null Ints.
 */
data class NotificationInfo(
    @Json(name = "columnList")
    val columnList: List<Column>?,
    @Json(name = "records")
    val recordList: List<Record>?,
    @Json(name = "total")
    val total: Int,
    @Json(name = "size")
    val size: Int,
    @Json(name = "current")
    val current: Int
)
