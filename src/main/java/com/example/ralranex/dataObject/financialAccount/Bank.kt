/*
 * A bank entry read by Moshi that fills the GeneralDDL contract. It returns its parsed name
 * unchanged whatever the Context, and the same drawable icon for every instance.
 */
package com.example.ralranex.dataObject.financialAccount

import android.content.Context
import com.example.ralranex.R
import com.example.ralranex.interfaces.GeneralDDL
import com.squareup.moshi.Json

data class Bank(
    @Json(name = "id") val id: Int,
    @Json(name = "displayName") private val displayName: String,
    override var iconVisible: Boolean = true,
    override var isSelected: Boolean = false
): GeneralDDL {
    override fun getDisplayName(context: Context): String {
        return displayName
    }

    override val iconResId: Int get() {
        return R.drawable.bank_thin
    }
}
