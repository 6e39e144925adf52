package com.example.ralranex.fragment

import android.view.View
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.ViewStatus
import com.example.ralranex.dataObject.payment.PaymentChannel
import com.example.ralranex.dataObject.payment.deposit.DepositResult
import com.example.ralranex.databinding.FragmentDepositBinding
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.toDisplayString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DepositFragment : BaseFragment() {

    private var _binding: FragmentDepositBinding?                                 = null

    enum class ViewType {
        CRYPTO, OTHERS, PENDING_DEPOSIT
    }

    //region instruction

    private fun updateDepositPendingInfo(depositPendingResult: DepositResult) {

        // When the view binding is gone, the method returns without touching any view and without
        // switching to the pending view type.
        if (_binding == null)
            return
        val depositPendingRef = _binding!!.clDepositPendingInfo
        // The pending-info container may be absent; in that case nothing is filled in and the view
        // type stays as it was.
        if (depositPendingRef == null)
            return


        // A null bindingAccount leaves these three rows exactly as a previous call left them. Null
        // amount and request number are hidden instead.
        depositPendingResult.bindingAccount?.let { bindingAccount ->

            if (bindingAccount.bankName.isNullOrEmpty())
                depositPendingRef.otiPendingPaymentBankName.visibility = View.GONE
            else {
                depositPendingRef.otiPendingPaymentBankName.text = bindingAccount.bankName
                depositPendingRef.otiPendingPaymentBankName.visibility = View.VISIBLE
            }

            if (bindingAccount.accountNo.isNullOrEmpty())
                depositPendingRef.otiPendingPaymentAccount.visibility = View.GONE
            else {
                depositPendingRef.otiPendingPaymentAccount.text = bindingAccount.accountNo
                depositPendingRef.otiPendingPaymentAccount.visibility = View.VISIBLE
            }

            if (bindingAccount.accountName.isNullOrEmpty())
                depositPendingRef.otiPendingPaymentDepositorName.visibility = View.GONE
            else {
                depositPendingRef.otiPendingPaymentDepositorName.text = bindingAccount.accountName
                depositPendingRef.otiPendingPaymentDepositorName.visibility = View.VISIBLE
            }
        }

        depositPendingResult.amount?.let { amount ->

            depositPendingRef.otiPendingPaymentDepositAmount.text = amount.toDisplayString()
            // With no configured currency the unit label is set to an empty string, but it stays
            // visible.
            depositPendingRef.actvPendingPaymentDepositAmountUnit.text = viewModel.envConfig?.system?.currencyDisplay ?: ""
            depositPendingRef.otiPendingPaymentDepositAmount.visibility = View.VISIBLE
            depositPendingRef.actvPendingPaymentDepositAmountUnit.visibility = View.VISIBLE
        } ?: run {
            depositPendingRef.otiPendingPaymentDepositAmount.visibility = View.GONE
            depositPendingRef.actvPendingPaymentDepositAmountUnit.visibility = View.GONE
        }

        depositPendingResult.depositAccount?.let { depositAccount ->

            if (depositAccount.bankName.isNullOrEmpty())
                depositPendingRef.otiPendingReceiptBankName.visibility = View.GONE
            else {
                depositPendingRef.otiPendingReceiptBankName.text = depositAccount.bankName
                depositPendingRef.otiPendingReceiptBankName.visibility = View.VISIBLE
            }

            if (depositAccount.accountNo.isNullOrEmpty())
                depositPendingRef.otiPendingReceiptAccount.visibility = View.GONE
            else {
                depositPendingRef.otiPendingReceiptAccount.text = depositAccount.accountNo
                depositPendingRef.otiPendingReceiptAccount.visibility = View.VISIBLE
            }

            if (depositAccount.imageUrl.isNullOrEmpty())
                depositPendingRef.acivPendingReceiptAccountPhoto.visibility = View.GONE
            else {
                // The photo URL is API_SERVICE_ICON followed by imageUrl, so imageUrl is used as a
                // path under that base. requireContext() throws if the fragment is not attached. A
                // failed load shows ic_drawable_error.
                Glide.with(requireContext())
                    .load("${API_SERVICE_ICON}${depositAccount.imageUrl}")
                    .error(R.drawable.ic_drawable_error)
                    .into(depositPendingRef.acivPendingReceiptAccountPhoto)
                depositPendingRef.acivPendingReceiptAccountPhoto.visibility = View.VISIBLE
            }

            if (depositAccount.accountName.isNullOrEmpty())
                depositPendingRef.otiPendingReceiptAccountHolder.visibility = View.GONE
            else {
                depositPendingRef.otiPendingReceiptAccountHolder.text = depositAccount.accountName
                depositPendingRef.otiPendingReceiptAccountHolder.visibility = View.VISIBLE
            }

            // The branch row needs both a non-empty branch and the view model's flag. Its title
            // includes the branch description from the view model.
            if (depositAccount.bankBranch.isNullOrEmpty() || !viewModel.shouldBankBranchNameFieldShow())
                depositPendingRef.otiPendingReceiptBranch.visibility = View.GONE
            else {
                depositPendingRef.otiPendingReceiptBranch.text = depositAccount.bankBranch
                depositPendingRef.otiPendingReceiptBranch.visibility = View.VISIBLE
                depositPendingRef.otiPendingReceiptBranch.setTitleText(getString(R.string.payment_branch, viewModel.getBranchDescription()))
            }
        }

        depositPendingResult.depositRequestNo?.let { it ->
            // Show the deposit request number
            depositPendingRef.actvPendingRequestNo.text = it
            depositPendingRef.actvPendingRequestNoTitle.visibility = View.VISIBLE
            depositPendingRef.actvPendingRequestNo.visibility = View.VISIBLE
        } ?: run {
            depositPendingRef.actvPendingRequestNoTitle.visibility = View.GONE
            depositPendingRef.actvPendingRequestNo.visibility = View.GONE
        }

        // The reference field is cleared before the channel check, so text typed for an earlier
        // deposit never carries over, even when no channel is set.
        depositPendingRef.otiPendingUniqueTransactionReference.clear()
        (viewModel.currentChannelLiveData.value as PaymentChannel?)?.let {
            depositPendingRef.actvPendingUploadDepositInfoTitle.text = getString(
                if (it.updateDepositInformation == ViewStatus.REQUIRED)
                    R.string.payment_please_upload_deposit_information_required
                else
                    R.string.payment_please_upload_deposit_information
            )

            // REQUIRED and OPTIONAL differ only in the title string. Any other status leaves the
            // three reference views as they were.
            when (it.userDepositRemarks) {
                ViewStatus.REQUIRED -> {
                    depositPendingRef.actvPendingUniqueTransactionReferenceTitle.apply {
                        text = getString(R.string.payment_unique_transaction_reference_required)
                        visibility = View.VISIBLE
                    }
                    // The extra title is shown only when the channel gives a display name.
                    if (it.userRemarksDisplayName.isEmpty())
                        depositPendingRef.actvPendingUniqueTransactionReferenceOtherTitle.visibility = View.GONE
                    else {
                        depositPendingRef.actvPendingUniqueTransactionReferenceOtherTitle.apply {
                            text = it.userRemarksDisplayName
                            visibility = View.VISIBLE
                        }
                    }
                    depositPendingRef.otiPendingUniqueTransactionReference.apply {
                        hint = it.userRemarksDisplayTip
                        visibility = View.VISIBLE
                    }
                }
                ViewStatus.OPTIONAL -> {
                    depositPendingRef.actvPendingUniqueTransactionReferenceTitle.apply {
                        text = getString(R.string.payment_unique_transaction_reference)
                        visibility = View.VISIBLE
                    }
                    if (it.userRemarksDisplayName.isEmpty())
                        depositPendingRef.actvPendingUniqueTransactionReferenceOtherTitle.visibility = View.GONE
                    else {
                        depositPendingRef.actvPendingUniqueTransactionReferenceOtherTitle.apply {
                            text = it.userRemarksDisplayName
                            visibility = View.VISIBLE
                        }
                    }
                    depositPendingRef.otiPendingUniqueTransactionReference.apply {
                        hint = it.userRemarksDisplayTip
                        visibility = View.VISIBLE
                    }
                }
                ViewStatus.DISABLE -> {
                    depositPendingRef.actvPendingUniqueTransactionReferenceTitle.visibility = View.GONE
                    depositPendingRef.actvPendingUniqueTransactionReferenceOtherTitle.visibility = View.GONE
                    depositPendingRef.otiPendingUniqueTransactionReference.visibility = View.GONE
                }
                else -> {}
            }
        }

        // The pending view type is set only after every field is filled. The early returns above
        // skip it.
        setViewType(ViewType.PENDING_DEPOSIT)
    }

    /**
     * Only offline channels fetch pending data. With no current channel, or an online one, nothing
     * happens and no loading indicator is shown.
     */
    internal fun fetchPendingDepositData() {

        (viewModel.currentChannelLiveData.value as PaymentChannel?)?.let {
            if (!it.online)
                // Each call adds a new observer tied to viewLifecycleOwner, which removes it when
                // the view is destroyed.
                viewModel.fetchPendingDepositData().observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is Result.APIException -> {
                            // The loading indicator is dismissed before any error is shown, so it
                            // does not stay over the dialog.
                            dismissLoading()
                            this.dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                        }
                        is Result.Error -> {
                            dismissLoading()
                            handleApiErrorResult(result)
                        }
                        is Result.Loading -> showLoading()
                        is Result.Success -> {
                            // On success this method only hides the loading indicator; the result
                            // data is not read here.
                            dismissLoading()
                        }
                    }
                }

        }
    }

    /**
     * Unlike fetchPendingDepositData, this fetches without checking the channel or its online
     * flag.
     */
    private fun fetchMetronicPendingDepositData() {

        viewModel.fetchPendingDepositData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    this.dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    dismissLoading()
                }
            }
        }
    }

    //endregion
}
