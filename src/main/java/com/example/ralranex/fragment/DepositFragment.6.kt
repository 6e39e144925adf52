package com.example.ralranex.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.payment.BankCardModifyEvent
import com.example.ralranex.databinding.DialogAddBankCardBinding
import com.example.ralranex.databinding.FragmentDepositBinding
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DepositFragment : Hilt_DepositFragment() {

    /**
     * Which layout the deposit page shows. After the binding-account list loads, NEED_ADD_A_CARD
     * is chosen when the tip to bind a card applies, otherwise BANK.
     */
    enum class PageStatus {
        BANK, NEED_ADD_A_CARD, BINDING_ACCOUNT_NOT_REQUIRED
    }

    /**
     * CRYPTO or OTHERS is chosen by whether the current payment method is crypto. Each one loads a
     * different list.
     */
    enum class ViewType {
        CRYPTO, OTHERS, PENDING_DEPOSIT
    }

    /**
     * Null while no view exists. Async callbacks must check it before touching views.
     */
    private var _binding: FragmentDepositBinding? = null

    private var addWalletAccountDialog: AlertDialog? = null
    
    /**
     * Marks an account as default and then reloads the binding-account list so the page reflects
     * the new default.
     */
    private fun setAccountAsDefault(accountId: Int) {
        getViewModel().setAccountAsDefault(accountId).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    getDialogHelper().showErrorMessage(
                        requireContext(),
                        code = it.exception.message
                    )
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    reloadBindingAccountList()
                }
            }
        }
    }

    /**
     * Reloads the bound accounts and rebuilds the page from the result. Only the Success branch
     * goes on to start the bank-list or crypto-rate fetch.
     */
    private fun reloadBindingAccountList() {
        getViewModel().fetchBindingAccountList(requireContext()).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    getDialogHelper().showErrorMessage(
                        requireContext(),
                        code = it.exception.message
                    )
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    dismissLoading()
                    updateDepositWalletSection()
                    // With no usable bound account, the page stops at the add-card tip and skips
                    // the deposit inputs and list fetches.
                    if (getViewModel().shouldShowBindingCardTip()) {
                        setPageStatus(PageStatus.NEED_ADD_A_CARD)
                    } else {
                        setPageStatus(PageStatus.BANK)
                        // Passes whatever channel is current; the value may be null if no channel
                        // has been posted yet.
                        updateDepositInfoInputViews(getViewModel().currentChannelLiveData.value)
                        updatePaymentAmountQuickSelection()
                        if (getViewModel().isCryptoPaymentMethod()) {
                            setViewType(ViewType.CRYPTO)
                            getViewModel().fetchCryptoExchangeRateNBankList()
                        } else {
                            setViewType(ViewType.OTHERS)
                            fetchDepositBankList()
                        }
                    }
                }
            }
        }
    }

    private fun reloadPlayerInfo() {
        getViewModel().fetchPlayerInfo().observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    getDialogHelper().showErrorMessage(
                        requireContext(),
                        code = it.exception.message
                    )
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    // The view may have been destroyed before the player info arrives. Writing to
                    // the binding then would crash.
                    _binding ?: return@observe
                    val nickname = getViewModel().getAccountName()
                    _binding!!.otiDepositorName.setText(nickname)
                    // The depositor name stays editable only while the player has no name on file.
                    // Once a name exists, it is fixed.
                    _binding!!.otiDepositorName.setIsEnabled(nickname.isEmpty())
                }
            }
        }
    }

    /**
     * Records ADD as the current modify event before any dialog opens. Players who fail
     * canAddBankCard are sent to phone or mail verification instead.
     */
    private fun clickAddingBankCard() {
        if (getViewModel().canAddBankCard()) {
            getViewModel().currentBankCardModifyEvent = BankCardModifyEvent.ADD
            when (getViewModel().bindingAccountType) {
                // Bank accounts need the bank list for the spinner, so the dialog opens only after
                // the fetch succeeds. Crypto and e-wallet open it at once. Other types do nothing.
                FinancialType.BANK -> {
                    fetchBankList(event = BankCardModifyEvent.ADD)
                }
                FinancialType.CRYPTO, FinancialType.E_WALLET -> {
                    showAddingWalletAccountDialog()
                }
                else -> {}
            }
        } else {
            showPhoneOrMailVerificationDialog()
        }
    }

    private fun fetchBankList(event: BankCardModifyEvent) {
        getViewModel().fetchBankList().observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    getDialogHelper().showErrorMessage(
                        requireContext(),
                        code = it.exception.message
                    )
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    when (event) {
                        BankCardModifyEvent.ADD -> {
                            showAddingWalletAccountDialog()
                        }
                        BankCardModifyEvent.DELETE -> {
                            showDeletingWalletAccountDialog()
                        }
                        else -> {}
                    }
                    // Loading is dismissed after the dialog is shown, so no gap appears between
                    // the spinner and the dialog.
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Builds the add-account dialog for the current binding type. It shows only the fields for
     * that type and hides the rest.
     */
    private fun showAddingWalletAccountDialog() {
        val dialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()
        val contentBinding = DialogAddBankCardBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        // The submit button follows the view model's availability flag instead of checking fields
        // itself.
        getViewModel().addBankCardButtonAvailableLiveData.observe(viewLifecycleOwner) {
            contentBinding.actvSubmit.isEnabled = it
        }
        contentBinding.acivClose.setOnSingleClickListener {
            dialog.dismiss()
        }
        contentBinding.actvSubmit.setOnSingleClickListener {
            addBankCard()
        }
        when (getViewModel().bindingAccountType) {
            FinancialType.BANK -> {
                contentBinding.acivIcon.setImageResource(R.drawable.card)
                contentBinding.actvHeaderTitle.text = getString(R.string.payment_add_bank_account)
                contentBinding.actvTitle.text = getString(R.string.payment_bank_card)
                contentBinding.tiBankName.visibility = View.VISIBLE
                contentBinding.tiBankName.setContentSpinnerListener(object :
                    TextInput.SpinnerListener {
                    override fun onItemSelected(position: Int) {
                        getViewModel().selectBank(position)
                        // Each listener stores its value first and then re-runs the completeness
                        // check, so the check sees the new input.
                        getViewModel().checkModifyingBankCardDataComplete(requireContext())
                    }
                })
                contentBinding.tiBankName.setContentSpinnerAdapter(getViewModel().bankList)
                contentBinding.tiBranchName.setInnerHint(
                    getString(
                        R.string.payment_branch_name,
                        getViewModel().branchDescription
                    )
                )
                contentBinding.tiBranchName.setOuterHint(
                    getString(
                        R.string.payment_branch_name,
                        getViewModel().branchDescription
                    )
                )
                contentBinding.tiBranchName.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        getViewModel().setBranchNameForAddingBankCard(s.toString())
                        getViewModel().checkModifyingBankCardDataComplete(requireContext())
                    }
                })
                // The branch field is optional per configuration. Its hints are filled even when
                // it is hidden.
                contentBinding.tiBranchName.visibility =
                    if (getViewModel().shouldBankBranchNameFieldShow()) View.VISIBLE else View.GONE
                contentBinding.tiAccountNo.visibility = View.VISIBLE
                contentBinding.tiAccountNo.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        getViewModel().setAccountNoForAddingBankCard(s.toString())
                        getViewModel().checkModifyingBankCardDataComplete(requireContext())
                    }
                })
                contentBinding.tiWalletName.visibility = View.GONE
                contentBinding.tiWalletAddress.visibility = View.GONE
                contentBinding.tiEWalletName.visibility = View.GONE
                contentBinding.tiEWalletAddress.visibility = View.GONE
            }
            FinancialType.CRYPTO -> {
                // A missing or failed icon falls back to the generic card drawable.
                Glide.with(requireContext())
                    .load(API_SERVICE_ICON + getViewModel().bindingAccountImageUrl)
                    .error(R.drawable.card)
                    .into(contentBinding.acivIcon)
                contentBinding.actvHeaderTitle.text = getString(R.string.payment_add_wallet_address)
                contentBinding.actvTitle.text = getViewModel().bindingAccountDisplayName
                contentBinding.tiBankName.visibility = View.GONE
                contentBinding.tiBranchName.visibility = View.GONE
                contentBinding.tiAccountNo.visibility = View.GONE
                contentBinding.tiWalletName.visibility = View.VISIBLE
                contentBinding.tiWalletName.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        getViewModel().setWalletNameForAddingCryptoAccount(s.toString())
                        getViewModel().checkModifyingBankCardDataComplete(requireContext())
                    }
                })
                contentBinding.tiWalletAddress.visibility = View.VISIBLE
                contentBinding.tiWalletAddress.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        getViewModel().setWalletAddressForAddingCryptoAccount(s.toString())
                        getViewModel().checkModifyingBankCardDataComplete(requireContext())
                    }
                })
                contentBinding.tiEWalletName.visibility = View.GONE
                contentBinding.tiEWalletAddress.visibility = View.GONE
            }
            FinancialType.E_WALLET -> {
                Glide.with(requireContext())
                    .load(API_SERVICE_ICON + getViewModel().bindingAccountImageUrl)
                    .error(R.drawable.card)
                    .into(contentBinding.acivIcon)
                contentBinding.actvHeaderTitle.text = getString(
                    R.string.payment_add_e_wallet_address,
                    getViewModel().bindingAccountDisplayName
                )
                contentBinding.actvTitle.text = getViewModel().bindingAccountDisplayName
                contentBinding.tiBankName.visibility = View.GONE
                contentBinding.tiBranchName.visibility = View.GONE
                contentBinding.tiAccountNo.visibility = View.GONE
                contentBinding.tiWalletName.visibility = View.GONE
                contentBinding.tiWalletAddress.visibility = View.GONE
                contentBinding.tiEWalletName.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        getViewModel().setWalletNameForAddingEWalletAccount(s.toString())
                        getViewModel().checkModifyingBankCardDataComplete(requireContext())
                    }
                })
                contentBinding.tiEWalletName.visibility = View.VISIBLE
                contentBinding.tiEWalletAddress.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        getViewModel().setWalletAddressForAddingEWalletAccount(s.toString())
                        getViewModel().checkModifyingBankCardDataComplete(requireContext())
                    }
                })
                contentBinding.tiEWalletAddress.visibility = View.VISIBLE
            }
            else -> {}
        }

        // Verification fields are added for every account type, after the type-specific fields.
        generateVerificationFields(
            contentBinding.llcOtherFields,
            contentBinding.tiVerificationTypePicker
        )

        contentBinding.tiAccountName.setListener(object : TextInput.Listener {
            override fun onTextChanged(s: CharSequence?) {
                getViewModel().setAccountNameForAddingBankCard(s.toString())
                getViewModel().checkModifyingBankCardDataComplete(requireContext())
            }
        })
        val accountName = getViewModel().getAccountName()
        // A player who already has a name gets it filled in and locked, so the bound account uses
        // that name.
        if (accountName.isNotEmpty()) {
            contentBinding.tiAccountName.setText(accountName)
            contentBinding.tiAccountName.lock()
        }

        dialog.setView(contentBinding.root)
        // A stray tap outside would otherwise throw away partly typed account details.
        dialog.setCanceledOnTouchOutside(false)
        // Every way of closing the dialog, including the close button, clears the partly entered
        // data. The next dialog then starts empty.
        dialog.setOnDismissListener {
            getViewModel().clearAddingBankCardData()
        }
        // Kept in a field so the open dialog can be reached after show().
        addWalletAccountDialog = dialog
        addWalletAccountDialog?.show()
    }

}
