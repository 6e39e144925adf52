package com.example.ralranex.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.GeneralDDLObject
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.envConfig.BindingCondition
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.databinding.DialogAddBankCardBinding
import com.example.ralranex.databinding.FragmentDepositBinding
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import com.example.ralranex.toPx
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DepositFragment : BaseFragment<FragmentDepositBinding>() {
    private var addWalletAccountDialog: AlertDialog? = null

    /**
     * Dismissing and dropping the reference keeps a closed dialog from being held by the fragment.
     */
    private fun releaseAddingWalletAccountDialog() {
        addWalletAccountDialog?.dismiss()
        addWalletAccountDialog = null
    }

    private var deleteWalletAccountDialog: AlertDialog? = null

    /**
     * Each supported type is checked for its required fields before anything is built, so the
     * later !! on the account and its fields holds for BANK, CRYPTO and E_WALLET. On a failed
     * check an error is shown and no dialog opens.
     */
    private fun showDeletingWalletAccountDialog() {
        val selectedPlayerBindingAccount =
            viewModel.getSelectedPlayerBindingAccount()
        val bindingAccountType = viewModel.getBindingAccountType()
        when (bindingAccountType) {
            FinancialType.BANK -> {
                if (selectedPlayerBindingAccount == null ||
                    selectedPlayerBindingAccount.getBankName().isNullOrEmpty() ||
                    selectedPlayerBindingAccount.getAccountName().isNullOrEmpty() ||
                    selectedPlayerBindingAccount.getAccountNo().isNullOrEmpty()
                ) {
                    dialogHelper.showErrorMessage(requireContext())
                    return
                }
            }

            FinancialType.CRYPTO -> {
                if (selectedPlayerBindingAccount == null ||
                    selectedPlayerBindingAccount.getWalletName().isNullOrEmpty() ||
                    selectedPlayerBindingAccount.getAddress().isNullOrEmpty() ||
                    selectedPlayerBindingAccount.getAccountName().isNullOrEmpty()
                ) {
                    dialogHelper.showErrorMessage(requireContext())
                    return
                }
            }

            FinancialType.E_WALLET -> {
                if (selectedPlayerBindingAccount == null ||
                    selectedPlayerBindingAccount.getWalletName().isNullOrEmpty() ||
                    selectedPlayerBindingAccount.getAddress().isNullOrEmpty() ||
                    selectedPlayerBindingAccount.getAccountName().isNullOrEmpty()
                ) {
                    dialogHelper.showErrorMessage(requireContext())
                    return
                }
            }

            else -> {}
        }

        val dialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog)
            .create()
        val binding = DialogAddBankCardBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        // The submit button's enabled state follows this LiveData for as long as the fragment's
        // view lives, not just while this dialog is open.
        viewModel.getDeleteBankCardButtonAvailableLiveData()
            .observe(viewLifecycleOwner) { available ->
                binding.actvSubmit.isEnabled = available
            }

        binding.acivClose.setOnSingleClickListener {
            dialog.dismiss()
        }
        binding.actvSubmit.setOnSingleClickListener {
            deleteBankCard()
        }

        // The type is read again here and is expected to match the one checked above.
        when (viewModel.getBindingAccountType()) {
            FinancialType.BANK -> {
                binding.acivIcon.setImageResource(R.drawable.card)
                binding.actvHeaderTitle.text = getString(R.string.payment_delete_bank_account)
                binding.actvTitle.text = getString(R.string.payment_bank_card)
                binding.tiBankName.setContentSpinnerAdapter(viewModel.getBankList())
                // Selects the spinner entry at the position the view model gives for the selected
                // account's bank.
                binding.tiBankName.selectContentSpinnerItem(
                    viewModel.getSelectedPlayerBindingAccountBankPosition(
                        requireContext()
                    )
                )
                // In the delete dialog, account details are filled in from the selected account
                // and locked instead of being entered.
                binding.tiBankName.lock()
                binding.tiBankName.setVisibility(View.VISIBLE)
                binding.tiBranchName.setInnerHint(
                    getString(
                        R.string.payment_branch_name,
                        viewModel.getBranchDescription()
                    )
                )
                binding.tiBranchName.setOuterHint(
                    getString(
                        R.string.payment_branch_name,
                        viewModel.getBranchDescription()
                    )
                )
                // The branch is not part of the BANK check above, so a null branch is shown as an
                // empty string instead of failing.
                binding.tiBranchName.setText(selectedPlayerBindingAccount!!.getBankBranch() ?: "")
                binding.tiBranchName.lock()
                // The branch field is filled in either way, but shown only when the view model
                // says branch names apply.
                binding.tiBranchName.setVisibility(
                    if (viewModel.shouldBankBranchNameFieldShow()) View.VISIBLE else View.GONE
                )
                binding.tiAccountNo.setText(selectedPlayerBindingAccount.getAccountNo()!!)
                binding.tiAccountNo.lock()
                binding.tiAccountNo.setVisibility(View.VISIBLE)
                binding.tiWalletName.setVisibility(View.GONE)
                binding.tiWalletAddress.setVisibility(View.GONE)
                binding.tiEWalletName.setVisibility(View.GONE)
                binding.tiEWalletAddress.setVisibility(View.GONE)
            }

            FinancialType.CRYPTO -> {
                // The icon URL is API_SERVICE_ICON followed by the account's image path. If
                // loading fails, the bank card drawable is shown instead.
                Glide.with(requireContext())
                    .load(API_SERVICE_ICON + viewModel.getBindingAccountImageUrl())
                    .error(R.drawable.card)
                    .into(binding.acivIcon)
                binding.actvHeaderTitle.text = getString(R.string.delete_crypto_address)
                binding.actvTitle.text = viewModel.getBindingAccountDisplayName()
                binding.tiBankName.setVisibility(View.GONE)
                binding.tiBranchName.setVisibility(View.GONE)
                binding.tiAccountNo.setVisibility(View.GONE)
                binding.tiWalletName.setText(selectedPlayerBindingAccount!!.getWalletName()!!)
                binding.tiWalletName.lock()
                binding.tiWalletName.setVisibility(View.VISIBLE)
                binding.tiWalletAddress.setText(selectedPlayerBindingAccount.getAddress()!!)
                binding.tiWalletAddress.lock()
                binding.tiWalletAddress.setVisibility(View.VISIBLE)
                binding.tiEWalletName.setVisibility(View.GONE)
                binding.tiEWalletAddress.setVisibility(View.GONE)
            }

            FinancialType.E_WALLET -> {
                Glide.with(requireContext())
                    .load(API_SERVICE_ICON + viewModel.getBindingAccountImageUrl())
                    .error(R.drawable.card)
                    .into(binding.acivIcon)
                binding.actvHeaderTitle.text = getString(
                    R.string.payment_delete_wallet_address,
                    viewModel.getBindingAccountDisplayName()
                )
                binding.actvTitle.text = viewModel.getBindingAccountDisplayName()
                binding.tiBankName.setVisibility(View.GONE)
                binding.tiBranchName.setVisibility(View.GONE)
                binding.tiAccountNo.setVisibility(View.GONE)
                binding.tiWalletName.setVisibility(View.GONE)
                binding.tiWalletAddress.setVisibility(View.GONE)
                binding.tiEWalletName.setText(selectedPlayerBindingAccount!!.getWalletName()!!)
                binding.tiEWalletName.lock()
                binding.tiEWalletName.setVisibility(View.VISIBLE)
                binding.tiEWalletAddress.setText(selectedPlayerBindingAccount.getAddress()!!)
                binding.tiEWalletAddress.lock()
                binding.tiEWalletAddress.setVisibility(View.VISIBLE)
            }

            else -> {}
        }
        // Each call inflates a new binding, so these generated fields are added to an empty
        // container and never pile up.
        generateVerificationFields(binding.llcOtherFields, binding.tiVerificationTypePicker)
        binding.tiAccountName.setText(selectedPlayerBindingAccount!!.getAccountName())
        binding.tiAccountName.lock()
        dialog.setView(binding.root)
        // Touches outside the dialog do not close it. The close button does.
        dialog.setCanceledOnTouchOutside(false)
        // Any way the dialog closes clears the deleting data, so the next dialog does not reuse a
        // previous verification code.
        dialog.setOnDismissListener {
            viewModel.clearDeletingBankCardData()
        }
        deleteWalletAccountDialog = dialog
        dialog.show()
        // Runs after the observer above is registered and the dialog is shown, so the submit
        // button's starting enabled state comes from the data as first shown, before any code is
        // typed.
        viewModel.checkModifyingBankCardDataComplete(requireContext())
    }

    /**
     * Same release pattern as the add dialog: dismiss, then forget the reference.
     */
    private fun releaseDeletingWalletAccountDialog() {
        deleteWalletAccountDialog?.dismiss()
        deleteWalletAccountDialog = null
    }

    private fun generateVerificationFields(
        fieldsContainer: LinearLayoutCompat,
        typePickerTI: TextInput
    ) {
        val bindingCondition = viewModel.getBindingCondition()
        // The condition is compared by name. MOBILE adds phone fields, E_MAIL adds mail fields and
        // AND adds both. OR adds both hidden behind a type picker. NONE, or any name that matches
        // none of these, adds nothing.
        if (bindingCondition == BindingCondition.MOBILE.getConditionName()) {
            val phoneInput = generatePhoneTextInput()
            val phoneVerificationInput = generatePhoneVerificationTextInput()
            fieldsContainer.addView(phoneInput)
            fieldsContainer.addView(phoneVerificationInput)
        } else if (bindingCondition == BindingCondition.E_MAIL.getConditionName()) {
            val mailInput = generateMailTextInput()
            val mailVerificationInput = generateMailVerificationTextInput()
            fieldsContainer.addView(mailInput)
            fieldsContainer.addView(mailVerificationInput)
        } else if (bindingCondition == BindingCondition.AND.getConditionName()) {
            val phoneInput = generatePhoneTextInput()
            val phoneVerificationInput = generatePhoneVerificationTextInput()
            val mailInput = generateMailTextInput()
            val mailVerificationInput = generateMailVerificationTextInput()
            fieldsContainer.addView(phoneInput)
            fieldsContainer.addView(phoneVerificationInput)
            fieldsContainer.addView(mailInput)
            fieldsContainer.addView(mailVerificationInput)
        } else if (bindingCondition == BindingCondition.OR.getConditionName()) {
            // For OR all four fields start hidden and become visible only once the picker reports
            // a selection.
            val phoneInput = generatePhoneTextInput()
            phoneInput.setVisibility(View.GONE)
            val phoneVerificationInput = generatePhoneVerificationTextInput()
            phoneVerificationInput.setVisibility(View.GONE)
            val mailInput = generateMailTextInput()
            mailInput.setVisibility(View.GONE)
            val mailVerificationInput = generateMailVerificationTextInput()
            mailVerificationInput.setVisibility(View.GONE)

            val phoneOption = getString(R.string.phone)
            val mailOption = getString(R.string.e_mail)
            val dataList = ArrayList<GeneralDDLObject>().apply {
                add(
                    GeneralDDLObject(
                        content = phoneOption,
                        imageId = R.drawable.phone_thin
                    )
                )
                add(
                    GeneralDDLObject(
                        content = mailOption,
                        imageId = R.drawable.mail_thin
                    )
                )
            }
            // Only the fields of the picked verification type are shown
            typePickerTI.setContentSpinnerListener(object : TextInput.SpinnerListener {
                override fun onItemSelected(position: Int) {
                    // The position indexes dataList, so 0 is phone and 1 is mail. Matching by
                    // content keeps this right if the list order changes.
                    val selected = dataList[position].content
                    val phoneVisibility = if (selected == phoneOption) View.VISIBLE else View.GONE
                    val mailVisibility = if (selected == mailOption) View.VISIBLE else View.GONE
                    phoneInput.setVisibility(phoneVisibility)
                    phoneVerificationInput.setVisibility(phoneVisibility)
                    mailInput.setVisibility(mailVisibility)
                    mailVerificationInput.setVisibility(mailVisibility)
                }
            })
            typePickerTI.setContentSpinnerAdapter(dataList)
            typePickerTI.setVisibility(View.VISIBLE)
            fieldsContainer.addView(phoneInput)
            fieldsContainer.addView(phoneVerificationInput)
            fieldsContainer.addView(mailInput)
            fieldsContainer.addView(mailVerificationInput)
        } else if (bindingCondition == BindingCondition.NONE.getConditionName()) {
            // do nothing
        }
    }

    /**
     * The phone number comes from the view model and is locked, so the user only types the
     * verification code.
     */
    private fun generatePhoneTextInput(): TextInput {
        return TextInput(requireContext()).generatePhoneField(getString(R.string.verification_phone_code))
            .apply {
                setText(viewModel.getPhoneNumber())
                lock()
                layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // toPx(12) turns 12 into a pixel top margin that separates the stacked fields.
                    topMargin = toPx(12)
                }
            }
    }

    private fun generatePhoneVerificationTextInput(): TextInput {
        return TextInput(
            context = requireContext(),
            iconResId = R.drawable.code_thin,
            hint = getString(R.string.enter_verification_code),
            innerHint = getString(R.string.enter_verification_code)
        ).apply {
            setListener(object : TextInput.Listener {
                // Every edit stores the code and re-runs the completeness check, so clearing the
                // code is caught as well as entering it.
                override fun onTextChanged(s: CharSequence) {
                    viewModel.setPhoneVerificationCodeForModifyingBankCard(s.toString())
                    viewModel.checkModifyingBankCardDataComplete(requireContext())
                }
            })
            val buttonText = getString(R.string.common_get_code)
            // Every tap observes a new request. On success the countdown starts on this same field
            // (this@apply), and any other result shows an error.
            showSubButton(buttonText) {
                viewModel.getPhoneVerificationCode()
                    .observe(viewLifecycleOwner) { result ->
                        if (result is Result.Success) {
                            this@apply.startCountDown(buttonText)
                        } else {
                            dialogHelper.showErrorMessage(requireContext())
                        }
                    }
            }

        }.apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            ).apply {
                topMargin = toPx(12)
            }
        }
    }

    /**
     * The mail address is prefilled and locked like the phone field. No mail verification field is
     * generated here.
     */
    private fun generateMailTextInput(): TextInput {
        return TextInput(
            context = requireContext(),
            iconResId = R.drawable.mail_thin,
            hint = getString(R.string.common_verification_mail_code),
            innerHint = getString(R.string.common_verification_mail_code)
        ).apply {
            setText(viewModel.getMail())
            lock()
        }.apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            ).apply {
                topMargin = toPx(12)
            }
        }
    }
}
