/*
 * Implements GeneralDDL as a selectable list entry whose icon is visible by default exactly when a
 * positive resource id or a non-empty URL is given; with the defaults of -1 and an empty URL,
 * iconVisible starts false.
 */
package com.example.ralranex.dataObject

import android.content.Context
import com.example.ralranex.interfaces.GeneralDDL

/**
 * The icon shows by default when one is given.
 */
data class GeneralDDLObject(
    private val displayName: String,
    override val iconResId: Int = -1,
    override val iconUrl: String = "",
    val data: String? = null,
    override var isSelected: Boolean = false,
    override var iconVisible: Boolean = iconResId > 0 || iconUrl.isNotEmpty()
) : GeneralDDL {
    /**
     * Ignores the context and returns the constructor's name unchanged.
     */
    override fun getDisplayName(context: Context): String {
        return displayName
    }
}
