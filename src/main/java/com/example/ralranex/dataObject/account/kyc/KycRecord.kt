/*
 * Carries a KYC response parsed by Moshi: the current level, plus a name, a description and a
 * KycVerifyRecord list for each of two levels.
 */
package com.example.ralranex.dataObject.account.kyc

import com.squareup.moshi.Json

/**
 * All properties are nullable vals, so absent keys become null and none can be reassigned after
 * parsing.
 */
data class KycRecord(
    @Json(name = "level")
    val level: Int?,
    @Json(name = "level1Name")
    val level1Name: String?,
    @Json(name = "level1Description")
    val level1Description: String?,
    @Json(name = "level2Name")
    val level2Name: String?,
    @Json(name = "level2Description")
    val level2Description: String?,
    @Json(name = "level1VerifyList")
    val level1VerifyList: List<KycVerifyRecord>?,
    @Json(name = "level2VerifyList")
    val level2VerifyList: List<KycVerifyRecord>?
)
