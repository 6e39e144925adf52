package com.example.ralranex.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.example.ralranex.AppDriver
import com.example.ralranex.R
import com.example.ralranex.component.TextInput
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.shadows.ShadowDialog

/**
 * Test helper for the sign-in and sign-up screens: their fields are TextInputs built from the server's field list,
 * found here by the label (the field's displayWord) that the user reads above them.
 */
object LoginScreens {

    /** The shown TextInput under [root] labelled [label]. */
    fun input(root: View, label: String): TextInput =
        shown(root).filterIsInstance<TextInput>().lastOrNull { it.findViewById<TextInputLayout>(R.id.til).hint?.toString() == label }
            ?: throw AssertionError("no field \"$label\" in ${AppDriver.visibleTexts(root)}")

    /** Types [text] into the field labelled [label], as the keyboard would (its watchers run). */
    fun type(root: View, label: String, text: String) = AppDriver.type(input(root, label), text)

    /** The error shown under the field labelled [label], or null. */
    fun error(root: View, label: String): String? =
        input(root, label).findViewById<View>(R.id.actv_error_message).takeIf { it.isShown }
            ?.let { (it as android.widget.TextView).text.toString() }

    /** Moves focus into [input] and then out of it, as tapping it and then elsewhere does. */
    fun leave(input: TextInput) {
        val edit = input.findViewById<EditText>(R.id.tiet)
        edit.requestFocus()
        edit.clearFocus()
        AppDriver.waitUntil { true }
    }

    fun tapInDialog(text: String) = AppDriver.tap(ShadowDialog.getLatestDialog().window!!.decorView, text)

    private fun shown(root: View): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
