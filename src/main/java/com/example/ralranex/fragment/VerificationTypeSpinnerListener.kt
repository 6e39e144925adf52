/*
 * Reacts to a choice in the verification-type spinner. It sets the picker's start icon from list,
 * shows either the phone pair or the mail pair of inputs and hides the other, then stores the
 * chosen text on the view model and rechecks whether the bank card form is complete.
 */
package com.example.ralranex.fragment

import android.view.View
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.GeneralDDLObject

internal class VerificationTypeSpinnerListener(
    private val typePickerTI: TextInput,
    private val list: ArrayList<GeneralDDLObject>,
    private val phoneText: String,
    private val phoneTextInput: TextInput,
    private val phoneVerificationTextInput: TextInput,
    private val mailTextInput: TextInput,
    private val mailVerificationTextInput: TextInput,
    private val mailText: String,
    private val fragment: DepositFragment,
) : TextInput.SpinnerListener {
    override fun onItemSelected(position: Int) {
        // position indexes list directly, so list must line up with the spinner's items or this
        // throws.
        typePickerTI.setStartIcon(list[position].iconResId)
        // Matching is by displayed text; text equal to neither phoneText nor mailText leaves every
        // visibility as it was.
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
        // The view model is updated for any selection, including unmatched text, so completeness
        // is always rechecked against the current type.
        with(fragment.viewModel) {
            verificationTypeFroModifyingBankCard = typePickerTI.getContentSpinnerSelectedItemText()
            checkModifyingBankCardDataComplete(fragment.requireContext())
        }
    }
}
