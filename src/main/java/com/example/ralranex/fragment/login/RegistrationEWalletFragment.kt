/*
 * Runs the final registration step, where the user adds an e-wallet and then signs up. The step
 * index and an optional account list come from the arguments, and the list is handed to the view
 * model. If no list is present, it is fetched before the fields are built. Each field writes its
 * value into the view model, which decides whether sign-up is enabled. Sign-up runs register, then
 * login, then opens the main page, and each call is observed against the view lifecycle with the
 * same loading and error handling.
 */
package com.example.ralranex.fragment.login

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.example.ralranex.R
import com.example.ralranex.component.Spinner
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import com.example.ralranex.dataObject.home.OpenHomeType
import com.example.ralranex.databinding.FragmentRegistrationEWalletBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.viewModel.login.RegistrationEWalletViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import ralranex.fragment.MainPageFragment

@AndroidEntryPoint
class RegistrationEWalletFragment : Hilt_RegistrationEWalletFragment() {

    companion object {
        private const val ARG_KEY_REGISTRATION_STEP_INDEX =
            "arg_key_registration_step_index"
        private const val ARG_KEY_FINANCIAL_ACCOUNT_LIST =
            "arg_key_financial_account_list"

        /**
         * A null list is stored as null, so onCreate leaves the view model's list unchanged and
         * onViewCreated fetches it instead.
         */
        fun newInstance(step: Int, financialAccountList: ArrayList<FinancialAccount>? = null): RegistrationEWalletFragment {
            val f = RegistrationEWalletFragment()
            val args = Bundle()
            args.putInt(ARG_KEY_REGISTRATION_STEP_INDEX, step)
            args.putParcelableArrayList(ARG_KEY_FINANCIAL_ACCOUNT_LIST, financialAccountList)
            f.arguments = args
            return f
        }
    }

    private val viewModel: RegistrationEWalletViewModel by viewModels()

    private var _binding: FragmentRegistrationEWalletBinding? = null
    /**
     * Throws if used outside the onCreateView to onDestroyView window, so callbacks that can
     * arrive late go through _binding instead.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var appEventBus: AppEventBus

    /**
     * Used only when there are no arguments; if arguments exist but lack the key, getInt yields 0
     * instead.
     */
    private var currentStep = 2


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            currentStep = it.getInt(ARG_KEY_REGISTRATION_STEP_INDEX)

            // API 33 and later use the typed overload, and older releases fall back to the untyped
            // call.
            val financialAccountList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ARG_KEY_FINANCIAL_ACCOUNT_LIST, FinancialAccount::class.java)
            } else {
                it.getParcelableArrayList<FinancialAccount>(ARG_KEY_FINANCIAL_ACCOUNT_LIST)
            }

            // Only a non-null list overwrites the view model's value, so a missing list keeps
            // whatever the view model already holds.
            financialAccountList?.let { list ->
                viewModel.financialAccountList = list
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegistrationEWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStepFlagAndButton()

        // With a list already available the fields are built now; otherwise setupFields runs later
        // from the fetch's Success branch.
        if (viewModel.financialAccountList != null) {
            setupFields()
        } else {
            fetchFinancialAccountList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here is what makes the _binding null checks in setupFields and
        // checkSignUpButtonEnable skip work after the view is gone.
        _binding = null
    }


    private fun setupStepFlagAndButton() = with(binding) {
        actvStepFlag.text = getString(R.string.register_add_ewallet, getString(R.string.final_step))

        actvSignUp.setOnClickListener {
            register()
        }

        actvPreviousStep.setOnClickListener {
            // The back event is emitted only when the step is 2, and the pop below runs at once
            // without waiting for the launched emit to finish.
            if (currentStep == 2) {
                viewLifecycleOwner.lifecycleScope.launch {
                    appEventBus.emit(AppEvent.GoBackRegistrationAccountInfoEvent)
                }
            }
            fragmentHelper.popFragment(requireActivity())
        }

        // Sign-up starts disabled and is enabled only by checkSignUpButtonEnable, which runs after
        // a text change in one of the three inputs.
        actvSignUp.isEnabled = false
    }

    private fun fetchFinancialAccountList() {
        // Loading shows the indicator, and every other result dismisses it before showing an error
        // or building the fields.
        viewModel.fetchFinancialAccountList().observe(this.viewLifecycleOwner) {
            when(it) {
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
                    setupFields()
                }
            }
        }
    }

    /**
     * Through _binding?.apply, a Success that arrives after onDestroyView does nothing instead of
     * throwing.
     */
    private fun setupFields() = _binding?.apply {
        spinnerAccount.setAdapter(viewModel.eWalletAccountList)
        spinnerAccount.setListener(object : Spinner.Listener {
            override fun onItemSelected(position: Int) {
                viewModel.selectEWalletSpinnerIndex(position)
                // The position indexes the same eWalletAccountList given to the adapter, and the
                // chosen item's id is stored as a string under the account type key.
                viewModel.setTextInputValue(FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName, viewModel.eWalletAccountList[position].id.toString())
            }
        })
        // Only indexes above 0 are restored, so a saved index of 0 leaves the spinner in its
        // default state.
        if (viewModel.getSelectedEWalletSpinnerIndex() > 0) {
            spinnerAccount.selectItemPosition(viewModel.getSelectedEWalletSpinnerIndex())
        }

        tiAccountName.setListener(object : TextInput.Listener {
            override fun onTextChanged(s: CharSequence?) {
                viewModel.setTextInputValue(FieldKey.ACCOUNT_NAME.keyName, s.toString())
                checkSignUpButtonEnable()
            }
        })
        // The account name comes from the full name, or else from the bank or crypto account name,
        // and both of these are locked. Only when both are null or empty is the user's earlier
        // input restored, and it stays editable. For example, a null full name with a non-empty
        // bank name shows the bank name, locked.
        val fullName = viewModel.getFullName()
        if (fullName.isNullOrEmpty().not()) {
            tiAccountName.setText(fullName!!)
            tiAccountName.lock()
        } else {
            val value = viewModel.getBankOrCryptoDataAccountName()
            if (value.isNullOrEmpty().not()) {
                tiAccountName.setText(value!!)
                tiAccountName.lock()
            } else {
                viewModel.getInputtedValue(FieldKey.ACCOUNT_NAME.keyName)?.let {
                    tiAccountName.setText(it)
                }
            }
        }

        tiWalletName.setListener(object : TextInput.Listener {
            override fun onTextChanged(s: CharSequence?) {
                viewModel.setTextInputValue(FieldKey.WALLET_NAME.keyName, s.toString())
                checkSignUpButtonEnable()
            }
        })
        // Earlier input kept in the view model is put back after the view is recreated.
        viewModel.getInputtedValue(FieldKey.WALLET_NAME.keyName)?.let {
            tiWalletName.setText(it)
        }

        tiWalletAddress.setListener(object : TextInput.Listener {
            override fun onTextChanged(s: CharSequence?) {
                viewModel.setTextInputValue(FieldKey.ADDRESS.keyName, s.toString())
                checkSignUpButtonEnable()
            }
        })
        viewModel.getInputtedValue(FieldKey.ADDRESS.keyName)?.let {
            tiWalletAddress.setText(it)
        }
    }

    private fun checkSignUpButtonEnable() {
        _binding?.actvSignUp?.let {
            // Enablement is decided entirely by the view model from the values the listeners
            // stored.
            it.isEnabled = viewModel.checkSignUpButtonEnable()
        }
    }

    private fun register() {
        // A successful registration leads straight into login, so the user never sees a separate
        // login screen.
        viewModel.register().observe(this.viewLifecycleOwner) {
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
                    login()
                }
            }
        }
    }

    private fun login() {
        // Login runs only after register succeeds, and on success it opens the home page.
        viewModel.login(requireContext()).observe(this.viewLifecycleOwner) {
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
                    goToHomePage()
                }
            }
        }
    }

    private fun goToHomePage() {
        // With no back stack entry, Back from the main page does not return to this registration
        // screen.
        fragmentHelper.replaceFragment(
            requireActivity(),
            fragment = MainPageFragment.newInstance(OpenHomeType.REGISTRATION),
            isNeedBackStack = false
        )
    }

}
