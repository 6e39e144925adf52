/*
 * Generic Moshi response envelope: success and code are non-null, while message, data and both
 * exAction fields may be null.
 */
package com.example.ralranex.dataObject

import com.squareup.moshi.Json

/**
 * Because T is declared out, a response of a subtype can be used where a response of its supertype
 * is expected.
 */
data class BaseResponse<out T> (
    @Json(name = "success")    val success: Boolean,
    @Json(name = "code")       val code: Int,
    @Json(name = "message")    val message: String?,
    @Json(name = "data")       val data: T?,
    @Json(name = "exAction")   val exAction: String?,
    @Json(name = "exActionData")  val exActionData: String?
)
