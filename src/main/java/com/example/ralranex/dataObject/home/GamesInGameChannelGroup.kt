/*
 * Describes one home-screen category tab parsed from JSON, which can also sit in a GeneralDDL list
 * that tracks selection and icon visibility.
 */
package com.example.ralranex.dataObject.home

import android.content.Context
import com.example.ralranex.interfaces.GeneralDDL
import com.squareup.moshi.Json

// ホーム画面カテゴリタブ
data class GamesInGameChannelGroup(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "sort")
    val sort: Int?,
    override var isSelected: Boolean = false,
    override var iconVisible: Boolean = false
): GeneralDDL {
    /**
     * Falls back to an empty string when name is null; the context is not used.
     */
    override fun getDisplayName(context: Context): String =
        name ?:""
}
