/*
 * Moshi maps the JSON fields expireTime and clickExpireTime onto these two strings, unparsed.
 */
package com.example.ralranex.dataObject

import com.squareup.moshi.Json

data class GetVerificationCodeInfo(
    @Json(name = "expireTime")
    val expireTime: String,
    @Json(name = "clickExpireTime")
    val clickExpireTime: String
)
