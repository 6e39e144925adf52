/*
 * Describes one KYC verification item parsed by Moshi, pairing server fields, including its
 * KycVerifyStatus, with two fields that have defaults.
 */
package com.example.ralranex.dataObject.account.kyc

import com.squareup.moshi.Json

/**
 * localImgUri and isEnable default to null and true when the JSON lacks them; the var properties
 * can be updated after parsing.
 */
data class KycVerifyRecord(
    @Json(name = "kycDocumentId") val kycDocumentId: Int?,
    @Json(name = "kycRequestImageVerifyId") val kycRequestImageVerifyId: Int?,
    @Json(name = "level") val level: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "imageId") var imageId: Int?,
    @Json(name = "imageUrl") var imageUrl: String?,
    @Json(name = "status") val status: KycVerifyStatus?,
    var localImgUri: String? = null,
    var isEnable: Boolean = true
)
