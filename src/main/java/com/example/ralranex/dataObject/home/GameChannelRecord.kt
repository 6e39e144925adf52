/*
 * Holds one game channel parsed from JSON by Moshi and lets it serve as a selectable dropdown
 * entry through GeneralDDL.
 */
package com.example.ralranex.dataObject.home

import android.content.Context
import com.example.ralranex.interfaces.GeneralDDL
import com.squareup.moshi.Json

data class GameChannelRecord(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "sort") val sort: Int? = null,
    @Json(name = "display") val display: String? = null,
    @Json(name = "tag") val tag: GameChannelTagType? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "hasDemo") val hasDemo: Boolean? = null,
    @Json(name = "imgUrl") val imgUrl: String? =null,
    @Json(name = "rtp") val rtp: Double? =null,
    override var iconVisible: Boolean = false,
    override var isSelected: Boolean = false
):
    GeneralDDL {
    /**
     * Returns the channel name for display, or an empty string when the name is null; the context
     * goes unused.
     */
    override fun getDisplayName(context: Context): String {
        return name ?: ""
    }

}
