/*
 * Describes a game category parsed from JSON by Moshi, with icon codes and an optional channel
 * list, and can be passed between Android components as a Parcelable.
 */
package com.example.ralranex.dataObject.home

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Every field except channelList defaults to a non-null value, and isSelected, as a constructor
 * var, is parcelled too.
 */
@Parcelize
data class GameType(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "code") val code: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "withHot") val withHot: Boolean = false,
    @Json(name = "withNew") val withNew: Boolean = false,
    @Json(name = "iconCode") val iconCode: String = "",
    @Json(name = "iconHoverCode") val iconHoverCode: String = "",

    @Json(name = "appIconCode") val appIconCode: String = "",
    @Json(name = "appIconHoverCode") val appIconHoverCode: String = "",
    @Json(name = "appIconBgCode") val appIconBgCode: String = "",
    @Json(name = "appIconHeaderCode") val appIconHeaderCode: String = "",

    @Json(name = "channelList") val channelList: List<GameChannel>? = null,
    var isSelected: Boolean = false
) : Parcelable
