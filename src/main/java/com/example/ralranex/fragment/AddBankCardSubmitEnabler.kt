/*
 * Sets actvSubmit's enabled state on the given DialogAddBankCardBinding to the Boolean that invoke
 * receives.
 */
package com.example.ralranex.fragment

import com.example.ralranex.databinding.DialogAddBankCardBinding

internal class AddBankCardSubmitEnabler(
    val binding: DialogAddBankCardBinding,
) : Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        with(binding) {
            actvSubmit.isEnabled = b
        }
    }
}
