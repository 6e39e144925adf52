/*
 * Carries display settings that Moshi reads from JSON: a jackpot flag, product-advantage blocks,
 * and an image type and URL for each of the pc, mobile and app platforms. It also holds jackpot
 * image URLs and titles for the deposit and withdraw sections. Every field is nullable, so a
 * missing key decodes to null instead of failing.
 */
package com.example.ralranex.dataObject.home.ln

import com.squareup.moshi.Json

data class LNSetting(
    @Json(name = "displayJackpot")
    val displayJackpot: Boolean?,
    @Json(name = "pcProductAdvantage")
    val pcProductAdvantage: ProductAdvantage?,
    @Json(name = "mobileProductAdvantage")
    val mobileProductAdvantage: ProductAdvantage?,
    @Json(name = "appProductAdvantage")
    val appProductAdvantage: ProductAdvantage?,

    @Json(name = "newDepositTitle")
    val newDepositTitle: String?,
    @Json(name = "newWithdrawTitle")
    val newWithdrawTitle: String?,
    @Json(name = "depositChannelTitle")
    val depositChannelTitle: String?,

    @Json(name = "pcImageType")
    val pcImageType: String?,
    @Json(name = "pcImagUrl")
    val pcImagUrl: String?,
    @Json(name = "mobileImageType")
    val mobileImageType: String?,
    @Json(name = "mobileImageUrl")
    val mobileImageUrl: String?,
    @Json(name = "appImageType")
    val appImageType: String?,
    @Json(name = "appImageUrl")
    val appImageUrl: String?,

    @Json(name = "jackpotPcImageUrl")
    val jackpotPcImageUrl: String?,
    @Json(name = "jackpotMobileImageUrl")
    val jackpotMobileImageUrl: String?,
    @Json(name = "jackpotAppImageUrl")
    val jackpotAppImageUrl: String?,
)
