/*
 * Runs with an AlertDialog after a deposit result. It closes the dialog, opens the fragment's
 * crypto deposit dialog with the result data and may then refresh pending deposits.
 */
package com.example.ralranex.fragment

import androidx.appcompat.app.AlertDialog
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.payment.PaymentChannel
import com.example.ralranex.dataObject.payment.deposit.DepositResult

internal class DepositResultHandler(
    val fragment: DepositFragment,
    val result: Result<DepositResult>,
) : Function1<AlertDialog, Unit> {
    override fun invoke(dialog: AlertDialog) {
        // Expects a Success result with data (deposit() checks it); any other Result subtype
        // throws ClassCastException here.
        dialog.dismiss()
        fragment.showCryptoDepositDialog((result as Result.Success).data!!)
        val currentChannel = fragment.viewModel.currentChannelLiveData.value
        // The refetch runs only when a channel is selected and that channel is offline; a null
        // channel skips it.
        if (currentChannel != null && !currentChannel.online) {
            fragment.fetchPendingDepositData()
        }
    }
}
