package com.example.ralranex.jobs

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSpinner
import com.example.ralranex.AppDriver
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.component.TextInput
import org.robolectric.shadows.ShadowDialog

/**
 * Test helper for the withdrawal page and the wallet's bound accounts: typing into the app's input components,
 * picking from their spinners, tapping, and reading the dialogs they open.
 */
object WalletScreens {

    /** Picks item [position] from the drop-down of the input component or spinner [input]. */
    fun pick(input: View, position: Int) {
        val spinner = input.findViewById<View>(R.id.spinner_content) ?: input
        spinner.findViewById<AppCompatSpinner>(R.id.acs).setSelection(position, false)
        AppDriver.waitUntil { true }
    }

    /** The code field (the one with the Get code button) that follows [contact] in the dialog. */
    fun codeField(dialogView: View, contact: String): TextInput {
        val fields = dialogView.findViewById<ViewGroup>(R.id.llc_other_fields)
        val inputs = (0 until fields.childCount).map { fields.getChildAt(it) as TextInput }
        return inputs[inputs.indexOfFirst { it.getText() == contact } + 1]
    }

    /** Taps Get code on the code field for [contact] in the add or delete dialog and types the code the stand-in sent there. */
    fun enterCode(dialogView: View, contact: String) {
        val field = codeField(dialogView, contact)
        val before = StandIn.server.codeSentTo(contact)
        AppDriver.tap(field.findViewById(R.id.acb_sub_button))
        AppDriver.waitUntil(what = "the code sent to $contact") { StandIn.server.codeSentTo(contact).let { it != null && it != before } }
        AppDriver.type(field, StandIn.server.codeSentTo(contact)!!)
    }

    /** The dialog on top, if one shows. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
}
