/*
 * Builds the forgot-password screen from field definitions fetched through ForgetPasswordViewModel
 * and submits the entered values back through it. Each generated TextInput is registered with the
 * view model, and every text change validates the field, stores its value and re-evaluates whether
 * submit is enabled. Fields with a group list become a Spinner plus one TextInput per option, and
 * only the selected option stays visible and keeps its text. Verification buttons on sub items
 * request a code and then disable themselves for a countdown until an expiry time from the
 * response. Timers are kept in the view model so onDestroyView can stop them before the binding is
 * cleared.
 */
package com.example.ralranex.fragment.login

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import com.example.ralranex.R
import com.example.ralranex.component.Spinner
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.login.LoginFieldCategory
import com.example.ralranex.dataObject.login.field.LoginField
import com.example.ralranex.databinding.FragmentForgetPasswordBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.toPx
import com.example.ralranex.viewModel.login.ForgetPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException

@AndroidEntryPoint
class ForgetPasswordFragment : Hilt_ForgetPasswordFragment() {

    companion object {
        private var fragment: ForgetPasswordFragment? = null

        /**
         * Returns the instance held in the companion field when one is set, otherwise a new
         * fragment.
         */
        fun newInstance(): ForgetPasswordFragment {
            return fragment ?: ForgetPasswordFragment()
        }
    }

    private var _binding: FragmentForgetPasswordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because the non-null assertion throws
     * outside that window.
     */
    private val binding get() = _binding!!
    private var textInputMarginTop = 0
    internal val viewModel: ForgetPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here so every generated TextInput uses the same top margin.
        textInputMarginTop = resources.getDimensionPixelSize(R.dimen.login_text_input_margin_top)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentForgetPasswordBinding.inflate(inflater, container, false).let {
            _binding = it
            return _binding!!.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupClickListeners()
        fetchInputFieldsData()
        // Submit starts disabled and is enabled only by checkSubmitButtonEnable after field input
        // changes.
        binding.actvSubmit.isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Timers are stopped before the binding is cleared because their callbacks write to views
        // of this layout.
        viewModel.stopAllCountdownTimer()
        _binding = null
    }

    private fun setupToolbar() {
        binding.toolbar.let {
            // The centre icon is set only when the view model has a logo URL. The base toolbar
            // setup runs either way.
            viewModel.logoImageUrl?.let { url -> it.setCenterFlagIcon(url) }
            setupToolbar(it)
        }
    }

    private fun setupClickListeners() {
        binding.actvAlreadyHaveAccount.setOnClickListener { goBackEntryPage() }
        binding.actvSignIn.setOnClickListener { goBackEntryPage() }
        binding.actvHaveNoAccount.setOnClickListener { goBackEntryPage() }
        binding.actvSignUp.setOnClickListener { goBackEntryPage() }
        binding.actvSubmit.setOnClickListener {
            // Submitting is blocked until password and confirm password match. Otherwise an error
            // dialog is shown and no request is sent.
            if (viewModel.isConfirmPasswordCorrect()) {
                submitForgetPassword()
            } else {
                dialogHelper.showErrorMessage(requireContext(), null, R.string.password_and_confirm_password_must_match)
            }
        }
    }

    private fun fetchInputFieldsData() {
        // Observed with viewLifecycleOwner so updates stop with the view. When the data is null or
        // an empty list, no fields are built and showConstantView is not reached.
        viewModel.fetchForgetPasswordPageV2().observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    dismissLoading()
                    it.data?.let { fieldCategoryList ->
                        if (fieldCategoryList.isNotEmpty()) {
                            setupFields(fieldCategoryList)
                        }
                    }
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), null, it.exception.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Only the first category is used. Ungrouped fields get one TextInput in the container, and
     * grouped fields go through addGroupFields. The constant views are shown even when that
     * category has no field list.
     */
    private fun setupFields(fieldCategoryList: List<LoginFieldCategory>) {
        _binding?.let { mBinding ->
            fieldCategoryList[0].fieldList?.let { fieldList ->
                fieldList.forEach { field ->
                    if (field.groupFieldList.isEmpty()) {
                        val textInput = generateTextInput(field)
                        viewModel.addTextInput(field, textInput)
                        mBinding.llcFieldsContainer.addView(textInput)
                    } else {
                        addGroupFields(field)
                    }
                }
            }
            showConstantView()
        }
    }

    private fun showConstantView() {
        _binding?.let {
            it.actvSubmit.visibility = View.VISIBLE
            it.actvAlreadyHaveAccount.visibility = View.VISIBLE
            it.actvSignIn.visibility = View.VISIBLE
            it.actvHaveNoAccount.visibility = View.VISIBLE
            it.actvSignUp.visibility = View.VISIBLE
        }
    }

    /**
     * The change listener validates through field.setInputValue, which returns the error shown on
     * the input. It then stores textInput.getText() under field.key and rechecks the submit state,
     * so the view model always holds the latest value of each edited field.
     */
    private fun generateTextInput(field: LoginField): TextInput {
        return TextInput(requireContext()).generateLoginField(field).also { textInput ->
            textInput.setListener(object : TextInput.Listener {
                override fun onTextChanged(text: CharSequence?) {
                    textInput.setError(field.setInputValue(requireContext(), text.toString()))
                    viewModel.setTextInputValue(field.key, textInput.getText())
                    checkSubmitButtonEnable()
                }
            })
            val lp = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).also {
                it.topMargin = textInputMarginTop
            }
            textInput.layoutParams = lp

            // For the phone field, changing the prefix spinner stores the value again, so a prefix
            // change with no text edit still reaches the view model.
            if (field.key == FieldKey.PHONE.keyName) {
                textInput.setPrefixSpinnerListener(object : TextInput.SpinnerListener {
                    override fun onItemSelected(position: Int) {
                        viewModel.setTextInputValue(field.key, textInput.getText())
                    }
                })
            }
            // Sub input that receives the verification button of a following button sub item
            var buttonSubItem: TextInput? = null
            // Sub items are handled in list order. A button sub item attaches to the latest
            // non-button sub item kept in buttonSubItem. When no such input has been kept yet, for
            // example when the button comes first or isSubItemWithButton is false, apply is
            // skipped and the button is not shown.
            field.subItems?.let { subItems ->
                subItems.forEach { subField ->
                    if (subField.isButton) {
                        buttonSubItem?.apply {
                            // Each click starts a new request and a new observer. On success the
                            // countdown runs on this sub item input, using its expiry time.
                            showSubButton(subField.displayWord) {
                                if (subField.isMailVerificationButton) {
                                    viewModel.getMailVerificationCode().observe(viewLifecycleOwner) { result ->
                                        when (result) {
                                            is Result.Loading -> showLoading()
                                            is Result.Success -> {
                                                dismissLoading()
                                                result.data?.let {
                                                    startCountDownTimer(
                                                        this,
                                                        subField.displayWord,
                                                        it.clickExpireTime
                                                    )
                                                }
                                            }
                                            is Result.Error -> {
                                                dismissLoading()
                                                // Mail-code errors go through handleApiErrorResult,
                                                // while phone-code errors below show result.message
                                                // directly.
                                                handleApiErrorResult(result)
                                            }
                                            is Result.APIException -> {
                                                dismissLoading()
                                                dialogHelper.showErrorMessage(requireContext(), null, result.exception.message)
                                            }
                                            else -> { }
                                        }
                                    }
                                } else if (subField.isPhoneVerificationButton) {
                                    viewModel.getPhoneVerificationCode().observe(viewLifecycleOwner) { result ->
                                        when (result) {
                                            is Result.Loading -> showLoading()
                                            is Result.Success -> {
                                                dismissLoading()
                                                result.data?.let {
                                                    startCountDownTimer(
                                                        this,
                                                        subField.displayWord,
                                                        it.clickExpireTime
                                                    )
                                                }
                                            }
                                            is Result.Error -> {
                                                dismissLoading()
                                                dialogHelper.showErrorMessage(requireContext(), null, result.message)
                                            }
                                            is Result.APIException -> {
                                                dismissLoading()
                                                dialogHelper.showErrorMessage(requireContext(), null, result.exception.message)
                                            }
                                            else -> { }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-button sub item is validated and stored under its own key. It is
                        // nested inside the parent input instead of the container and is not
                        // passed to viewModel.addTextInput.
                        TextInput(requireContext()).generateLoginField(subField).let { subItem ->
                            subItem.setListener(object: TextInput.Listener {
                                override fun onTextChanged(text: CharSequence?) {
                                    subItem.setError(subField.setInputValue(requireContext(), text.toString()))
                                    viewModel.setTextInputValue(subField.key, subItem.getText())
                                    checkSubmitButtonEnable()
                                }
                            })
                            val slp = LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                            ).also {
                                it.topMargin = textInputMarginTop
                            }
                            subItem.layoutParams = slp
                            if (field.isSubItemWithButton()) {
                                buttonSubItem = subItem
                            }
                            textInput.addSubItem(subItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a selector for alternative inputs. Spinner positions and TextInput positions both
     * come from groupFieldList, so position n in the spinner maps to the input built at index n.
     */
    private fun addGroupFields(mainField: LoginField) {
        binding.llcFieldsContainer.let { container ->
            if (mainField.groupFieldList.isEmpty()) {
                return
            }

            // Membership is checked by key, so calling this again with the same field adds no
            // duplicate entry.
            val mainFieldIsIn = mainField.groupFieldList.any { it.key == mainField.key }

            // The main field is offered as the first choice of its group
            if (!mainFieldIsIn) {
                // This changes the field's own list, so the main field becomes index 0 and is the
                // input shown at first.
                mainField.groupFieldList.add(0, mainField)
            }

            // Keys are indices in groupFieldList, which match the spinner positions.
            val groupTextInputMap = mutableMapOf<Int, TextInput>()
            val spinner = Spinner(requireContext())
            spinner.setAdapter(mainField.groupFieldList)
            val lp = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).also {
                // The spinner uses 20 converted by toPx as its top margin, not the login dimension
                // used for text inputs.
                it.topMargin = 20.toPx()
            }
            spinner.layoutParams = lp
            spinner.setListener(object : Spinner.Listener {
                // Example: for the group email and phone, choosing position 1 shows the phone
                // input, while the email input is hidden and its text and sub-item text are
                // cleared. A hidden choice therefore keeps no stale value. The submit check runs
                // once for each map entry.
                override fun onItemSelected(position: Int) {
                    groupTextInputMap.forEach { entry ->
                        if (entry.key == position) {
                            entry.value.visibility = View.VISIBLE
                        } else {
                            entry.value.visibility = View.GONE
                            entry.value.clearText()
                            entry.value.clearSubItemText()
                        }
                        checkSubmitButtonEnable()
                    }
                }
            })
            container.addView(spinner)

            // Inputs are added after the spinner, so they appear below it. Only index 0 is visible
            // until a selection is made.
            mainField.groupFieldList.forEachIndexed { index, field ->
                val textInput = generateTextInput(field)
                container.addView(textInput)

                if (index == 0) {
                    textInput.visibility = View.VISIBLE
                } else {
                    textInput.visibility = View.GONE
                }

                viewModel.addTextInput(field, textInput)
                groupTextInputMap[index] = textInput
            }
        }
    }

    internal fun checkSubmitButtonEnable() {
        // Uses the nullable binding because listeners can fire after the view is destroyed. In
        // that case the call does nothing.
        _binding?.actvSubmit?.isEnabled = viewModel.checkSubmitButtonEnabled()
    }

    private fun submitForgetPassword() {
        // On success the screen is popped. Errors only show a dialog and keep the entered values.
        viewModel.submitForgetPassword().observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    dismissLoading()
                    goBackEntryPage()
                }
                is Result.Error -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), null, it.message)
                }
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), null, it.exception.message)
                }
                else -> { }
            }
        }
    }

    private fun goBackEntryPage() {
        fragmentHelper.popFragment(requireActivity())
    }

    /**
     * Starts a per-second countdown on a sub button that lasts until clickExpireTime. During the
     * countdown the button shows its label with the remaining seconds.
     */
    internal fun startCountDownTimer(
        textInput: TextInput,
        buttonText: String,
        clickExpireTime: String
    ) {
        try {
            // The sub button is disabled before parsing. It is enabled again in onFinish, or at
            // once when parsing fails.
            textInput.setSubButtonEnabled(false)
            // The expiry must match the pattern with milliseconds and a numeric zone offset. A
            // mismatch throws ParseException, which is caught below.
            val currentDate = DateHelper.getInstance()
                .parse("yyyy-MM-dd'T'HH:mm:ss.SSS Z", clickExpireTime)
            if (currentDate != null) {
                // The duration is the expiry minus the current time. For example, an expiry 60,500
                // ms ahead runs about 60 s. When the expiry has already passed, the duration is
                // zero or negative and the button is enabled again at once.
                val timer = object : CountDownTimer(
                    currentDate.time - System.currentTimeMillis(),
                    1000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, so 59,400 ms remaining shows as 59.
                        textInput.setSubButtonText("$buttonText (${millisUntilFinished/1000})")
                    }
                    override fun onFinish() {
                        textInput.setSubButtonEnabled(true)
                        textInput.setSubButtonText(buttonText)
                        cancel()
                        // Removed from the view model so stopAllCountdownTimer no longer tracks a
                        // finished timer.
                        viewModel.removeCountdownTimer(this)
                    }
                }.start()
                // Registered so onDestroyView can stop it before the views it updates go away.
                viewModel.addCountdownTimer(timer)
            } else {
                // A null parse result leaves no timer, so the button is enabled again right away.
                textInput.setSubButtonEnabled(true)
            }
        } catch (e: ParseException) {
            textInput.setSubButtonEnabled(true)
            e.printStackTrace()
        }
    }

}
