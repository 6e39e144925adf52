package com.example.ralranex.fragment

import com.example.ralranex.databinding.DialogAddBankCardBinding

internal class AddBankCardSubmitEnabler(
    private val binding: DialogAddBankCardBinding
) : (Boolean) -> Unit {
    /**
     * Mirrors each flag it receives onto the add-card submit button.
     */
    override fun invoke(enabled: Boolean) {
        binding.actvSubmit.isEnabled = enabled
    }
}
