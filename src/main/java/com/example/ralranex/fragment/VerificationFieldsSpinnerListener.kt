/*
 * Reacts to the verification-type picker. It sets the picker's start icon from the chosen list
 * entry and shows either the phone or the mail input pair while hiding the other. It then stores
 * the chosen text on the view model and asks it to recheck whether the bank card edit form is
 * complete.
 */
package com.example.ralranex.fragment

import android.view.View
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.GeneralDDLObject

internal class VerificationFieldsSpinnerListener(
    private val typePickerTI: TextInput,
    private val list: ArrayList<GeneralDDLObject>,
    private val phoneText: String,
    private val phoneTextInput: TextInput,
    private val phoneVerificationTextInput: TextInput,
    private val mailTextInput: TextInput,
    private val mailVerificationTextInput: TextInput,
    private val mailText: String,
    private val fragment: WithdrawalFragment
) : TextInput.SpinnerListener {
    override fun onItemSelected(position: Int) {
        // The position indexes list directly, so list must hold the spinner's entries in the same
        // order.
        typePickerTI.setStartIcon(list[position].iconResId)
        // Matching uses the displayed item text, so text equal to neither phoneText nor mailText
        // leaves all four inputs as they were.
        when (typePickerTI.getContentSpinnerSelectedItemText()) {
            phoneText -> {
                phoneTextInput.visibility = View.VISIBLE
                phoneVerificationTextInput.visibility = View.VISIBLE
                mailTextInput.visibility = View.GONE
                mailVerificationTextInput.visibility = View.GONE
            }
            mailText -> {
                phoneTextInput.visibility = View.GONE
                phoneVerificationTextInput.visibility = View.GONE
                mailTextInput.visibility = View.VISIBLE
                mailVerificationTextInput.visibility = View.VISIBLE
            }
        }
        // The view model's completeness check reads this value, so it is stored before the check
        // below runs.
        fragment.viewModel.verificationTypeFroModifyingBankCard = typePickerTI.getContentSpinnerSelectedItemText()
        fragment.viewModel.checkModifyingBankCardDataComplete(fragment.requireContext())
    }
}
