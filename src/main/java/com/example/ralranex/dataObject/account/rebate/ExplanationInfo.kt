/*
 * Moshi model holding a nullable list of content strings.
 */
package com.example.ralranex.dataObject.account.rebate

import com.squareup.moshi.Json

data class ExplanationInfo(
    @Json(name = "contents") val contents: List<String>?
)
