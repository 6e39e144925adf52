/*
 * Shows the bank branch and account inputs of the registration flow. Every edit goes into the
 * RegistrationViewModel shared with the parent fragment, and validation results that arrive on the
 * AppEventBus are shown beside the fields. onCreateView inflates the binding, and onViewCreated
 * collects bus events for the view's lifetime and then wires the spinner and inputs in
 * setupFields; onDestroyView drops the binding. Text listeners keep the clear button and an
 * all-fields-required message in step with which fields are empty, while error events are split by
 * data key into per-field and general messages.
 */
package com.example.ralranex.fragment.login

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
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.login.BindingAccountCheckResponse
import com.example.ralranex.dataObject.login.BindingAccountGroupType
import com.example.ralranex.databinding.ViewRegistrationBankBinding
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import com.example.ralranex.viewModel.login.RegistrationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegistrationBankV3Fragment : Hilt_RegistrationBankV3Fragment() {

    companion object {
        fun newInstance(): RegistrationBankV3Fragment =
            RegistrationBankV3Fragment()
    }

    @Inject
    lateinit var appEventBus: AppEventBus

    /**
     * Scoped to the parent fragment, so fragments under the same parent share one registration
     * state; requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel: RegistrationViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var _binding: ViewRegistrationBankBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ViewRegistrationBankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view lifecycle scope cancels this collection when the view is destroyed, so events
        // are never applied to a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            appEventBus.events.collect {
                when (it) {
                    is AppEvent.RegistrationBindingAccountSuccessEvent -> {
                        // Success events for other financial types are ignored, so only a bank
                        // binding clears these errors.
                        if (it.type == FinancialType.BANK) {
                            clearInputError()
                        }
                    }

                    is AppEvent.RegistrationBindingAccountErrorEvent -> {
                        // A null error list leaves the current error display unchanged.
                        val items: List<BindingAccountCheckResponse>? = it.errorDataList
                        items?.let { list ->
                            setErrorMessages(list)
                        }
                    }

                    else -> {}
                }
            }
        }

        setupFields()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy; clearInputError and
        // showOtherErrorMessage check _binding for this reason.
        _binding = null
    }

    private fun setupFields() {
        // Local copy that the listeners below capture, so they keep using this view's binding.
        val binding: ViewRegistrationBankBinding = binding

        binding.actvBankSectionTitle.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the button's layout space while hidden.
        binding.actvBottomClear.visibility = View.INVISIBLE
        binding.actvBottomClear.setOnSingleClickListener {
            binding.tiBranchName.clearText()
            binding.tiBankAccount.clearText()
        }

        binding.spinnerBank.setListener(object : Spinner.Listener {
            override fun onItemSelected(position: Int) {
                viewModel.selectBankSpinnerIndex(position)
            }
        })
        with(binding.spinnerBank) {
            // The list is read from the view model once, at setup; nothing here refreshes the
            // spinner later.
            setAdapter(viewModel.getBankList())
        }

        // The inner and outer hints use the same formatted string, with the branch description
        // filling its placeholder.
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
        binding.tiBranchName.setListener(object : TextInput.Listener {
            override fun onTextChanged(s: CharSequence?) {
                viewModel.setBankTextInputValue(FieldKey.BANK_BRANCH.keyName, s.toString())
                // There are four cases. If both fields are empty, the state is released and the
                // clear button hidden. If only the branch is empty, a clear-single-field event is
                // emitted and the required message shown. If only the account is empty, the
                // required message is shown. If both are filled, only the clear button is shown
                // and any earlier message stays.
                if (String(s.toString().toCharArray()).isEmpty()) {
                    if (binding.tiBankAccount.getText().isEmpty()) {
                        release()
                        binding.actvBottomClear.visibility = View.INVISIBLE
                    } else {
                        // Emitted on the fragment's lifecycleScope, not the view's, so the emit is
                        // bound to the fragment's lifetime.
                        lifecycleScope.launch {
                            appEventBus.emit(AppEvent.RegistrationBindingAccountClearSingleField)
                        }
                        showOtherErrorMessage(getString(R.string.authorization_all_fields_are_required))
                        binding.actvBottomClear.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.tiBankAccount.getText().isEmpty()) {
                        showOtherErrorMessage(getString(R.string.authorization_all_fields_are_required))
                    }
                    binding.actvBottomClear.visibility = View.VISIBLE
                }
            }
        })
        binding.tiBranchName.setFocusListener(object : TextInput.FocusListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (!hasFocus) {
                    // Emitted on every focus loss, even when the text did not change.
                    lifecycleScope.launch {
                        appEventBus.emit(AppEvent.RegistrationBindingAccountFieldUnfocusedEvent(type = FinancialType.BANK))
                    }
                }
            }
        })
        // Visibility is decided once, at setup, from the view model.
        binding.tiBranchName.visibility =
            if (viewModel.shouldBankBranchNameFieldShow()) View.VISIBLE else View.GONE

        // Mirrors the branch listener with the two fields swapped, so the empty-field cases behave
        // the same from either side.
        binding.tiBankAccount.setListener(object : TextInput.Listener {
            override fun onTextChanged(s: CharSequence?) {
                viewModel.setBankTextInputValue(FieldKey.ACCOUNT_NO.keyName, s.toString())
                if (String(s.toString().toCharArray()).isEmpty()) {
                    if (binding.tiBranchName.getText().isEmpty()) {
                        release()
                        binding.actvBottomClear.visibility = View.INVISIBLE
                    } else {
                        lifecycleScope.launch {
                            appEventBus.emit(AppEvent.RegistrationBindingAccountClearSingleField)
                        }
                        showOtherErrorMessage(getString(R.string.authorization_all_fields_are_required))
                        binding.actvBottomClear.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.tiBranchName.getText().isEmpty()) {
                        showOtherErrorMessage(getString(R.string.authorization_all_fields_are_required))
                    }
                    binding.actvBottomClear.visibility = View.VISIBLE
                }
            }
        })
        binding.tiBankAccount.setFocusListener(object : TextInput.FocusListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (!hasFocus) {
                    lifecycleScope.launch {
                        appEventBus.emit(AppEvent.RegistrationBindingAccountFieldUnfocusedEvent(type = FinancialType.BANK))
                    }
                }
            }
        })
    }

    /**
     * Called only when both fields become empty: clears the shown errors, then marks the bank data
     * unchecked and stops editing in the view model.
     */
    private fun release() {
        clearInputError()
        viewModel.setBankDataUnchecked()
        viewModel.stopEditingBank()
    }

    /**
     * Public and null-safe, so calling it after the view is gone does nothing.
     */
    fun clearInputError() {
        _binding?.let { binding ->
            binding.tiBranchName.clearError()
            binding.tiBankAccount.clearError()
            binding.actvOtherErrorMessage.text = ""
            binding.actvOtherErrorMessage.visibility = View.GONE
        }
    }

    /**
     * Only BANKCARD entries are used, and keys are compared in lowercase. For example, two
     * branch-keyed errors and one with an unknown key give the branch field "first\nsecond" and
     * the general text the third message. Fields with no new errors are not cleared, so older
     * messages stay until clearInputError runs.
     */
    fun setErrorMessages(errorDataList: List<BindingAccountCheckResponse>) {
        // Reads the non-null binding, so unlike clearInputError this throws if called after the
        // view is destroyed.
        val binding = binding
        var branchNameErrors: String = ""
        var bankAccountErrors: String = ""
        var otherErrors: String = ""
        for (error in errorDataList) {
            if (error.group == BindingAccountGroupType.BANKCARD) {
                val errorKey = error.dataKey.lowercase()
                when (errorKey) {
                    FieldKey.BANK_BRANCH.keyName.lowercase() -> {
                        if (branchNameErrors.isNotEmpty()) branchNameErrors += "\n"
                        branchNameErrors += error.message
                    }

                    FieldKey.ACCOUNT_NO.keyName.lowercase() -> {
                        if (bankAccountErrors.isNotEmpty()) bankAccountErrors += "\n"
                        bankAccountErrors += error.message
                    }

                    else -> {
                        if (otherErrors.isNotEmpty()) otherErrors += "\n"
                        otherErrors += error.message
                    }
                }
            }
        }
        if (branchNameErrors.isNotEmpty()) {
            binding.tiBranchName.setError(branchNameErrors)
        }
        if (bankAccountErrors.isNotEmpty()) {
            binding.tiBankAccount.setError(bankAccountErrors)
        }
        if (otherErrors.isNotEmpty()) {
            binding.actvOtherErrorMessage.text = otherErrors
            binding.actvOtherErrorMessage.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces any general message already shown, including one set by setErrorMessages; it does
     * nothing when there is no view.
     */
    private fun showOtherErrorMessage(otherErrorMessage: String) {
        _binding?.let { binding ->
            binding.actvOtherErrorMessage.let {
                it.text = otherErrorMessage
                it.visibility = View.VISIBLE
            }
        }
    }
}
