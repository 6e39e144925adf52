/*
 * Click handler that dismisses the dialog it holds, whatever view was clicked.
 */
package com.example.ralranex.fragment

import android.view.View

import androidx.appcompat.app.AlertDialog

internal class DeleteBankCardDismissClick(
    private val dialog: AlertDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
