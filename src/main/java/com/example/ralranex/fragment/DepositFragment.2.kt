package com.example.ralranex.fragment

import androidx.core.view.isVisible
import com.example.ralranex.R
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.ViewStatus
import com.example.ralranex.dataObject.envConfig.OfflineDepositCondition
import com.example.ralranex.dataObject.payment.PaymentChannel
import com.example.ralranex.databinding.FragmentDepositBinding
import com.example.ralranex.toDisplayString
import dagger.hilt.android.AndroidEntryPoint

// Observers for the deposit data, the deposit submit button checks, and the
// routines that fill the deposit form views from the selected payment channel.
//
// Members used here and declared elsewhere in the class:
//   val viewModel: DepositViewModel
//   private fun updateDepositPendingInfo(depositPendingResult: DepositResult)
//   fun fetchPendingDepositData()
//   private fun fetchMetronicPendingDepositData()
//   private fun setupInfo()
//   private fun setViewType(type: ViewType)
//   private fun updateCryptoExchangeRateInfo()
//   private fun updateDepositWalletSection()
//   private fun setPageStatus(status: PageStatus)
//   private fun fetchDepositBankList()
//   private fun updateDepositBankSpinner()
//   private fun updatePaymentAmountQuickSelection()
@AndroidEntryPoint
class DepositFragment : BaseBlankFragment() {
    private var _binding: FragmentDepositBinding? = null

    enum class PageStatus {
        BANK,
        NEED_ADD_A_CARD,
        BINDING_ACCOUNT_NOT_REQUIRED
    }

    enum class ViewType {
        CRYPTO,
        OTHERS,
        PENDING_DEPOSIT
    }

    private fun setupObservers() {
        viewModel.fetchEssentialDataState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showLoading()
                is Result.APIException -> {
                    dialogHelper.showErrorMessage(
                        context = requireContext(),
                        bodyText = result.exception.message,
                    )
                }

                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }

                is Result.Success -> {
                    setupInfo()
                    dismissLoading()
                }
            }
        }
        viewModel.fetchCryptoExchangeRateNBankListState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showLoading()
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        context = requireContext(),
                        bodyText = result.exception.message,
                    )
                }

                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }

                is Result.Success -> {
                    updateDepositBankSpinner()
                    updateCryptoExchangeRateInfo()
                    dismissLoading()
                }
            }
        }
        // Every channel change first makes all upload and reference views visible again and clears
        // both photo previews. The later routines then hide only what the new channel does not
        // use, so nothing stays hidden from the previous channel.
        viewModel.currentChannelLiveData.observe(viewLifecycleOwner) { paymentChannel ->
            _binding?.let { binding ->
                binding.clDepositPendingInfo.acivPendingUploadDepositInfoTipsPic.isVisible = true
                binding.clDepositPendingInfo.actvPendingUploadDepositInfoTips.isVisible = true
                binding.clDepositPendingInfo.acivPendingUploadDepositInfoPhoto.setImageURI(null)
                binding.actvUniqueTransactionReferenceTitle.isVisible = true
                binding.actvUniqueTransactionReferenceOtherTitle.isVisible = true
                binding.otiUniqueTransactionReference.isVisible = true
                binding.actvUploadDepositInfoTitle.isVisible = true
                binding.mcvUploadDepositInfoContainer.isVisible = true
                binding.actvUploadDepositInfo.isVisible = true
                binding.actvDepositBankNote.isVisible = true
                binding.acivUploadDepositInfoTipsPic.isVisible = true
                binding.actvUploadDepositInfoTips.isVisible = true
                binding.acivUploadDepositInfoPhoto.setImageURI(null)
            }
            // Drops the bitmap chosen for the previous channel so it does not carry over.
            viewModel.uploadFileBitmap = null
            // A null channel matches neither branch, so it only resets the views above. Offline
            // channels load the pending deposit first, online channels with reconcile load the
            // Metronic pending data, and other online channels go straight to the form.
            if (paymentChannel?.online == false) {
                fetchPendingDepositData()
            } else if (paymentChannel?.online == true) {
                if (paymentChannel.reconcile == true) {
                    fetchMetronicPendingDepositData();
                } else {
                    updateDepositInfo(paymentChannel)
                }
            }
        }
        viewModel.pendingDepositResultLiveData.observe(viewLifecycleOwner) { pendingDepositResult ->
            val paymentChannel = viewModel.currentChannelLiveData.value ?: return@observe
            // A pending result applies only to offline channels. A null result or an online
            // channel falls back to the normal deposit form.
            if (pendingDepositResult != null && paymentChannel.online == false) {
                updateDepositPendingInfo(pendingDepositResult)
            } else {
                updateDepositInfo(paymentChannel)
            }
        }
        viewModel.selectedPhotoLiveData.observe(viewLifecycleOwner) { _ ->
            _binding?.let {
                checkDepositInfoSubmitButtonEnabled()
            }
        }
    }

    /**
     * Both the pending form and the normal form follow the same rule. With the reference field
     * hidden, the button needs a selected photo, and a null photo state counts as none. With it
     * shown, a required but empty reference disables the button. Otherwise a required upload with
     * its container visible needs a photo, and in every other case the reference text must be
     * non-empty, even when it is optional.
     */
    private fun checkDepositInfoSubmitButtonEnabled() {
        _binding?.let { binding ->
            val photo = viewModel.selectedPhotoLiveData.value
            binding.clDepositPendingInfo.actvPendingUploadDepositInfo.isEnabled =
                if (binding.clDepositPendingInfo.otiPendingUniqueTransactionReference.isVisible) {
                    if (viewModel.currentChannelLiveData.value?.userDepositRemarks == ViewStatus.REQUIRED && binding.clDepositPendingInfo.otiPendingUniqueTransactionReference.text.isNullOrEmpty()) {
                        false
                    } else {
                        if (viewModel.currentChannelLiveData.value?.updateDepositInformation == ViewStatus.REQUIRED && binding.clDepositPendingInfo.mcvPendingUploadDepositInfoContainer.isVisible) {
                            photo == true
                        } else {
                            (binding.clDepositPendingInfo.otiPendingUniqueTransactionReference.text?.isNotEmpty() == true)
                        }
                    }
                } else {
                    photo == true
                }
            binding.actvUploadDepositInfo.isEnabled =
                if (binding.otiUniqueTransactionReference.isVisible) {
                    if (viewModel.currentChannelLiveData.value?.userDepositRemarks == ViewStatus.REQUIRED && binding.otiUniqueTransactionReference.text.isNullOrEmpty()) {
                        false
                    } else {
                        if (viewModel.currentChannelLiveData.value?.updateDepositInformation == ViewStatus.REQUIRED && binding.mcvUploadDepositInfoContainer.isVisible) {
                            photo == true
                        } else {
                            (binding.otiUniqueTransactionReference.text?.isNotEmpty() == true)
                        }
                    }
                } else {
                    photo == true
                }
        }
    }

    private fun checkDepositButtonEnabled() {
        _binding?.let { binding ->
            var isEnabled = true
            if (binding.otiDepositorName.isVisible && binding.otiDepositorName.text?.trim()
                    .toString().isEmpty()
            ) {
                isEnabled = false
            }
            viewModel.currentChannelLiveData.value?.let {
                if (binding.otiUniqueTransactionReference.isVisible && it.userDepositRemarks == ViewStatus.REQUIRED && binding.otiUniqueTransactionReference.text?.trim()
                        .toString()
                        .isEmpty()
                ) {
                    isEnabled = false
                }
                // An uploadedFileImageId of 0 means no file has been uploaded yet.
                if (binding.mcvUploadDepositInfoContainer.isVisible && it.updateDepositInformation == ViewStatus.REQUIRED && viewModel.uploadedFileImageId == 0) {
                    isEnabled = false
                }
            }
            // Applied last so deposit availability can only disable the button, never enable it.
            isEnabled = isEnabled && viewModel.isDepositAvailable()
            binding.actvDeposit.isEnabled = isEnabled
        }
    }

    private fun updateDepositInfo(paymentChannel: PaymentChannel) {
        updateDepositWalletSection()
        // The limit text is blank unless both the crypto minimum and maximum are set. The format
        // arguments go in the order min, unit, max, unit.
        fun updateDepositLimit() {
            _binding?.actvCryptoDepositLimitInfo?.text =
                if (paymentChannel.minimumDepositCrypto != null && paymentChannel.maximumDepositCrypto != null) {
                    getString(
                        R.string.payment_deposit_limit_desc,
                        paymentChannel.minimumDepositCrypto.toDisplayString(),
                        viewModel.currencyUnit,
                        paymentChannel.maximumDepositCrypto.toDisplayString(),
                        viewModel.currencyUnit
                    )
                } else ""
        }
        updateDepositLimit()

        // When a card must be bound first, only the view type and the NEED_ADD_A_CARD status are
        // set. The method returns before any bank list fetch or input view update.
        if (viewModel.needBindingAccount) {
            if (viewModel.shouldShowBindingCardTip()) {
                if (viewModel.isCryptoPaymentMethod()) {
                    setViewType(ViewType.CRYPTO)
                } else {
                    setViewType(ViewType.OTHERS)
                }
                setPageStatus(PageStatus.NEED_ADD_A_CARD)
                return
            } else {
                setPageStatus(PageStatus.BANK)
            }
        } else {
            setPageStatus(PageStatus.BINDING_ACCOUNT_NOT_REQUIRED)
        }
        if (viewModel.isCryptoPaymentMethod()) {
            setViewType(ViewType.CRYPTO)
            // Exchange rate and bank list come back together. The
            // fetchCryptoExchangeRateNBankListState observer then refreshes the spinner and the
            // rate.
            viewModel.fetchCryptoExchangeRateNBankList()
        } else {
            setViewType(ViewType.OTHERS)
            fetchDepositBankList()
        }
        updateDepositInfoInputViews(paymentChannel)
        updatePaymentAmountQuickSelection()
    }

    private fun updateDepositInfoInputViews(paymentChannel: PaymentChannel?) {
        paymentChannel ?: return
        _binding?.let { binding ->
            binding.actvUploadDepositInfoTitle.setText(
                if (paymentChannel.updateDepositInformation == ViewStatus.REQUIRED) R.string.payment_please_upload_deposit_information_required
                else R.string.payment_please_upload_deposit_information
            )
            setDepositInfoVisibility(paymentChannel.online)

            // Clears text typed for the previous channel.
            binding.otiUniqueTransactionReference.clear()
            // ALWAYS shows the reference field even for offline channels. Any other setting,
            // including a missing envConfig, shows it only for online channels.
            val condition = when (viewModel.envConfig?.system?.offlineDepositCondition) {
                OfflineDepositCondition.ALWAYS -> true
                else -> paymentChannel.online
            }

            if (condition) {
                handleUserDepositRemarks(paymentChannel)
            } else {
                binding.actvUniqueTransactionReferenceTitle.isVisible = false
                binding.actvUniqueTransactionReferenceOtherTitle.isVisible = false
                binding.otiUniqueTransactionReference.isVisible = false
            }
        }
    }

    private fun setDepositInfoVisibility(isOnline: Boolean) {
        _binding?.let { binding ->
            val isVisible = if (!isOnline) {
                viewModel.envConfig?.system?.offlineDepositCondition == OfflineDepositCondition.BANK
            } else {
                false
            }
            binding.actvUploadDepositInfoTitle.isVisible = isVisible
            binding.mcvUploadDepositInfoContainer.isVisible = isVisible
            binding.actvUploadDepositInfo.isVisible = isVisible
            binding.actvDepositBankNote.isVisible = isVisible
        }
    }

    private fun handleUserDepositRemarks(paymentChannel: PaymentChannel) {
        _binding?.let { binding ->
            when (paymentChannel.userDepositRemarks) {
                ViewStatus.REQUIRED -> {
                    binding.actvUniqueTransactionReferenceTitle.setText(R.string.payment_unique_transaction_reference_required)
                    binding.actvUniqueTransactionReferenceTitle.isVisible = true
                }
                ViewStatus.OPTIONAL -> {
                    binding.actvUniqueTransactionReferenceTitle.setText(R.string.payment_unique_transaction_reference)
                    binding.actvUniqueTransactionReferenceTitle.isVisible = true
                }
                // DISABLE hides the title, the other title and the field, then returns before the
                // display name and hint are applied.
                ViewStatus.DISABLE -> {
                    binding.actvUniqueTransactionReferenceTitle.isVisible = false
                    binding.actvUniqueTransactionReferenceOtherTitle.isVisible = false
                    binding.otiUniqueTransactionReference.isVisible = false
                    return
                }
                else -> {}
            }
            // An empty display name hides the secondary title instead of showing a blank one.
            if (paymentChannel.userRemarksDisplayName.isEmpty()) {
                binding.actvUniqueTransactionReferenceOtherTitle.isVisible = false
            } else {
                binding.actvUniqueTransactionReferenceOtherTitle.text = paymentChannel.userRemarksDisplayName
                binding.actvUniqueTransactionReferenceOtherTitle.isVisible = true
            }
            binding.otiUniqueTransactionReference.hint = paymentChannel.userRemarksDisplayTip
            binding.otiUniqueTransactionReference.isVisible = true
        }
    }

}
