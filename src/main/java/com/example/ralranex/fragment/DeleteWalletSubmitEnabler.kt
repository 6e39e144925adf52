/*
 * Enables or disables actvSubmit on a DialogAddBankCardBinding according to the Boolean passed to
 * invoke.
 */
package com.example.ralranex.fragment

import com.example.ralranex.databinding.DialogAddBankCardBinding

private class DeleteWalletSubmitEnabler(
    val binding: DialogAddBankCardBinding,
) : Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        with(binding) {
            actvSubmit.isEnabled = b
        }
    }
}
