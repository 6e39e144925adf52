/*
 * Throttles clicks with one timestamp shared by every view that uses it, so any tap within the
 * interval (800 ms by default) of the last accepted tap on any of those views is ignored.
 */
package com.example.ralranex.tools

import android.view.View

object ClickUtils {
    private var lastClickTime = 0L

    fun View.setOnSingleClickListener(interval: Long = 800L, onClick: (View) -> Unit) {
        setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= interval) {
                lastClickTime = now
                onClick(it)
            }
        }
    }
}
