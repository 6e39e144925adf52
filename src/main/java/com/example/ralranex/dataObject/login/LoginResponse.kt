/*
 * Carries the Moshi-parsed login reply: account, full name, token, and an optional affiliate.
 */
package com.example.ralranex.dataObject.login

import com.squareup.moshi.Json

data class LoginResponse(
    @Json(name = "account")
    val account: String,
    @Json(name = "fullName")
    val fullName: String,
    @Json(name = "token")
    val token: String,
    @Json(name = "affiliate")
    val affiliate: String?
)
