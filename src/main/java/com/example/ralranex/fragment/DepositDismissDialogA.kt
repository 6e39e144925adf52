/*
 * Stateless singleton callback that dismisses whichever AlertDialog it is handed.
 */
package com.example.ralranex.fragment

import androidx.appcompat.app.AlertDialog

internal object DepositDismissDialogA : Function1<AlertDialog, Unit> {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
