/*
 * Carries the unread notification count, read from the JSON key count.
 */
package com.example.ralranex.dataObject.account

import com.squareup.moshi.Json

data class UnreadNotification(
    @Json(name = "count")val count:Int
)
