/*
 * Click callback that dismisses the held AlertDialog, whichever View was clicked.
 */
package com.example.ralranex.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog

private class AddWalletDialogDismissClick(
    val dialog: AlertDialog
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
