package com.example.ralranex.dataObject

import android.content.Context
import com.example.ralranex.interfaces.GeneralDDL

/**
 * iconVisible has no default, so every caller must pass it.
 */
data class GeneralDDLObject(
    private val displayName: String,
    override val iconResId: Int = -1,
    override val iconUrl: String = "",
    val data: String? = null,
    override var isSelected: Boolean = false,
    override var iconVisible: Boolean
) : GeneralDDL {
    /**
     * Context is unused, so the stored name is returned unchanged.
     */
    override fun getDisplayName(context: Context): String? {
        return displayName
    }
}
