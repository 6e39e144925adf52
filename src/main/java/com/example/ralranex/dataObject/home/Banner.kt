/*
 * Holds one banner read from JSON, with Moshi's @Json names mapping each key. The type, link,
 * image and ad-timing fields may be null, while linkData and tip are declared non-null.
 */
package com.example.ralranex.dataObject.home

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Banner(

    @Json(name = "id")
    val id: Int?,

    @Json(name = "type")
    val type: BannerType?,

    @Json(name = "linkType")
    val linkType: BannerLinkType?,

    @Json(name = "linkData")
    val linkData: String,

    @Json(name = "tip")
    val tip: String,

    @Json(name = "imageUrl")
    val imageUrl: String?,

    @Json(name = "adFrequency")
    val adFrequency: AdFrequencyType?,

    @Json(name = "adTriggerTiming")
    val adTriggerTiming: AdTriggerTimingType?,
) : Parcelable
