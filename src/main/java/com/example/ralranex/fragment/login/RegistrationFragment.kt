/*
 * Builds a registration form from the LoginFieldCategory passed in the fragment arguments, then
 * drives the sign-up flow: register, then log in, then emit a login event. After the view model
 * fetches its essential data, setupFields adds plain and grouped text inputs, the required and
 * optional bank, e-wallet and crypto binding views, and the policy checkbox. Binding views report
 * edits and focus loss to the view model, and checkBindingAccount runs a server check for the
 * section being edited. updateDataCheckingStatus routes each result to the matching view or tab.
 * After each such change the view model decides whether the sign-up button is enabled. A
 * Cloudflare Turnstile widget in a WebView is shown only when a site key exists.
 */
package com.example.ralranex.fragment.login

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.example.ralranex.R
import com.example.ralranex.hideKeyboard
import com.example.ralranex.toHexString
import com.example.ralranex.toPx
import com.example.ralranex.adapter.login.OptionalBindingAccountAdapter
import com.example.ralranex.component.BankBindingView
import com.example.ralranex.component.CryptoBindingView
import com.example.ralranex.component.EWalletBindingView
import com.example.ralranex.component.IconTab
import com.example.ralranex.component.Spinner
import com.example.ralranex.component.TextInput
import com.example.ralranex.customClass.URLSpanWithoutUnderline
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.financialAccount.FinancialType.BANK
import com.example.ralranex.dataObject.financialAccount.FinancialType.CRYPTO
import com.example.ralranex.dataObject.financialAccount.FinancialType.E_WALLET
import com.example.ralranex.dataObject.home.OpenHomeType
import com.example.ralranex.dataObject.login.BindingAccountCheckResponse
import com.example.ralranex.dataObject.login.BindingAccountGroupType
import com.example.ralranex.dataObject.login.BindingAccountViewStatus
import com.example.ralranex.dataObject.login.BindingOption
import com.example.ralranex.dataObject.login.LoginFieldCategory
import com.example.ralranex.dataObject.login.field.LoginField
import com.example.ralranex.databinding.FragmentRegistrationBinding
import com.example.ralranex.tools.AdjustManager
import com.example.ralranex.tools.API_SERVICE
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.tools.ClickUtils
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.viewModel.login.RegistrationViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegistrationFragment : Hilt_RegistrationFragment() {
    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView.
     * The binding getter throws outside that window, so methods that can run late read _binding
     * and return early instead.
     */
    private var _binding: FragmentRegistrationBinding? = null
    private val binding get() = _binding!!
    /**
     * Pixel value read from a dimen resource in onCreate. It is used as the top margin of every
     * TextInput that generateTextInput builds, including sub-item inputs.
     */
    private var textInputMarginTop = 0
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives configuration
     * changes for as long as the fragment instance does. It is internal, so module code that is
     * handed this fragment can reach it.
     */
    internal lateinit var viewModel: RegistrationViewModel
    /**
     * Keyboard state seen by the previous global layout pass. Only a change from shown to hidden
     * triggers checkBindingAccount.
     */
    private var keyboardShown = false

    @Inject lateinit var appEventBus: AppEventBus

    /**
     * Each of these three fields is set only when setupBindingAccounts builds a view of that type.
     * A type listed in both the required and the optional scroll list keeps the later view. Tabbed
     * optional pages are built by the adapter and never stored here.
     */
    private var bankBindingView: BankBindingView? = null
    private var cryptoBindingView: CryptoBindingView? = null
    private var eWalletBindingView: EWalletBindingView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before arguments are read because setFieldCategory must land on the same
        // instance that later builds the fields.
        viewModel = ViewModelProvider(this)[RegistrationViewModel::class.java]
        textInputMarginTop = resources.getDimensionPixelSize(R.dimen.login_text_input_margin_top)
        // On API 33 and up the typed getParcelable is used. Older versions read an untyped
        // Parcelable and safe-cast it, so a value of another type becomes null. A null category
        // skips setFieldCategory and leaves the view model's category untouched.
        arguments?.let { bundle ->
            val fieldCategory =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        ARG_KEY_REGISTRATION_FIELD_CATEGORY,
                        LoginFieldCategory::class.java
                    )
                } else {
                    bundle.getParcelable<Parcelable>(ARG_KEY_REGISTRATION_FIELD_CATEGORY)
                        as? LoginFieldCategory
                }
            fieldCategory?.let { viewModel.setFieldCategory(it) }
        }
    }

    override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and restarted with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            appEventBus.events.collect(AppEventCollector(this@RegistrationFragment))
        }
        // Observers are registered before fetchEssentialData, so the Loading and Success states it
        // posts are received and setupFields runs.
        setupObservers()
        setupClickListeners()
        setupCloudFlareWebView()
        // The button starts disabled. Only checkSignUpButtonEnable, called after policy, field or
        // binding changes, can enable it.
        binding.actvSignUp.isEnabled = false
        // get fields
        viewModel.fetchEssentialData() // will trigger setupFields()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupObservers() {
        // Every state except Loading dismisses the loader first. Only Success builds the form.
        // Error goes to the shared API error handler, and APIException shows the exception message
        // in a dialog.
        viewModel.fetchEssentialDataState().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    dismissLoading()
                    setupFields()
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }
            }
        }
        // Applies only to optional types. Types the user has already edited keep their current
        // status. For example, with optional [BANK, CRYPTO], edited [BANK] and locked true, only
        // CRYPTO becomes DISABLED. A later false sets it back to NORMAL.
        viewModel.shouldLockOtherOptionalBindingViewLiveData.observe(viewLifecycleOwner) { locked ->
            viewModel.fieldCategory?.optionalBindingList?.forEach { bindingType ->
                when (bindingType) {
                    BANK, CRYPTO, E_WALLET -> {
                        if (!viewModel.editedOptionalBindingAccountList.contains(bindingType)) {
                            updateDataCheckingStatus(
                                type = bindingType,
                                status =
                                    if (locked) BindingAccountViewStatus.DISABLED
                                    else BindingAccountViewStatus.NORMAL,
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
        // Passing true tells checkBindingAccount not to show a WARNING when no check is due, so a
        // spinner change alone never marks a section incomplete.
        viewModel.bindingAccountSpinnerDataChangedLiveData.observe(viewLifecycleOwner) { isChanged ->
            if (isChanged) {
                checkBindingAccount(true)
            }
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            with(ClickUtils) {
                // setOnSingleClickListener comes from the ClickUtils scope opened above. The
                // keyboard is hidden before registering so its layout listener does not fire
                // mid-request.
                actvSignUp.setOnSingleClickListener {
                    requireActivity().hideKeyboard(actvSignUp)
                    register()
                }
            }
        }
    }

    /**
     * With an empty site key the WebView is hidden and never loaded. Otherwise JavaScript and DOM
     * storage are enabled because the Turnstile script needs them. A transparent background and
     * software layer let the widget blend into the form.
     */
    private fun setupCloudFlareWebView() {
        // Setup CF Challenge
        val wvCloudflare = binding.wvCloudflare
        val cfSiteKey = viewModel.getTurnstileSiteKey()
        if (cfSiteKey.isEmpty()) {
            wvCloudflare.visibility = View.GONE
        } else {
            // Setup WebView
            wvCloudflare.settings.javaScriptEnabled = true
            wvCloudflare.settings.domStorageEnabled = true
            wvCloudflare.setBackgroundColor(
                ContextCompat.getColor(requireContext(), android.R.color.transparent)
            )
            wvCloudflare.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            wvCloudflare.webViewClient = CloudflareWebViewClient()
            // The name "JavascriptInterface" must match the object the page script calls in its
            // token callback, or the token never reaches Kotlin.
            wvCloudflare.addJavascriptInterface(JavaScriptInterface(appEventBus), "JavascriptInterface")
            // The page loads the Turnstile script with onloadTurnstileCallback as its onload hook.
            // That hook renders the widget into #example-container with the site key and passes
            // each issued token to onCFTokenReceived. resetWidget resets the rendered widget and
            // returns true, or returns false if no widget exists yet.
            val html =
                "<!DOCTYPE html>" +
                    "            <html>" +
                    "            <head>" +
                    "                <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />" +
                    "                <script src=\"https://challenges.cloudflare.com/turnstile/v0/api.js?onload=onloadTurnstileCallback\" defer></script>" +
                    "                <script>" +
                    "                    var widgetID;" +
                    "                    window.onloadTurnstileCallback = function () {" +
                    "                        widgetID = turnstile.render(\"#example-container\", {" +
                    "                            sitekey: \"$cfSiteKey\"," +
                    "                            callback: function (token) {" +
                    "                                JavascriptInterface.onCFTokenReceived(token);" +
                    "                            }," +
                    "                        });" +
                    "                    };" +
                    "                    function resetWidget() {" +
                    "                        if (widgetID && turnstile) {" +
                    "                            turnstile.reset(widgetID);" +
                    "                            return true;" +
                    "                        }" +
                    "                        return false;" +
                    "                    }" +
                    "                </script>" +
                    "            </head>" +
                    "            <body style=\"background-color:${ContextCompat.getColor(requireContext(), android.R.color.transparent).toHexString()};\"" +
                    "             margin:0 auto;>" +
                    "                <div id=\"example-container\" style=\"display:flex; align-items:center; justify-content:center; margin-top:1rem;\"></div>" +
                    "            </body>" +
                    "            </html>"
            val baseURL = API_SERVICE
            // Using API_SERVICE as the base URL gives the inline page that origin instead of a
            // blank one. The script source is absolute, so it does not depend on the base.
            wvCloudflare.loadDataWithBaseURL(baseURL, html, "text/html", "UTF-8", null)
            wvCloudflare.visibility = View.VISIBLE
        }
    }

    private fun setupFields() {
        // Returns quietly if the view was destroyed before the fetch result arrived.
        val binding = _binding ?: return
        // Registration Fields
        viewModel.fieldCategory?.fieldList?.forEach { mainField ->
            if (mainField.groupFieldList.isEmpty()) {
                val textInput = generateTextInput(mainField)
                viewModel.addTextInput(mainField, textInput)
                binding.llcFieldsContainer.addView(textInput)
            } else {
                addGroupFields(mainField)
            }
        }
        // Binding Fields
        viewModel.fieldCategory?.requiredBindingList?.let {
            if (it.isEmpty()) {
                binding.requiredAccountTitleFlag.root.visibility = View.GONE
                binding.llcRequiredAccountsContainer.visibility = View.GONE
            } else {
                setupBindingAccounts(it, binding.llcRequiredAccountsContainer)
                binding.requiredAccountTitleFlag.root.visibility = View.VISIBLE
                binding.requiredAccountTitleFlag.actvTitleFlag.text =
                    getString(R.string.register_required_account)
                binding.llcRequiredAccountsContainer.visibility = View.VISIBLE
            }
        }
        // Only SCROLL and TABBED build an optional section. Any other value, or a null category,
        // leaves it as laid out.
        when (viewModel.fieldCategory?.bindingOptionalInterface) {
            BindingOption.SCROLL -> setupOptionalAccounts()
            BindingOption.TABBED -> setupOptionalAccountsViewPager()
            else -> {}
        }
        // setup Privacy and policy
        setupPolicyCheckBox()
        // Clears the current section so checkBindingAccount does nothing until a binding view
        // loses focus and names its section.
        viewModel.setCurrentModifySection(null)
        // Treats the keyboard as shown when the visible frame is more than a quarter shorter than
        // the root. For example, with a root height of 2000 and a frame height of 1200, the 800
        // gap is over 500, so the keyboard is shown. A later frame of 1950 leaves 50, which clears
        // the flag and runs a check for the section being edited.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.root.getWindowVisibleDisplayFrame(rect)
            val keypadHeight = binding.root.rootView.height - rect.height()
            if (keypadHeight > binding.root.rootView.height * 0.25) {
                keyboardShown = true
            } else {
                if (keyboardShown) {
                    keyboardShown = false
                    checkBindingAccount()
                }
            }
        }
    }

    private fun setupBindingAccounts(
        accountList: List<FinancialType>,
        container: LinearLayoutCompat,
    ) {
        // One view is built per type in list order, and types other than BANK, E_WALLET and CRYPTO
        // are skipped. Each view's listener forwards edits to the view model so the view model
        // holds the form state.
        val context = requireContext()
        accountList.forEach { type ->
            when (type) {
                BANK -> {
                    BankBindingView(
                            context = context,
                            bankDataList = viewModel.getBankList(),
                            branchDescription = viewModel.getBranchDescription(),
                            shouldBankBranchNameFieldShow = viewModel.shouldBankBranchNameFieldShow(),
                            listener =
                                object : BankBindingView.Listener {
                                    // The selected bank index is kept in the view model, which
                                    // uses it when checking and registering.
                                    override fun onSpinnerItemSelected(position: Int) {
                                        viewModel.selectBankSpinnerIndex(position)
                                    }

                                    override fun onInputDataChanged(key: String, text: String) =
                                        viewModel.setBankTextInputValue(key, text)

                                    // The section is set before checking because
                                    // checkBindingAccount picks its branch from
                                    // currentModifyingSection.
                                    override fun onFocusChanged(hasFocus: Boolean) {
                                        if (!hasFocus) {
                                            viewModel.setCurrentModifySection(BANK)
                                            checkBindingAccount()
                                        }
                                    }

                                    // Marks the bank data as unchecked and ends bank editing in
                                    // the view model. No server check is started.
                                    override fun release() {
                                        viewModel.setBankDataUnchecked()
                                        viewModel.stopEditingBank()
                                    }

                                    // Clearing one field invalidates any earlier result, so the
                                    // data is marked unchecked and re-evaluated, which can show a
                                    // WARNING.
                                    override fun clearSingleField() {
                                        viewModel.setBankDataUnchecked()
                                        checkBindingAccount()
                                    }
                                },
                        )
                        .apply {
                            // Layout params are set before addView so the container measures the
                            // view with full width and a top margin of 20.toPx().
                            rootView.layoutParams =
                                LinearLayoutCompat.LayoutParams(
                                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                    )
                                    .apply { topMargin = 20.toPx() }
                            container.addView(this)
                            // Kept so updateDataCheckingStatus can push check results into this
                            // view.
                            bankBindingView = this
                        }
                }
                E_WALLET -> {
                    // Same wiring as the bank view, but it uses the e-wallet list, the e-wallet
                    // setters and the E_WALLET section.
                    EWalletBindingView(
                            context = context,
                            spinnerDataList = viewModel.getEWalletAccountList(),
                            listener =
                                object : EWalletBindingView.Listener {
                                    override fun onSpinnerItemSelected(position: Int) {
                                        viewModel.selectEWalletSpinnerIndex(position)
                                    }

                                    override fun onInputDataChanged(key: String, text: String) =
                                        viewModel.setEWalletTextInputValue(key, text)

                                    override fun onFocusChanged(hasFocus: Boolean) {
                                        if (!hasFocus) {
                                            viewModel.setCurrentModifySection(E_WALLET)
                                            checkBindingAccount()
                                        }
                                    }

                                    override fun release() {
                                        viewModel.setEWalletDataUnchecked()
                                        viewModel.stopEditingEWallet()
                                    }

                                    override fun clearSingleField() {
                                        viewModel.setEWalletDataUnchecked()
                                        checkBindingAccount()
                                    }
                                },
                        )
                        .apply {
                            rootView.layoutParams =
                                LinearLayoutCompat.LayoutParams(
                                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                    )
                                    .apply { topMargin = 20.toPx() }
                            container.addView(this)
                            eWalletBindingView = this
                        }
                }
                CRYPTO -> {
                    // Same wiring as the bank view, but it uses the crypto list, the crypto
                    // setters and the CRYPTO section.
                    CryptoBindingView(
                            context = context,
                            spinnerDataList = viewModel.getCryptoAccountList(),
                            listener =
                                object : CryptoBindingView.Listener {
                                    override fun onSpinnerItemSelected(position: Int) {
                                        viewModel.selectCryptoSpinnerIndex(position)
                                    }

                                    override fun onInputDataChanged(key: String, text: String) =
                                        viewModel.setCryptoTextInputValue(key, text)

                                    override fun onFocusChanged(hasFocus: Boolean) {
                                        if (!hasFocus) {
                                            viewModel.setCurrentModifySection(CRYPTO)
                                            checkBindingAccount()
                                        }
                                    }

                                    override fun release() {
                                        viewModel.setCryptoDataUnchecked()
                                        viewModel.stopEditingCrypto()
                                    }

                                    override fun clearSingleField() {
                                        viewModel.setCryptoDataUnchecked()
                                        checkBindingAccount()
                                    }
                                },
                        )
                        .apply {
                            rootView.layoutParams =
                                LinearLayoutCompat.LayoutParams(
                                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                    )
                                    .apply { topMargin = 20.toPx() }
                            container.addView(this)
                            cryptoBindingView = this
                        }
                }
                else -> {}
            }
        }
    }

    private fun setupPolicyCheckBox() {
        // Setup policy check box
        binding.cbTermsPrivacyPolicy.apply {
            visibility = View.VISIBLE
            // Both link labels must appear verbatim in the translated sentence. If either is
            // missing, indexOf returns -1 and setSpan throws. For example, if the terms label
            // starts at index 40 and has length 5, both its spans cover 40 to 45, with the end
            // exclusive.
            val attachText =
                SpannableString(
                    getString(R.string.policy_i_confirm_that_i_am_over_18_years_old_and_accept_the)
                )
            val termsAndConditions = getString(R.string.login_terms)
            val privacyPolicy = getString(R.string.dialog_title_privacy_policy)
            // Plain concatenation with no separator added, so the result depends on how
            // API_SERVICE ends.
            val termsAndConditionsUrl = "${API_SERVICE}app/terms"
            val privacyPolicyUrl = "${API_SERVICE}app/privacy-policy?Device=android"
            attachText.setSpan(
                URLSpanWithoutUnderline(termsAndConditionsUrl),
                attachText.indexOf(termsAndConditions),
                attachText.indexOf(termsAndConditions) + termsAndConditions.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // Each label gets a link span and a color span over the same range. The link class
            // drops the underline, so color is the only visible cue.
            attachText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.m1_8,
                    )
                ),
                attachText.indexOf(termsAndConditions),
                attachText.indexOf(termsAndConditions) + termsAndConditions.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            attachText.setSpan(
                URLSpanWithoutUnderline(privacyPolicyUrl),
                attachText.indexOf(privacyPolicy),
                attachText.indexOf(privacyPolicy) + privacyPolicy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            attachText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.m1_8,
                    )
                ),
                attachText.indexOf(privacyPolicy),
                attachText.indexOf(privacyPolicy) + privacyPolicy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            text = attachText
            // Without LinkMovementMethod the URL spans would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            // The checked state is stored in the view model, which then decides whether the button
            // is enabled.
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.policyPrivacyChecked = isChecked
                checkSignUpButtonEnable()
            }
        }
    }

    private fun addGroupFields(mainField: LoginField) {
        binding.apply {
            // Redundant with the caller's check. It keeps the method from adding an empty spinner
            // if it is called directly.
            if (mainField.groupFieldList.isEmpty()) return
            // The map keys are indices into groupFieldList. Spinner positions index the same list,
            // so position n selects the input for entry n.
            val groupTextInputMap = mutableMapOf<Int, TextInput>()
            val prefixSpinner =
                    Spinner(requireContext())
                            .apply {
                                setAdapter(mainField.groupFieldList)
                                layoutParams =
                                        LinearLayoutCompat.LayoutParams(
                                                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                                                )
                                                .apply { topMargin = 20.toPx() }
                            }
                            .also { spinner ->
                                spinner.setListener(
                                        object : Spinner.Listener {
                                            // The chosen input is shown, and every other input is
                                            // hidden with its main and sub-item text cleared. With
                                            // entries [A, B], selecting 1 shows B and clears A.
                                            // The button state is recomputed once per map entry.
                                            override fun onItemSelected(position: Int) {
                                                groupTextInputMap.forEach {
                                                    (subItemIndex, textInput) ->
                                                    if (subItemIndex == position) {
                                                        textInput.visibility = View.VISIBLE
                                                    } else {
                                                        textInput.visibility = View.GONE
                                                        textInput.clearText()
                                                        textInput.clearSubItemText()
                                                    }
                                                    checkSignUpButtonEnable()
                                                }
                                            }
                                        }
                                )
                            }
            llcFieldsContainer.addView(prefixSpinner)
            // Every group entry gets an input registered in the view model, but only index 0
            // starts visible, matching the spinner's initial position.
            mainField.groupFieldList.forEachIndexed { index, subItem ->
                generateTextInput(subItem)
                    .also { textInput ->
                        llcFieldsContainer.addView(textInput)
                        textInput.visibility = if (index == 0) View.VISIBLE else View.GONE
                        viewModel.addTextInput(subItem, textInput)
                        groupTextInputMap[index] = textInput
                    }
            }
        }
    }

    /**
     * Builds the input through generateLoginField, attaches a TextInputListener bound to this
     * fragment, and applies the shared margin. Phone, birthday and sub-item handling follow.
     */
    private fun generateTextInput(field: LoginField): TextInput {
        val textInput =
            TextInput(requireContext())
                .generateLoginField(field)
                .apply {
                    setListener(TextInputListener(field, this@RegistrationFragment, this))
                    layoutParams =
                        LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        )
                        .apply { topMargin = textInputMarginTop }
                }
        // Changing the phone prefix sends no text event, so the input's current text is stored
        // again under the field key.
        if (field.key == FieldKey.PHONE.keyName) {
            textInput.setPrefixSpinnerListener(
                object : TextInput.SpinnerListener {
                    override fun onItemSelected(index: Int) {
                        viewModel.setTextInputValue(field.key, textInput.getText())
                    }
                }
            )
        }
        if (field.key == FieldKey.BIRTHDAY.keyName) {
            // The latest selectable birthday is the same day and month 18 years before today.
            val age18 = Calendar.getInstance()
            age18.add(Calendar.YEAR, -18)
            textInput.setMaxDate(age18)
        }
        // AddSubItem
        var prevSubItem: TextInput? = null
        // A button sub-item attaches to the most recent text sub-item, which is tracked only when
        // isSubItemWithButton is true. A button with no earlier text sub-item is ignored. For
        // example, [code input, send button] adds the code input and then shows the button on it.
        field.subItems?.forEach { subItem ->
            if (subItem.isButton) {
                prevSubItem?.let { subTextInput ->
                    subTextInput.showSubButton(
                        subItem.displayWord,
                        SubButtonClickAction(subItem, this, subTextInput),
                    )
                }
            } else {
                TextInput(requireContext())
                    .generateLoginField(subItem)
                    .apply {
                        setListener(SubTextInputListener(subItem, this@RegistrationFragment, this))
                        layoutParams =
                            LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                            )
                            .apply { topMargin = textInputMarginTop }
                    }
                    .also { subTextInput ->
                        if (field.isSubItemWithButton()) prevSubItem = subTextInput
                        // Each text sub-item is nested inside the main input and registered in the
                        // view model under its own key, so it can be read or marked with errors by
                        // key.
                        textInput.addSubItem(subTextInput)
                        viewModel.addSubItemTextInput(subItem.key, subTextInput)
                    }
            }
        }
        return textInput
    }

    // enabled state of the sign-up button
    internal fun checkSignUpButtonEnable() {
        // The safe call skips the update once the view is gone. The rule itself lives in
        // checkSignUpButtonEnabled.
        _binding?.actvSignUp?.isEnabled = viewModel.checkSignUpButtonEnabled()
    }

    /**
     * Disables the sub button at once so it cannot be pressed twice while the timer is created. A
     * ParseException, like a null parse, enables it again.
     */
    internal fun startCountDownTimer(textInput: TextInput, buttonWord: String, clickExpireTime: String) {
        try {
            textInput.setSubButtonEnabled(false)
            // The pattern expects milliseconds and a numeric zone offset after a space. On a null
            // parse the sub button is enabled again and the method returns with no timer.
            val date = DateHelper.getInstance().parse("yyyy-MM-dd'T'HH:mm:ss.SSS Z", clickExpireTime)
            ?: run {
                textInput.setSubButtonEnabled(true)
                return
            }
            val now = System.currentTimeMillis()
            // The difference is in milliseconds. For example, an expiry 60,000 ms ahead passes
            // 60000, and a past expiry passes a negative value.
            val countDownSeconds = date.time - now
            // The started timer is handed to the view model, which keeps track of it.
            ExpireCountDownTimer(countDownSeconds, textInput, buttonWord, this)
                .start()
                .also { viewModel.addCountdownTimer(it) }
        } catch (e: ParseException) {
            textInput.setSubButtonEnabled(true)
            e.printStackTrace()
        }
    }

    private fun setupOptionalAccounts() {
        val binding = _binding ?: return
        // Scroll mode hides the tab bar and pager so only the linear container can show optional
        // accounts.
        binding.mcvOptionalAccountsTab.visibility = View.GONE
        binding.vp2OptionalAccountsContainer.visibility = View.GONE
        viewModel.fieldCategory?.let {
            // A null optional list leaves the container at its layout default. An empty list hides
            // the title and container. Otherwise views are built and the title text comes from the
            // view model.
            it.optionalBindingList?.let { optionalFiledCategoryList ->
                if (optionalFiledCategoryList.isEmpty()) {
                    binding.optionalAccountTitleFlag.root.visibility = View.GONE
                    binding.llcOptionalAccountsContainer.visibility = View.GONE
                } else {
                    setupBindingAccounts(
                        optionalFiledCategoryList,
                        binding.llcOptionalAccountsContainer,
                    )
                    binding.optionalAccountTitleFlag.actvTitleFlag.text =
                        viewModel.getOptionalFlagText(requireContext())
                    binding.optionalAccountTitleFlag.root.visibility = View.VISIBLE
                    binding.llcOptionalAccountsContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setupOptionalAccountsViewPager() {
        val binding = _binding ?: return
        // Hide the Scroll layout
        binding.llcOptionalAccountsContainer.visibility = View.GONE
        val fieldCategory = viewModel.fieldCategory ?: return
        fieldCategory.optionalBindingList?.let { optionalBindingList ->
            binding.vp2OptionalAccountsContainer.apply {
                // Swiping is disabled, so pages change only through the tabs. The adapter gets its
                // own ArrayList copy of the optional types.
                isUserInputEnabled = false
                adapter =
                    OptionalBindingAccountAdapter(
                        this@RegistrationFragment,
                        ArrayList<FinancialType>().apply { addAll(optionalBindingList) },
                    )
            }
            TabLayoutMediator(
                    binding.tlOptionalAccounts,
                    binding.vp2OptionalAccountsContainer,
                ) { tab, position ->
                    when (optionalBindingList[position]) {
                        BANK ->
                            tab.customView =
                                IconTab(requireContext()).apply { setTitleText(R.string.register_bank) }
                        E_WALLET ->
                            tab.customView =
                                IconTab(requireContext()).apply {
                                    setTitleText(R.string.register_e_wallet)
                                }
                        CRYPTO ->
                            tab.customView =
                                IconTab(requireContext()).apply {
                                    setTitleText(R.string.register_crypto)
                                }
                        else -> {}
                    }
                }
                .attach()
            // The mediator is attached even for an empty list. The tab bar, pager and title are
            // then hidden.
            if (optionalBindingList.isEmpty()) {
                binding.optionalAccountTitleFlag.root.visibility = View.GONE
                binding.mcvOptionalAccountsTab.visibility = View.GONE
                binding.vp2OptionalAccountsContainer.visibility = View.GONE
            } else {
                binding.optionalAccountTitleFlag.actvTitleFlag.text =
                    viewModel.getOptionalFlagText(requireContext())
                binding.optionalAccountTitleFlag.root.visibility = View.VISIBLE
                binding.mcvOptionalAccountsTab.visibility = View.VISIBLE
                binding.vp2OptionalAccountsContainer.visibility = View.VISIBLE
            }
        }
    }

    // Account Data Check
    internal fun checkBindingAccount(isSpinnerDataChanged: Boolean = false) {
        // Only the section named by currentModifyingSection is handled, and a null section does
        // nothing. A due check calls the server. Otherwise unchecked data gets a WARNING, except
        // on spinner-triggered calls. For example, an unchecked bank left through focus loss shows
        // a WARNING, while the same state after a spinner change shows nothing.
        when (viewModel.currentModifyingSection) {
            BANK -> {
                if (viewModel.shouldBankDataCheck()) {
                    checkBankBindingData()
                } else if (!viewModel.isBankDataChecked() && !isSpinnerDataChanged) {
                    updateDataCheckingStatus(BANK, BindingAccountViewStatus.WARNING)
                }
            }
            E_WALLET -> {
                if (viewModel.shouldEWalletDataCheck()) {
                    checkEWalletBindingData()
                } else if (!viewModel.isEWalletDataChecked() && !isSpinnerDataChanged) {
                    updateDataCheckingStatus(E_WALLET, BindingAccountViewStatus.WARNING)
                }
            }
            CRYPTO -> {
                if (viewModel.shouldCryptoDataCheck()) {
                    checkCryptoBindingData()
                } else if (!viewModel.isCryptoDataChecked() && !isSpinnerDataChanged) {
                    updateDataCheckingStatus(CRYPTO, BindingAccountViewStatus.WARNING)
                }
            }
            else -> {}
        }
    }

    private fun checkBankBindingData() {
        // Each call observes a new LiveData from the view model. Loading shows the loader,
        // failures set ERROR, and Success sets VERIFIED.
        viewModel.checkBankBindingData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                    updateDataCheckingStatus(BANK, BindingAccountViewStatus.ERROR)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                    // result.data is passed only if it is a List. Because of erasure the element
                    // type is not checked at runtime.
                    updateDataCheckingStatus(
                        type = BANK,
                        status = BindingAccountViewStatus.ERROR,
                        errorDataList = result.data as? List<BindingAccountCheckResponse>?,
                    )
                }
                is Result.Loading -> showLoading()
                is Result.Success<*> -> {
                    updateDataCheckingStatus(type = BANK, status = BindingAccountViewStatus.VERIFIED)
                    dismissLoading()
                }
            }
        }
    }

    private fun checkCryptoBindingData() {
        // Same handling as the bank check, applied to CRYPTO.
        viewModel.checkCryptoBindingData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                    updateDataCheckingStatus(CRYPTO, BindingAccountViewStatus.ERROR)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                    updateDataCheckingStatus(
                        type = CRYPTO,
                        status = BindingAccountViewStatus.ERROR,
                        errorDataList = result.data as? List<BindingAccountCheckResponse>?,
                    )
                }
                is Result.Loading -> showLoading()
                is Result.Success<*> -> {
                    updateDataCheckingStatus(type = CRYPTO, status = BindingAccountViewStatus.VERIFIED)
                    dismissLoading()
                }
            }
        }
    }

    private fun checkEWalletBindingData() {
        // Same handling as the bank check, applied to E_WALLET.
        viewModel.checkEWalletBindingData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                    updateDataCheckingStatus(E_WALLET, BindingAccountViewStatus.ERROR)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                    updateDataCheckingStatus(
                        type = E_WALLET,
                        status = BindingAccountViewStatus.ERROR,
                        errorDataList = result.data as? List<BindingAccountCheckResponse>?,
                    )
                }
                is Result.Loading -> showLoading()
                is Result.Success<*> -> {
                    updateDataCheckingStatus(type = E_WALLET, status = BindingAccountViewStatus.VERIFIED)
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Required types update their own view directly and return. Optional types follow the optional
     * layout mode. Both paths end by recomputing the sign-up button.
     */
    private fun updateDataCheckingStatus(
        type: FinancialType,
        status: BindingAccountViewStatus,
        errorDataList: List<BindingAccountCheckResponse>? = null,
    ) {
        viewModel.fieldCategory?.requiredBindingList?.let { requiredBindingList ->
            if (requiredBindingList.contains(type)) {
                when (type) {
                    BANK -> bankBindingView?.updateDataCheckingStatus(status, errorDataList)
                    E_WALLET -> eWalletBindingView?.updateDataCheckingStatus(status, errorDataList)
                    CRYPTO -> cryptoBindingView?.updateDataCheckingStatus(status, errorDataList)
                    else -> {}
                }
                checkSignUpButtonEnable()
                return
            }
        }
        // Scroll mode updates the stored view as the required path does. Tabbed mode marks the tab
        // at the type's index and emits bus events, because tabbed pages are not held in this
        // fragment's view fields.
        when (viewModel.fieldCategory?.bindingOptionalInterface) {
            BindingOption.SCROLL ->
                when (type) {
                    BANK -> bankBindingView?.updateDataCheckingStatus(status, errorDataList)
                    E_WALLET -> eWalletBindingView?.updateDataCheckingStatus(status, errorDataList)
                    CRYPTO -> cryptoBindingView?.updateDataCheckingStatus(status, errorDataList)
                    else -> {}
                }
            BindingOption.TABBED -> {
                viewModel.fieldCategory?.optionalBindingList?.let { optionalBindingList ->
                    setOptionalAccountTabEnabled(optionalBindingList.indexOf(type), status)
                    when (status) {
                        BindingAccountViewStatus.VERIFIED ->
                            viewLifecycleOwner.lifecycleScope.launch {
                                appEventBus.emit(AppEvent.RegistrationBindingAccountSuccessEvent(type))
                            }
                        BindingAccountViewStatus.ERROR ->
                            viewLifecycleOwner.lifecycleScope.launch {
                                appEventBus.emit(
                                    AppEvent.RegistrationBindingAccountErrorEvent(errorDataList)
                                )
                            }
                        else -> {}
                    }
                }
            }
            else -> {}
        }
        checkSignUpButtonEnable()
    }

    /**
     * Returns if the view is gone or no tab exists at the index. The tab is clickable unless the
     * status is DISABLED, and an IconTab also shows the status.
     */
    private fun setOptionalAccountTabEnabled(index: Int, status: BindingAccountViewStatus) {
        val binding = _binding ?: return
        val tab = binding.tlOptionalAccounts.getTabAt(index) ?: return
        tab.view.isEnabled = status != BindingAccountViewStatus.DISABLED
        (tab.customView as? IconTab)?.setTabStatus(status)
    }

    // register and login
    private fun register() {
        // A successful registration goes straight into login. Field and binding errors from the
        // server are mapped back onto the form by showErrorMessages.
        viewModel.register().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                    showErrorMessages(
                        errorDataList = result.data as? List<BindingAccountCheckResponse>?
                    )
                }
                is Result.Loading -> showLoading()
                is Result.Success<*> -> {
                    dismissLoading()
                    // Tracking is skipped when no registration event code is configured.
                    AdjustManager.registrationEventCode?.let { Adjust.trackEvent(AdjustEvent(it)) }
                    login()
                }
            }
        }
    }

    /**
     * BASE errors are set on the input registered under their data key. Errors with no matching
     * input are joined with newlines into one dialog, so two unmatched messages A and B show
     * "A\nB". Binding-group errors mark that view ERROR once per entry, each time with the full
     * list.
     */
    private fun showErrorMessages(errorDataList: List<BindingAccountCheckResponse>?) {
        var errorMsg = ""
        errorDataList?.forEach { errorData ->
            when (errorData.group) {
                BindingAccountGroupType.BASE ->
                    viewModel.getTextInput(errorData.dataKey).let { textInput ->
                        if (textInput != null) textInput.setError(errorData.message)
                        else {
                            if (errorMsg.isNotEmpty()) errorMsg += "\n"
                            errorMsg += errorData.message
                        }
                    }
                BindingAccountGroupType.BANKCARD ->
                    updateDataCheckingStatus(BANK, BindingAccountViewStatus.ERROR, errorDataList)
                BindingAccountGroupType.CRYPTO ->
                    updateDataCheckingStatus(CRYPTO, BindingAccountViewStatus.ERROR, errorDataList)
                BindingAccountGroupType.E_WALLET ->
                    updateDataCheckingStatus(E_WALLET, BindingAccountViewStatus.ERROR, errorDataList)
                else -> {}
            }
        }
        if (errorMsg.isNotEmpty()) {
            dialogHelper.showErrorMessage(requireContext(), message = errorMsg)
        }
    }

    private fun login() {
        // Errors are handled with shouldLogOut set to false. Success dismisses the loader and
        // emits the home event.
        viewModel.login(requireContext()).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result, shouldLogOut = false)
                }
                is Result.Loading -> showLoading()
                is Result.Success<*> -> {
                    dismissLoading()
                    goToHomePage()
                }
            }
        }
    }

    private fun goToHomePage() {
        // Emitted in the view scope. Whatever collects LoginEvent opens the home screen with the
        // REGISTRATION type.
        viewLifecycleOwner.lifecycleScope.launch {
            appEventBus.emit(AppEvent.LoginEvent(OpenHomeType.REGISTRATION))
        }
    }

    companion object {
        private const val ARG_KEY_REGISTRATION_FIELD_CATEGORY =
            "arg_key_registration_field_category"

        /**
         * A null category is still stored. onCreate then reads null and skips setFieldCategory.
         */
        fun newInstance(fieldCategory: LoginFieldCategory?) =
            RegistrationFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(ARG_KEY_REGISTRATION_FIELD_CATEGORY, fieldCategory)
                    }
            }
    }
}
