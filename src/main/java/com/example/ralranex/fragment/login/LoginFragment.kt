/*
 * Builds a login screen from a field category passed in the arguments. onCreate hands the category
 * to the view model, and onViewCreated creates one text input per field, registers each with the
 * view model and enables the login button only while checkLoginButtonEnabled allows it. Each
 * keystroke stores the text on its field, shows that field's error and re-checks the button. Login
 * observes the view model's result, showing a loading state and then either reporting an error or
 * emitting a login event on the app event bus, which guest login also emits with a different type.
 */
package com.example.ralranex.fragment.login

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.ralranex.R
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.field.FieldType
import com.example.ralranex.dataObject.home.OpenHomeType
import com.example.ralranex.dataObject.login.LoginFieldCategory
import com.example.ralranex.databinding.FragmentLoginBinding
import com.example.ralranex.hideKeyboard
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import com.example.ralranex.viewModel.login.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: FragmentLoginBinding? = null

    private val binding: FragmentLoginBinding
        get() = _binding!!

    private val viewModel: LoginViewModel by viewModels()

    @Inject
    lateinit var appEventBus: AppEventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or no usable category in them, viewModel.fieldCategory keeps the
        // value it already held.
        arguments?.let {
            // API 33 and up use the typed getParcelable; older versions use the untyped call with
            // a safe cast, so a value of another type becomes null rather than throwing.
            val fieldCategory =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getParcelable(
                        ARG_KEY_LOGIN_FIELD_CATEGORY,
                        LoginFieldCategory::class.java
                    )
                else
                    it.getParcelable<Parcelable>(ARG_KEY_LOGIN_FIELD_CATEGORY) as? LoginFieldCategory
            fieldCategory?.let {
                viewModel.fieldCategory = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the button disabled until setupFields has computed its real state.
        binding.acbLogin.isEnabled = false

        setupFields()
        setupRememberAccountCheckBox()
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupFields() {
        // With no category or field list, no inputs are added and only the check at the end sets
        // the button.
        viewModel.fieldCategory?.fieldList?.let { fields ->
            for (field in fields) {

                val textInput = TextInput(requireContext()).generateLoginField(field)

                textInput.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        // setInputValue stores the text on the field and returns the error that
                        // setError shows for it.
                        val error = field.setInputValue(requireContext(), s.toString())
                        textInput.setError(error)

                        binding.acbLogin.isEnabled = viewModel.checkLoginButtonEnabled()
                    }
                })
                val layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin =
                    resources.getDimensionPixelSize(R.dimen.login_text_input_margin_top)
                textInput.layoutParams = layoutParams

                // The listener is attached before any remembered account is filled in, so if
                // setText fires onTextChanged, the field value and button state follow the
                // prefilled text.
                viewModel.addTextInput(field, textInput)
                binding.llcFieldsContainer.addView(textInput)

                if (field.type == FieldType.ACCOUNT) {
                    // Only the ACCOUNT field is prefilled, and only when the remembered account is
                    // non-empty.
                    if (viewModel.getRememberedAccount(requireContext()).isNotEmpty()) {
                        textInput.setText(
                            viewModel.getRememberedAccount(
                                requireContext()
                            )
                        )
                    }
                }
            }
        }

        // Runs once all fields exist, so prefilled values and an empty field list are reflected in
        // the button state.
        binding.acbLogin.isEnabled = viewModel.checkLoginButtonEnabled()
    }

    private fun setupClickListeners() {
        binding.acbLogin.setOnSingleClickListener {
            requireActivity().hideKeyboard(binding.acbLogin)
            login()
        }
        binding.actvGuestLogin.setOnSingleClickListener {
            goToHomePage(OpenHomeType.GUEST)
        }
        binding.actvForgetPassword.setOnSingleClickListener {
            openForgetPasswordPage()
        }
    }

    private fun setupRememberAccountCheckBox() {
        // The checked state is set before the listener is attached, so restoring it does not write
        // the preference back.
        binding.cbRememberAccount.isChecked = viewModel.shouldRememberAccount(requireContext())

        binding.cbRememberAccount.setOnCheckedChangeListener { _, isChecked ->
            viewModel.saveShouldRememberAccount(requireContext(), isChecked)
        }
    }

    private fun login() {
        // Each click starts a new observation of the returned LiveData, tied to viewLifecycleOwner
        // so it stops when the view is destroyed.
        val response = viewModel.login(requireContext())

        // Loading shows the loading state. Every other result hides it first: APIException shows
        // the exception message, Error goes to handleApiErrorResult, and Success emits a LOGIN
        // event.
        response.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException ->{
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result, false)
                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    dismissLoading()
                    goToHomePage(OpenHomeType.LOGIN)
                }
            }
        }
    }

    private fun goToHomePage(type: OpenHomeType) {
        // 用 appEventBus 發射 navigate 主畫面 event
        viewLifecycleOwner.lifecycleScope.launch {
            appEventBus.emit(AppEvent.LoginEvent(type))
        }
    }

    private fun openForgetPasswordPage() {
        // Adds the page into cl_entry_container of the host activity, so that activity's layout
        // must contain this id.
        fragmentHelper.addFragment(
            requireActivity(), R.id.cl_entry_container,
            ForgetPasswordFragment.newInstance()
        )
    }

    companion object {
        private const val ARG_KEY_LOGIN_FIELD_CATEGORY = "arg_key_login_field_category"

        /**
         * A null category is stored as null, and onCreate then leaves viewModel.fieldCategory
         * unchanged.
         */
        fun newInstance(
            fieldCategory: LoginFieldCategory?
        ) = LoginFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_KEY_LOGIN_FIELD_CATEGORY, fieldCategory)
            }
        }
    }
}
