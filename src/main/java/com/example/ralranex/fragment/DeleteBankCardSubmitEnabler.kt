/*
 * Callback that enables or disables the submit button of an add-bank-card dialog binding.
 */
package com.example.ralranex.fragment

import com.example.ralranex.databinding.DialogAddBankCardBinding

internal class DeleteBankCardSubmitEnabler(
    private val binding: DialogAddBankCardBinding
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        binding.actvSubmit.isEnabled = enabled
    }
}
