/*
 * Popup banner content read from JSON; unlike Banner it is not Parcelable, and its imageUrl is
 * declared non-null.
 */
package com.example.ralranex.dataObject.home

import com.squareup.moshi.Json

data class BannerPopup(

    @Json(name = "linkType")
    val linkType: BannerLinkType?,

    @Json(name = "linkData")
    val linkData: String,

    @Json(name = "tip")
    val tip: String,

    @Json(name = "imageUrl")
    val imageUrl: String
)
