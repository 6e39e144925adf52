package com.example.ralranex.fragment

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.adapter.BankCardAdapter
import com.example.ralranex.adapter.account.FinancialChannelAdapter
import com.example.ralranex.adapter.account.FinancialMethodAdapter
import com.example.ralranex.component.ButtonWithIcon
import com.example.ralranex.component.OutlinedSpinner
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.component.QuickOption
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.GeneralDDLObject
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.ViewStatus
import com.example.ralranex.dataObject.envConfig.BindingCondition
import com.example.ralranex.dataObject.envConfig.OfflineDepositCondition
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.financialAccount.PlayerBindingAccount
import com.example.ralranex.dataObject.payment.BankCardModifyEvent
import com.example.ralranex.dataObject.payment.PaymentChannel
import com.example.ralranex.dataObject.payment.deposit.DepositResult
import com.example.ralranex.dataObject.payment.deposit.PaymentMethod
import com.example.ralranex.dataObject.promotion.ContentType
import com.example.ralranex.databinding.DialogAddBankCardBinding
import com.example.ralranex.databinding.DialogCryptoDepositBinding
import com.example.ralranex.databinding.DialogFullScreenWebViewBinding
import com.example.ralranex.databinding.FragmentDepositBinding
import com.example.ralranex.fragment.profile.ProfileContainerFragment
import com.example.ralranex.isCorrectDecimalDisplayString
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.multiply
import com.example.ralranex.toDecimalWithAllAfterPoint
import com.example.ralranex.toDisplayString
import com.example.ralranex.toHexString
import com.example.ralranex.toPx
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.viewModel.DepositViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import kotlin.math.abs

/**
 * Hilt injects this fragment's dependencies; the view model comes from the fragment-scoped
 * viewModels delegate, so it is held by the fragment and outlives each view that onCreateView
 * creates.
 */
@AndroidEntryPoint
class DepositFragment : Hilt_DepositFragment() {

    companion object {
        /**
         * Creates the fragment with no arguments; everything it shows is loaded after the view is
         * created.
         */
        fun newInstance() = DepositFragment()
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; callbacks that may
     * arrive later check this field instead of the throwing getter below.
     */
    private var _binding: FragmentDepositBinding? = null
    /**
     * Non-null shortcut for synchronous setup code; it throws if read after onDestroyView has
     * cleared the backing field.
     */
    private val binding get() = _binding!!

    internal val viewModel: DepositViewModel by viewModels()

    /**
     * Picks which part of the layout is shown: CRYPTO and OTHERS both show the deposit form with
     * different rate and note rows, while PENDING_DEPOSIT swaps the form for the pending-deposit
     * panel.
     */
    enum class ViewType {
        CRYPTO, OTHERS, PENDING_DEPOSIT,
    }

    /**
     * Remembered so the image picker callback knows whether to put the chosen picture in the
     * pending panel or in the normal upload area; every setViewType call updates it.
     */
    private var currentViewType = ViewType.OTHERS
    /**
     * Asks for one runtime permission at a time; its callback only shows a toast on denial and
     * never opens the gallery, so after granting the player taps the upload area again.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Launches the system content picker; its result callback is the one registered in onCreate.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<String>

    /**
     * Both dialog fields are kept so a successful add or delete can dismiss the dialog that
     * started it; the release methods also set them back to null.
     */
    private var addWalletAccountDialog: AlertDialog? = null
    private var deleteWalletAccountDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records a page visit when the CleverTap instance is not null; the safe call skips it
        // otherwise.
        cleverTapDefaultInstance?.pushEvent("Visit Deposit Page")

        // Both launchers are registered here because the Activity Result API requires registration
        // before the fragment reaches the started state; registering later, for example inside a
        // click handler, throws an IllegalStateException.
        requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) { isGranted: Boolean ->
                if (!isGranted) {
                    // Denial is reported with a toast; a grant needs no action here because
                    // checkPermissionsAndOpenGallery checks again on the next tap.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.general_permission_requested_message),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }

        // Shows the picked image in the upload area of the current view and keeps it for upload
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.GetContent(),
            ) {
                // The picker returns a null Uri when the player backs out, in which case nothing
                // changes and the previously chosen picture stays.
                if (it?.toString()?.isNotEmpty() == true) {
                    _binding?.apply {
                        // The target is chosen from currentViewType, so the image lands in
                        // whichever panel setViewType last made visible.
                        if (currentViewType == ViewType.PENDING_DEPOSIT) {
                            clDepositPendingInfo.apply {
                                acivPendingUploadDepositInfoTipsPic.visibility = View.GONE
                                actvPendingUploadDepositInfoTips.visibility = View.GONE
                                acivPendingUploadDepositInfoPhoto.setImageURI(it)
                            }
                            // The view model receives the image view's own drawable, read back
                            // right after setImageURI, rather than the Uri.
                            viewModel.setUploadFileBitmap(
                                clDepositPendingInfo.acivPendingUploadDepositInfoPhoto.drawable
                            )
                        } else {
                            acivUploadDepositInfoTipsPic.visibility = View.GONE
                            actvUploadDepositInfoTips.visibility = View.GONE
                            acivUploadDepositInfoPhoto.setImageURI(it)
                            viewModel.setUploadFileBitmap(acivUploadDepositInfoPhoto.drawable)
                        }
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentDepositBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        setupRVItemDecorations()
        setupDepositWalletVP2()
        setupClickListeners()
        setupObservers()

        // Started last, after every listener and observer is registered, so its Loading and
        // Success states reach the handlers in setupObservers; Success runs setupInfo, which fills
        // the wallet card and the method list.
        viewModel.fetchEssentialData()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding lets the old view hierarchy be collected; the fragment and its view
        // model live on, so later callbacks must use _binding and tolerate null.
        _binding = null
    }

    private fun setupClickListeners() {
        binding.apply {
            // This card and the pending panel's card share checkPermissionsAndOpenGallery; which
            // image view receives the picture is decided later by currentViewType.
            mcvUploadDepositInfoContainer.setOnSingleClickListener { checkPermissionsAndOpenGallery() }

            // The normal form's upload button is handled by DepositUploadPhotoClickListener, which
            // receives the binding and this fragment.
            actvUploadDepositInfo.setOnSingleClickListener(onClick = DepositUploadPhotoClickListener(binding, this@DepositFragment))

            bwiRenewExchangeRate.apply {
                setClickListener {
                    // Asks for a fresh crypto rate; the renew button is shown only in the CRYPTO
                    // view type and the countdown keeps it disabled until the current rate
                    // expires.
                    fetchCryptoExchangeRate()
                }
            }

            // Submits the deposit; whether this button can be tapped is decided by
            // checkDepositButtonEnabled.
            actvDeposit.setOnSingleClickListener { deposit() }

            clDepositPendingInfo.also { it ->
                it.actvPendingContactCs.setOnSingleClickListener { contactCustomerService() }

                it.mcvPendingUploadDepositInfoContainer.setOnSingleClickListener { checkPermissionsAndOpenGallery() }

                // Uploads for the pending deposit only when the pending result carries a non-empty
                // request number; otherwise a tap does nothing.
                it.actvPendingUploadDepositInfo.setOnSingleClickListener(
                    onClick = {
                        viewModel.pendingDepositResultLiveData.value?.let {
                            if (!it.depositRequestNo.isNullOrEmpty()) {
                                uploadDepositPhoto(it.depositRequestNo!!)
                            }
                        }
                    },
                )
            }

            // The prompt's button is made visible only when the account limit is reached, and it
            // leads to customer service.
            ccs.setButtonClickListener {
                contactCustomerService()
            }
        }
    }

    /**
     * Adds item spacing to the method and channel lists; RecyclerView sums the offsets of all
     * decorations, so a second call on the same views would double the spacing, which is why it
     * runs once per created view.
     */
    private fun setupRVItemDecorations() {
        binding.apply {
            rvDepositMethod.addItemDecoration(
                ItemDecoration(
                    left = 3.5f.toPx(),
                    right = 3.5f.toPx(),
                    bottom = 5.toPx(),
                ),
            )

            rvDepositChannel.addItemDecoration(
                ItemDecoration(
                    left = 4.toPx(),
                    right = 4.toPx(),
                    bottom = 5.toPx(),
                ),
            )
        }
    }

    /**
     * Configures the bound-account carousel so neighbouring cards peek in from the sides and
     * shrink slightly.
     */
    private fun setupDepositWalletVP2() {
        binding.apply {
            vp2SelectDepositWallet.apply {
                // Keeps up to three pages on each side attached, so the partly visible neighbours
                // are already laid out.
                offscreenPageLimit = 3

                // 25 dp of horizontal padding on both sides leaves room for the neighbouring pages
                // to show beside the current one.
                setPadding(25.toPx(), 0, 25.toPx(), 0)

                val compositePageTransformer =
                    CompositePageTransformer().apply {
                        // Scales each page's height by its distance from the centre: position 0
                        // keeps scale 1.0, a page half a width away (0.5 or -0.5) gets 0.95, and a
                        // fully adjacent page (1 or -1) gets 0.9.
                        addTransformer { page, position ->
                            val size = 0.1f
                            page.scaleY = (1f - abs(position) * size)
                        }
                        // Adds a 10 dp gap between pages; CompositePageTransformer applies both
                        // transformers to every page in the order they were added.
                        addTransformer(MarginPageTransformer(10.toPx()))
                    }

                setPageTransformer(compositePageTransformer)

                // Page changes are handled by DepositWalletPageChangeCallback, which gets both the
                // pager and this fragment.
                registerOnPageChangeCallback(
                    DepositWalletPageChangeCallback(
                        this,
                        this@DepositFragment,
                    ),
                )
            }
        }
    }


    // Observers for the deposit data, the deposit submit button checks, and the
    // routines that fill the deposit form views from the selected payment channel.
    private fun setupObservers() {
        // Loading shows the spinner, APIException shows its message in a dialog and Error goes to
        // handleApiErrorResult. On Success setupInfo fills the wallet card, method list and input
        // listeners before the spinner is dismissed.
        viewModel.fetchEssentialDataState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showLoading()
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        context = requireContext(),
                        message = result.exception.message,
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
        // Success refreshes the receiving-bank rows first and then the rate texts and renew
        // countdown; failures are reported the same way as for the essential data.
        viewModel.fetchCryptoExchangeRateNBankListState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showLoading()
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        context = requireContext(),
                        message = result.exception.message,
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
        // Runs whenever the current channel changes. It first resets both upload areas to their
        // default visible state and clears any shown picture, so nothing from the previous
        // channel's upload is carried over.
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
            // Dropping the stored bitmap here means a picture picked under one channel is not kept
            // after switching to another.
            viewModel.setUploadFileBitmap(null)
            // Routing: an offline channel fetches its pending deposit; an online channel with
            // reconcile set fetches pending data without the offline check; any other online
            // channel fills the form at once. A null channel only gets the reset above.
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
        // A pending result is shown only while the current channel is offline; otherwise,
        // including a null result or an online reconcile channel, the normal form is built with
        // updateDepositInfo. Nothing happens before a channel has been chosen.
        viewModel.pendingDepositResultLiveData.observe(viewLifecycleOwner) { pendingDepositResult ->
            val paymentChannel = viewModel.currentChannelLiveData.value ?: return@observe
            if (pendingDepositResult != null && paymentChannel.online == false) {
                updateDepositPendingInfo(pendingDepositResult)
            } else {
                updateDepositInfo(paymentChannel)
            }
        }
        // Both upload buttons depend on the photo flag, so each change re-runs their check while a
        // view exists.
        viewModel.selectedPhotoLiveData.observe(viewLifecycleOwner) { _ ->
            _binding?.let {
                checkDepositInfoSubmitButtonEnabled()
            }
        }
    }

    /**
     * Decides whether each upload button, in the pending panel and in the normal form, can be
     * tapped, using the same rules for both. With the reference field hidden only a chosen photo
     * counts. With it shown, a REQUIRED remark with empty text disables; otherwise a REQUIRED
     * upload with its card visible needs the photo; otherwise the reference text must be
     * non-empty.
     */
    private fun checkDepositInfoSubmitButtonEnabled() {
        _binding?.let { binding ->
            val photo = viewModel.selectedPhotoLiveData.value
            binding.clDepositPendingInfo.actvPendingUploadDepositInfo.isEnabled =
                if (binding.clDepositPendingInfo.otiPendingUniqueTransactionReference.isVisible) {
                    // Example: remarks OPTIONAL, upload REQUIRED with its card visible and no
                    // photo yet: the first test passes, the second applies, and photo == true
                    // gives false, so the button stays disabled even with reference text entered.
                    if (viewModel.currentChannelLiveData.value?.userDepositRemarks == ViewStatus.REQUIRED && binding.clDepositPendingInfo.otiPendingUniqueTransactionReference.text.isNullOrEmpty()) {
                        false
                    } else {
                        // When the upload is not required or its card is hidden, the typed
                        // reference alone decides, even for an OPTIONAL remark.
                        if (viewModel.currentChannelLiveData.value?.updateDepositInformation == ViewStatus.REQUIRED && binding.clDepositPendingInfo.mcvPendingUploadDepositInfoContainer.isVisible) {
                            photo == true
                        } else {
                            (binding.clDepositPendingInfo.otiPendingUniqueTransactionReference.text?.isNotEmpty() == true)
                        }
                    }
                } else {
                    photo == true
                }
            // The normal form repeats the pending panel's rules with its own reference field and
            // upload card.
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

    /**
     * Enables the deposit button only when every visible required input is filled and deposits are
     * available. It starts from true, clears the flag for an empty depositor name, an empty
     * REQUIRED reference or a REQUIRED upload without an uploaded image, and finally ANDs in
     * isDepositAvailable.
     */
    private fun checkDepositButtonEnabled() {
        _binding?.let { binding ->
            var isEnabled = true
            // The name is trimmed first, so a name of only spaces counts as empty; a hidden name
            // field is not checked.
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
                // This rule reads uploadedFileImageId rather than the picked photo, so while the
                // id is 0 the button stays disabled even after a picture has been chosen.
                if (binding.mcvUploadDepositInfoContainer.isVisible && it.updateDepositInformation == ViewStatus.REQUIRED && viewModel.uploadedFileImageId == 0) {
                    isEnabled = false
                }
            }
            // Even with every input filled, the button stays disabled when the view model reports
            // deposits as unavailable.
            isEnabled = isEnabled && viewModel.isDepositAvailable
            binding.actvDeposit.isEnabled = isEnabled
        }
    }

    /**
     * Builds the normal deposit form for the given channel. It refreshes the bound-account
     * carousel and the crypto limit text, then either shows the add-a-card prompt and stops, or
     * sets the page status and view type, starts the rate or bank-list request, and fills the
     * reference, upload and quick-amount rows.
     */
    private fun updateDepositInfo(paymentChannel: PaymentChannel) {
        updateDepositWalletSection()
        // Local helper; the limit text is empty unless the channel has both a minimum and a
        // maximum crypto deposit, each followed by the currency unit.
        fun updateDepositLimit() {
            _binding?.actvCryptoDepositLimitInfo?.text =
                if (paymentChannel.minimumDepositCrypto != null && paymentChannel.maximumDepositCrypto != null) {
                    getString(
                        R.string.payment_deposit_limit_desc,
                        paymentChannel.minimumDepositCrypto.toDisplayString(),
                        viewModel.getCurrencyUnit(),
                        paymentChannel.maximumDepositCrypto.toDisplayString(),
                        viewModel.getCurrencyUnit()
                    )
                } else ""
        }
        updateDepositLimit()

        // When binding is required, a needed card tip shows the prompt; otherwise the BANK status
        // shows the depositor fields and the form continues below.
        if (viewModel.needBindingAccount) {
            if (viewModel.shouldShowBindingCardTip()) {
                if (viewModel.isCryptoPaymentMethod) {
                    // setViewType must run before setPageStatus here: the CRYPTO type turns the
                    // rate rows on and NEED_ADD_A_CARD then turns them off again; the reverse
                    // order would leave them showing beside the prompt.
                    setViewType(ViewType.CRYPTO)
                } else {
                    setViewType(ViewType.OTHERS)
                }
                setPageStatus(PageStatus.NEED_ADD_A_CARD)
                // Returning early skips the rate or bank-list request and the input rows, which
                // stay hidden under the prompt.
                return
            } else {
                setPageStatus(PageStatus.BANK)
            }
        } else {
            setPageStatus(PageStatus.BINDING_ACCOUNT_NOT_REQUIRED)
        }
        // Crypto methods call fetchCryptoExchangeRateNBankList without a local observer; other
        // methods load the bank list through fetchDepositBankList, which updates the spinner on
        // success.
        if (viewModel.isCryptoPaymentMethod) {
            setViewType(ViewType.CRYPTO)
            viewModel.fetchCryptoExchangeRateNBankList()
        } else {
            setViewType(ViewType.OTHERS)
            fetchDepositBankList()
        }
        updateDepositInfoInputViews(paymentChannel)
        updatePaymentAmountQuickSelection()
    }

    /**
     * Sets the upload title and visibility and the reference row for the given channel; a null
     * channel leaves everything as it is.
     */
    private fun updateDepositInfoInputViews(paymentChannel: PaymentChannel?) {
        paymentChannel ?: return
        _binding?.let { binding ->
            binding.actvUploadDepositInfoTitle.setText(
                if (paymentChannel.updateDepositInformation == ViewStatus.REQUIRED) R.string.payment_please_upload_deposit_information_required
                else R.string.payment_please_upload_deposit_information
            )
            setDepositInfoVisibility(paymentChannel.online)

            // The reference is cleared on every call, so text typed for the previous channel does
            // not remain in the field.
            binding.otiUniqueTransactionReference.clear()
            // With the ALWAYS condition the reference row follows the channel's remark setting
            // even for offline channels; with any other or missing condition it is shown only for
            // online channels. Example: BANK condition and an offline channel give false, so the
            // row is hidden.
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

    /**
     * The upload title, card, button and bank note are shown only for an offline channel when the
     * offline deposit condition is BANK; online channels always hide them.
     */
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

    /**
     * Applies the channel's remark setting to the reference row. REQUIRED and OPTIONAL set the
     * title text; DISABLE hides the whole row and returns. Any other value, including null, leaves
     * the title untouched but still runs the lines after the when.
     */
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
                ViewStatus.DISABLE -> {
                    binding.actvUniqueTransactionReferenceTitle.isVisible = false
                    binding.actvUniqueTransactionReferenceOtherTitle.isVisible = false
                    binding.otiUniqueTransactionReference.isVisible = false
                    return
                }
                else -> {}
            }
            // The secondary title shows the channel's own display name for the reference and is
            // hidden when that name is empty; the channel's tip becomes the input hint.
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


    //region instruction

    private fun updateDepositPendingInfo(depositPendingResult: DepositResult) {

        // Fills the pending-deposit panel from a DepositResult and then switches to it. Payer
        // fields come from bindingAccount and receiving fields from depositAccount, each hidden
        // when its value is null or empty. When bindingAccount or depositAccount itself is null,
        // that group's views keep their previous text and visibility.
        if (_binding == null)
            return
        val depositPendingRef = _binding!!.clDepositPendingInfo
        if (depositPendingRef == null)
            return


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

        // The amount row is shown with the configured currency display text, or an empty unit when
        // the config has none; a null amount hides both views.
        depositPendingResult.amount?.let { amount ->

            depositPendingRef.otiPendingPaymentDepositAmount.text = amount.toDisplayString()
            depositPendingRef.actvPendingPaymentDepositAmountUnit.text = viewModel.envConfig?.system?.currencyDisplay ?: ""
            depositPendingRef.otiPendingPaymentDepositAmount.visibility = View.VISIBLE
            depositPendingRef.actvPendingPaymentDepositAmountUnit.visibility = View.VISIBLE
        } ?: run {
            depositPendingRef.otiPendingPaymentDepositAmount.visibility = View.GONE
            depositPendingRef.actvPendingPaymentDepositAmountUnit.visibility = View.GONE
        }

        // The receiving account's logo is loaded from API_SERVICE_ICON followed by the relative
        // imageUrl, with an error drawable if loading fails.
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

            // The branch is shown only when the value is non-empty and
            // shouldBankBranchNameFieldShow allows it; its title is built from the branch
            // description.
            if (depositAccount.bankBranch.isNullOrEmpty() || !viewModel.shouldBankBranchNameFieldShow())
                depositPendingRef.otiPendingReceiptBranch.visibility = View.GONE
            else {
                depositPendingRef.otiPendingReceiptBranch.text = depositAccount.bankBranch
                depositPendingRef.otiPendingReceiptBranch.visibility = View.VISIBLE
                depositPendingRef.otiPendingReceiptBranch.setTitleText(getString(R.string.payment_branch, viewModel.getBranchDescription()))
            }
        }

        // A null request number hides both its title and value; the pending upload button also
        // needs this number to do anything.
        depositPendingResult.depositRequestNo?.let { it ->
            // Show the deposit request number
            depositPendingRef.actvPendingRequestNo.text = it
            depositPendingRef.actvPendingRequestNoTitle.visibility = View.VISIBLE
            depositPendingRef.actvPendingRequestNo.visibility = View.VISIBLE
        } ?: run {
            depositPendingRef.actvPendingRequestNoTitle.visibility = View.GONE
            depositPendingRef.actvPendingRequestNo.visibility = View.GONE
        }

        // The pending reference is cleared before its visibility is set, so text from an earlier
        // pending deposit is not kept.
        depositPendingRef.otiPendingUniqueTransactionReference.clear()
        (viewModel.currentChannelLiveData.value as PaymentChannel?)?.let {
            // The upload title marks the photo as required when the channel's
            // updateDepositInformation is REQUIRED.
            depositPendingRef.actvPendingUploadDepositInfoTitle.text = getString(
                if (it.updateDepositInformation == ViewStatus.REQUIRED)
                    R.string.payment_please_upload_deposit_information_required
                else
                    R.string.payment_please_upload_deposit_information
            )

            // Same remark rules as handleUserDepositRemarks, applied to the pending panel;
            // REQUIRED and OPTIONAL differ only in the title text, and any other value leaves the
            // row untouched.
            when (it.userDepositRemarks) {
                ViewStatus.REQUIRED -> {
                    depositPendingRef.actvPendingUniqueTransactionReferenceTitle.apply {
                        text = getString(R.string.payment_unique_transaction_reference_required)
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

        // Switching the view type last hides the normal form only after every pending field has
        // been filled.
        setViewType(ViewType.PENDING_DEPOSIT)
    }

    /**
     * Requests pending deposit data only when the current channel is offline; for an online
     * channel or no channel nothing is requested. Success only dismisses the spinner, since this
     * observer does not read the returned data. Each call adds another observer, tied to the
     * view's lifecycle, on the LiveData the view model returns.
     */
    internal fun fetchPendingDepositData() {

        (viewModel.currentChannelLiveData.value as PaymentChannel?)?.let {
            if (!it.online)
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
    }

    /**
     * Same request and error handling as fetchPendingDepositData but without the offline check;
     * the channel observer uses it for online channels with reconcile set.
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

    private fun setupInfo() {
        // Runs once the essential data has loaded. It fills the wallet card, attaches the payment
        // method list and the input listeners, and shows or hides the actual-amount rows from the
        // display config.
        _binding?.run {
            val envConfig = viewModel.envConfig
            val playerBalance = viewModel.playerBalance
            // 錢包
            Glide.with(requireContext())
                .load(envConfig?.system?.currencyFlagIconUrl)
                .circleCrop()
                .into(ew.currencyFlagView)
            ew.setCurrencyUnit(envConfig?.system?.currencyDisplay)
            // Balance strings put the currency display text before the amount: for a currency
            // display of ABC and a balance shown as 100 the text reads ABC 100; a null currency
            // leaves only a leading space.
            ew.setAccountBalance("${envConfig?.system?.currencyDisplay ?: ""} ${playerBalance?.balance.toDisplayString()}")
            ew.setWithdrawalBalance(getString(R.string.payment_withdrawable_balance, "${envConfig?.system?.currencyDisplay ?: ""} ${playerBalance?.withdrawableBalance.toDisplayString()}"))
            ew.setTurnoverRequired(getString(R.string.payment_turnover_required, "${envConfig?.system?.currencyDisplay ?: ""} ${playerBalance?.turnoverRequired?.toDisplayString()}"))
            ew.visibility = View.VISIBLE
            // 支付方式
            rvDepositMethod.adapter = FinancialMethodAdapter(
                dataList = viewModel.paymentMethodList,
                listener = object : FinancialMethodAdapter.Listener {
                    // Selecting a method stores it in the view model and rebuilds the channel
                    // section from that method's channels.
                    override fun onItemSelected(paymentMethod: PaymentMethod) {
                        viewModel.setCurrentPaymentMethod(paymentMethod)
                        updateDepositChannel(paymentMethod.paymentChannelList)
                    }
                }
            )
            autoSelectFirstDepositMethod(Handler(Looper.getMainLooper()))
            // 存款名字輸入框
            otiDepositorName.setListener(object : OutlinedTextInput.Listener {
                override fun onTextChanged(text: CharSequence?) {
                    // Every change stores the name and re-evaluates the deposit button.
                    viewModel.setDepositorName(text.toString())
                    checkDepositButtonEnabled()
                }
            })
            // 已經有名字的情況下填入名字且不可修改
            val accountName = viewModel.getAccountName()
            otiDepositorName.setText(accountName)
            otiDepositorName.setIsEnabled(accountName.isEmpty())
            // 存款金額輸入框
            otiDepositAmount.setListener(object : OutlinedTextInput.Listener {
                override fun onTextChanged(text: CharSequence?) {
                    // Text that passes isCorrectDecimalDisplayString is validated and mirrored
                    // into the actual-amount and rate rows; any other text is rewritten through
                    // toDecimalWithAllAfterPoint and the cursor moved to the end of it.
                    if(text.toString().isCorrectDecimalDisplayString()) {
                        // 檢查存款金額是否正確
                        val errorInfo = viewModel.checkDepositAmountValue(requireContext(), text.toString())
                        // checkDepositAmountValue returns an empty string for an acceptable
                        // amount; otherwise the message is shown and the input gets its error
                        // style.
                        actvDepositAmountErrorInfo.text = errorInfo
                        actvDepositAmountErrorInfo.visibility = if (errorInfo.isEmpty()) View.GONE else View.VISIBLE
                        otiDepositAmount.setErrorState(errorInfo.isNotEmpty())
                        // 實際存款金額
                        val amountText = text.toString()
                        if (amountText.isEmpty()) {
                            otiActualDepositAmount.clear()
                        } else {
                            // The actual amount is the configured currency rate combined with the
                            // typed amount through multiply, both first passed through
                            // toDecimalWithAllAfterPoint; an empty amount clears the field
                            // instead.
                            otiActualDepositAmount.setText(viewModel.getCurrencyRate().toString().toDecimalWithAllAfterPoint().multiply(amountText).toDecimalWithAllAfterPoint())
                        }
                        // 即時匯率
                        actvRealTimeExchangeRate.text = viewModel.getExchangeRateText(amountText)
                        // The crypto amount row shows the same rate text as the real-time row for
                        // the typed amount.
                        actvCryptoDepositAmount.text = viewModel.getExchangeRateText(amountText)
                        checkDepositButtonEnabled()
                    } else {
                        otiDepositAmount.setText(text.toString().toDecimalWithAllAfterPoint())
                        otiDepositAmount.setCursorToEnd()
                        checkDepositButtonEnabled()
                    }
                }
            })
            // 貨幣單位
            actvDepositAmountUnit.text = viewModel.envConfig?.system?.currencyDisplay
            // 訂單備註輸入框
            otiUniqueTransactionReference.setListener(object : OutlinedTextInput.Listener {
                // Reference edits in the normal form update the stored remark and both the upload
                // button and the deposit button.
                override  fun onTextChanged(text: CharSequence?) {
                    viewModel.setUserRemark(text.toString())
                    checkDepositInfoSubmitButtonEnabled()
                    checkDepositButtonEnabled()
                }
            })
            // pending deposit 訂單備註輸入框
            clDepositPendingInfo.otiPendingUniqueTransactionReference.setListener(object : OutlinedTextInput.Listener {
                // The pending panel's reference writes the same view-model remark, and only its
                // upload button depends on it.
                override  fun onTextChanged(text: CharSequence?) {
                    viewModel.setUserRemark(text.toString())
                    checkDepositInfoSubmitButtonEnabled()
                }
            })
            // 實際存款金額輸入框
            otiActualDepositAmount.setIsEnabled(false)
            actvActualDepositAmountUnit.text = viewModel.envConfig?.system?.currency
            // 實際存款金額說明
            actvActualDepositAmountNote1.text = getString(R.string.payment_deposit_actual_amount_note1, viewModel.getBrandName(), viewModel.getCurrencyRate().toDisplayString())
            // Both notes show getCurrencyRate; the second also passes it through multiply with the
            // string 100 after the same decimal conversion.
            actvActualDepositAmountNote2.text =  getString(R.string.payment_deposit_actual_amount_note2, viewModel.envConfig?.system?.currency, viewModel.getCurrencyRate().toString().toDecimalWithAllAfterPoint().multiply("100").toDecimalWithAllAfterPoint())
            // 實際存款金額
            envConfig?.display?.run {
                // The actual-amount rows are shown only when the display config has isTruncate
                // true; a null display config leaves them as the layout defines them.
                if(isTruncate == true) {
                    actvActualDepositAmountTitle.visibility = View.VISIBLE
                    otiActualDepositAmount.visibility = View.VISIBLE
                    actvActualDepositAmountUnit.visibility = View.VISIBLE
                    llcActualDepositAmountCaution.visibility = View.VISIBLE
                } else {
                    actvActualDepositAmountTitle.visibility = View.GONE
                    otiActualDepositAmount.visibility = View.GONE
                    actvActualDepositAmountUnit.visibility = View.GONE
                    llcActualDepositAmountCaution.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Clicks the first method card once the list can be touched. The click is posted to the main
     * thread; if RecyclerView is still computing layout the same routine is posted again, and if
     * no view holder exists at layout position 0 nothing happens. Any exception is caught and
     * dropped.
     */
    private fun autoSelectFirstDepositMethod(handler: Handler) {
        _binding?.rvDepositMethod?.run {
            handler.post {
                try {
                    // 佈局計算中則重新排入佇列
                    if (isComputingLayout) {
                        autoSelectFirstDepositMethod(handler)
                    } else {
                        (findViewHolderForLayoutPosition(0) as? FinancialMethodAdapter.ViewHolder)?.itemView?.performClick()
                    }
                } catch (_: Exception) {}
            }
        }
    }

    /**
     * Rebuilds the channel section for a newly chosen method. Non-crypto methods with zero or one
     * channel hide the list and set that channel directly; crypto methods and methods with several
     * channels show the list and click its first entry.
     */
    private fun updateDepositChannel(channelList: List<PaymentChannel>) {
        _binding?.run {
            // 非加密支付方式且最多一個支付通道時：隱藏支付通道清單，直接設定該通道
            // 否則：顯示支付通道清單並自動選取第一個通道
            if (!viewModel.isCryptoPaymentMethod && channelList.size <= 1) {
                actvDepositChannelTitle.visibility = View.GONE
                rvDepositChannel.visibility = View.GONE
                // With an empty list no channel is set and the toolbar icon keeps its previous
                // state.
                if (channelList.isNotEmpty()) {
                    // The toolbar's second right icon follows the channel's paymentInstructions
                    // flag and opens that channel's instructions.
                    toolbar.setRightSecondIconVisible(channelList[0].paymentInstructions)
                    toolbar.setRightSecondIconClickListener {
                        showDepositInstructionsDialog(channelList[0])
                    }
                }
                setViewType(ViewType.OTHERS)
                // 設定通道
                if (channelList.isNotEmpty()) {
                    viewModel.setCurrentChannel(requireContext(), channelList[0])
                }
            } else {
                // The adapter is created once and later refreshed with updateData, so its
                // listener, which sets the channel and the toolbar icon, is attached only on the
                // first call.
                if (rvDepositChannel.adapter as? FinancialChannelAdapter == null) {
                    rvDepositChannel.adapter = FinancialChannelAdapter(
                        dataList = ArrayList<PaymentChannel>().apply {
                            // The adapter gets its own list holding the channels rather than the
                            // list passed in.
                            addAll(channelList)
                        },
                        listener = object : FinancialChannelAdapter.Listener {
                            override fun onItemSelected(channel: PaymentChannel) {
                                // 設定通道
                                viewModel.setCurrentChannel(requireContext(), channel)
                                // 說明圖示
                                toolbar.setRightSecondIconVisible(channel.paymentInstructions)
                                toolbar.setRightSecondIconClickListener {
                                    showDepositInstructionsDialog(channel)
                                }
                            }
                        }
                    )
                } else {
                    (rvDepositChannel.adapter as FinancialChannelAdapter).updateData(channelList)
                }
                actvDepositChannelTitle.visibility = View.VISIBLE
                rvDepositChannel.visibility = View.VISIBLE
                // A fresh main-looper handler carries the deferred click; any re-posts while
                // layout is being computed go through the same handler.
                autoSelectFirstDepositChannel(Handler(Looper.getMainLooper()))
            }
        }
    }

    /**
     * Same deferred first-item click as autoSelectFirstDepositMethod, applied to the channel list.
     */
    private fun autoSelectFirstDepositChannel(handler: Handler) {
        _binding?.rvDepositChannel?.run {
            handler.post {
                try {
                    // 佈局計算中則重新排入佇列
                    if (isComputingLayout) {
                        autoSelectFirstDepositChannel(handler)
                    } else {
                        (findViewHolderForLayoutPosition(0) as? FinancialChannelAdapter.ViewHolder)?.itemView?.performClick()
                    }
                } catch (_: Exception) {}
            }
        }
    }

    /**
     * Records the view type and shows the matching rows. CRYPTO shows the rate table, rate note,
     * crypto amount, limit and renew button and hides the actual-amount notes; OTHERS does the
     * reverse; both show the form and hide the pending panel. PENDING_DEPOSIT only swaps the two
     * containers and leaves the rows inside the form as they were.
     */
    private fun setViewType(type: ViewType) {
        // Stored before the binding check, so the field is updated even when no view exists.
        currentViewType = type
        _binding?.run {
            when (type) {
                ViewType.CRYPTO -> {
                    tlExchangeRate.visibility = View.VISIBLE
                    actvActualDepositExchangeRateNote.visibility = View.VISIBLE
                    actvActualDepositAmountNote1.visibility = View.GONE
                    actvActualDepositAmountNote2Title.visibility = View.GONE
                    actvActualDepositAmountNote2.visibility = View.GONE
                    actvCryptoDepositAmountTitle.visibility = View.VISIBLE
                    actvCryptoDepositAmount.visibility = View.VISIBLE
                    actvCryptoDepositLimitInfo.visibility = View.VISIBLE
                    bwiRenewExchangeRate.visibility = View.VISIBLE
                    actvCryptoDepositNote.visibility = View.VISIBLE
                    // 隱藏PendingDeposit訂單資訊
                    clDepositPendingInfo.root.visibility = View.GONE
                    // 顯示充值資訊
                    clDepositInfo.visibility = View.VISIBLE
                }
                ViewType.OTHERS -> {
                    tlExchangeRate.visibility = View.GONE
                    actvActualDepositExchangeRateNote.visibility = View.GONE
                    actvActualDepositAmountNote1.visibility = View.VISIBLE
                    actvActualDepositAmountNote2Title.visibility = View.VISIBLE
                    actvActualDepositAmountNote2.visibility = View.VISIBLE
                    actvCryptoDepositAmountTitle.visibility = View.GONE
                    actvCryptoDepositAmount.visibility = View.GONE
                    actvCryptoDepositLimitInfo.visibility = View.GONE
                    bwiRenewExchangeRate.visibility = View.GONE
                    actvCryptoDepositNote.visibility = View.GONE
                    // 隱藏PendingDeposit訂單資訊
                    clDepositPendingInfo.root.visibility = View.GONE
                    // 顯示充值資訊
                    clDepositInfo.visibility = View.VISIBLE
                }
                ViewType.PENDING_DEPOSIT -> {
                    // 隱藏充值資訊
                    clDepositInfo.visibility = View.GONE
                    // 顯示PendingDeposit訂單資訊
                    clDepositPendingInfo.root.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Requests a fresh crypto rate; success updates the rate texts and restarts the renew-button
     * countdown.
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

    /**
     * Refreshes every rate text from the view model's current rate, the one-unit rate, the rate
     * for the typed amount and the note, then starts the renew countdown from the rate's expiry
     * time.
     */
    private fun updateCryptoExchangeRateInfo() {
        _binding?.apply {
            // Passing 1 gives the rate for a single unit, while the next lines use the typed
            // amount.
            actvExchangeRate.text = viewModel.getExchangeRateText("1")
            val depositAmount = otiDepositAmount.text
            actvRealTimeExchangeRate.text = viewModel.getExchangeRateText(depositAmount)
            actvCryptoDepositAmount.text = viewModel.getExchangeRateText(depositAmount)

            actvActualDepositExchangeRateNote.text = getString(
                R.string.payment_deposit_crypto_actual_amount_note,
                viewModel.getBrandName(),
                viewModel.getCurrencyRate().toString().toDecimalWithAllAfterPoint(),
            )

            // When the expiry parses, the countdown stops the previous rate timer held by the view
            // model before starting a new one, so repeated refreshes do not stack timers; a
            // missing rate passes an empty expiry string.
            startCountDownTimer(
                bwiRenewExchangeRate,
                getString(R.string.payment_rate_validity),
                viewModel.p2PTransferExchangeRate?.expireTime ?: "",
            )
        }
    }

    /**
     * Rebuilds the bound-account carousel when binding is required; without a current bound
     * account the carousel and its title are hidden, and when binding is not required this method
     * changes nothing.
     */
    private fun updateDepositWalletSection() {
        _binding?.apply {
            if (viewModel.needBindingAccount) {
                val currentBoundAccount = viewModel.currentBoundAccount
                currentBoundAccount?.let {
                    // A new BankCardAdapter is set on each call, passing the bound account, the
                    // branch description, the branch field flag and canAddCard.
                    vp2SelectDepositWallet.adapter = BankCardAdapter(
                        it,
                        true,
                        viewModel.getBranchDescription(),
                        viewModel.shouldBankBranchNameFieldShow(),
                        viewModel.canAddCard,
                        object : BankCardAdapter.Listener {
                            // Only a switch turned on sends a request; turning one off is ignored
                            // here.
                            override fun onDefaultAccountChanged(account: PlayerBindingAccount, isChecked: Boolean) {
                                if (isChecked) {
                                    setAccountAsDefault(account.id)
                                }
                            }

                            // Records a DELETE event; bank accounts first run fetchBankList, and
                            // the delete dialog then fills its bank spinner from
                            // viewModel.bankList, while crypto and e-wallet accounts open the
                            // dialog directly.
                            override fun onDeletionClicked(account: PlayerBindingAccount) {
                                viewModel.setCurrentBankCardModifyEvent(BankCardModifyEvent.DELETE)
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
     * Shows or hides groups of rows for the account state. BANK shows the depositor name and hides
     * the prompt; NEED_ADD_A_CARD hides almost the whole form, including the deposit button, and
     * shows the prompt; BINDING_ACCOUNT_NOT_REQUIRED shows the depositor name and hides the
     * carousel, prompt and receiving-bank rows. Rows not named in a branch keep their current
     * state.
     */
    private fun setPageStatus(status: PageStatus) {
        _binding?.apply {
            when (status) {
                PageStatus.BANK -> {
                    actvDepositorNameTitle.visibility = View.VISIBLE
                    otiDepositorName.visibility = View.VISIBLE
                    ccs.visibility = View.GONE
                }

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
                        // When more accounts may be added the prompt shows the binding tip without
                        // a button; at the limit it shows the limit text with the button, which
                        // opens customer service.
                        ccs.setDialogText(getString(R.string.payment_binding_card_tip))
                        ccs.setButtonVisible(false)
                    } else {
                        ccs.setDialogText(getString(R.string.payment_account_reached_limit))
                        ccs.setButtonVisible(true)
                    }
                }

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

    /**
     * Loads the receiving banks for non-crypto methods and fills the bank rows on success.
     */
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
     * Fills the receiving-bank rows from depositBankList. Empty list: selects index -1 and hides
     * every bank row. One bank: selects it and hides the chooser. Several banks: with the BANK
     * condition the spinner is shown and selection follows the player's choice; otherwise the
     * chooser is hidden and the first bank is used.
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
                        // No bank is selected here in the spinner case; selectDepositBank runs
                        // only from the spinner listener.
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
                // Reached for any non-empty list, so the address row is shown whenever at least
                // one bank exists.
                actvAccountWalletAddressTitle.visibility = View.VISIBLE
                otiAccountWalletAddress.visibility = View.VISIBLE

                // The logo's visibility depends only on whether the current bank has an imageUrl;
                // the image itself is loaded in selectDepositBank.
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
     * Passes the index to the view model and fills the holder, branch, address and logo from the
     * resulting currentDepositBank, then rebuilds the quick amounts. If there is no current bank,
     * the fields keep their previous content and the quick amounts are not rebuilt.
     */
    private fun selectDepositBank(index: Int) {
        viewModel.selectDepositBank(index)
        _binding?.apply {
            viewModel.currentDepositBank?.apply {
                // The account holder is shown read-only when non-empty and hidden when null or
                // empty.
                accountName?.let {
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
                    // A branch of only spaces counts as empty; a real branch is shown read-only
                    // only with the BANK condition and when shouldBankBranchNameFieldShow allows
                    // it.
                    if (it.trim().isNotEmpty()) {
                        val offlineDepositCondition = viewModel.envConfig?.system?.offlineDepositCondition
                        if (offlineDepositCondition == OfflineDepositCondition.BANK &&
                            viewModel.shouldBankBranchNameFieldShow()
                        ) {
                            otiBranch.visibility = View.VISIBLE
                            otiBranch.text = it
                            otiBranch.setIsEnabled(false)
                            otiBranch.setTitleText(getString(R.string.payment_branch, viewModel.getBranchDescription()))
                        } else {
                            otiBranch.visibility = View.GONE
                        }
                    } else {
                        otiBranch.visibility = View.GONE
                    }
                } ?: run {
                    otiBranch.visibility = View.GONE
                }

                // A null account number shows an empty, read-only address field.
                otiAccountWalletAddress.text = account ?: ""
                otiAccountWalletAddress.setIsEnabled(false)

                imageUrl?.let {
                    acivBankImage.visibility = View.VISIBLE
                    Glide
                        .with(requireContext())
                        .load(API_SERVICE_ICON + it)
                        .error(R.drawable.ic_drawable_error)
                        .into(acivBankImage)
                } ?: run {
                    acivBankImage.visibility = View.GONE
                }

                // Rebuilt after every bank selection, which also clears the typed amount whenever
                // quick options exist.
                updatePaymentAmountQuickSelection()
            }
        }
    }

    /**
     * Replaces the quick-amount chips with one per option from the view model and shows the amount
     * rows and deposit button. With options it also sets the hint to the minimum and maximum
     * joined by a hyphen, limits input by the maximum and clears the typed amount; with none only
     * the chips are hidden and the amount input is left alone.
     */
    private fun updatePaymentAmountQuickSelection() {
        _binding?.apply {
            // All old chips are removed first, so repeated calls do not add duplicates.
            cgQuickDepositOptions.removeAllViews()
            val quickSelectionAmountOptions = viewModel.getValidPaymentAmountQuickOptionList()

            if (!quickSelectionAmountOptions.isNullOrEmpty()) {
                quickSelectionAmountOptions.forEachIndexed { index, amount ->
                    cgQuickDepositOptions.addView(
                        QuickOption(requireContext()).apply {
                            setupOptionData(
                                displayText = amount.toDisplayString(),
                                index,
                                object : QuickOption.Listener {
                                    // Example: for options 100, 500 and 1000 the chips get indexes
                                    // 0 to 2; tapping index 1 puts the display string of 500 into
                                    // the amount field.
                                    override fun onOptionClicked(index: Int) {
                                        // Fill the deposit amount with the chosen quick option
                                        otiDepositAmount.text = quickSelectionAmountOptions[index].toDisplayString()
                                    }
                                },
                            )
                        },
                    )
                }

                otiDepositAmount.setHint(
                    "${viewModel.depositAmountMinValue.toDisplayString()}-${viewModel.depositAmountMaxValue.toDisplayString()}",
                )
                otiDepositAmount.setCurrencyFilter(true, viewModel.depositAmountMaxValue.toDisplayString())

                // Clearing the text and focus means each rebuild starts with an empty amount
                // field.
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
     * Account state passed to setPageStatus; each value selects a set of rows to show or hide.
     */
    enum class PageStatus {
        BANK, NEED_ADD_A_CARD, BINDING_ACCOUNT_NOT_REQUIRED
    }

    /**
     * Marks an account as default. The success branch does not dismiss the spinner itself; the
     * reload it starts shows and dismisses it through its own result.
     */
    private fun setAccountAsDefault(accountId: Int) {
        viewModel.setAccountAsDefault(accountId).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = it.exception.message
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
     * Reloads the bound accounts and rebuilds the account-dependent parts of the page. Success
     * redraws the carousel, then shows the add-a-card prompt or restores the BANK form: reference
     * and upload rows, quick amounts, view type and the rate or bank-list request. Errors leave
     * the page as it was.
     */
    private fun reloadBindingAccountList() {
        viewModel.fetchBindingAccountList(requireContext()).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = it.exception.message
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
                    // Unlike updateDepositInfo, the prompt branch here does not set a view type
                    // first, so the type stays as last set, and NEED_ADD_A_CARD still hides the
                    // rate rows.
                    if (viewModel.shouldShowBindingCardTip()) {
                        setPageStatus(PageStatus.NEED_ADD_A_CARD)
                    } else {
                        setPageStatus(PageStatus.BANK)
                        updateDepositInfoInputViews(viewModel.currentChannelLiveData.value)
                        updatePaymentAmountQuickSelection()
                        // Here setPageStatus runs before setViewType, which is harmless because
                        // the BANK status does not touch the rate rows that setViewType switches.
                        if (viewModel.isCryptoPaymentMethod) {
                            setViewType(ViewType.CRYPTO)
                            viewModel.fetchCryptoExchangeRateNBankList()
                        } else {
                            setViewType(ViewType.OTHERS)
                            fetchDepositBankList()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads the player profile and on success refills the depositor name, locking the field when
     * a name exists.
     */
    private fun reloadPlayerInfo() {
        viewModel.fetchPlayerInfo().observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = it.exception.message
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
                    // The view may have been destroyed while the request ran; the early return
                    // keeps the non-null accesses below from failing.
                    _binding ?: return@observe
                    val nickname = viewModel.getAccountName()
                    _binding!!.otiDepositorName.setText(nickname)
                    _binding!!.otiDepositorName.setIsEnabled(nickname.isEmpty())
                }
            }
        }
    }

    /**
     * Starts adding an account when the view model allows it: bank accounts need the bank list
     * first, crypto and e-wallet accounts open the dialog directly. When adding is not allowed,
     * the player is pointed to phone or mail verification instead.
     */
    private fun clickAddingBankCard() {
        if (viewModel.canAddBankCard()) {
            viewModel.setCurrentBankCardModifyEvent(BankCardModifyEvent.ADD)
            when (viewModel.bindingAccountType) {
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

    /**
     * Loads the bank list for the add or delete dialog and opens the dialog matching event once it
     * arrives; any other event value only dismisses the spinner.
     */
    private fun fetchBankList(event: BankCardModifyEvent) {
        viewModel.fetchBankList().observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = it.exception.message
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
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Builds and shows the add-account dialog for the current account type. Each input writes its
     * value into the view model and calls checkModifyingBankCardDataComplete, and the add-button
     * LiveData enables the submit button. Verification fields follow the binding condition.
     * Dismissing clears the entered data and removes the submit observer.
     */
    private fun showAddingWalletAccountDialog() {
        val dialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()
        val contentBinding = DialogAddBankCardBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val submitObserver = Observer<Boolean> {
            contentBinding.actvSubmit.isEnabled = it
        }
        // The observer is bound to the fragment view's lifecycle, not to the dialog, so the
        // dismiss listener removes it; without that, each opened dialog would leave another
        // observer setting an old dialog's button.
        viewModel.addBankCardButtonAvailableLiveData.observe(viewLifecycleOwner, submitObserver)
        contentBinding.acivClose.setOnSingleClickListener {
            dialog.dismiss()
        }
        contentBinding.actvSubmit.setOnSingleClickListener {
            addBankCard()
        }
        when (viewModel.bindingAccountType) {
            FinancialType.BANK -> {
                contentBinding.acivIcon.setImageResource(R.drawable.card)
                contentBinding.actvHeaderTitle.text = getString(R.string.payment_add_bank_account)
                contentBinding.actvTitle.text = getString(R.string.payment_bank_card)
                contentBinding.tiBankName.visibility = View.VISIBLE
                // Bank accounts pick from viewModel.bankList; each selection is stored by position
                // and the form is checked again.
                contentBinding.tiBankName.setContentSpinnerListener(object :
                    TextInput.SpinnerListener {
                    override fun onItemSelected(position: Int) {
                        viewModel.selectBank(position)
                        viewModel.checkModifyingBankCardDataComplete(requireContext())
                    }
                })
                contentBinding.tiBankName.setContentSpinnerAdapter(viewModel.bankList)
                contentBinding.tiBranchName.setInnerHint(
                    getString(
                        R.string.payment_branch_name,
                        viewModel.getBranchDescription()
                    )
                )
                contentBinding.tiBranchName.setOuterHint(
                    getString(
                        R.string.payment_branch_name,
                        viewModel.getBranchDescription()
                    )
                )
                contentBinding.tiBranchName.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        viewModel.branchNameForAddingBankCard = s.toString()
                        viewModel.checkModifyingBankCardDataComplete(requireContext())
                    }
                })
                // The branch field appears only when shouldBankBranchNameFieldShow allows it, but
                // its listener is attached either way.
                contentBinding.tiBranchName.visibility =
                    if (viewModel.shouldBankBranchNameFieldShow()) View.VISIBLE else View.GONE
                contentBinding.tiAccountNo.visibility = View.VISIBLE
                contentBinding.tiAccountNo.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        viewModel.accountNoForAddingBankCard = s.toString()
                        viewModel.checkModifyingBankCardDataComplete(requireContext())
                    }
                })
                contentBinding.tiWalletName.visibility = View.GONE
                contentBinding.tiWalletAddress.visibility = View.GONE
                contentBinding.tiEWalletName.visibility = View.GONE
                contentBinding.tiEWalletAddress.visibility = View.GONE
            }
            FinancialType.CRYPTO -> {
                // Crypto and e-wallet dialogs load the type's icon from API_SERVICE_ICON plus
                // bindingAccountImageUrl, falling back to the card drawable.
                Glide.with(requireContext())
                    .load(API_SERVICE_ICON + viewModel.bindingAccountImageUrl)
                    .error(R.drawable.card)
                    .into(contentBinding.acivIcon)
                contentBinding.actvHeaderTitle.text = getString(R.string.payment_add_wallet_address)
                contentBinding.actvTitle.text = viewModel.bindingAccountDisplayName
                contentBinding.tiBankName.visibility = View.GONE
                contentBinding.tiBranchName.visibility = View.GONE
                contentBinding.tiAccountNo.visibility = View.GONE
                contentBinding.tiWalletName.visibility = View.VISIBLE
                contentBinding.tiWalletName.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        viewModel.walletNameForAddingCryptoAccount = s.toString()
                        viewModel.checkModifyingBankCardDataComplete(requireContext())
                    }
                })
                contentBinding.tiWalletAddress.visibility = View.VISIBLE
                contentBinding.tiWalletAddress.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        viewModel.walletAddressForAddingCryptoAccount = s.toString()
                        viewModel.checkModifyingBankCardDataComplete(requireContext())
                    }
                })
                contentBinding.tiEWalletName.visibility = View.GONE
                contentBinding.tiEWalletAddress.visibility = View.GONE
            }
            FinancialType.E_WALLET -> {
                Glide.with(requireContext())
                    .load(API_SERVICE_ICON + viewModel.bindingAccountImageUrl)
                    .error(R.drawable.card)
                    .into(contentBinding.acivIcon)
                contentBinding.actvHeaderTitle.text = getString(
                    R.string.payment_add_e_wallet_address,
                    viewModel.bindingAccountDisplayName
                )
                contentBinding.actvTitle.text = viewModel.bindingAccountDisplayName
                contentBinding.tiBankName.visibility = View.GONE
                contentBinding.tiBranchName.visibility = View.GONE
                contentBinding.tiAccountNo.visibility = View.GONE
                contentBinding.tiWalletName.visibility = View.GONE
                contentBinding.tiWalletAddress.visibility = View.GONE
                contentBinding.tiEWalletName.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        viewModel.walletNameForAddingEWalletAccount = s.toString()
                        viewModel.checkModifyingBankCardDataComplete(requireContext())
                    }
                })
                contentBinding.tiEWalletName.visibility = View.VISIBLE
                contentBinding.tiEWalletAddress.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        viewModel.walletAddressForAddingEWalletAccount = s.toString()
                        viewModel.checkModifyingBankCardDataComplete(requireContext())
                    }
                })
                contentBinding.tiEWalletAddress.visibility = View.VISIBLE
            }
            else -> {}
        }

        // Verification inputs are added for every account type, below the type-specific fields.
        generateVerificationFields(
            contentBinding.llcOtherFields,
            contentBinding.tiVerificationTypePicker
        )

        contentBinding.tiAccountName.setListener(object : TextInput.Listener {
            override fun onTextChanged(s: CharSequence?) {
                viewModel.accountNameForAddingBankCard = s.toString()
                viewModel.checkModifyingBankCardDataComplete(requireContext())
            }
        })
        val accountName = viewModel.getAccountName()
        if (accountName.isNotEmpty()) {
            contentBinding.tiAccountName.setText(accountName)
            contentBinding.tiAccountName.lock()
        }

        dialog.setView(contentBinding.root)
        dialog.setCanceledOnTouchOutside(false)
        // Whether closed with the close icon or after a successful add, dismissal clears the
        // entered data and removes the observer.
        dialog.setOnDismissListener {
            viewModel.clearAddingBankCardData()
            viewModel.addBankCardButtonAvailableLiveData.removeObserver(submitObserver)
        }
        // Stored so that addBankCard's success can dismiss this dialog through
        // releaseAddingWalletAccountDialog.
        addWalletAccountDialog = dialog
        addWalletAccountDialog?.show()
    }


    /**
     * Dismisses the stored add dialog, which runs its dismiss cleanup, and forgets it.
     */
    private fun releaseAddingWalletAccountDialog() {
        addWalletAccountDialog?.dismiss()
        addWalletAccountDialog = null
    }

    /**
     * Shows a read-only dialog for deleting the selected bound account. It first requires the
     * fields the chosen type displays; if any is null or empty a generic error appears and no
     * dialog opens. For the three handled types these checks are what make the non-null assertions
     * further down hold.
     */
    private fun showDeletingWalletAccountDialog() {
        val selectedPlayerBindingAccount =
            viewModel.selectedPlayerBindingAccount
        val bindingAccountType = viewModel.bindingAccountType
        when (bindingAccountType) {
            FinancialType.BANK -> {
                if (selectedPlayerBindingAccount == null ||
                    selectedPlayerBindingAccount.bankName.isNullOrEmpty() ||
                    selectedPlayerBindingAccount.accountName.isNullOrEmpty() ||
                    selectedPlayerBindingAccount.accountNo.isNullOrEmpty()
                ) {
                    dialogHelper.showErrorMessage(requireContext(), message = null)
                    return
                }
            }

            FinancialType.CRYPTO -> {
                if (selectedPlayerBindingAccount == null ||
                    selectedPlayerBindingAccount.walletName.isNullOrEmpty() ||
                    selectedPlayerBindingAccount.address.isNullOrEmpty() ||
                    selectedPlayerBindingAccount.accountName.isNullOrEmpty()
                ) {
                    dialogHelper.showErrorMessage(requireContext(), message = null)
                    return
                }
            }

            FinancialType.E_WALLET -> {
                if (selectedPlayerBindingAccount == null ||
                    selectedPlayerBindingAccount.walletName.isNullOrEmpty() ||
                    selectedPlayerBindingAccount.address.isNullOrEmpty() ||
                    selectedPlayerBindingAccount.accountName.isNullOrEmpty()
                ) {
                    dialogHelper.showErrorMessage(requireContext(), message = null)
                    return
                }
            }

            else -> {}
        }

        val dialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog)
            .create()
        val binding = DialogAddBankCardBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        // The submit button's enabled state follows this LiveData while this dialog is open.
        val submitObserver = Observer<Boolean> { available ->
            binding.actvSubmit.isEnabled = available
        }
        viewModel.deleteBankCardButtonAvailableLiveData
            .observe(viewLifecycleOwner, submitObserver)

        binding.acivClose.setOnSingleClickListener {
            dialog.dismiss()
        }
        binding.actvSubmit.setOnSingleClickListener {
            deleteBankCard()
        }

        // Fields are filled from the selected account and locked, so the player only confirms and
        // completes verification.
        when (viewModel.bindingAccountType) {
            FinancialType.BANK -> {
                binding.acivIcon.setImageResource(R.drawable.card)
                binding.actvHeaderTitle.text = getString(R.string.payment_delete_bank_account)
                binding.actvTitle.text = getString(R.string.payment_bank_card)
                binding.tiBankName.setContentSpinnerAdapter(viewModel.bankList)
                // The bank spinner is set to the position the view model finds for the account's
                // bank.
                binding.tiBankName.selectContentSpinnerItem(
                    viewModel.getSelectedPlayerBindingAccountBankPosition(
                        requireContext()
                    )
                )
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
                binding.tiBranchName.setText(selectedPlayerBindingAccount!!.bankBranch ?: "")
                binding.tiBranchName.lock()
                binding.tiBranchName.setVisibility(
                    if (viewModel.shouldBankBranchNameFieldShow()) View.VISIBLE else View.GONE
                )
                binding.tiAccountNo.setText(selectedPlayerBindingAccount.accountNo!!)
                binding.tiAccountNo.lock()
                binding.tiAccountNo.setVisibility(View.VISIBLE)
                binding.tiWalletName.setVisibility(View.GONE)
                binding.tiWalletAddress.setVisibility(View.GONE)
                binding.tiEWalletName.setVisibility(View.GONE)
                binding.tiEWalletAddress.setVisibility(View.GONE)
            }

            FinancialType.CRYPTO -> {
                Glide.with(requireContext())
                    .load(API_SERVICE_ICON + viewModel.bindingAccountImageUrl)
                    .error(R.drawable.card)
                    .into(binding.acivIcon)
                binding.actvHeaderTitle.text = getString(R.string.delete_crypto_address)
                binding.actvTitle.text = viewModel.bindingAccountDisplayName
                binding.tiBankName.setVisibility(View.GONE)
                binding.tiBranchName.setVisibility(View.GONE)
                binding.tiAccountNo.setVisibility(View.GONE)
                binding.tiWalletName.setText(selectedPlayerBindingAccount!!.walletName!!)
                binding.tiWalletName.lock()
                binding.tiWalletName.setVisibility(View.VISIBLE)
                binding.tiWalletAddress.setText(selectedPlayerBindingAccount.address!!)
                binding.tiWalletAddress.lock()
                binding.tiWalletAddress.setVisibility(View.VISIBLE)
                binding.tiEWalletName.setVisibility(View.GONE)
                binding.tiEWalletAddress.setVisibility(View.GONE)
            }

            FinancialType.E_WALLET -> {
                Glide.with(requireContext())
                    .load(API_SERVICE_ICON + viewModel.bindingAccountImageUrl)
                    .error(R.drawable.card)
                    .into(binding.acivIcon)
                binding.actvHeaderTitle.text = getString(
                    R.string.payment_delete_wallet_address,
                    viewModel.bindingAccountDisplayName
                )
                binding.actvTitle.text = viewModel.bindingAccountDisplayName
                binding.tiBankName.setVisibility(View.GONE)
                binding.tiBranchName.setVisibility(View.GONE)
                binding.tiAccountNo.setVisibility(View.GONE)
                binding.tiWalletName.setVisibility(View.GONE)
                binding.tiWalletAddress.setVisibility(View.GONE)
                binding.tiEWalletName.setText(selectedPlayerBindingAccount!!.walletName!!)
                binding.tiEWalletName.lock()
                binding.tiEWalletName.setVisibility(View.VISIBLE)
                binding.tiEWalletAddress.setText(selectedPlayerBindingAccount.address!!)
                binding.tiEWalletAddress.lock()
                binding.tiEWalletAddress.setVisibility(View.VISIBLE)
            }

            else -> {}
        }
        // The verification inputs are the only editable fields in this dialog; the account name
        // below is locked like the rest.
        generateVerificationFields(binding.llcOtherFields, binding.tiVerificationTypePicker)
        binding.tiAccountName.setText(selectedPlayerBindingAccount!!.accountName!!)
        binding.tiAccountName.lock()
        dialog.setView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        // Same cleanup as the add dialog, using the delete data and the delete-button LiveData.
        dialog.setOnDismissListener {
            viewModel.clearDeletingBankCardData()
            viewModel.deleteBankCardButtonAvailableLiveData.removeObserver(submitObserver)
        }
        deleteWalletAccountDialog = dialog
        dialog.show()
        // Called after show, so the submit button gets its first state from the prefilled data.
        viewModel.checkModifyingBankCardDataComplete(requireContext())
    }

    /**
     * Dismisses and forgets the stored delete dialog; called after a successful deletion.
     */
    private fun releaseDeletingWalletAccountDialog() {
        deleteWalletAccountDialog?.dismiss()
        deleteWalletAccountDialog = null
    }

    /**
     * Adds the verification inputs the binding condition asks for into the given container. MOBILE
     * adds phone and code, E_MAIL adds mail and code, AND adds all four, OR adds all four hidden
     * plus a phone or mail picker, and NONE or any other value adds nothing.
     */
    private fun generateVerificationFields(
        fieldsContainer: LinearLayoutCompat,
        typePickerTI: TextInput
    ) {
        val bindingCondition = viewModel.bindingCondition
        // The condition is compared with each enum's conditionName string, so an unknown string
        // matches no branch.
        if (bindingCondition == BindingCondition.MOBILE.conditionName) {
            val phoneInput = generatePhoneTextInput()
            val phoneVerificationInput = generatePhoneVerificationTextInput()
            fieldsContainer.addView(phoneInput)
            fieldsContainer.addView(phoneVerificationInput)
        } else if (bindingCondition == BindingCondition.E_MAIL.conditionName) {
            val mailInput = generateMailTextInput()
            val mailVerificationInput = generateMailVerificationTextInput()
            fieldsContainer.addView(mailInput)
            fieldsContainer.addView(mailVerificationInput)
        } else if (bindingCondition == BindingCondition.AND.conditionName) {
            val phoneInput = generatePhoneTextInput()
            val phoneVerificationInput = generatePhoneVerificationTextInput()
            val mailInput = generateMailTextInput()
            val mailVerificationInput = generateMailVerificationTextInput()
            fieldsContainer.addView(phoneInput)
            fieldsContainer.addView(phoneVerificationInput)
            fieldsContainer.addView(mailInput)
            fieldsContainer.addView(mailVerificationInput)
        } else if (bindingCondition == BindingCondition.OR.conditionName) {
            // In OR mode every field starts hidden and is added to the container anyway; the
            // picker decides which pair appears.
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
            // Two picker entries, phone first and mail second; the same two labels are also passed
            // to the listener.
            val dataList = ArrayList<GeneralDDLObject>().apply {
                add(
                    GeneralDDLObject(
                        displayName = phoneOption,
                        iconResId = R.drawable.phone_thin
                    )
                )
                add(
                    GeneralDDLObject(
                        displayName = mailOption,
                        iconResId = R.drawable.mail_thin
                    )
                )
            }
            // Only the fields of the picked verification type are shown, and the picked type is
            // kept for the completeness check
            typePickerTI.setContentSpinnerListener(
                VerificationTypeSpinnerListener(
                    typePickerTI, dataList, phoneOption, phoneInput, phoneVerificationInput,
                    mailInput, mailVerificationInput, mailOption, this,
                ),
            )
            // The picker is made visible only in OR mode; in the other modes it keeps its layout
            // visibility.
            typePickerTI.setContentSpinnerAdapter(dataList)
            typePickerTI.setVisibility(View.VISIBLE)
            fieldsContainer.addView(phoneInput)
            fieldsContainer.addView(phoneVerificationInput)
            fieldsContainer.addView(mailInput)
            fieldsContainer.addView(mailVerificationInput)
        } else if (bindingCondition == BindingCondition.NONE.conditionName) {
            // do nothing
        }
    }

    /**
     * Builds the locked phone field, prefilled with the player's phone number, as the first
     * stacked verification input.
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
                    // 12.toPx() turns 12 dp into a pixel top margin that separates the stacked fields.
                    topMargin = 12.toPx()
                }
            }
    }

    /**
     * Builds the phone code input: typed codes go to the view model and trigger the completeness
     * check, and its sub button requests a code.
     */
    private fun generatePhoneVerificationTextInput(): TextInput {
        return TextInput(requireContext()).apply {
            setStartIcon(R.drawable.code_thin)
            setOuterHint(getString(R.string.enter_verification_code))
            setInnerHint(getString(R.string.enter_verification_code))
            setListener(object : TextInput.Listener {
                override fun onTextChanged(s: CharSequence?) {
                    // The code is stored as text, and checking completeness after each change
                    // keeps the submit button up to date.
                    viewModel.phoneVerificationCodeForModifyingBankCard = s.toString()
                    viewModel.checkModifyingBankCardDataComplete(requireContext())
                }
            })
            val buttonText = getString(R.string.common_get_code)
            // Every tap observes a new request. On success the countdown starts on this same field
            // (this@apply).
            showSubButton(buttonText) {
                viewModel.getPhoneVerificationCode()
                    .observe(viewLifecycleOwner, PhoneVerificationCodeHandler(this@DepositFragment, this@apply, buttonText))
            }

        }.apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            ).apply {
                topMargin = 12.toPx()
            }
        }
    }

    /**
     * Builds the locked mail field prefilled with the player's mail address, with the same 12 dp
     * top margin as the other inputs.
     */
    private fun generateMailTextInput(): TextInput {
        return TextInput(requireContext()).apply {
            setStartIcon(R.drawable.mail_thin)
            setOuterHint(getString(R.string.common_verification_mail_code))
            setInnerHint(getString(R.string.common_verification_mail_code))
            setText(viewModel.getMail())
            lock()
        }.apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            ).apply {
                topMargin = 12.toPx()
            }
        }
    }

    /**
     * Builds the mail code input. Like the phone one it stores each typed code and rechecks
     * completeness; its sub button requests a mail code and, on success with an expiry time,
     * starts the countdown on this field.
     */
    private fun generateMailVerificationTextInput(): TextInput {
        return TextInput(requireContext()).also { textInput ->
            textInput.setStartIcon(R.drawable.code_thin)
            textInput.setOuterHint(getString(R.string.enter_verification_code))
            textInput.setInnerHint(getString(R.string.enter_verification_code))
            textInput.setListener(object : TextInput.Listener {
                override fun onTextChanged(inputValue: CharSequence?) {
                    viewModel.mailVerificationCodeForModifyingBankCard = inputValue.toString()
                    viewModel.checkModifyingBankCardDataComplete(requireContext())
                }
            })

            val getCode = getString(R.string.common_get_code)

            textInput.showSubButton(getCode) {
                viewModel.getMailVerificationCode().observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is Result.APIException -> {
                            dismissLoading()
                            dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                        }
                        is Result.Error -> {
                            dismissLoading()
                            handleApiErrorResult(result)
                        }
                        is Result.Loading -> {
                            showLoading()
                        }
                        is Result.Success -> {
                            dismissLoading()
                            // Without a clickExpireTime in the result no countdown starts and the
                            // button is left as it was.
                            result.data?.clickExpireTime?.let { expireTime ->
                                startCountDownTimer(textInput, getCode, expireTime)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }


            textInput.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).also { lparam ->
                lparam.topMargin = 12.toPx()
            }
        }
    }

    /**
     * Disables a field's sub button until the given expiry time and shows the remaining seconds on
     * it. Example: with 59,400 ms left the text reads 59s, as the milliseconds are divided by 1000
     * as whole numbers; at the end the original label returns and the button is enabled. A null
     * parse result returns with no change; a ParseException leaves the button enabled.
     */
    internal fun startCountDownTimer(textInput: TextInput, getCode: String, clickExpireTime: String) {
        try {
            val expireTime = DateHelper.getInstance().parse("yyyy-MM-dd'T'HH:mm:ss.SSS Z", clickExpireTime)?.time ?: return

            textInput.setSubButtonEnabled(false)
            // If the expiry has already passed this is zero or negative, and CountDownTimer then
            // calls onFinish at once, re-enabling the button.
            val millisInFuture = expireTime - System.currentTimeMillis()
            // Keeps the sub button disabled until the expire time is reached
            object : CountDownTimer(millisInFuture, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    textInput.setSubButtonText("${millisUntilFinished / 1000}s")
                }

                override fun onFinish() {
                    textInput.setSubButtonText(getCode)
                    textInput.setSubButtonEnabled(true)
                }
            }.start()

        } catch (e: ParseException) {
            textInput.setSubButtonEnabled(true)
            e.printStackTrace()
        }
    }

    /**
     * Countdown for the crypto rate renew button. It stops the timer the view model holds,
     * disables the button, starts DepositButtonCountDownTimer for the remaining time and hands the
     * new timer to the view model, so only one rate timer is kept.
     */
    private fun startCountDownTimer(buttonWithIconView: ButtonWithIcon, title: String, clickExpireTime: String) {
        try {
            // A null parse result returns before the old timer is stopped, so any running
            // countdown continues.
            val expireTime = DateHelper.getInstance().parse("yyyy-MM-dd'T'HH:mm:ss.SSS Z", clickExpireTime)?.time ?: return

            viewModel.stopExchangeRateTimer()
            buttonWithIconView.setIsEnabled(false)
            val millisInFuture = expireTime - System.currentTimeMillis()
            // Keeps the button disabled until the expire time is reached
            val timer = DepositButtonCountDownTimer(millisInFuture, buttonWithIconView, title, this).start()
            viewModel.setExchangeRateTimer(timer)
        } catch (e: ParseException) {
            buttonWithIconView.setIsEnabled(true)
            e.printStackTrace()
        }
    }

    /**
     * Submits the add-account form. On success the dialog is dismissed, player info is reloaded
     * when no account name was known, and the bound accounts are reloaded to redraw the carousel
     * and form.
     */
    private fun addBankCard() {
        viewModel.addBankCard(requireContext()).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = it.exception.message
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
                    releaseAddingWalletAccountDialog()

                    // reloadPlayerInfo refills and locks the depositor name, which changes
                    // anything only when the name was empty before.
                    if (viewModel.getAccountName().isEmpty()){
                        reloadPlayerInfo()
                    }

                    reloadBindingAccountList()
                    dismissLoading()
                }
                else -> {
                }
            }
        }

    }

    /**
     * Submits the deletion; on success the delete dialog is closed and the bound accounts
     * reloaded, which can bring back the add-a-card prompt.
     */
    private fun deleteBankCard() {
        viewModel.deleteBankCard(requireContext()).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)

                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    releaseDeletingWalletAccountDialog()
                    reloadBindingAccountList()
                    dismissLoading()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Used when adding an account is not allowed: shows a message whose button closes it and opens
     * the profile page.
     */
    private fun showPhoneOrMailVerificationDialog() {
        dialogHelper.showErrorMessage(
            requireContext(),
            message = getString(R.string.field_label_verify_phone_or_email_first),
            positiveButtonText = getString(R.string.button_redirect_to_profile_page),
            positiveButtonClickListener = {
                it.dismiss()
                gotoProfilePage()
            }
        )
    }

    /**
     * Adds ProfileContainerFragment into the home container of the hosting activity.
     */
    private fun gotoProfilePage() {
        fragmentHelper.addFragment(
            requireActivity(),
            R.id.cl_home_container,
            ProfileContainerFragment.newInstance()
        )
    }

    /**
     * Uploads the picked picture through the view model; the normal form uses the default empty
     * request number and the pending panel passes its deposit request number. Success shows a
     * message and re-evaluates the deposit button.
     */
    internal fun uploadDepositPhoto(depositRequestNo: String = "") {
        viewModel.uploadFile(depositRequestNo).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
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

                    dialogHelper.showSuccessMessage(requireContext(), message = getString(R.string.payment_upload_succeed))
                    // Rechecked because the deposit button's upload rule reads
                    // uploadedFileImageId.
                    checkDepositButtonEnabled()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Submits the deposit and reacts by result type. A success without data or deposit type shows
     * a generic error. Otherwise the stored picture is dropped and a message with the request
     * number is shown; LINK also opens the payment link, ACCOUNT and E_WALLET refresh pending
     * data, and CRYPTO's button leads to the address dialog. Other types only drop the picture.
     */
    private fun deposit() {
        viewModel.deposit().observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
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

                    val data = it.data
                    val depositType = data?.depositType
                    if (data == null || depositType == null) {
                        dialogHelper.showErrorMessage(requireContext(), message = null)
                        return@observe
                    }

                    // The stored picture is dropped once a deposit succeeds with a type, whatever
                    // that type is.
                    viewModel.setUploadFileBitmap(null)
                    when (depositType) {
                        DepositResult.Type.LINK -> {
                            // Example: a request number of ABC gives the hint followed by (No:
                            // ABC); a missing number leaves (No: ) at the end.
                            dialogHelper.showMessage(
                                requireContext(),
                                getString(R.string.payment_deposit_information),
                                message = getString(R.string.payment_deposit_hint) + "(No: ${data.depositRequestNo ?: ""})",
                                positiveButtonClickListener = DepositDismissDialogA,
                            )
                            // The browser opens right after the dialog is shown, only when
                            // depositLink is not null.
                            data.depositLink?.let { it1 -> openBrowser(it1) }
                        }
                        DepositResult.Type.ACCOUNT, DepositResult.Type.E_WALLET    -> {
                            dialogHelper.showMessage(
                                requireContext(),
                                getString(R.string.payment_deposit_information),
                                message = getString(R.string.payment_deposit_hint) + "(No: ${data.depositRequestNo ?: ""})",
                                positiveButtonClickListener = DepositDismissDialogB,
                            )

                            // ACCOUNT and E_WALLET deposits refresh the pending deposit data here;
                            // CRYPTO does it from its dialog's button.
                            fetchPendingDepositData()
                        }
                        DepositResult.Type.CRYPTO                               -> {
                            // The message matches the other types; the difference is the button
                            // listener, which receives this fragment and the whole result.
                            dialogHelper.showMessage(
                                requireContext(),
                                getString(R.string.payment_deposit_information),
                                message = getString(R.string.payment_deposit_hint) + "(No: ${data.depositRequestNo ?: ""})",
                                // The button opens the address and QR code dialog
                                positiveButtonClickListener = DepositResultHandler(this, it),
                            )
                        }
                        else                                                    -> {
                        }
                    }

                }
                else -> {
                }
            }
        }
    }


    /**
     * Shows the crypto deposit result: the deposit address with a copy button and QR code, the
     * rate for one unit and for the deposit amount, the crypto amount to send and the amount
     * credited in the site currency.
     */
    internal fun showCryptoDepositDialog(result: DepositResult) {
        val dialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()
        val binding = DialogCryptoDepositBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        binding.acivClose.setOnSingleClickListener {
            dialog.dismiss()
        }

        binding.acivDepositAddressCopy.setOnSingleClickListener {
            // A null address copies an empty string, which copyText reports with the blank-content
            // toast.
            copyText(result.depositAddress ?: "")
        }

        result.depositAddress?.let { depositAddress ->
            val qrBitmap = viewModel.generateQRCode(depositAddress)
            // If QR generation returns null the image view keeps its layout default.
            if (qrBitmap != null) {
                binding.acivQrCode.setImageBitmap(qrBitmap)
            }

            binding.actvDepositAddress.text = depositAddress
        }

        viewModel.p2PTransferExchangeRate?.let { p2PTransferExchangeRate ->
            binding.actvExchangeRate.text = viewModel.getExchangeRateText("1", p2PTransferExchangeRate.exchangeRate)

            // A null amount is treated as 0 for the rate text; both rate texts use the rate value
            // stored with the P2P transfer rate, and both are skipped when that rate is null.
            binding.actvRealTimeExchangeRate.text = viewModel.getExchangeRateText(
                (result.amount ?: 0).toString(),
                p2PTransferExchangeRate.exchangeRate
            )
        }

        binding.actvDepositRequired.text = "${result.cryptoAmount.toDisplayString()} ${viewModel.p2PTransferExchangeRate?.toCurrency ?: ""}"

        binding.actvDepositReceive.text = "${result.amount.toDisplayString()} ${viewModel.envConfig?.system?.currencyDisplay ?: ""}"

        dialog.setView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Copies non-empty text to the clipboard as plain text and confirms with a toast naming the
     * text; empty text only shows a toast.
     */
    private fun copyText(text: String) {
        if (text.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.copied_content_is_blank), Toast.LENGTH_SHORT).show()
        } else {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(requireContext(), getString(R.string.copied, text), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Requests at most one missing permission per tap and opens the picker only when none is
     * missing. Example: on API 33 the storage checks pass because the SDK is above P, so
     * READ_MEDIA_IMAGES is asked first, ACCESS_MEDIA_LOCATION on the next tap, and a third tap
     * opens the gallery. On API 28 read then write storage are asked, and the media checks do not
     * apply.
     */
    private fun checkPermissionsAndOpenGallery() {
        if (!hasReadStoragePermission()) {
            requestReadStoragePermission()
        } else if (!hasWriteStoragePermission()) {
            requestWriteStoragePermission()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasReadMediaImagesPermission()) {
            requestReadMediaImagesPermission()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasAccessMediaLocationPermission()) {
            requestAccessMediaLocationPermission()
        } else {
            openGallery()
        }
    }

    /**
     * READ_EXTERNAL_STORAGE is checked only up to API 28; above that this returns true.
     */
    private fun hasReadStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return true
        }
        return ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestReadStoragePermission() {
        requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * WRITE_EXTERNAL_STORAGE is checked only up to API 28; above that this returns true.
     */
    private fun hasWriteStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return true
        }
        return ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestWriteStoragePermission() {
        requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Returns true below API 33, where READ_MEDIA_IMAGES does not exist; the caller also checks
     * the version itself.
     */
    private fun hasReadMediaImagesPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        return ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestReadMediaImagesPermission() {
        requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /**
     * Returns true below API 29, where ACCESS_MEDIA_LOCATION does not exist.
     */
    private fun hasAccessMediaLocationPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true
        }
        return ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_MEDIA_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestAccessMediaLocationPermission() {
        requestPermissionLauncher.launch(Manifest.permission.ACCESS_MEDIA_LOCATION)
    }

    private fun openGallery() {
        resultLauncher.launch("image/*")
    }

    /**
     * Opens a full-screen dialog with the channel's instructions: HTML content in the web view, an
     * image in the scrollable image view, or neither when the content type is null.
     */
    private fun showDepositInstructionsDialog(channel: PaymentChannel) {
        val dialog = AlertDialog.Builder(requireContext(), R.style.FullScreenDialog).create()
        val binding = DialogFullScreenWebViewBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        when (channel.mobileInstructionsContentType) {
            ContentType.HTML -> {
                setupWebView(binding.wv)
                // Empty HTML content leaves the web view blank but still shown.
                if (!channel.mobileInstructionsContent.isNullOrEmpty()) {
                    // The HTML body is wrapped in a page with a viewport meta tag and styles that
                    // keep images within the screen width, then Base64-encoded so loadData takes
                    // it with the base64 encoding and characters such as # or % in the content are
                    // not misread.
                    val encodedHtml = Base64.encodeToString((("<html><header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=2.0, minimum-scale=1.0, user-scalable=yes'><style>" + "img{display: inline; height: auto; max-width: 100%; width: auto;}" + "figure.image{clear: both; display: table; margin: .9em auto; text-align: center;}" + "figure.image-style-side{float: right;}" + "</style></header><body>"
                            + channel.mobileInstructionsContent)
                            + "</body></html>")
                        .toByteArray(), Base64.DEFAULT)
                    binding.wv.loadData(encodedHtml, "text/html; charset=UTF-8", "base64")
                }

                binding.wv.visibility = View.VISIBLE
                binding.nsvContentImage.visibility = View.GONE
            }

            ContentType.IMAGE -> {
                // The image URL is API_SERVICE_ICON plus the channel's relative image path.
                Glide.with(requireContext()).load(API_SERVICE_ICON + channel.mobileInstructionsImageUrl).into(binding.acivContentImage)
                binding.wv.visibility = View.GONE
                binding.nsvContentImage.visibility = View.VISIBLE
            }

            null -> {
                binding.wv.visibility = View.GONE
                binding.nsvContentImage.visibility = View.GONE
            }
        }

        binding.actvTitle.text = getString(R.string.dialog_title_deposit_instructions)
        binding.acivClose.setOnClickListener { dialog.dismiss() }

        dialog.setView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        // Sizing the window to match the parent makes the dialog fill the screen.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.show()
    }

    /**
     * Configures the instructions web view: JavaScript and DOM storage on, cached content
     * preferred, pinch zoom without buttons, a wide viewport fitted to the screen, and a client
     * that keeps navigation inside and recolours each page.
     */
    private fun setupWebView(webView: WebView) {
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // LOAD_CACHE_ELSE_NETWORK uses cached resources even when they have expired and goes to
        // the network only when nothing is cached.
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true

        // 縮放設置
        webView.settings.builtInZoomControls = true // 啟用縮放控制
        webView.settings.displayZoomControls = false // 隱藏縮放按鈕
        webView.settings.setSupportZoom(true) // 支持縮放

        // 其他一些WebView配置
        webView.settings.useWideViewPort = true // 使WebView中的網頁內容適應於屏幕
        webView.settings.loadWithOverviewMode = true // 以網頁的比例來顯示網頁內容

        webView.visibility = View.VISIBLE

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each page load shows the spinner, and onPageFinished dismisses it.
                showLoading()
            }

            // Every link is loaded inside the same web view, and returning true stops the system
            // from handling it.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url.toString())
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // After each page finishes, script sets the body background and text colour and
                // the text colour of every table cell from the app's colour resources, converted
                // to hex strings by toHexString.
                val textColor = ContextCompat.getColor(webView.context, R.color.t1_1)
                val backgroundColor = ContextCompat.getColor(webView.context, R.color.t1_13)
                val textColorHex = textColor.toHexString()
                val backgroundColorHex = backgroundColor.toHexString()

                val js = "document.body.style.backgroundColor='$backgroundColorHex';" +
                        "document.body.style.color='$textColorHex';" +
                        "document.querySelectorAll('td').forEach(function(cell) {\n" + "                        cell.style.color = '$textColorHex';\n" + "                    });\n"

                webView.evaluateJavascript(js, null)

                dismissLoading()
            }
        }
    }
}
