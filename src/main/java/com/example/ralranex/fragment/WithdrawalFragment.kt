/*
 * Runs the withdrawal screen. On view creation it wires the views, starts observing the view model
 * and asks it for essential data; once that arrives it fills in the balances, the
 * withdrawal-method list and the amount input. Picking a method, which happens automatically on
 * first load, changes the view model's bound account. Its observer then rebuilds the wallet pager
 * and the limits, and for crypto methods it fetches an exchange rate that comes with a countdown.
 * Adding or deleting a bound account goes through a dialog that also builds phone or mail
 * verification fields, and a success reloads the account list. Requests handled inline here all
 * follow one pattern: observe a Result LiveData on the view lifecycle, show loading on Loading,
 * and close loading before showing any Error or APIException.
 */
package com.example.ralranex.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.adapter.BankCardAdapter
import com.example.ralranex.adapter.account.WithdrawalCryptoCurrencyAdapter
import com.example.ralranex.adapter.account.WithdrawalMethodAdapter
import com.example.ralranex.component.ButtonWithIcon
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.GeneralDDLObject
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.envConfig.BindingCondition
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.financialAccount.PlayerBindingAccount
import com.example.ralranex.dataObject.payment.BankCardModifyEvent
import com.example.ralranex.dataObject.payment.withdrawal.SubBindingType
import com.example.ralranex.dataObject.payment.withdrawal.WithdrawalBindingType
import com.example.ralranex.databinding.DialogAddBankCardBinding
import com.example.ralranex.databinding.FragmentWithdrawalBinding
import com.example.ralranex.fragment.profile.ProfileContainerFragment
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.isCorrectDecimalDisplayString
import com.example.ralranex.multiply
import com.example.ralranex.toDecimalWithAllAfterPoint
import com.example.ralranex.toDisplayString
import com.example.ralranex.toPx
import com.example.ralranex.viewModel.WithdrawalViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Hilt injects appEventBus into this fragment, and viewModels() builds the view model scoped to
 * this fragment instance, so it survives view recreation on the back stack.
 */
@AndroidEntryPoint
class WithdrawalFragment : Hilt_WithdrawalFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks that can run later, such as
     * LiveData results, posted runnables and dialog actions, go through _binding?.run so they do
     * nothing once the view is gone.
     */
    private var _binding: FragmentWithdrawalBinding? = null
    /**
     * Throws if read outside the view's lifetime. It is used only on the synchronous setup path
     * that starts in onViewCreated.
     */
    private val binding get() = _binding!!
    /**
     * Internal rather than private, so helper classes outside this class that are handed the
     * fragment can read it.
     */
    internal val viewModel: WithdrawalViewModel by viewModels()
    /**
     * Kept so that a successful add can dismiss the dialog from the request callback. It is set
     * when the dialog is shown and cleared by releaseAddingWalletAccountDialog.
     */
    private var addWalletAccountDialog: AlertDialog? = null
    /**
     * Kept so that a successful delete can dismiss the dialog from the request callback. It is set
     * when the dialog is shown and cleared by releaseDeletingWalletAccountDialog.
     */
    private var deleteWalletAccountDialog: AlertDialog? = null

    @Inject
    lateinit var appEventBus: AppEventBus

    companion object {
        /**
         * Takes no arguments and sets no Bundle, so all screen state comes from the view model's
         * fetch.
         */
        fun newInstance(): WithdrawalFragment {
            return WithdrawalFragment()
        }
    }

    /**
     * The visit event is pushed once per fragment creation, not per view recreation. The safe call
     * skips it when the instance is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** CleverTap Event - Open Withdrawal page **/
        cleverTapDefaultInstance?.pushEvent("Visit Withdraw Page")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentWithdrawalBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters here. The pager and decorations are configured before any adapter is set, and
     * setupObservers runs before fetchEssentialData so the essential-data state and the
     * bound-account value are watched from the first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        setupRVItemDecorations()
        setupWithdrawalWalletVP2()
        setupClickListeners()
        setupObservers()

        // Runs on every view creation, so coming back from the back stack fetches the data again
        // and rebuilds the lists.
        viewModel.fetchEssentialData()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // After this, the _binding?.run guards in pending callbacks become no-ops instead of
        // touching destroyed views.
        _binding = null
    }

    /**
     * Called once per onViewCreated. Each call works on freshly inflated RecyclerViews, so the
     * decorations do not pile up across view recreations.
     */
    private fun setupRVItemDecorations() {
        binding.rvWithdrawalMethod.addItemDecoration(
            ItemDecoration(
                3.5f.toPx(), 0,
                3.5f.toPx(), 5.toPx()
            )
        )
        binding.rvWithdrawalCryptoCurrency.addItemDecoration(
            ItemDecoration(
                4.toPx(), 0,
                4.toPx(), 5.toPx()
            )
        )
    }

    private fun setupWithdrawalWalletVP2() {
        binding.vp2WithdrawalWallet.apply {
            // Keeps up to three pages on each side attached, so the neighbouring cards are already
            // laid out and scaled when the user swipes.
            offscreenPageLimit = 3
            setPadding(
                25.toPx(), 0,
                25.toPx(), 0
            )

            // **Step 1: Setup Transformer**
            val transformer = CompositePageTransformer()
            // Scales each page's height by its distance from the centre. Position 0 gives 1.0,
            // position ±0.5 gives 0.95, position ±1 gives 0.9 and position ±2 gives 0.8. Width is
            // left unscaled.
            transformer.addTransformer { page, position ->
                page.scaleY = 1 - abs(position) * 0.1f // Shrink based on how far they are from the center
            }
            // CompositePageTransformer runs its transformers in the order they were added, so the
            // scale and this margin are both applied to each page on every scroll frame.
            transformer.addTransformer(MarginPageTransformer(10.toPx()))

            // **Step 2: Apply the Page Transformer**
            setPageTransformer(transformer)

            // **Step 3: Register the page change callback**
            registerOnPageChangeCallback(BankCardPageChangeCallback(this, this@WithdrawalFragment))
        }
    }

    private fun setupClickListeners() {
        // Lets the user fetch a new crypto rate. The same request also runs automatically from the
        // bound-account observer.
        binding.bwiRenewExchangeRate.setClickListener {
            fetchCryptoExchangeRate()
        }
        // This button's enabled state is set only by canWithdrawLiveData in setupObservers; the
        // click just starts the withdraw request.
        binding.actvWithdraw.setOnSingleClickListener {
            withdraw()
        }
        binding.ccs.setButtonClickListener {
            contactCustomerService()
        }
    }

    private fun setupObservers() {
        // A Success means the view model now holds the method list, balance and envConfig that
        // setupInfo reads. setupInfo therefore must not run before this state arrives.
        viewModel.fetchEssentialDataState().observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    // The content is built before loading is dismissed, so the user never sees a
                    // half-filled screen without the loading indicator.
                    setupInfo()
                    dismissLoading()
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), null, it.exception.message)
                }
            }
        }
        // Fires on every new bound-account value, including null. The wallet section is redrawn
        // first, and that hides every exchange-rate view. Only then, for a crypto method with a
        // non-null account, is the rate fetched; its success can show those views again. Swapping
        // these two steps would hide a freshly shown rate.
        viewModel.currentBoundAccountLiveData.observe(viewLifecycleOwner) {
            updateWithdrawWalletSection()

            if (it != null) {
                if (viewModel.currentWithdrawalMethod?.crypto == true) {
                    fetchCryptoExchangeRate()
                }
            }
        }
        viewModel.canWithdrawLiveData.observe(viewLifecycleOwner) {
            // The safe call leaves the button untouched if a value arrives while no view is bound.
            _binding?.actvWithdraw?.isEnabled = it
        }
    }

    /**
     * Builds the main content from the essential data. It runs on each successful essential fetch
     * and replaces the method adapter and the amount listener each time.
     */
    private fun setupInfo() {
        _binding?.run {
            updateExpandableWalletInfo()

            // Setup Withdrawal Method List
            rvWithdrawalMethod.adapter = WithdrawalMethodAdapter(viewModel.withdrawalMethodList, object: WithdrawalMethodAdapter.Listener {
                override fun onItemSelected(withdrawalMethod: WithdrawalBindingType) {
                    viewModel.setCurrentWithdrawalMethod(requireContext(), withdrawalMethod)

                    updateSubInfo()
                }
            })
            // Initial load - Auto select first Withdrawal Method
            autoSelectFirstWithdrawalMethod(Handler(Looper.getMainLooper()))

            // Setup Withdrawal amount
            otiWithdrawalAmount.setIsEnabled(viewModel.getWithdrawalBalance() > 0)
            otiWithdrawalAmount.setListener(object : OutlinedTextInput.Listener {
                // Valid decimal text is range-checked to toggle the error state, then the
                // actual-amount and exchange texts are recomputed from it. Text that fails
                // isCorrectDecimalDisplayString is replaced by its toDecimalWithAllAfterPoint
                // form, and the cursor is moved to the end so typing continues after the corrected
                // text.
                override fun onTextChanged(s: CharSequence) {
                    if (s.toString().isCorrectDecimalDisplayString()) {
                        // checkWithdrawAmountValue decides only whether the error is visible. The
                        // error wording itself was set earlier by updateWithdrawalLimitInfo from
                        // the same minimum and maximum.
                        if (viewModel.checkWithdrawAmountValue(s.toString())) {
                            actvWithdrawalAmountErrorInfo.visibility = View.GONE
                            otiWithdrawalAmount.setErrorState(false)
                        } else {
                            actvWithdrawalAmountErrorInfo.visibility = View.VISIBLE
                            otiWithdrawalAmount.setErrorState(true)
                        }
                        val currencyAmountText = s.toString()
                        // Empty text clears the actual amount instead of passing an empty string
                        // into multiply.
                        if (currencyAmountText.isEmpty()) {
                            otiActualWithdrawalAmount.clear()
                        } else {
                            // The actual amount is the currency rate multiplied by the typed
                            // amount, with both operands and the product normalised by
                            // toDecimalWithAllAfterPoint.
                            val actualAmountText = viewModel.getCurrencyRate().toString().toDecimalWithAllAfterPoint().multiply(currencyAmountText).toDecimalWithAllAfterPoint()
                            otiActualWithdrawalAmount.setText(actualAmountText)
                        }

                        // Both labels are computed from the same typed text with the rate
                        // currently held in the view model. updateCryptoExchangeRateInfo writes
                        // them again whenever a new rate arrives.
                        actvRealTimeExchangeRate.text = viewModel.getExchangeRateText(currencyAmountText)
                        actvCryptoWithdrawalAmount.text = viewModel.getExchangeRateText(currencyAmountText)
                    } else {
                        // Filter the invalid input.
                        otiWithdrawalAmount.setText(s.toString().toDecimalWithAllAfterPoint())
                        otiWithdrawalAmount.setCursorToEnd()
                    }
                }
            })
            actvWithdrawalAmountUnit.text = viewModel.getCurrencyUnit()
            otiActualWithdrawalAmount.setIsEnabled(false)
            actvActualWithdrawalAmountUnit.text = viewModel.getCurrency()
            // The first note shows the brand name together with the rate in display form.
            actvActualWithdrawalAmountNote1.text = getString(R.string.payment_withdraw_actual_amount_note1, viewModel.getBrandName(), viewModel.getCurrencyRate()?.toDisplayString())
            // The second note shows the rate multiplied by "100", next to the currency name.
            actvActualWithdrawalAmountNote2.text = getString(R.string.payment_withdraw_actual_amount_note2, viewModel.getCurrency(), viewModel.getCurrencyRate().toString().toDecimalWithAllAfterPoint().multiply("100").toDecimalWithAllAfterPoint())
            // If envConfig or its display part is null, this block is skipped and the
            // actual-amount views keep their current visibility. An isTruncate of false or null
            // hides them.
            viewModel.envConfig?.display?.run {
                if (isTruncate == true) {
                    actvActualWithdrawalAmountTitle.visibility = View.VISIBLE
                    otiActualWithdrawalAmount.visibility = View.VISIBLE
                    actvActualWithdrawalAmountUnit.visibility = View.VISIBLE
                    llcActualWithdrawalAmountCaution.visibility = View.VISIBLE
                } else {
                    actvActualWithdrawalAmountTitle.visibility = View.GONE
                    otiActualWithdrawalAmount.visibility = View.GONE
                    actvActualWithdrawalAmountUnit.visibility = View.GONE
                    llcActualWithdrawalAmountCaution.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called from setupInfo and again after a balance reload, so the balance, withdrawable and
     * turnover labels always come from the view model's latest balance.
     */
    private fun updateExpandableWalletInfo() {
        _binding?.run {
            // Inside this run, this is the balance object and may be null, which is why each field
            // is read with this?.
            viewModel.getPlayerBalance().run {
                // currencyFlagView
                Glide.with(requireContext()).load(viewModel.envConfig?.system?.currencyFlagIconUrl).circleCrop().into(ew.currencyFlagView)
                // currencyUnitTextView
                ew.setCurrencyUnit(viewModel.getCurrencyUnit())
                // balanceAmountTextView
                val balanceAmountText = "${viewModel.getCurrencyUnit()} ${this?.balance.toDisplayString()}"
                ew.setAccountBalance(balanceAmountText)
                // withdrawalBalanceTextView
                val withdrawalBalanceText = getString(R.string.payment_withdrawable_balance, "${viewModel.getCurrencyUnit()} ${this?.withdrawableBalance.toDisplayString()}")
                ew.setWithdrawalBalance(withdrawalBalanceText)
                // turnoverTextView
                val turnoverText = getString(R.string.payment_turnover_required, "${viewModel.getCurrencyUnit()} ${this?.turnoverRequired?.toDisplayString()}")
                ew.setTurnoverRequired(turnoverText)

                ew.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clicks row 0 of the method list once the RecyclerView can handle it. If row 0 is not bound
     * when the runnable runs, the safe cast gives null and nothing is clicked.
     */
    private fun autoSelectFirstWithdrawalMethod(handler: Handler) {
        _binding?.rvWithdrawalMethod?.let { rvWithdrawalMethod ->
            handler.post {
                try {
                    // While layout is in progress, the attempt is posted again to the end of the
                    // main queue. It keeps retrying that way until a pass finds layout finished.
                    if (rvWithdrawalMethod.isComputingLayout) {
                        autoSelectFirstWithdrawalMethod(handler)
                    } else {
                        (rvWithdrawalMethod.findViewHolderForLayoutPosition(0) as? WithdrawalMethodAdapter.ViewHolder)?.itemView?.performClick()
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Three outcomes. A crypto method with a subList shows the currency list and auto-selects its
     * first entry. A crypto method without a subList hides the list, and so does any non-crypto
     * method. Nothing happens when no method is set.
     */
    private fun updateSubInfo() {
        viewModel.currentWithdrawalMethod?.let { currentWithdrawalMethod ->
            _binding?.run {
                if (currentWithdrawalMethod.crypto) {
                    // Setup Withdrawal Crypto Currency List
                    if (currentWithdrawalMethod.subList != null) {
                        // A new adapter is built for each method change, so the currency list
                        // always matches the method that was just chosen.
                        rvWithdrawalCryptoCurrency.adapter = WithdrawalCryptoCurrencyAdapter(currentWithdrawalMethod.subList!!, object: WithdrawalCryptoCurrencyAdapter.Listener {
                            override fun onItemSelected(bindingType: SubBindingType) {
                                // Only the view model is updated here; this listener redraws
                                // nothing on screen.
                                viewModel.setCurrentCryptoCurrency(requireContext(), bindingType)
                            }
                        })

                        actvWithdrawalCryptoCurrencyTitle.visibility = View.VISIBLE
                        rvWithdrawalCryptoCurrency.visibility = View.VISIBLE

                        // Initial load - Auto select first Withdrawal Crypto Currency
                        autoSelectFirstWithdrawalCryptoCurrency(Handler(Looper.getMainLooper()))
                    } else {
                        actvWithdrawalCryptoCurrencyTitle.visibility = View.GONE
                        rvWithdrawalCryptoCurrency.visibility = View.GONE
                    }
                } else {
                    actvWithdrawalCryptoCurrencyTitle.visibility = View.GONE
                    rvWithdrawalCryptoCurrency.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Mirrors autoSelectFirstWithdrawalMethod for the crypto-currency list. It reposts while that
     * list is computing layout and otherwise clicks row 0 if it is bound.
     */
    private fun autoSelectFirstWithdrawalCryptoCurrency(handler: Handler) {
        _binding?.rvWithdrawalCryptoCurrency?.let { rvWithdrawalCryptoCurrency ->
            handler.post {
                try {
                    if (rvWithdrawalCryptoCurrency.isComputingLayout) {
                        autoSelectFirstWithdrawalCryptoCurrency(handler)
                    } else {
                        (rvWithdrawalCryptoCurrency.findViewHolderForLayoutPosition(0) as? WithdrawalCryptoCurrencyAdapter.ViewHolder)?.itemView?.performClick()
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Redraws the wallet area from the current bound-account value. A null value hides the wallet,
     * amount, actual-amount and withdraw views. A non-null value shows the amount and withdraw
     * views, plus either the pager or the customer-service view. Every path ends with the rate
     * views hidden, and only updateCryptoExchangeRateInfo shows them again.
     */
    private fun updateWithdrawWalletSection() {
        _binding?.run {
            // The limit text is set even though its view is hidden below. It becomes visible only
            // when a rate arrives with showRate true.
            actvCryptoWithdrawalLimitInfo.text = viewModel.getCryptoWithdrawLimitInfo(requireContext())

            viewModel.currentBoundAccountLiveData.value?.also {
                // An account with a null or empty binding list still gets the pager while
                // canAddCard is true, so the adapter can offer the add-card entry.
                if (it.playerBindingAccountList.isNullOrEmpty() && !viewModel.canAddCard) {
                    // No bound account and adding one is not allowed
                    actvWithdrawalWalletTitle.visibility = View.GONE
                    vp2WithdrawalWallet.visibility = View.GONE
                    ccs.visibility = View.VISIBLE
                } else {
                    setWalletAdapter(it)
                }

                // updateWithdrawalLimitInfo also clears the amount field, so changing the method
                // or the account drops whatever was typed.
                updateWithdrawalLimitInfo()
                actvWithdrawalAmountTitle.visibility = View.VISIBLE
                otiWithdrawalAmount.visibility = View.VISIBLE
                actvWithdrawalAmountUnit.visibility = View.VISIBLE
                actvWithdraw.visibility = View.VISIBLE
                actvWithdrawalNote.visibility = View.VISIBLE
            } ?: run {
                actvWithdrawalWalletTitle.visibility = View.GONE
                vp2WithdrawalWallet.visibility = View.GONE
                ccs.visibility = View.GONE
                actvWithdrawalAmountTitle.visibility = View.GONE
                otiWithdrawalAmount.visibility = View.GONE
                actvWithdrawalAmountUnit.visibility = View.GONE
                actvActualWithdrawalAmountTitle.visibility = View.GONE
                otiActualWithdrawalAmount.visibility = View.GONE
                actvActualWithdrawalAmountUnit.visibility = View.GONE
                llcActualWithdrawalAmountCaution.visibility = View.GONE
                actvWithdraw.visibility = View.GONE
                actvWithdrawalNote.visibility = View.GONE
            }

            tlExchangeRate.visibility = View.GONE

            actvCryptoWithdrawalAmountTitle.visibility = View.GONE
            actvCryptoWithdrawalAmount.visibility = View.GONE

            actvCryptoWithdrawalLimitInfo.visibility = View.GONE
            bwiRenewExchangeRate.visibility = View.GONE
        }
    }

    /**
     * Replaces the pager adapter with a fresh one built from this account, the branch description,
     * the branch-field flag and canAddCard. The pager therefore always reflects the latest value
     * from the bound-account LiveData.
     */
    private fun setWalletAdapter(financialAccount: FinancialAccount) {
        _binding?.run {
            vp2WithdrawalWallet.adapter = BankCardAdapter(
                financialAccount, true,
                viewModel.getBranchDescription(),
                viewModel.shouldBankBranchNameFieldShow(), viewModel.canAddCard,
                object : BankCardAdapter.Listener {
                    // Only a check makes a request. Unchecking a card sends nothing.
                    override fun onDefaultAccountChanged(account: PlayerBindingAccount, isChecked: Boolean) {
                        if (isChecked) {
                            setAccountAsDefault(account.id)
                        }
                    }

                    // The DELETE event is stored before anything else. Bank accounts fetch the
                    // bank list first because the delete dialog's bank spinner is filled from
                    // viewModel.bankList. Crypto and e-wallet accounts open the dialog directly,
                    // and any other type does nothing.
                    override fun onDeletionClicked(account: PlayerBindingAccount) {
                        viewModel.setCurrentBankCardModifyEvent(
                            BankCardModifyEvent.DELETE
                        )
                        when (viewModel.bindingAccountType) {
                            FinancialType.BANK -> fetchBankList(BankCardModifyEvent.DELETE)
                            FinancialType.CRYPTO, FinancialType.E_WALLET -> showDeletingWalletAccountDialog()
                            else -> {}
                        }
                    }

                    override fun onAddCardClicked() {
                        clickAddingBankCard()
                    }
                }
            )

            // A null bindingType gets the crypto wallet title. The strings go through
            // Html.fromHtml in legacy mode, so the resources can carry markup.
            actvWithdrawalWalletTitle.text = when (financialAccount.bindingType) {
                FinancialType.E_WALLET -> Html.fromHtml(getString(R.string.payment_select_withdraw_ewallet, financialAccount.getDisplayName(requireContext())), Html.FROM_HTML_MODE_LEGACY)
                FinancialType.CRYPTO, null -> Html.fromHtml(getString(R.string.payment_select_withdraw_crypto_wallet), Html.FROM_HTML_MODE_LEGACY)
                FinancialType.BANK -> Html.fromHtml(getString(R.string.select_withdraw_bank), Html.FROM_HTML_MODE_LEGACY)
            }

            actvWithdrawalWalletTitle.visibility = View.VISIBLE
            vp2WithdrawalWallet.visibility = View.VISIBLE
            ccs.visibility = View.GONE
        }
    }

    /**
     * Sets the hint to the "min - max" range, caps the currency filter at the maximum, writes the
     * out-of-range message and clears the field. All four steps read the same two view-model
     * limits.
     */
    private fun updateWithdrawalLimitInfo() {
        _binding?.run {
            // Placeholder
            otiWithdrawalAmount.setHint("${viewModel.withdrawAmountMinValue?.toDisplayString()} - ${viewModel.withdrawAmountMaxValue?.toDisplayString()}")
            otiWithdrawalAmount.setCurrencyFilter(true, viewModel.withdrawAmountMaxValue?.toDisplayString().toString())
            // Error message.
            actvWithdrawalAmountErrorInfo.text = getString(R.string.payment_withdraw_limit_desc, viewModel.getCurrencyUnit(), viewModel.withdrawAmountMinValue?.toDisplayString(), viewModel.withdrawAmountMaxValue?.toDisplayString())
            // Clear current text.
            otiWithdrawalAmount.clear()
        }
    }

    /**
     * When canAddBankCard is false, the user gets the verify-phone-or-email prompt instead. In
     * that case no modify event is stored and nothing is fetched.
     */
    private fun clickAddingBankCard() {
        if (viewModel.canAddBankCard()) {
            viewModel.setCurrentBankCardModifyEvent(
                BankCardModifyEvent.ADD
            )
            // Mirrors the deletion path: bank accounts need the bank list before the dialog, and
            // wallet types open the dialog at once.
            when (viewModel.bindingAccountType) {
                FinancialType.BANK -> fetchBankList(BankCardModifyEvent.ADD)
                FinancialType.CRYPTO, FinancialType.E_WALLET -> showAddingWalletAccountDialog()
                else -> {}
            }
        } else {
            // Show Phone or E-mail verification needed.
            showPhoneOrMailVerificationDialog()
        }
    }

    /**
     * On Success the dialog that matches the event is opened, which is why the caller passes ADD
     * or DELETE. Loading is dismissed after the dialog is shown.
     */
    private fun fetchBankList(event: BankCardModifyEvent) {
        viewModel.fetchBankList().observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    when (event) {
                        BankCardModifyEvent.ADD -> showAddingWalletAccountDialog()
                        BankCardModifyEvent.DELETE -> showDeletingWalletAccountDialog()
                        else -> {}
                    }

                    dismissLoading()
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), null, it.exception.message)
                }
            }
        }
    }

    /**
     * Called from the renew button and from the bound-account observer. A Success goes straight to
     * updateCryptoExchangeRateInfo, which reads the rate the view model now holds.
     */
    private fun fetchCryptoExchangeRate() {
        viewModel.fetchCryptoExchangeRate().observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> showLoading()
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
                    dialogHelper.showErrorMessage(requireContext(), null, it.exception.message)
                }
            }
        }
    }

    /**
     * Writes the rate for one unit and for the currently typed amount. It then restarts the
     * validity countdown and shows or hides the rate views by showRate. If p2PTransferExchangeRate
     * is null, only the texts change and the views stay hidden.
     */
    private fun updateCryptoExchangeRateInfo() {
        _binding?.run {
            // Update the exchange rate information for crypto.
            actvExchangeRate.text = viewModel.getExchangeRateText("1")

            val withdrawalAmountStr = otiWithdrawalAmount.text
            actvRealTimeExchangeRate.text = viewModel.getExchangeRateText(withdrawalAmountStr)
            actvCryptoWithdrawalAmount.text = viewModel.getExchangeRateText(withdrawalAmountStr)

            viewModel.p2PTransferExchangeRate?.run {
                // The countdown starts before showRate is checked, so it runs even while the rate
                // views are hidden.
                bwiRenewExchangeRate.startCountDownTimer(getString(R.string.payment_rate_validity), expireTime)
                if (showRate) {
                    tlExchangeRate.visibility = View.VISIBLE
                    actvCryptoWithdrawalAmountTitle.visibility = View.VISIBLE
                    actvCryptoWithdrawalAmount.visibility = View.VISIBLE
                    actvCryptoWithdrawalLimitInfo.visibility = View.VISIBLE
                    bwiRenewExchangeRate.visibility = View.VISIBLE
                } else {
                    tlExchangeRate.visibility = View.GONE
                    actvCryptoWithdrawalAmountTitle.visibility = View.GONE
                    actvCryptoWithdrawalAmount.visibility = View.GONE
                    actvCryptoWithdrawalLimitInfo.visibility = View.GONE
                    bwiRenewExchangeRate.visibility = View.GONE
                }
                // A non-empty prompt is handed to ccsForExchangeRate and shown; a null or empty
                // one hides that view.
                if (!prompt.isNullOrEmpty()) {
                    ccsForExchangeRate.setDialogText(prompt)
                    ccsForExchangeRate.visibility = View.VISIBLE
                } else {
                    ccsForExchangeRate.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds a new dialog and binding on every call, so fields and verification views never carry
     * over from an earlier dialog. The entered values live in the view model until the dismiss
     * listener clears them.
     */
    private fun showAddingWalletAccountDialog() {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()
        val dialogBinding = DialogAddBankCardBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        // This observer is bound to the fragment's view lifecycle and is removed when the dialog
        // is dismissed.
        val addButtonAvailableLiveData = viewModel.getAddBankCardButtonAvailableLiveData()
        // The submit button follows the view model's completeness flag. Every field listener below
        // refreshes that flag through checkModifyingBankCardDataComplete.
        val addButtonObserver = Observer<Boolean> {
            dialogBinding.actvSubmit.isEnabled = it
        }
        // Without removal on dismiss, each dialog opened earlier would leave an observer writing
        // into its old binding until the view is destroyed.
        addButtonAvailableLiveData.observe(viewLifecycleOwner, addButtonObserver)

        dialogBinding.acivClose.setOnSingleClickListener {
            alertDialog.dismiss()
        }
        dialogBinding.actvSubmit.setOnSingleClickListener {
            addBankCard()
        }

        // Shows only the fields for the binding type and hides the rest. For any other type, every
        // field keeps the visibility it has in the layout.
        when (viewModel.bindingAccountType) {
            FinancialType.BANK -> {
                dialogBinding.acivIcon.setImageResource(R.drawable.card)
                dialogBinding.actvHeaderTitle.text = getString(R.string.payment_add_bank_account)
                dialogBinding.actvTitle.text = getString(R.string.payment_bank_card)
                dialogBinding.tiBankName.apply {
                    visibility = View.VISIBLE
                    setContentSpinnerListener(object : TextInput.SpinnerListener {
                        // Stores the chosen bank index and rechecks completeness, so the submit
                        // state follows the spinner.
                        override fun onItemSelected(position: Int) {
                            viewModel.selectBank(position)
                            viewModel.checkModifyingBankCardDataComplete(requireContext())
                        }
                    })
                    setContentSpinnerAdapter(viewModel.bankList)
                }
                dialogBinding.tiBranchName.apply {
                    setInnerHint(getString(R.string.payment_branch_name, viewModel.getBranchDescription()))
                    setOuterHint(getString(R.string.payment_branch_name, viewModel.getBranchDescription()))
                    setListener(object : TextInput.Listener {
                        override fun onTextChanged(s: CharSequence?) {
                            viewModel.branchNameForAddingBankCard = s.toString()
                            viewModel.checkModifyingBankCardDataComplete(requireContext())
                        }
                    })
                    // The branch field is shown only when the view model says it is required. Its
                    // listener is attached either way.
                    visibility = if (viewModel.shouldBankBranchNameFieldShow()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                dialogBinding.tiAccountNo.apply {
                    visibility = View.VISIBLE
                    setListener(object : TextInput.Listener {
                        override fun onTextChanged(s: CharSequence?) {
                            viewModel.accountNoForAddingBankCard = s.toString()
                            viewModel.checkModifyingBankCardDataComplete(requireContext())
                        }
                    })
                }
                dialogBinding.tiWalletName.visibility = View.GONE
                dialogBinding.tiWalletAddress.visibility = View.GONE
                dialogBinding.tiEWalletName.visibility = View.GONE
                dialogBinding.tiEWalletAddress.visibility = View.GONE
            }
            FinancialType.CRYPTO -> {
                // The icon URL is API_SERVICE_ICON followed by the binding account's image path.
                // The card drawable is used if loading fails.
                Glide.with(requireContext()).load(API_SERVICE_ICON + viewModel.bindingAccountImageUrl).error(R.drawable.card).into(dialogBinding.acivIcon)
                dialogBinding.actvHeaderTitle.text = getString(R.string.payment_add_wallet_address)
                dialogBinding.actvTitle.text = viewModel.bindingAccountDisplayName
                dialogBinding.tiBankName.visibility = View.GONE
                dialogBinding.tiBranchName.visibility = View.GONE
                dialogBinding.tiAccountNo.visibility = View.GONE
                dialogBinding.tiWalletName.apply {
                    visibility = View.VISIBLE
                    setListener(object : TextInput.Listener {
                        override fun onTextChanged(s: CharSequence?) {
                            viewModel.walletNameForAddingCryptoAccount = s.toString()
                            viewModel.checkModifyingBankCardDataComplete(requireContext())
                        }
                    })
                }
                dialogBinding.tiWalletAddress.apply {
                    visibility = View.VISIBLE
                    setListener(object : TextInput.Listener {
                        override fun onTextChanged(s: CharSequence?) {
                            viewModel.walletAddressForAddingCryptoAccount = s.toString()
                            viewModel.checkModifyingBankCardDataComplete(requireContext())
                        }
                    })
                }
                dialogBinding.tiEWalletName.visibility = View.GONE
                dialogBinding.tiEWalletAddress.visibility = View.GONE
            } // Show wallet fields.
            FinancialType.E_WALLET -> {
                Glide.with(requireContext()).load(API_SERVICE_ICON + viewModel.bindingAccountImageUrl).error(R.drawable.card).into(dialogBinding.acivIcon)
                // The e-wallet header includes the binding account's display name, unlike the
                // crypto header above.
                dialogBinding.actvHeaderTitle.text = getString(R.string.payment_add_e_wallet_address, viewModel.bindingAccountDisplayName)
                dialogBinding.actvTitle.text = viewModel.bindingAccountDisplayName
                dialogBinding.tiBankName.visibility = View.GONE
                dialogBinding.tiBranchName.visibility = View.GONE
                dialogBinding.tiAccountNo.visibility = View.GONE
                dialogBinding.tiWalletName.visibility = View.GONE
                dialogBinding.tiWalletAddress.visibility = View.GONE
                dialogBinding.tiEWalletName.apply {
                    setListener(object : TextInput.Listener {
                        override fun onTextChanged(s: CharSequence?) {
                            viewModel.walletNameForAddingEWalletAccount = s.toString()
                            viewModel.checkModifyingBankCardDataComplete(requireContext())
                        }
                    })
                    visibility = View.VISIBLE
                }
                dialogBinding.tiEWalletAddress.apply {
                    setListener(object : TextInput.Listener {
                        override fun onTextChanged(s: CharSequence?) {
                            viewModel.walletAddressForAddingEWalletAccount = s.toString()
                            viewModel.checkModifyingBankCardDataComplete(requireContext())
                        }
                    })
                    visibility = View.VISIBLE
                }
            } // Show e-wallet fields.
            else -> {}
        }

        // Auto fill pre-filled account name and disable edit.
        dialogBinding.tiAccountName.setListener(object : TextInput.Listener {
            // Feeds the account name into the same completeness check as the other fields.
            override fun onTextChanged(s: CharSequence?) {
                viewModel.accountNameForAddingBankCard = s.toString()
                viewModel.checkModifyingBankCardDataComplete(requireContext())
            }
        })
        // The listener is attached before setText, so any change notification that setText raises
        // reaches accountNameForAddingBankCard. An empty name leaves the field editable for the
        // user.
        viewModel.getAccountName().run {
            if (isNotEmpty()) {
                dialogBinding.tiAccountName.setText(this)
                dialogBinding.tiAccountName.lock()
            }
        }

        // Need verification code type
        generateVerificationFields(
            dialogBinding.llcOtherFields,
            dialogBinding.tiVerificationTypePicker
        )

        // Tapping outside does not close the dialog. It closes only through the close button or a
        // successful add.
        alertDialog.setView(dialogBinding.root)
        alertDialog.setCanceledOnTouchOutside(false)
        // Both ways of closing, the close button and releaseAddingWalletAccountDialog, end here.
        // The observer is removed and the view model's add data is cleared once per dialog.
        alertDialog.setOnDismissListener {
            addButtonAvailableLiveData.removeObserver(addButtonObserver)
            viewModel.clearAddingBankCardData()
        }
        // Stored so that addBankCard's success can dismiss this dialog.
        addWalletAccountDialog = alertDialog
        addWalletAccountDialog?.show()
    }

    /**
     * The dismiss runs the dialog's dismiss listener, which does the cleanup, before the reference
     * is dropped.
     */
    private fun releaseAddingWalletAccountDialog() {
        addWalletAccountDialog?.dismiss()
        addWalletAccountDialog = null
    }

    /**
     * Checks the selected account's required fields before building anything. If any is null or
     * empty, a generic error is shown and no dialog opens. The !! reads below for BANK, CRYPTO and
     * E_WALLET depend on these checks having passed.
     */
    private fun showDeletingWalletAccountDialog() {
        val selectedAccount = viewModel.selectedPlayerBindingAccount
        when (viewModel.bindingAccountType) {
            FinancialType.BANK -> if (selectedAccount?.bankName.isNullOrEmpty()
                || selectedAccount?.accountName.isNullOrEmpty()
                || selectedAccount?.accountNo.isNullOrEmpty()
            ) {
                // Passing null for both title and message leaves the text entirely to
                // dialogHelper.
                dialogHelper.showErrorMessage(requireContext(), null, null)
                return
            }
            FinancialType.CRYPTO -> if (selectedAccount?.walletName.isNullOrEmpty()
                || selectedAccount?.address.isNullOrEmpty()
                || selectedAccount?.accountName.isNullOrEmpty()
            ) {
                dialogHelper.showErrorMessage(requireContext(), null, null)
                return
            }
            FinancialType.E_WALLET -> if (selectedAccount?.walletName.isNullOrEmpty()
                || selectedAccount?.address.isNullOrEmpty()
                || selectedAccount?.accountName.isNullOrEmpty()
            ) {
                dialogHelper.showErrorMessage(requireContext(), null, null)
                return
            }
            else -> {}
        }

        val alertDialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()
        val dialogBinding = DialogAddBankCardBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        // This observer is bound to the fragment's view lifecycle and is removed when the dialog
        // is dismissed.
        val deleteButtonAvailableLiveData = viewModel.getDeleteBankCardButtonAvailableLiveData()
        val deleteButtonObserver = Observer<Boolean> {
            dialogBinding.actvSubmit.isEnabled = it
        }
        deleteButtonAvailableLiveData.observe(viewLifecycleOwner, deleteButtonObserver)

        dialogBinding.acivClose.setOnSingleClickListener {
            alertDialog.dismiss()
        }
        dialogBinding.actvSubmit.setOnSingleClickListener {
            deleteBankCard()
        }

        when (viewModel.bindingAccountType) {
            // The bank spinner gets the fetched bank list and then the selected account's position
            // from the view model, and is locked after that. The list must be set before the
            // position is selected.
            FinancialType.BANK -> with(selectedAccount!!) {
                with(dialogBinding) {
                    acivIcon.setImageResource(R.drawable.card)
                    actvHeaderTitle.text = getString(R.string.payment_delete_bank_account)
                    actvTitle.text = getString(R.string.payment_bank_card)

                    tiBankName.setContentSpinnerAdapter(viewModel.bankList)
                    tiBankName.selectContentSpinnerItem(viewModel.getSelectedPlayerBindingAccountBankPosition(requireContext()))
                    tiBankName.lock()
                    tiBankName.visibility = View.VISIBLE

                    tiBranchName.setInnerHint(getString(R.string.payment_branch_name, viewModel.getBranchDescription()))
                    tiBranchName.setOuterHint(getString(R.string.payment_branch_name, viewModel.getBranchDescription()))
                    // The branch is not among the checked fields, so a null branch is shown as an
                    // empty string.
                    tiBranchName.setText(bankBranch ?: "")
                    tiBranchName.lock()
                    tiBranchName.visibility = if (viewModel.shouldBankBranchNameFieldShow()) View.VISIBLE else View.GONE
                    tiAccountNo.setText(accountNo!!)
                    tiAccountNo.lock()
                    tiAccountNo.visibility = View.VISIBLE
                    tiWalletName.visibility = View.GONE
                    tiWalletAddress.visibility = View.GONE
                    tiEWalletName.visibility = View.GONE
                    tiEWalletAddress.visibility = View.GONE
                }
            }
            FinancialType.CRYPTO -> with(selectedAccount!!) {
                with(dialogBinding) {
                    Glide.with(requireContext()).load(API_SERVICE_ICON + viewModel.bindingAccountImageUrl).error(R.drawable.card).into(dialogBinding.acivIcon)
                    actvHeaderTitle.text = getString(R.string.delete_crypto_address)
                    actvTitle.text = viewModel.bindingAccountDisplayName

                    tiBankName.visibility = View.GONE
                    tiBranchName.visibility = View.GONE
                    tiAccountNo.visibility = View.GONE
                    tiWalletName.setText(walletName!!)
                    tiWalletName.lock()
                    tiWalletName.visibility = View.VISIBLE
                    tiWalletAddress.setText(address!!)
                    tiWalletAddress.lock()
                    tiWalletAddress.visibility = View.VISIBLE
                    tiEWalletName.visibility = View.GONE
                    tiEWalletAddress.visibility = View.GONE
                }
            }
            FinancialType.E_WALLET -> with(selectedAccount!!) {
                with(dialogBinding) {
                    Glide.with(requireContext()).load(API_SERVICE_ICON + viewModel.bindingAccountImageUrl).error(R.drawable.card).into(dialogBinding.acivIcon)
                    actvHeaderTitle.text = getString(R.string.payment_delete_wallet_address, viewModel.bindingAccountDisplayName)
                    actvTitle.text = viewModel.bindingAccountDisplayName

                    tiBankName.visibility = View.GONE
                    tiBranchName.visibility = View.GONE
                    tiAccountNo.visibility = View.GONE
                    tiWalletName.visibility = View.GONE
                    tiWalletAddress.visibility = View.GONE
                    tiEWalletName.setText(walletName!!)
                    tiEWalletName.lock()
                    tiEWalletName.visibility = View.VISIBLE
                    tiEWalletAddress.setText(address!!)
                    tiEWalletAddress.lock()
                    tiEWalletAddress.visibility = View.VISIBLE
                }
            }
            else -> {}
        }

        // accountName is checked for all three types above; the field is filled and locked.
        dialogBinding.tiAccountName.setText(selectedAccount!!.accountName!!)
        dialogBinding.tiAccountName.lock()

        // Need verification code type
        generateVerificationFields(
            dialogBinding.llcOtherFields,
            dialogBinding.tiVerificationTypePicker
        )

        alertDialog.setView(dialogBinding.root)
        alertDialog.setCanceledOnTouchOutside(false)
        // Removes the observer and clears the view model's delete data, whichever way the dialog
        // closes.
        alertDialog.setOnDismissListener {
            deleteButtonAvailableLiveData.removeObserver(deleteButtonObserver)
            viewModel.clearDeletingBankCardData()
        }
        // Stored so that deleteBankCard's success can dismiss this dialog.
        deleteWalletAccountDialog = alertDialog
        deleteWalletAccountDialog?.show()

        // All account fields are locked and never change, so this single call sets the first
        // submit state. Under the NONE condition no verification field exists, and this is the
        // only check that runs.
        viewModel.checkModifyingBankCardDataComplete(requireContext())
    }

    /**
     * The dismiss runs the dialog's dismiss listener, which does the cleanup, before the reference
     * is dropped.
     */
    private fun releaseDeletingWalletAccountDialog() {
        deleteWalletAccountDialog?.dismiss()
        deleteWalletAccountDialog = null
    }

    /** 手機及信箱驗證碼獨立驗證，需要欄位 **/
    private fun generateVerificationFields(
        fieldsContainer: LinearLayoutCompat,
        typePickerTI: TextInput
    ) {
        // 依照設定條件產生不同驗證欄位
        when (viewModel.bindingCondition) {
            // bindingCondition is compared against each conditionName string. A value that matches
            // none of them adds no fields.
            BindingCondition.MOBILE.conditionName -> {
                fieldsContainer.run {
                    // 建立手機驗證欄位 - 手機碼欄位
                    val phoneCodeInput = generatePhoneTextInput()
                    // 建立手機驗證欄位 - 驗證碼欄位
                    val phoneVerificationInput = generatePhoneVerificationTextInput()

                    addView(phoneCodeInput)
                    addView(phoneVerificationInput)
                }
            }
            // For the mail condition, the locked address field is added first, then the code
            // field.
            BindingCondition.E_MAIL.conditionName -> {
                fieldsContainer.run {
                    // 建立信箱驗證欄位 - 信箱欄位
                    val mailInput = generateMailTextInput()
                    // 建立信箱驗證欄位 - 驗證碼欄位
                    val mailVerificationInput = generateMailVerificationTextInput()

                    addView(mailInput)
                    addView(mailVerificationInput)
                }
            }
            // 驗證設定條件：and
            BindingCondition.AND.conditionName -> {
                // All four fields are added and visible, so both phone and mail codes can be
                // entered.
                fieldsContainer.run {
                    // 建立手機驗證欄位 - 手機碼欄位
                    val phoneCodeInput = generatePhoneTextInput()
                    // 建立手機驗證欄位 - 驗證碼欄位
                    val phoneVerificationInput = generatePhoneVerificationTextInput()
                    // 建立信箱驗證欄位 - 信箱欄位
                    val mailInput = generateMailTextInput()
                    // 建立信箱驗證欄位 - 驗證碼欄位
                    val mailVerificationInput = generateMailVerificationTextInput()

                    addView(phoneCodeInput)
                    addView(phoneVerificationInput)
                    addView(mailInput)
                    addView(mailVerificationInput)
                }
            }
            // 驗證設定條件：or
            //      任意選擇手機或信箱其中一個做驗證
            BindingCondition.OR.conditionName -> {
                // All four fields are created hidden and added, so the picker can change their
                // visibility later without adding or removing views.
                fieldsContainer.run {
                    // 建立手機驗證欄位 - 手機碼欄位
                    val phoneCodeInput = generatePhoneTextInput().apply {
                        visibility = View.GONE
                    }
                    // 建立手機驗證欄位 - 驗證碼欄位
                    val phoneVerificationInput = generatePhoneVerificationTextInput().apply {
                        visibility = View.GONE
                    }
                    // 建立信箱驗證欄位 - 信箱欄位
                    val mailInput = generateMailTextInput().apply {
                        visibility = View.GONE
                    }
                    // 建立信箱驗證欄位 - 驗證碼欄位
                    val mailVerificationInput = generateMailVerificationTextInput().apply {
                        visibility = View.GONE
                    }

                    // 建立 Spinner
                    val phoneHint = getString(R.string.phone)
                    val mailHint = getString(R.string.e_mail)
                    // The list holds two entries, phone at index 0 and mail at index 1, and the
                    // same list goes to both the listener and the adapter.
                    val items: ArrayList<GeneralDDLObject> = arrayListOf<GeneralDDLObject>().apply {
                        add(GeneralDDLObject(phoneHint, R.drawable.phone_thin))
                        add(GeneralDDLObject(mailHint, R.drawable.mail_thin))
                    }
                    // Shows the pair for the chosen label and stores the type, which OR needs
                    // before the submit button can be enabled.
                    typePickerTI.setContentSpinnerListener(
                        VerificationFieldsSpinnerListener(
                            typePickerTI, items, phoneHint, phoneCodeInput, phoneVerificationInput,
                            mailInput, mailVerificationInput, mailHint, this@WithdrawalFragment
                        )
                    )
                    // The listener is set before the adapter, the same order used for the bank
                    // spinner.
                    typePickerTI.setContentSpinnerAdapter(items)
                    // Only the OR case makes the picker visible. The other cases leave it as the
                    // layout defines it.
                    typePickerTI.visibility = View.VISIBLE

                    addView(phoneCodeInput)
                    addView(phoneVerificationInput)
                    addView(mailInput)
                    addView(mailVerificationInput)
                }
            }
            // 驗證設定條件：none
            //      無需做任何驗證
            BindingCondition.NONE.conditionName -> {
            }
        }
    }

    /** 建立手機驗證欄位 - 手機碼欄位 **/
    private fun generatePhoneTextInput(): TextInput {
        // The number is read from the view model and locked, and only the code beside it is typed.
        // The 12 top margin matches the other generated fields.
        return TextInput(requireContext()).generatePhoneField(
            getString(R.string.verification_phone_code)
        ).apply {
            setText(viewModel.getPhoneNumber())
            lock()
            layoutParams =
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = 12.toPx() }
        }
    }

    /** 建立手機驗證欄位 - 驗證碼欄位 **/
    private fun generatePhoneVerificationTextInput(): TextInput {
        // Each edit stores the phone code in the view model and rechecks completeness, which can
        // enable the submit button.
        val phoneVerificationTI = TextInput(
            requireContext(), TextInput.Type.NORMAL,
            R.drawable.code_thin,
            innerHint = getString(R.string.enter_verification_code),
            outerHint = getString(R.string.enter_verification_code)
        ).apply {
            setListener(object : TextInput.Listener {
                override fun onTextChanged(s: CharSequence?) {
                    viewModel.phoneVerificationCodeForModifyingBankCard = s.toString()
                    viewModel.checkModifyingBankCardDataComplete(requireContext())
                }
            })
        }
        // 獲取按鈕
        val subButtonText = getString(R.string.common_get_code)
        // Each tap observes a new request on the view lifecycle. The callback is given this field
        // and its button label, and the internal startCountDownTimer is reachable from such a
        // helper.
        phoneVerificationTI.showSubButton(subButtonText) {
            // Request a verification code.
            viewModel.getPhoneVerificationCode().observe(
                viewLifecycleOwner,
                PhoneVerificationResultCallback(this, phoneVerificationTI, subButtonText)
            )
        }
        val layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = 12.toPx() }

        phoneVerificationTI.layoutParams = layoutParams

        return phoneVerificationTI
    }

    /** 建立信箱驗證欄位 - 信箱欄位 **/
    private fun generateMailTextInput(): TextInput {
        // Shows the user's mail, read from the view model and locked, as the address the code is
        // sent to.
        return TextInput(
            requireContext(), TextInput.Type.NORMAL,
            R.drawable.mail_thin,
            innerHint = getString(R.string.common_verification_mail_code),
            outerHint = getString(R.string.common_verification_mail_code)
        ).apply {
            setText(viewModel.getMail())
            lock()

            layoutParams =
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = 12.toPx() }
        }
    }

    /** 建立信箱驗證欄位 - 驗證碼欄位 **/
    private fun generateMailVerificationTextInput(): TextInput {
        // Each edit stores the mail code in the view model and rechecks completeness, which can
        // enable the submit button.
        val mailVerificationTI = TextInput(
            requireContext(), TextInput.Type.NORMAL,
            R.drawable.code_thin,
            innerHint = getString(R.string.enter_verification_code),
            outerHint = getString(R.string.enter_verification_code)
        ).apply {
            setListener(object : TextInput.Listener {
                override fun onTextChanged(s: CharSequence?) {
                    viewModel.mailVerificationCodeForModifyingBankCard = s.toString()
                    viewModel.checkModifyingBankCardDataComplete(requireContext())
                }
            })
        }
        // 獲取按鈕
        val subButtonText = getString(R.string.common_get_code)
        // Uses the same request-and-callback pattern as the phone field, but with the mail code
        // request.
        mailVerificationTI.showSubButton(subButtonText) {
            // Request a verification code.
            viewModel.getMailVerificationCode().observe(
                viewLifecycleOwner,
                MailVerificationResultCallback(this, mailVerificationTI, subButtonText)
            )
        }
        val layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = 12.toPx() }

        mailVerificationTI.layoutParams = layoutParams

        return mailVerificationTI
    }

    /**
     * Parses the expiry with the pattern "yyyy-MM-dd'T'HH:mm:ss.SSS Z", disables the field's sub
     * button and starts a timer for the remaining time. For example, an expiry 60,000 ms after now
     * gives a 60,000 ms timer. A null parse returns before the button is disabled, and a
     * ParseException re-enables it.
     */
    internal fun startCountDownTimer(textInput: TextInput, displayText: String, clickExpireTime: String) {
        // 取得指定時間
        try {
            val expireTime =
                DateHelper.getInstance().parse("yyyy-MM-dd'T'HH:mm:ss.SSS Z", clickExpireTime) ?: return
            val expireTimeMill = expireTime.time
            textInput.setSubButtonEnabled(false)
            // The duration is the expiry minus the current time, measured at the moment the timer
            // is built.
            TextInputCountDownTimer(
                expireTimeMill - System.currentTimeMillis(),
                textInput,
                displayText
            )
                .start()
        } catch (e: ParseException) {
            textInput.setSubButtonEnabled(true)
            e.printStackTrace()
        }
    }

    /**
     * Private extension, so inside _binding?.run it can be called as
     * bwiRenewExchangeRate.startCountDownTimer. The view model is told to stop its current rate
     * timer before the new one is created and handed to it. A null parse returns early and leaves
     * the button's state unchanged.
     */
    private fun ButtonWithIcon.startCountDownTimer(displayText: String, clickExpireTime: String) {
        // 取得指定時間
        try {
            val expireTime =
                DateHelper.getInstance().parse("yyyy-MM-dd'T'HH:mm:ss.SSS Z", clickExpireTime) ?: return
            val expireTimeMill = expireTime.time
            viewModel.stopExchangeRateTimer()
            this.setIsEnabled(false)
            // start() returns the timer, so the object stored in the view model is the one that is
            // running. An expiry 30,000 ms ahead gives a 30,000 ms countdown.
            val countDownTimer = ButtonCountDownTimer(
                expireTimeMill - System.currentTimeMillis(),
                this,
                displayText,
                this@WithdrawalFragment
            )
                .start()
            viewModel.setExchangeRateTimer(countDownTimer)
        } catch (e: ParseException) {
            this.setIsEnabled(true)
            e.printStackTrace()
        }
    }

    //<editor-fold desc="Api Call">
    private fun addBankCard() {
        // Success first dismisses the add dialog, which clears the add data through its dismiss
        // listener, then reloads the accounts. The reload's own Loading and Success states then
        // control the loading indicator.
        viewModel.addBankCard(requireContext()).observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> showLoading()
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), null, it.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.Success -> {
                    releaseAddingWalletAccountDialog()
                    reloadBindingAccountList()

                    dismissLoading()
                }
            }
        }
    }

    /**
     * Mirrors addBankCard: on success it closes the delete dialog, which clears the delete data,
     * and reloads the account list.
     */
    private fun deleteBankCard() {
        viewModel.deleteBankCard(requireContext()).observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> showLoading()
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), null, it.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.Success -> {
                    releaseDeletingWalletAccountDialog()
                    reloadBindingAccountList()

                    dismissLoading()
                }
            }
        }
    }

    private fun setAccountAsDefault(accountId: Int) {
        // Success does not dismiss loading here. The reload that follows shows loading again and
        // dismisses it when it finishes.
        viewModel.setAccountAsDefault(accountId).observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> showLoading()
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), null, it.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.Success -> {
                    reloadBindingAccountList()
                }
            }
        }
    }

    /**
     * Success only dismisses loading and redraws nothing itself. The screen changes only through
     * currentBoundAccountLiveData's observer.
     */
    private fun reloadBindingAccountList() {
        viewModel.fetchBindingAccountList(requireContext()).observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> showLoading()
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), null, it.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.Success -> {
                    dismissLoading()
                }
            }
        }
    }

    private fun withdraw() {
        // Success clears the typed amount, which also clears the derived fields through the amount
        // listener. It then shows the confirmation, whose positive button action is given this
        // fragment, and reloadBalance is internal so that action can call it.
        viewModel.withdraw().observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), null, it.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    _binding?.run {
                        otiWithdrawalAmount?.clear()
                    }
                    dialogHelper.showSuccessMessage(
                        requireContext(),
                        getString(R.string.common_hint),
                        getString(R.string.payment_withdrawal_request_received) + "\n" +
                                getString(R.string.payment_you_will_receive_the_funds_within_15_minutes) + "\n" +
                                getString(R.string.payment_thank_you_and_we_look_forward_to_serving_you_again),
                        positiveButtonClickListener = BalanceReloadDismissAction(this@WithdrawalFragment)
                    )
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Internal so that code outside this class, such as the confirmation's button action, can
     * start the balance refresh after a withdrawal.
     */
    internal fun reloadBalance() {
        viewModel.fetchUserBalance().observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), null, it.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    // Success redraws the balance labels, lets the view model refresh its own
                    // data, and emits the balance change in the view's coroutine scope, so the
                    // emit is cancelled if the view is destroyed first.
                    updateExpandableWalletInfo()

                    viewModel.refreshDataAfterWithdrawing(requireContext())

                    viewLifecycleOwner.lifecycleScope.launch {
                        emitBalanceChanged()
                    }
                    dismissLoading()
                }
            }
        }
    }
    //</editor-fold>

    private fun showPhoneOrMailVerificationDialog() {
        // The redirect button dismisses this dialog before opening the profile page.
        dialogHelper.showErrorMessage(
            requireContext(),
            null,
            getString(R.string.field_label_verify_phone_or_email_first),
            positiveButtonText = getString(R.string.button_redirect_to_profile_page),
            positiveButtonClickListener = { dialog: AlertDialog ->
                dialog.dismiss()
                /** 轉跳至個人資料頁面 **/
                gotoProfilePage()
            })
    }

    private fun gotoProfilePage() {
        // Hands ProfileContainerFragment to fragmentHelper with cl_home_container as the
        // container, so the host activity's layout must contain that view id.
        fragmentHelper.addFragment(
            requireActivity(),
            R.id.cl_home_container,
            ProfileContainerFragment.newInstance()
        )
    }
}
