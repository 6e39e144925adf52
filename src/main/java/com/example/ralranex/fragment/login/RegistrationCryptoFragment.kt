/*
 * Runs one registration step in which the user picks a crypto account type and enters an account
 * name, a wallet name and a wallet address. The arguments built by newInstance are copied into the
 * view model in onCreate. onResume then fills the fields from the cached account list, or fetches
 * that list first. Each input stores its value in the view model under a FieldKey and re-evaluates
 * whether the main button is enabled. The main button either checks the crypto data and moves on
 * to the e-wallet page, or, when no step follows, registers, logs in and opens the home page.
 * Every request is observed through the same Loading, Error, APIException and Success pattern.
 */
package com.example.ralranex.fragment.login

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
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
import com.example.ralranex.dataObject.login.LoginFieldCategory
import com.example.ralranex.dataObject.login.RegistrationStep
import com.example.ralranex.databinding.FragmentRegistrationCryptoBinding
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.viewModel.login.RegistrationCryptoViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import ralranex.fragment.MainPageFragment

import javax.inject.Inject

@AndroidEntryPoint
class RegistrationCryptoFragment : Hilt_RegistrationCryptoFragment() {

    /**
     * newInstance writes these keys and onCreate reads them back, so the two must stay in step.
     */
    companion object{
        private const val ARG_KEY_REGISTRATION_FIELD_CATEGORY = "arg_key_registration_field_category"
        private const val ARG_KEY_REGISTRATION_STEP_INDEX = "arg_key_registration_step_index"
        private const val ARG_KEY_FINANCIAL_ACCOUNT_LIST = "arg_key_financial_account_list"

        /**
         * A null financialAccountList leaves the view model's list unset, which makes onResume
         * fetch it. A null fieldCategory leaves the view model's category unchanged.
         */
        fun newInstance(fieldCategory: LoginFieldCategory?, step: Int, financialAccountList: ArrayList<FinancialAccount>? = null): RegistrationCryptoFragment {
            val fragment = RegistrationCryptoFragment()
            val args = Bundle().apply {
                putParcelable(ARG_KEY_REGISTRATION_FIELD_CATEGORY, fieldCategory)
                putInt(ARG_KEY_REGISTRATION_STEP_INDEX, step)
                putParcelableArrayList(ARG_KEY_FINANCIAL_ACCOUNT_LIST, financialAccountList)
            }

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so callbacks that may run later go through _binding instead.
     */
    private var _binding : FragmentRegistrationCryptoBinding? = null
    private val binding get() = _binding!!

    private val viewModel : RegistrationCryptoViewModel by viewModels()
    @Inject lateinit var appEventBus: AppEventBus

    /**
     * These defaults apply only when no arguments are given. onCreate otherwise sets nextStep to
     * currentStep + 1, so step 2 gives 3.
     */
    private var currentStep = 2
    private var nextStep = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // read field category, step index and financial account list from arguments
        arguments?.let {
            // On API 33 and later the typed getter is used. Older versions use the deprecated
            // untyped getter with a safe cast, so a value of another type becomes null.
            val fieldCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_KEY_REGISTRATION_FIELD_CATEGORY, LoginFieldCategory::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_KEY_REGISTRATION_FIELD_CATEGORY) as? LoginFieldCategory
            }
            // The view model survives configuration changes, so it is overwritten only when an
            // argument is actually present.
            fieldCategory?.let { field -> viewModel.fieldCategory = field }

            // getInt returns 0 for a missing key, which would make nextStep 1.
            currentStep = it.getInt(ARG_KEY_REGISTRATION_STEP_INDEX)
            nextStep = currentStep + 1

            val accountList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ARG_KEY_FINANCIAL_ACCOUNT_LIST, FinancialAccount::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<FinancialAccount>(ARG_KEY_FINANCIAL_ACCOUNT_LIST)
            }
            accountList?.let { list -> viewModel.financialAccountList = list }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = FragmentRegistrationCryptoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Button texts and listeners are set once per view. The fields are filled later, in
        // onResume.
        setupStepFlagAndButtons()
    }

    override fun onResume() {
        super.onResume()

        // get financial account list
        if (viewModel.financialAccountList != null) {
            setupFields()
        } else {
            fetchFinancialAccountList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    private fun setupStepFlagAndButtons() {
        // NONE means this is the last step, so the button registers at once without calling
        // checkCryptoData. Otherwise the server check is skipped once isCryptoDataChecked is true,
        // and the page just advances.
        if (viewModel.getNextStep() == RegistrationStep.NONE) {
            binding.actvStepFlag.text = getString(R.string.register_add_crypto_wallet, getString(R.string.final_step))
            binding.actvSignUp.text = getString(R.string.register_sign_up)
            binding.actvSignUp.setOnClickListener { register() }
        } else {
            binding.actvStepFlag.text = getString(R.string.register_add_crypto_wallet, currentStep.toString())
            binding.actvSignUp.text = getString(R.string.button_next_step)
            binding.actvSignUp.setOnClickListener {
                if (viewModel.isCryptoDataChecked()) {
                    goToNextPage()
                } else {
                    checkCryptoData()
                }
            }
        }

        binding.actvPreviousStep.setOnClickListener {
            // The event is emitted only when this page is step 2. It is launched in a coroutine
            // because emit suspends. The fragment is popped whatever the step.
            if (currentStep == 2) {
                viewLifecycleOwner.lifecycleScope.launch {
                    appEventBus.emit(AppEvent.GoBackRegistrationAccountInfoEvent)
                }
            }

            fragmentHelper.popFragment(requireActivity())
        }

        // The button starts disabled. Only checkSignUpButtonEnable, called from the text
        // listeners, can enable it.
        binding.actvSignUp.isEnabled = false
    }

    private fun setupFields() {
        // This can be reached from a LiveData callback, so the nullable binding is used.
        _binding?.let { binding ->
            // init account spinner
            binding.spinnerCryptoAccount.setAdapter(viewModel.cryptoAccountList)
            // position indexes cryptoAccountList, the same list given to the adapter. The selected
            // entry's id is stored as the BINDING_ACCOUNT_TYPE_ID value.
            binding.spinnerCryptoAccount.setListener(object : Spinner.Listener {

                override fun onItemSelected(position: Int) {
                    viewModel.selectCryptoSpinnerIndex(position)
                    viewModel.setTextInputValue(FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName, viewModel.cryptoAccountList[position].id.toString())
                }

            })
            // Only a saved index above 0 is re-selected. After a successful check the spinner is
            // made unselectable, so the checked account type cannot change.
            if (viewModel.getSelectedCryptoSpinnerIndex() > 0) {
                binding.spinnerCryptoAccount.selectItemPosition(viewModel.getSelectedCryptoSpinnerIndex())

                if (viewModel.isCryptoDataChecked()) {
                    binding.spinnerCryptoAccount.setSelectable(false)
                }
            }

            // init account name field
            binding.tiAccountName.setListener(object : TextInput.Listener {

                override fun onTextChanged(s: CharSequence?) {
                    viewModel.setTextInputValue(FieldKey.ACCOUNT_NAME.keyName, s.toString())
                    checkSignUpButtonEnable()
                }

            })

            // The account name comes from fullName first, then bankDataAccountName, then the value
            // typed earlier. Either of the first two always locks the field, while a typed value
            // locks it only after the crypto data has been checked.
            val fullName = viewModel.fullName
            if (!fullName.isNullOrEmpty()) {
                binding.tiAccountName.setText(fullName)
                binding.tiAccountName.lock()
            } else {
                val bankAccountName = viewModel.bankDataAccountName
                if (!bankAccountName.isNullOrEmpty()) {
                    binding.tiAccountName.setText(bankAccountName)
                    binding.tiAccountName.lock()
                } else {
                    val accountName = viewModel.getInputtedValue(FieldKey.ACCOUNT_NAME.keyName)
                    accountName?.let {
                        binding.tiAccountName.setText(it)

                        if (viewModel.isCryptoDataChecked()) {
                            binding.tiAccountName.lock()
                        }
                    }
                }
            }

            // init wallet name field
            binding.tiWalletName.setListener(object : TextInput.Listener {

                override fun onTextChanged(s: CharSequence?) {
                    viewModel.setTextInputValue(FieldKey.WALLET_NAME.keyName, s.toString())
                    checkSignUpButtonEnable()
                }

            })
            // This restores a wallet name typed on an earlier visit. The field is locked once the
            // data has been checked.
            viewModel.getInputtedValue(FieldKey.WALLET_NAME.keyName)?.let {
                binding.tiWalletName.setText(it)

                if (viewModel.isCryptoDataChecked()) {
                    binding.tiWalletName.lock()
                }
            }

            // init wallet address field
            binding.tiWalletAddress.setListener(object : TextInput.Listener {

                override fun onTextChanged(s: CharSequence?) {
                    viewModel.setTextInputValue(FieldKey.ADDRESS.keyName, s.toString())
                    checkSignUpButtonEnable()
                }

            })
            // The wallet address is restored and locked under the same rule as the wallet name.
            viewModel.getInputtedValue(FieldKey.ADDRESS.keyName)?.let {
                binding.tiWalletAddress.setText(it)

                if (viewModel.isCryptoDataChecked()) {
                    binding.tiWalletAddress.lock()
                }
            }
        }
    }

    /**
     * Whether the button is enabled is decided entirely by the view model from the stored field
     * values.
     */
    private fun checkSignUpButtonEnable() {
        _binding?.actvSignUp?.isEnabled = viewModel.checkSignUpButtonEnable()
    }

    private fun fetchFinancialAccountList() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. On
        // Success the fields are filled from the list the view model now holds.
        viewModel.fetchFinancialAccountList().observe(viewLifecycleOwner) { result ->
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
                is Result.Success<*> -> {
                    dismissLoading()
                    setupFields()
                }
            }
        }
    }

    /**
     * When the check succeeds the page advances, and from then on isCryptoDataChecked lets the
     * button skip this request and lock the restored fields.
     */
    private fun checkCryptoData() {
        viewModel.checkCryptoData().observe(viewLifecycleOwner) { result ->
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
                is Result.Success<*> -> {
                    dismissLoading()
                    goToNextPage()
                }
            }
        }
    }

    /**
     * Only E_WALLET leads anywhere; any other next step leaves the user on this page. nextStep is
     * passed as the next page's step number, and the account list is handed over so that page does
     * not need to fetch it.
     */
    private fun goToNextPage() {
        when (viewModel.getNextStep()) {
            RegistrationStep.E_WALLET -> {
                fragmentHelper.replaceFragment(
                    requireActivity(),
                    R.id.cl_registration_account_info_container,
                    RegistrationEWalletFragment.newInstance(nextStep, viewModel.financialAccountList)
                )
            }
            else -> {

            }
        }
    }

    /**
     * Registration, login and opening the home page run as a chain. Each step starts only after
     * the previous one returns Success, so a failure stops the chain with an error shown.
     */
    private fun register() {
        viewModel.register().observe(viewLifecycleOwner) { result ->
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
                is Result.Success<*> -> {
                    dismissLoading()
                    login()
                }
            }
        }
    }

    private fun login() {
        // Unlike register, the login request is given the context.
        viewModel.login(requireContext()).observe(viewLifecycleOwner) { result ->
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
                is Result.Success<*> -> {
                    dismissLoading()
                    goToHomePage()
                }
            }
        }
    }

    private fun goToHomePage() {
        // With no back stack entry, pressing back on the home page cannot return into the
        // registration flow.
        fragmentHelper.replaceFragment(requireActivity(), fragment = MainPageFragment.newInstance(OpenHomeType.REGISTRATION), isNeedBackStack = false)
    }
}
