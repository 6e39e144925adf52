/*
 * Shows the account-information page of registration as a form built at runtime from the
 * LoginFieldCategory passed in the arguments. Each field becomes a TextInput registered in
 * RegistrationAccountInfoViewModel, and a field with group fields becomes a radio row where only
 * the checked option's input is visible. Every edit, radio change and policy tick asks the view
 * model whether the sign-up button may be enabled. Depending on viewModel.nextStep, the button
 * either registers, logs in and opens the home page, or checks the data on the server and places
 * the next step's fragment over this page. App events can later show this page again or end the
 * whole registration.
 */
package com.example.ralranex.fragment.login

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.ralranex.R
import com.example.ralranex.component.RadioButton
import com.example.ralranex.component.TextInput
import com.example.ralranex.customClass.URLSpanWithoutUnderline
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.home.OpenHomeType
import com.example.ralranex.dataObject.login.LoginFieldCategory
import com.example.ralranex.dataObject.login.RegistrationStep
import com.example.ralranex.dataObject.login.field.LoginField
import com.example.ralranex.databinding.FragmentRegistrationAccountInfoBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.toPx
import com.example.ralranex.tools.API_SERVICE
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.viewModel.login.RegistrationAccountInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import javax.inject.Inject
import kotlinx.coroutines.launch
import ralranex.fragment.MainPageFragment

/**
 * Hilt entry point, so appEventBus is injected and the view model can be obtained through
 * viewModels().
 */
@AndroidEntryPoint
class RegistrationAccountInfoFragment : Hilt_RegistrationAccountInfoFragment() {
    companion object {
        /**
         * Bundle key under which newInstance stores the field category and onCreate reads it back.
         */
        private const val ARG_KEY_REGISTRATION_FIELD_CATEGORY =
            "arg_key_registration_field_category"
        /**
         * Also used as the back-stack name when a next-step fragment is pushed, so
         * terminateRegistration can pop back to it.
         */
        const val TAG = "tag_registration_account_info_fragment"

        fun newInstance(fieldCategory: LoginFieldCategory): RegistrationAccountInfoFragment {
            val fragment = RegistrationAccountInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_KEY_REGISTRATION_FIELD_CATEGORY, fieldCategory)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; code that can run outside that window
     * uses _binding? instead of binding.
     */
    private var _binding: FragmentRegistrationAccountInfoBinding? = null
    /**
     * Throws if read while the view does not exist, so it is only used from synchronous view
     * setup.
     */
    private val binding
        get() = _binding!!

    @Inject lateinit var appEventBus: AppEventBus

    /**
     * Fragment-scoped view model that owns the generated inputs, radio groups, countdown timers
     * and entered values across view recreation.
     */
    private val viewModel: RegistrationAccountInfoViewModel by viewModels()

    /**
     * Pixel top margin for every generated TextInput, read once in onCreate so input generation
     * needs no resource lookup.
     */
    private var textInputMarginTop = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        textInputMarginTop = resources.getDimensionPixelSize(R.dimen.login_text_input_margin_top)
        // Without arguments or a category, viewModel.fieldCategory keeps its current value, and
        // setupFields then adds nothing if it is null.
        arguments?.let { bundle ->
            val fieldCategory =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        ARG_KEY_REGISTRATION_FIELD_CATEGORY,
                        LoginFieldCategory::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(ARG_KEY_REGISTRATION_FIELD_CATEGORY)
                        as? LoginFieldCategory
                }
            fieldCategory?.let { viewModel.fieldCategory = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentRegistrationAccountInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The sign-up button is set up and disabled before the fields exist; later listeners enable
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStepFlagAndButton()
        setupFields()
        setupPolicyCheckBox()
        // Collection is tied to the view lifecycle and stops when the view is destroyed; GoBack
        // shows the content that goToNextPage hid, and other events are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            appEventBus.events.collect {
                when (it) {
                    AppEvent.GoBackRegistrationAccountInfoEvent -> {
                        _binding?.clRealContent?.visibility = View.VISIBLE
                    }
                    AppEvent.RegistrationTerminatedEvent -> {
                        terminateRegistration()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    /**
     * Stops pending verification countdowns and clears the entered values first, then pops the
     * back stack up to and including the entry named TAG, then shows this page's content again.
     */
    private fun terminateRegistration() {
        viewModel.stopAllCountdownTimer()
        viewModel.clearAllTextInputValue()
        fragmentHelper.popFragment(
            requireActivity(),
            TAG,
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )
        _binding?.clRealContent?.visibility = View.VISIBLE
    }

    /**
     * When nextStep is NONE, the button registers directly. Otherwise it moves on: mismatching
     * passwords show an error, already-checked data goes straight to the next page, and unchecked
     * data is first sent to checkRegisterData.
     */
    private fun setupStepFlagAndButton() {
        binding.apply {
            if (viewModel.nextStep == RegistrationStep.NONE) {
                actvStepFlag.visibility = View.GONE
                actvSignUp.text = getString(R.string.register_sign_up)
                actvSignUp.setOnClickListener { register() }
            } else {
                actvStepFlag.visibility = View.VISIBLE
                actvStepFlag.text = getString(R.string.register_register_account)
                actvSignUp.text = getString(R.string.button_next_step)
                actvSignUp.setOnClickListener {
                    if (viewModel.isConfirmPasswordCorrect) {
                        if (viewModel.isAccountInfoDataChecked) {
                            goToNextPage()
                        } else {
                            checkRegisterData()
                        }
                    } else {
                        dialogHelper.showErrorMessage(requireContext(), messageResId = R.string.password_and_confirm_password_must_match)
                    }
                }
            }
            // Starts disabled; only checkSignUpButtonEnable turns it on, once the view model
            // reports that the form is complete.
            actvSignUp.isEnabled = false
        }
    }

    /**
     * Fields are added in category order; a field without group fields becomes one plain input,
     * and any other field becomes a radio-selected group.
     */
    private fun setupFields() {
        binding.apply {
            viewModel.fieldCategory?.fieldList?.forEach { mainField ->
                if (mainField.groupFieldList.isEmpty()) {
                    val textInput = generateTextInput(mainField)
                    viewModel.addTextInput(mainField, textInput)
                    llcFieldsContainer.addView(textInput)
                } else {
                    addGroupFields(mainField)
                }
            }
        }
    }

    /**
     * Radio button ids and group-input keys match: the main field uses 0 and the sub fields use 1,
     * 2, … in list order. For example, with two sub fields the ids are 0, 1 and 2, and checking id
     * 2 shows the second sub field's input while hiding and clearing the inputs keyed 0 and 1.
     */
    private fun addGroupFields(mainField: LoginField) {
        binding.apply {
            // A field without group fields gets no radio row at all.
            if (mainField.groupFieldList.isEmpty()) return@apply
            val context = requireContext()
            val radioGroup =
                RadioGroup(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams =
                        LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                            )
                            .apply {
                                topMargin = 20.toPx()
                                bottomMargin = 5.toPx()
                                marginStart = 10.toPx()
                            }
                }
            val mainRadioButton =
                RadioButton(context).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                            )
                            .apply { marginEnd = 10.toPx() }
                    text = mainField.displayWord
                    // Id 0 must equal the key passed to addGroupTextInput for the main input
                    // below.
                    id = 0
                    setOnClickListener { this.isChecked = true }
                }
            radioGroup.addView(mainRadioButton)
            llcFieldsContainer.addView(radioGroup)
            val mainTextInput =
                generateTextInput(mainField).also {
                    (it.layoutParams as LinearLayoutCompat.LayoutParams).topMargin = 3.toPx()
                    llcFieldsContainer.addView(it)
                    viewModel.addTextInput(mainField, it)
                    viewModel.addGroupTextInput(0, it)
                }
            // Next id to hand out; the sub radio button and its input share this value before it
            // is incremented.
            var id = 1
            mainField.groupFieldList.forEach { subField ->
                val subRadioButton =
                    RadioButton(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                )
                                .apply { marginEnd = 10.toPx() }
                        text = subField.displayWord
                        this.id = id
                        setOnClickListener { this.isChecked = true }
                    }
                radioGroup.addView(subRadioButton)
                val subTextInput =
                    generateTextInput(subField).also {
                        llcFieldsContainer.addView(it)
                        // Sub inputs start hidden because the main option is the one checked
                        // initially.
                        it.visibility = View.GONE
                        viewModel.addTextInput(subField, it)
                        viewModel.addGroupTextInput(id, it)
                    }
                id++
            }
            // Checked before the listener is attached, so setup does not run the hide-and-clear
            // pass.
            mainRadioButton.isChecked = true
            // The checked input is shown, and every other registered group input is hidden with
            // its text and sub-item text cleared so stale values do not count toward enabling the
            // button.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                viewModel.getGroupTextInputMap().forEach {
                    val textInputId = it.key
                    val textInput = it.value
                    if (textInputId == checkedId) {
                        textInput.visibility = View.VISIBLE
                    } else {
                        textInput.visibility = View.GONE
                        textInput.clearText()
                        textInput.clearSubItemText()
                    }
                    checkSignUpButtonEnable()
                }
            }
            viewModel.addRadioGroup(radioGroup)
        }
    }

    /**
     * On each edit, field.setInputValue validates the text and returns the error shown under the
     * input; the text is then stored in the view model under field.key, and the button state is
     * recomputed. Sub items become nested inputs or a button on one of them.
     */
    private fun generateTextInput(field: LoginField): TextInput {
        val textInput =
            TextInput(requireContext()).generateLoginField(field).also {
                it.setListener(
                    object : TextInput.Listener {
                        override fun onTextChanged(text: CharSequence?) {
                            val errorMessage = field.setInputValue(requireContext(), text.toString())
                            it.setError(errorMessage)
                            viewModel.setTextInputValue(field.key, it.getText())
                            checkSignUpButtonEnable()
                        }
                    })
                it.layoutParams =
                    LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        )
                        .apply { topMargin = textInputMarginTop }
            }
        field.subItems?.let { subItems ->
            // A button sub item is shown on the most recent sub input that takes a button
            var subTextInputWithButton: TextInput? = null
            subItems.forEach { subField ->
                if (subField.isButton) {
                    subTextInputWithButton?.let { buttonTextInput ->
                        buttonTextInput.showSubButton(subField.displayWord) {
                            if (subField.isMailVerificationButton) {
                                viewModel.mailVerificationCode.observe(viewLifecycleOwner) {
                                    if (it is Result.APIException) {
                                        dismissLoading()
                                        dialogHelper.showErrorMessage(
                                            requireContext(),
                                            message = it.exception.message,
                                        )
                                    } else if (it is Result.Error) {
                                        dismissLoading()
                                        handleApiErrorResult(it)
                                    } else if (it is Result.Loading) {
                                        showLoading()
                                    } else if (it is Result.Success) {
                                        dismissLoading()
                                        it.data?.let { data ->
                                            startCountDownTimer(
                                                buttonTextInput,
                                                subField.displayWord,
                                                data.clickExpireTime,
                                            )
                                        }
                                    }
                                }
                            } else if (subField.isPhoneVerificationButton) {
                                viewModel.phoneVerificationCode.observe(viewLifecycleOwner) {
                                    if (it is Result.APIException) {
                                        dismissLoading()
                                        dialogHelper.showErrorMessage(
                                            requireContext(),
                                            message = it.exception.message,
                                        )
                                    } else if (it is Result.Error) {
                                        dismissLoading()
                                        handleApiErrorResult(it)
                                    } else if (it is Result.Loading) {
                                        showLoading()
                                    } else if (it is Result.Success) {
                                        dismissLoading()
                                        it.data?.let { data ->
                                            startCountDownTimer(
                                                buttonTextInput,
                                                subField.displayWord,
                                                data.clickExpireTime,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A non-button sub item becomes its own TextInput, validated and stored under
                    // subField.key just as a top-level field is.
                    val subTextInput =
                        TextInput(requireContext()).generateLoginField(subField).also {
                            it.setListener(
                                object : TextInput.Listener {
                                    override fun onTextChanged(text: CharSequence?) {
                                        val errorMessage =
                                            subField.setInputValue(requireContext(), text.toString())
                                        it.setError(errorMessage)
                                        viewModel.setTextInputValue(subField.key, it.getText())
                                        checkSignUpButtonEnable()
                                    }
                                })
                            it.layoutParams =
                                LinearLayoutCompat.LayoutParams(
                                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                    )
                                    .apply { topMargin = textInputMarginTop }
                        }
                    // The condition is checked on the parent field, so for such a field every new
                    // sub input replaces the previous one as the button host.
                    if (field.isSubItemWithButton()) {
                        subTextInputWithButton = subTextInput
                    }
                    textInput.addSubItem(subTextInput)
                }
            }
        }
        return textInput
    }

    /**
     * Marks the terms and privacy-policy words inside the consent sentence as colored links.
     * indexOf takes the first match, and the full sentence must contain both words, because
     * setSpan rejects a start of -1.
     */
    private fun setupPolicyCheckBox() {
        binding.apply {
            val fullText =
                SpannableString(
                    getString(R.string.policy_i_confirm_that_i_am_over_18_years_old_and_accept_the),
                )
            val termsText = getString(R.string.login_terms)
            val privacyPolicyText = getString(R.string.dialog_title_privacy_policy)
            // Link target is the API_SERVICE base followed by the terms path.
            val termsUrl = URLSpanWithoutUnderline(API_SERVICE + "app/terms")
            fullText.setSpan(
                termsUrl,
                fullText.indexOf(termsText),
                fullText.indexOf(termsText) + termsText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            fullText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.m1_8)),
                fullText.indexOf(termsText),
                fullText.indexOf(termsText) + termsText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            val privacyPolicyUrl =
                URLSpanWithoutUnderline(API_SERVICE + "app/privacy-policy?Device=android")
            fullText.setSpan(
                privacyPolicyUrl,
                fullText.indexOf(privacyPolicyText),
                fullText.indexOf(privacyPolicyText) + privacyPolicyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            fullText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.m1_8)),
                fullText.indexOf(privacyPolicyText),
                fullText.indexOf(privacyPolicyText) + privacyPolicyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            cbTermsPrivacyPolicy.text = fullText
            // LinkMovementMethod is what lets taps on the URL spans open the links rather than
            // only toggling the checkbox.
            cbTermsPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            // The tick state is stored in the view model, which takes it into account when
            // deciding whether sign-up is allowed.
            cbTermsPrivacyPolicy.setOnCheckedChangeListener { _, isChecked ->
                viewModel.policyPrivacyChecked = isChecked
                checkSignUpButtonEnable()
            }
        }
    }

    /**
     * Uses _binding? because it also runs from text and radio callbacks that may fire while no
     * view exists.
     */
    private fun checkSignUpButtonEnable() {
        _binding?.actvSignUp?.isEnabled = viewModel.checkSignUpButtonEnabled()
    }

    /**
     * Disables the verification button and counts down to the server's clickExpireTime,
     * re-enabling it at the end. A null parse result returns with the button left disabled, while
     * a ParseException re-enables it at once.
     */
    private fun startCountDownTimer(
        textInput: TextInput,
        displayWord: String,
        clickExpireTime: String,
    ) {
        try {
            textInput.setSubButtonEnabled(false)
            val date =
                DateHelper.getInstance()
                    .parse("yyyy-MM-dd'T'HH:mm:ss.SSS Z", clickExpireTime) ?: return
            // Remaining milliseconds; an expiry already in the past gives zero or less, and the
            // timer then finishes almost immediately.
            val countDownTime = date.time - System.currentTimeMillis()
            val countDownTimer =
                object : CountDownTimer(countDownTime, 1000) {
                        override fun onFinish() {
                            // Inputs locked by goToNextPage keep the button disabled even after
                            // the countdown ends.
                            if (!viewModel.allTextInputLocked) {
                                textInput.setSubButtonEnabled(true)
                            }
                            textInput.setSubButtonText(displayWord)
                            this.cancel()
                            // Timers are tracked in the view model so stopAllCountdownTimer can
                            // cancel them on termination; finished ones are removed here.
                            viewModel.removeCountdownTimer(this)
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            // Whole seconds by integer division, so 89500 ms left shows the label
                            // followed by " (89)".
                            textInput.setSubButtonText(
                                displayWord + " (" + (millisUntilFinished / 1000).toInt() + ")",
                            )
                        }
                    }
                    .start()
            viewModel.addCountdownTimer(countDownTimer)
        } catch (e: ParseException) {
            textInput.setSubButtonEnabled(true)
            e.printStackTrace()
        }
    }

    /**
     * Success of registration chains straight into login; every failure dismisses the spinner and
     * reports the error.
     */
    private fun register() {
        viewModel.register().observe(viewLifecycleOwner) {
            if (it is Result.APIException) {
                dismissLoading()
                dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
            } else if (it is Result.Error) {
                dismissLoading()
                handleApiErrorResult(it)
            } else if (it is Result.Loading) {
                showLoading()
            } else if (it is Result.Success) {
                dismissLoading()
                login()
            }
        }
    }

    /**
     * Logs in with the newly registered account and opens the home page on success.
     */
    private fun login() {
        viewModel.login(requireContext()).observe(viewLifecycleOwner) {
            if (it is Result.APIException) {
                dismissLoading()
                dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
            } else if (it is Result.Error) {
                dismissLoading()
                handleApiErrorResult(it)
            } else if (it is Result.Loading) {
                showLoading()
            } else if (it is Result.Success) {
                dismissLoading()
                goToHomePage()
            }
        }
    }

    /**
     * No back-stack entry is added, so Back from the home page does not return to registration.
     */
    private fun goToHomePage() {
        fragmentHelper.replaceFragment(
            requireActivity(),
            fragment = MainPageFragment.newInstance(OpenHomeType.REGISTRATION),
            isNeedBackStack = false,
        )
    }

    /**
     * Server-side validation of the entered account data; success continues to the next page the
     * same way as already-checked data.
     */
    private fun checkRegisterData() {
        viewModel.checkRegisterData().observe(viewLifecycleOwner) {
            if (it is Result.APIException) {
                dismissLoading()
                dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
            } else if (it is Result.Error) {
                dismissLoading()
                handleApiErrorResult(it)
            } else if (it is Result.Loading) {
                showLoading()
            } else if (it is Result.Success) {
                dismissLoading()
                goToNextPage()
            }
        }
    }

    /**
     * Hides this page's content and locks its inputs, then places the step fragment in the
     * container under the TAG back-stack name that terminateRegistration pops inclusively.
     */
    private fun goToNextPage() {
        _binding?.clRealContent?.visibility = View.GONE
        viewModel.lockAllTextInput()
        when (viewModel.nextStep) {
            RegistrationStep.BANK -> {
                fragmentHelper.replaceFragment(
                    requireActivity(),
                    R.id.cl_registration_account_info_container,
                    RegistrationBankFragment.newInstance(viewModel.fieldCategory, 2),
                    TAG,
                )
            }
            RegistrationStep.CRYPTO -> {
                fragmentHelper.replaceFragment(
                    requireActivity(),
                    R.id.cl_registration_account_info_container,
                    RegistrationCryptoFragment.newInstance(viewModel.fieldCategory, 2),
                    TAG,
                )
            }
            RegistrationStep.E_WALLET -> {
                fragmentHelper.replaceFragment(
                    requireActivity(),
                    R.id.cl_registration_account_info_container,
                    RegistrationEWalletFragment.newInstance(2),
                    TAG,
                )
            }
            else -> {}
        }
    }
}
