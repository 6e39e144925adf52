/*
 * Drives one bank-account step of a multi-step registration flow. Arguments from newInstance are
 * copied into the view model in onCreate. Each onResume asks the view model for essential data,
 * and a successful load fills the bank spinner and text inputs. Every edit is written back to the
 * view model and re-evaluates the submit button. When the view model reports no further step, the
 * button registers, then logs in, then opens the main page. Otherwise it verifies the bank data
 * once with the server and moves to the crypto or e-wallet fragment, passing on nextStep and the
 * account list.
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
import com.example.ralranex.databinding.FragmentRegistrationBankBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.viewModel.login.RegistrationBankViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ralranex.fragment.MainPageFragment

@AndroidEntryPoint
class RegistrationBankFragment : Hilt_RegistrationBankFragment() {
    companion object {
        private const val ARG_KEY_REGISTRATION_FIELD_CATEGORY =
            "arg_key_registration_field_category"
        private const val ARG_KEY_REGISTRATION_STEP_INDEX = "arg_key_registration_step_index"
        private const val ARG_KEY_FINANCIAL_ACCOUNT_LIST = "arg_key_financial_account_list"

        /**
         * Packs the creation arguments into a Bundle. A null fieldCategory or list is stored as
         * null, and onCreate then leaves the view model's own value in place.
         */
        fun newInstance(
            fieldCategory: LoginFieldCategory?,
            step: Int,
            financialAccountList: ArrayList<FinancialAccount>? = null
        ): RegistrationBankFragment {
            val fragment = RegistrationBankFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_KEY_REGISTRATION_FIELD_CATEGORY, fieldCategory)
            bundle.putInt(ARG_KEY_REGISTRATION_STEP_INDEX, step)
            bundle.putParcelableArrayList(ARG_KEY_FINANCIAL_ACCOUNT_LIST, financialAccountList)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so values typed here live only as long as this fragment instance.
     */
    private val viewModel: RegistrationBankViewModel by viewModels()

    private var _binding: FragmentRegistrationBankBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and throws outside that window; callbacks
     * that may arrive late use _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * These defaults apply only when arguments is null; otherwise getInt returns 0 if the step key
     * is missing.
     */
    private var currentStep = 2  // 當前註冊步驟
    private var nextStep = 3     // 下個註冊步驟

    @Inject
    lateinit var appEventBus: AppEventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // API 33 and above use the typed getters; older versions use the deprecated untyped ones,
        // with a safe cast for the category.
        arguments?.let {
            val fieldCategory =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(ARG_KEY_REGISTRATION_FIELD_CATEGORY, LoginFieldCategory::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<Parcelable>(ARG_KEY_REGISTRATION_FIELD_CATEGORY) as? LoginFieldCategory
                    }

            if (fieldCategory != null) {
                viewModel.fieldCategory = fieldCategory
            }
            currentStep = it.getInt(ARG_KEY_REGISTRATION_STEP_INDEX)
            // For example, step 2 gives nextStep 3, which is handed to the next registration
            // fragment as its step index.
            nextStep = currentStep + 1

            val financialAccountList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(ARG_KEY_FINANCIAL_ACCOUNT_LIST, FinancialAccount::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList(ARG_KEY_FINANCIAL_ACCOUNT_LIST)
                }

            if (financialAccountList != null) {
                viewModel.financialAccountList = financialAccountList
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegistrationBankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()

        // Disables the submit button last, so it stays off until a text edit runs
        // checkSignUpButtonEnable.
        setupStepFlagAndButtons()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from a later step, and each successful load
        // calls setupFields again.
        viewModel.fetchEssentialData()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the views; setupFields and checkSignUpButtonEnable go through _binding, so they
        // do nothing after this.
        _binding = null
    }

    private fun setupObservers() {
        // Only true shows the overlay; it is dismissed by a true essential-data result or by an
        // error message.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showLoading()
            }
        }

        // A false result is ignored, so the fields are built only after a successful load.
        viewModel.essentialDataLiveData.observe(viewLifecycleOwner) { result ->
            if (result) {
                dismissLoading()
                setupFields()
            }
        }

        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) { errorMessage ->
            dismissLoading()

            dialogHelper.showErrorMessage(
                requireContext(),
                message = errorMessage
            )
        }
    }

    private fun setupStepFlagAndButtons() {
        // For NONE the step label reads as the final step; otherwise it shows currentStep, e.g.
        // "2".
        when (viewModel.nextStep) {
            RegistrationStep.NONE -> {      // 通道註冊結束
                binding.actvStepFlag.text =
                    getString(R.string.register_add_bank, getString(R.string.final_step))

                binding.actvSignUp.text = getString(R.string.register_sign_up)

                binding.actvSignUp.setOnClickListener {
                    register()
                }
            }
            else -> {                       // 通道註冊下一步
                binding.actvStepFlag.text =
                    getString(R.string.register_add_bank, currentStep.toString())

                binding.actvSignUp.text = getString(R.string.button_next_step)

                binding.actvSignUp.setOnClickListener {
                    // Once the view model marks the bank data as verified, later clicks skip the
                    // server check and go straight to the next page.
                    if (viewModel.isBankDataChecked()) {
                        goToNextPage()
                    } else {
                        checkBankData()
                    }
                }
            }
        }

        binding.actvPreviousStep.setOnClickListener {
            // Only from step 2 does going back also emit GoBackRegistrationAccountInfoEvent, on
            // the view lifecycle's coroutine scope, before the pop.
            if(currentStep == 2){
                viewLifecycleOwner.lifecycleScope.launch {
                    appEventBus.emit(AppEvent.GoBackRegistrationAccountInfoEvent)
                }
            }

            fragmentHelper.popFragment(requireActivity())
        }

        binding.actvSignUp.isEnabled = false
    }

    private fun setupFields() {
        // Uses _binding because this runs from a LiveData callback and may outlive the view.
        _binding?.let {
            // 設置銀行選項
            it.spinnerBank.setAdapter(viewModel.bankList)
            it.spinnerBank.setListener(object : Spinner.Listener {
                override fun onItemSelected(position: Int) {
                    viewModel.selectBankSpinnerIndex(position)

                    // The position indexes viewModel.bankList, the same list given to the adapter,
                    // and the bank's id is stored as text under the BANK_ID key.
                    viewModel.setTextInputValue(FieldKey.BANK_ID.keyName, viewModel.bankList[position].id.toString())
                }
            })

            // Restores a previous choice only when the saved index is above 0, and locks the
            // spinner once the bank data has been verified.
            if(viewModel.getSelectedBankSpinnerIndex() > 0) {
                it.spinnerBank.selectItemPosition(viewModel.getSelectedBankSpinnerIndex())

                if(viewModel.isBankDataChecked()) {
                    it.spinnerBank.setSelectable(false)
                }
            }

            // 銀行卡姓名
            it.tiAccountName.setListener(object : TextInput.Listener {
                override fun onTextChanged(text: CharSequence?) {
                    viewModel.setTextInputValue(FieldKey.ACCOUNT_NAME.keyName, text.toString())

                    checkSignUpButtonEnable()
                }
            })

            // A full name from the view model wins and always locks the field; otherwise a typed
            // name is restored and locked only after verification.
            val fullName = viewModel.getFullName()
            if (!fullName.isNullOrEmpty()) {
                it.tiAccountName.setText(fullName)
                it.tiAccountName.lock()
            } else {
                viewModel.getInputtedValue(FieldKey.ACCOUNT_NAME.keyName)?.let { accountName ->
                    it.tiAccountName.setText(accountName)

                    if(viewModel.isBankDataChecked()) {
                        it.tiAccountName.lock()
                    }
                }
            }

            // 分行名稱
            it.tiBranchName.setInnerHint(getString(R.string.payment_branch_name, viewModel.getBranchDescription()))
            // Both hints use the same string, formatted with the view model's branch description.
            it.tiBranchName.setOuterHint(getString(R.string.payment_branch_name, viewModel.getBranchDescription()))
            it.tiBranchName.setListener(object : TextInput.Listener {
                override fun onTextChanged(text: CharSequence?) {
                    viewModel.setTextInputValue(FieldKey.BANK_BRANCH.keyName, text.toString())

                    checkSignUpButtonEnable()
                }
            })
            // Restores a typed branch name and locks it once the bank data has been verified.
            viewModel.getInputtedValue(FieldKey.BANK_BRANCH.keyName)?.let { branchName ->
                it.tiBranchName.setText(branchName)

                if(viewModel.isBankDataChecked()) {
                    it.tiBranchName.lock()
                }
            }

            // 銀行卡號
            it.tiBankAccount.setListener(object : TextInput.Listener {
                override fun onTextChanged(text: CharSequence?) {
                    viewModel.setTextInputValue(FieldKey.ACCOUNT_NO.keyName, text.toString())

                    checkSignUpButtonEnable()
                }
            })
            // Restores a typed account number and locks it once the bank data has been verified.
            viewModel.getInputtedValue(FieldKey.ACCOUNT_NO.keyName)?.let { accountNo ->
                it.tiBankAccount.setText(accountNo)

                if(viewModel.isBankDataChecked()) {
                    it.tiBankAccount.lock()
                }
            }
        }
    }

    private fun checkSignUpButtonEnable() {
        // Whether the button is enabled depends entirely on the view model; the safe call skips
        // the update when the view is gone.
        _binding?.actvSignUp?.isEnabled = viewModel.checkSignUpButtonEnable()
    }

    private fun checkBankData() {
        // Each click observes a new LiveData for the check. Loading shows the overlay, Success
        // moves on, APIException shows its message, and Error goes to handleApiErrorResult.
        viewModel.checkBankData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {
                    showLoading()
                }

                is Result.Success -> {
                    dismissLoading()

                    goToNextPage()
                }

                is Result.APIException -> {
                    dismissLoading()

                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = result.exception.message
                    )
                }

                is Result.Error -> {
                    dismissLoading()

                    handleApiErrorResult(result)
                }
            }
        }
    }

    private fun goToNextPage() {
        // Only the crypto step receives fieldCategory; the e-wallet step gets just the step index
        // and the account list, and any other step does nothing.
        when (viewModel.nextStep) {
            RegistrationStep.CRYPTO -> {
                fragmentHelper.replaceFragment(
                    requireActivity(),
                    R.id.cl_registration_account_info_container,
                    RegistrationCryptoFragment.newInstance(
                        viewModel.fieldCategory,
                        nextStep,
                        viewModel.financialAccountList
                    )
                )
            }

            RegistrationStep.E_WALLET -> {
                fragmentHelper.replaceFragment(
                    requireActivity(),
                    R.id.cl_registration_account_info_container,
                    RegistrationEWalletFragment.newInstance(
                        nextStep,
                        viewModel.financialAccountList
                    )
                )
            }

            else -> {}
        }
    }

    private fun register() {
        // A successful registration leads straight into login, so a completed sign-up runs
        // register, then login, then the home page.
        viewModel.register().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {
                    showLoading()
                }

                is Result.Success -> {
                    dismissLoading()

                    login()
                }

                is Result.APIException -> {
                    dismissLoading()

                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = result.exception.message
                    )
                }

                is Result.Error -> {
                    dismissLoading()

                    handleApiErrorResult(result)
                }
            }
        }
    }

    private fun login() {
        // Login results are handled the same way as register results, except that success opens
        // the home page.
        viewModel.login(requireContext()).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {
                    showLoading()
                }

                is Result.Success -> {
                    dismissLoading()

                    goToHomePage()
                }

                is Result.APIException -> {
                    dismissLoading()

                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = result.exception.message
                    )
                }

                is Result.Error -> {
                    dismissLoading()

                    handleApiErrorResult(result)
                }
            }
        }
    }

    private fun goToHomePage() {
        // Unlike goToNextPage, no container id is passed here, and the main page is opened with
        // the REGISTRATION type.
        fragmentHelper.replaceFragment(
            requireActivity(),
            fragment = MainPageFragment.newInstance(OpenHomeType.REGISTRATION)
        )
    }
}
