package com.example.ralranex.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.adapter.BankCardAdapter
import com.example.ralranex.component.OutlinedSpinner
import com.example.ralranex.component.QuickOption
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.envConfig.OfflineDepositCondition
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.financialAccount.PlayerBindingAccount
import com.example.ralranex.dataObject.payment.BankCardModifyEvent
import com.example.ralranex.databinding.FragmentDepositBinding
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.toDecimalWithAllAfterPoint
import com.example.ralranex.toDisplayString
import dagger.hilt.android.AndroidEntryPoint

/**
 * Deposit screen. Every UI update goes through _binding?.apply, so it does nothing while no view
 * binding is held.
 */
@AndroidEntryPoint
class DepositFragment : Hilt_DepositFragment() {

    /**
     * Null whenever the fragment has no view. Code here reads it only through safe calls, so late
     * callbacks cannot touch a destroyed view.
     */
    private var _binding: FragmentDepositBinding? = null

    /**
     * Observed with viewLifecycleOwner so results stop arriving once the view is destroyed. On
     * success the rate text is filled before the loading indicator is dismissed.
     */
    private fun fetchCryptoExchangeRate() {
        val response = viewModel.fetchCryptoExchangeRate()
        response.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        showLoading()
                    }
                    is Result.Success -> {
                        updateCryptoExchangeRateInfo()
                        dismissLoading()
                    }
                    is Result.Error -> {
                        dismissLoading()
                        handleApiErrorResult(it)
                    }
                    is Result.APIException -> {
                        dismissLoading()
                        dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                    }
                }
            }
        )
    }

    private fun updateCryptoExchangeRateInfo() {
        _binding?.apply {
            // Passing "1" gives the rate for a single unit. The next lines run the same formatter
            // on the amount the user typed.
            actvExchangeRate.text = viewModel.getExchangeRateText("1")
            val depositAmount = otiDepositAmount.text
            actvRealTimeExchangeRate.text = viewModel.getExchangeRateText(depositAmount)
            actvCryptoDepositAmount.text = viewModel.getExchangeRateText(depositAmount)

            actvActualDepositExchangeRateNote.text = getString(
                R.string.payment_deposit_crypto_actual_amount_note,
                viewModel.brandName,
                viewModel.currencyRate.toString().toDecimalWithAllAfterPoint(),
            )

            // If there is no transfer rate or expiry time, an empty string is passed as the
            // expiry.
            startCountDownTimer(
                bwiRenewExchangeRate,
                getString(R.string.payment_rate_validity),
                viewModel.p2PTransferExchangeRate?.expireTime ?: "",
            )
        }
    }

    /**
     * Does nothing when needBindingAccount is false. When no bound account exists, the wallet
     * title and pager are hidden instead of getting an adapter.
     */
    private fun updateDepositWalletSection() {
        _binding?.apply {
            if (viewModel.needBindingAccount) {
                val currentBoundAccount = viewModel.currentBoundAccount
                currentBoundAccount?.let {
                    vp2SelectDepositWallet.adapter = BankCardAdapter(
                        it,
                        true,
                        viewModel.branchDescription,
                        viewModel.shouldBankBranchNameFieldShow(),
                        viewModel.canAddCard,
                        object : BankCardAdapter.Listener {
                            override fun onDefaultAccountChanged(account: PlayerBindingAccount, isChecked: Boolean) {
                                // Unchecking a card does nothing; a default is only ever set,
                                // never cleared, from here.
                                if (isChecked) {
                                    setAccountAsDefault(account.id)
                                }
                            }

                            override fun onDeletionClicked(account: PlayerBindingAccount) {
                                // The event is recorded before branching so later handlers know
                                // this is a deletion. Bank accounts load the bank list first,
                                // crypto and e-wallet accounts go straight to the confirm dialog,
                                // and other types do nothing.
                                viewModel.currentBankCardModifyEvent = BankCardModifyEvent.DELETE
                                when (viewModel.bindingAccountType) {
                                    FinancialType.BANK -> fetchBankList(BankCardModifyEvent.DELETE)
                                    FinancialType.CRYPTO, FinancialType.E_WALLET -> {
                                        showDeletingWalletAccountDialog()
                                    }

                                    else -> {}
                                }
                            }

                            override fun onAddCardClicked() {
                                clickAddingBankCard()
                            }
                        },
                    )
                    actvSelectDepositWalletTitle.visibility = View.VISIBLE
                    vp2SelectDepositWallet.visibility = View.VISIBLE
                } ?: run {
                    actvSelectDepositWalletTitle.visibility = View.GONE
                    vp2SelectDepositWallet.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only the views named in each branch change; any other view keeps whatever visibility it had
     * before.
     */
    private fun setPageStatus(status: PageStatus) {
        _binding?.apply {
            when (status) {
                PageStatus.BANK -> {
                    actvDepositorNameTitle.visibility = View.VISIBLE
                    otiDepositorName.visibility = View.VISIBLE
                    ccs.visibility = View.GONE
                }

                // Hides the whole deposit form so only ccs shows.
                PageStatus.NEED_ADD_A_CARD -> {
                    // 需要新增銀行卡片
                    ccs.visibility = View.VISIBLE
                    tlExchangeRate.visibility = View.GONE
                    actvActualDepositExchangeRateNote.visibility = View.GONE
                    actvCryptoDepositAmountTitle.visibility = View.GONE
                    actvCryptoDepositAmount.visibility = View.GONE
                    actvCryptoDepositLimitInfo.visibility = View.GONE
                    bwiRenewExchangeRate.visibility = View.GONE
                    actvCryptoDepositNote.visibility = View.GONE
                    actvChooseDepositBankTitle.visibility = View.GONE
                    osDepositBank.visibility = View.GONE
                    otiBranch.visibility = View.GONE
                    actvAccountHolderTitle.visibility = View.GONE
                    otiAccountHolder.visibility = View.GONE
                    actvAccountWalletAddressTitle.visibility = View.GONE
                    otiAccountWalletAddress.visibility = View.GONE
                    acivBankImage.visibility = View.GONE
                    actvDepositorNameTitle.visibility = View.GONE
                    otiDepositorName.visibility = View.GONE
                    actvDepositAmountTitle.visibility = View.GONE
                    cgQuickDepositOptions.visibility = View.GONE
                    otiDepositAmount.visibility = View.GONE
                    actvDepositAmountUnit.visibility = View.GONE
                    actvDepositAmountErrorInfo.visibility = View.GONE
                    actvActualDepositAmountTitle.visibility = View.GONE
                    otiActualDepositAmount.visibility = View.GONE
                    actvActualDepositAmountUnit.visibility = View.GONE
                    llcActualDepositAmountCaution.visibility = View.GONE
                    actvUniqueTransactionReferenceTitle.visibility = View.GONE
                    actvUniqueTransactionReferenceOtherTitle.visibility = View.GONE
                    otiUniqueTransactionReference.visibility = View.GONE
                    actvUploadDepositInfoTitle.visibility = View.GONE
                    mcvUploadDepositInfoContainer.visibility = View.GONE
                    actvUploadDepositInfo.visibility = View.GONE
                    actvDepositBankNote.visibility = View.GONE
                    actvDeposit.visibility = View.GONE

                    // 根據帳戶新增限制顯示文字
                    if (viewModel.canAddCard) {
                        ccs.setDialogText(getString(R.string.payment_binding_card_tip))
                        ccs.setButtonVisible(false)
                    } else {
                        ccs.setDialogText(getString(R.string.payment_account_reached_limit))
                        ccs.setButtonVisible(true)
                    }
                }

                // Shows the depositor name but hides the wallet selector and all bank detail
                // fields.
                PageStatus.BINDING_ACCOUNT_NOT_REQUIRED -> {
                    actvDepositorNameTitle.visibility = View.VISIBLE
                    otiDepositorName.visibility = View.VISIBLE
                    actvSelectDepositWalletTitle.visibility = View.GONE
                    vp2SelectDepositWallet.visibility = View.GONE
                    ccs.visibility = View.GONE
                    actvChooseDepositBankTitle.visibility = View.GONE
                    osDepositBank.visibility = View.GONE
                    otiBranch.visibility = View.GONE
                    actvAccountHolderTitle.visibility = View.GONE
                    otiAccountHolder.visibility = View.GONE
                    actvAccountWalletAddressTitle.visibility = View.GONE
                    otiAccountWalletAddress.visibility = View.GONE
                    acivBankImage.visibility = View.GONE
                }
            }
        }
    }

    private fun fetchDepositBankList() {
        val response = viewModel.fetchDepositBankList()
        response.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        showLoading()
                    }
                    is Result.Success -> {
                        dismissLoading()
                        updateDepositBankSpinner()
                    }
                    is Result.Error -> {
                        dismissLoading()
                        handleApiErrorResult(it)
                    }
                    is Result.APIException -> {
                        dismissLoading()
                        dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                    }
                }
            }
        )
    }

    /**
     * Empty list: selects index -1 and hides all bank detail views. One bank: auto-selects it and
     * hides the spinner. Several banks: the spinner shows only in BANK mode.
     */
    private fun updateDepositBankSpinner() {
        _binding?.apply {
            val depositBankList = viewModel.depositBankList
            if (depositBankList.isEmpty()) {
                selectDepositBank(-1)
                actvChooseDepositBankTitle.visibility = View.GONE
                osDepositBank.visibility = View.GONE
                otiBranch.visibility = View.GONE
                actvAccountHolderTitle.visibility = View.GONE
                otiAccountHolder.visibility = View.GONE
                actvAccountWalletAddressTitle.visibility = View.GONE
                otiAccountWalletAddress.visibility = View.GONE
                acivBankImage.visibility = View.GONE
            } else {
                if (depositBankList.size == 1) {
                    selectDepositBank(0)
                    actvChooseDepositBankTitle.visibility = View.GONE
                    osDepositBank.visibility = View.GONE
                } else {
                    val offlineDepositCondition = viewModel.envConfig?.system?.offlineDepositCondition
                    if (offlineDepositCondition == OfflineDepositCondition.BANK) {
                        // This branch makes no selection itself; a bank is chosen only through the
                        // spinner listener.
                        osDepositBank.setAdapter(depositBankList)
                        osDepositBank.setListener(object : OutlinedSpinner.Listener {
                            override fun onItemSelected(position: Int) {
                                selectDepositBank(position)
                            }
                        })
                        actvChooseDepositBankTitle.visibility = View.VISIBLE
                        osDepositBank.visibility = View.VISIBLE
                    } else {
                        actvChooseDepositBankTitle.visibility = View.GONE
                        osDepositBank.visibility = View.GONE

                        if (depositBankList.isNotEmpty()) {
                            selectDepositBank(0)
                        }
                    }
                }
                actvAccountWalletAddressTitle.visibility = View.VISIBLE
                otiAccountWalletAddress.visibility = View.VISIBLE

                // Icon visibility follows whichever bank is current. That may still be unset if
                // the spinner has not yet reported a choice.
                viewModel.currentDepositBank?.imageUrl
                    ?.let {
                        acivBankImage.visibility = View.VISIBLE
                    } ?: run {
                    acivBankImage.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The view model is updated even when there is no binding. If no bank is current afterwards,
     * no field changes and the quick options are not rebuilt.
     */
    private fun selectDepositBank(index: Int) {
        viewModel.selectDepositBank(index)
        _binding?.apply {
            viewModel.currentDepositBank?.apply {
                accountName?.let {
                    // A non-empty holder name is shown read-only; a null or empty name hides the
                    // row.
                    if (it.isNotEmpty()) {
                        otiAccountHolder.text = it
                        otiAccountHolder.setIsEnabled(false)

                        actvAccountHolderTitle.visibility = View.VISIBLE
                        otiAccountHolder.visibility = View.VISIBLE
                    } else {
                        actvAccountHolderTitle.visibility = View.GONE
                        otiAccountHolder.visibility = View.GONE
                    }
                } ?: run {
                    actvAccountHolderTitle.visibility = View.GONE
                    otiAccountHolder.visibility = View.GONE
                }

                bankBranch?.let {
                    // A branch that is blank after trimming hides the field. A real branch shows
                    // only in BANK mode and when shouldBankBranchNameFieldShow() is true.
                    if (it.trim().isNotEmpty()) {
                        val offlineDepositCondition = viewModel.envConfig?.system?.offlineDepositCondition
                        if (offlineDepositCondition == OfflineDepositCondition.BANK &&
                            viewModel.shouldBankBranchNameFieldShow()
                        ) {
                            otiBranch.visibility = View.VISIBLE
                            otiBranch.text = it
                            otiBranch.setIsEnabled(false)
                            otiBranch.setTitleText(getString(R.string.payment_branch, viewModel.branchDescription))
                        } else {
                            otiBranch.visibility = View.GONE
                        }
                    } else {
                        otiBranch.visibility = View.GONE
                    }
                } ?: run {
                    otiBranch.visibility = View.GONE
                }

                // A null account shows as empty text; the field is always read-only.
                otiAccountWalletAddress.text = account ?: ""
                otiAccountWalletAddress.setIsEnabled(false)

                imageUrl?.let {
                    acivBankImage.visibility = View.VISIBLE
                    // The icon URL is API_SERVICE_ICON followed by imageUrl. A failed load shows
                    // ic_drawable_error.
                    Glide
                        .with(requireContext())
                        .load(API_SERVICE_ICON + it)
                        .error(R.drawable.ic_drawable_error)
                        .into(acivBankImage)
                } ?: run {
                    acivBankImage.visibility = View.GONE
                }

                // Quick options are rebuilt on every bank selection.
                updatePaymentAmountQuickSelection()
            }
        }
    }

    private fun updatePaymentAmountQuickSelection() {
        _binding?.apply {
            // Old option views are removed first so they don't pile up across bank changes.
            cgQuickDepositOptions.removeAllViews()
            val quickSelectionAmountOptions = viewModel.validPaymentAmountQuickOptionList

            // With a null or empty list only the option group is hidden. The amount field still
            // shows, but its hint, filter and contents are left as they were.
            if (!quickSelectionAmountOptions.isNullOrEmpty()) {
                quickSelectionAmountOptions.forEachIndexed { index, amount ->
                    cgQuickDepositOptions.addView(
                        QuickOption(requireContext()).apply {
                            setupOptionData(
                                displayText = amount.toDisplayString(),
                                index,
                                object : QuickOption.Listener {
                                    // index is the one given to setupOptionData, so it points back
                                    // into the same captured list. The field gets the same text as
                                    // the option's label.
                                    override fun onOptionClicked(index: Int) {
                                        // Fill the deposit amount with the chosen quick option
                                        otiDepositAmount.text = quickSelectionAmountOptions[index].toDisplayString()
                                    }
                                },
                            )
                        },
                    )
                }

                // For example, min 100 and max 5000 give the two display strings joined by a
                // hyphen.
                otiDepositAmount.setHint(
                    "${viewModel.depositAmountMinValue.toDisplayString()}-${viewModel.depositAmountMaxValue.toDisplayString()}",
                )
                // Input is limited against the maximum amount's display string.
                otiDepositAmount.setCurrencyFilter(true, viewModel.depositAmountMaxValue.toDisplayString())

                // Any amount typed for the previous bank is discarded whenever options are
                // rebuilt.
                otiDepositAmount.clear()
                otiDepositAmount.clearFocus()
                cgQuickDepositOptions.visibility = View.VISIBLE
            } else {
                cgQuickDepositOptions.visibility = View.GONE
            }

            actvDepositAmountTitle.visibility = View.VISIBLE
            otiDepositAmount.visibility = View.VISIBLE
            actvDepositAmountUnit.visibility = View.VISIBLE

            actvDepositBankNote.visibility = View.VISIBLE
            actvDeposit.visibility = View.VISIBLE
        }
    }

    /**
     * Selects which group of form fields setPageStatus shows or hides.
     */
    enum class PageStatus {
        BANK, NEED_ADD_A_CARD, BINDING_ACCOUNT_NOT_REQUIRED
    }
}
