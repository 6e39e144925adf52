/*
 * Describes one sub-menu entry parsed by Moshi from JSON, where the icon code, image URL, link and
 * nested items may be absent. MenuCode gives named constants for known menuCode strings.
 */
package com.example.ralranex.dataObject.account

import com.squareup.moshi.Json

data class MenuDetail(
    @Json(name = "menuCode") val menuCode: String,
    @Json(name = "displayName") val displayName: String,
    @Json(name = "iconCode") val iconCode: String?,
    @Json(name = "iconCodeHover") val iconCodeHover: String,
    @Json(name = "iconImageUrl") val iconImageUrl: String?,
    @Json(name = "hyperlink") val hyperlink: String?,
    @Json(name = "subItems") val subItems: List<Undecided>?
) {
    /**
     * menuCode stays a plain String, so values with no matching codeName still parse; each
     * constant's codeName holds the exact wire text, for example BET_RECORDS is "bet-records".
     */
    enum class MenuCode(val codeName: String) {
        PROFILE("profile"),
        VIP("vip"),
        BET_RECORDS("bet-records"),
        TRANSACTION_RECORD("transaction-record"),
        MY_PROMOTION("my-promotion"),
        NOTIFICATIONS("notifications"),
        MY_REBATE("my-rebate"),
        FAQ("faq"),
        ABOUT_US("about-us"),
        AFFILIATE("affiliate"),
        TERMS_AND_CONDITIONS("terms-and-conditions"),
        LICENSE("license"),
        CONTACT_US("contact-us"),
        REFER_A_FRIEND("refer-a-frend"),
        KYC("kyc"),
        HYPERLINK("hyperlink")

    }
}
