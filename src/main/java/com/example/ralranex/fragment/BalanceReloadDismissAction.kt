/*
 * A dialog callback that asks the withdrawal fragment to reload its balance, then closes the
 * dialog.
 */
package com.example.ralranex.fragment

import androidx.appcompat.app.AlertDialog

class BalanceReloadDismissAction(
    private val fragment: WithdrawalFragment
) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        fragment.reloadBalance()
        dialog.dismiss()
    }
}
