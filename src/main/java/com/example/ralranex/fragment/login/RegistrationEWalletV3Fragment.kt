/*
 * Drives the e-wallet part of a registration form that is shown inside a parent fragment and
 * shares that parent's RegistrationViewModel. Text typed into the wallet name and address inputs
 * and the spinner choice go into the view model. Losing focus, and clearing one field while the
 * other still has text, are sent out on the AppEventBus. Results come back over the same bus: an
 * E_WALLET success clears the errors, and an error event's list is split into per-field messages.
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
import com.example.ralranex.databinding.ViewRegistrationEWalletBinding
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import com.example.ralranex.viewModel.login.RegistrationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegistrationEWalletV3Fragment : Hilt_RegistrationEWalletV3Fragment() {

    companion object {
        fun newInstance() = RegistrationEWalletV3Fragment()
    }

    private var _binding: ViewRegistrationEWalletBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; code that may run outside that
     * window reads _binding instead.
     */
    private val binding get() = _binding!!

    @Inject lateinit var appEventBus: AppEventBus

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent see the same view
     * model instance; requireParentFragment throws if this fragment is not nested in another.
     */
    private val viewModel: RegistrationViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ViewRegistrationEWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment does not keep them after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs in the view lifecycle scope, so it is cancelled at onDestroyView and
        // setErrorMessages only touches binding while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            appEventBus.events.collect { appEvent: AppEvent ->
                when (appEvent) {
                    is AppEvent.RegistrationBindingAccountSuccessEvent -> if (appEvent.type == FinancialType.E_WALLET) { clearInputError() }
                    is AppEvent.RegistrationBindingAccountErrorEvent ->
                        appEvent.errorDataList?.let {
                            // A null error list is ignored, leaving the current messages on
                            // screen.
                            setErrorMessages(it)
                        }
                    else -> {}
                }
            }
        }

        // Runs after the bus collector has been launched; this wires the listeners that feed the
        // view model.
        setupFields()
    }


    private fun setupFields() {
        binding.apply {

            actvEWalletSectionTitle.visibility = View.GONE
            // The clear button stays invisible until at least one of the two inputs has text.
            actvBottomClear.visibility = View.INVISIBLE
            actvBottomClear.setOnSingleClickListener {
                tiWalletName.clearText()
                tiWalletAddress.clearText()
            }

            spinnerAccount.setListener(object : Spinner.Listener {
                override fun onItemSelected(index: Int) {
                    viewModel.selectEWalletSpinnerIndex(index)
                }
            })
            // The adapter is filled from the view model's current e-wallet account list, once per
            // view creation.
            spinnerAccount.setAdapter(viewModel.getEWalletAccountList())

            // 戶名
            tiWalletName.setListener(object : TextInput.Listener {
                override fun onTextChanged(text: CharSequence?) {
                    // The value is stored under the WALLET_NAME key on every change, before the
                    // empty checks below.
                    viewModel.setEWalletTextInputValue(FieldKey.WALLET_NAME.keyName, text.toString())
                    // Four cases: both empty runs release and hides the clear button; name empty
                    // but address filled emits a single-field clear and shows the required
                    // message; name filled but address empty shows the required message; both
                    // filled only shows the clear button.
                    if (text.toString().isEmpty()) {
                        if (tiWalletAddress.getText().isEmpty()) {
                            release()
                            actvBottomClear.visibility = View.INVISIBLE
                        } else {
                            // emit suspends, so it runs in a coroutine on the fragment's
                            // lifecycleScope.
                            lifecycleScope.launch{
                                appEventBus.emit(AppEvent.RegistrationBindingAccountClearSingleField)
                            }
                            showOtherErrorMessage(getString(R.string.authorization_all_fields_are_required))
                            actvBottomClear.visibility = View.VISIBLE
                        }
                    } else {
                        if (tiWalletAddress.getText().isEmpty()) {
                            showOtherErrorMessage(getString(R.string.authorization_all_fields_are_required))
                        }
                        actvBottomClear.visibility = View.VISIBLE
                    }
                }
            })
            tiWalletName.setFocusListener(object : TextInput.FocusListener {
                override fun onFocusChanged(hasFocus: Boolean) {
                    if (!hasFocus) {
                        // Sent on every loss of focus, whatever the field holds.
                        lifecycleScope.launch{ appEventBus.emit(AppEvent.RegistrationBindingAccountFieldUnfocusedEvent(FinancialType.E_WALLET)) }
                    }
                }
            })

            // 錢包地址
            tiWalletAddress.setListener(object : TextInput.Listener {
                // Same four-case logic as the name listener, with the two inputs' roles swapped.
                override fun onTextChanged(text: CharSequence?) {
                    viewModel.setEWalletTextInputValue(FieldKey.ADDRESS.keyName, text.toString())
                    if (text.toString().isEmpty()) {
                        if (tiWalletName.getText().isEmpty()) {
                            release()
                            actvBottomClear.visibility = View.INVISIBLE
                        } else {
                            lifecycleScope.launch{ appEventBus.emit(AppEvent.RegistrationBindingAccountClearSingleField) }
                            showOtherErrorMessage(getString(R.string.authorization_all_fields_are_required))
                            actvBottomClear.visibility = View.VISIBLE
                        }
                    } else {
                        if (tiWalletName.getText().isEmpty()) {
                            showOtherErrorMessage(getString(R.string.authorization_all_fields_are_required))
                        }
                        actvBottomClear.visibility = View.VISIBLE
                    }
                }
            })
            tiWalletAddress.setFocusListener(object : TextInput.FocusListener {
                override fun onFocusChanged(hasFocus: Boolean) {
                    if (!hasFocus) {
                        lifecycleScope.launch{ appEventBus.emit(AppEvent.RegistrationBindingAccountFieldUnfocusedEvent(FinancialType.E_WALLET)) }
                    }
                }
            })
        }
    }


    /**
     * Called only when both inputs are empty: errors are wiped and the view model is told the
     * e-wallet data is unchecked and editing has stopped.
     */
    private fun release() {
        clearInputError()
        viewModel.setEWalletDataUnchecked()
        viewModel.stopEditingEWallet()
    }


    private fun clearInputError() {
        // Uses _binding so a call with no view present does nothing.
        _binding?.let {
            it.tiWalletName.clearError()
            it.tiWalletAddress.clearError()
            it.actvOtherErrorMessage.text = ""
            it.actvOtherErrorMessage.visibility = View.GONE
        }
    }

    /**
     * Only entries whose group is E_WALLET are used, and dataKey is matched case-insensitively by
     * lowercasing both sides. Messages for the same target are joined with newlines. For example,
     * two name-key entries "A" and "B" plus one entry with another key "C" give a name error of
     * "A\nB" and other message "C".
     */
    private fun setErrorMessages(errorDataList: List<BindingAccountCheckResponse>) {
        binding.let { viewBinding ->
            var errorMsgNumberAccount: String = ""
            var errorMsgAddress: String = ""
            var otherErrorMessage: String = ""
            errorDataList.forEach {
                if (it.group == BindingAccountGroupType.E_WALLET) {
                    val dataKey: String = it.dataKey.lowercase()
                    when (dataKey) {
                        FieldKey.WALLET_NAME.keyName.lowercase() -> {
                            if (errorMsgNumberAccount.isNotEmpty()) { errorMsgNumberAccount += "\n" }
                            errorMsgNumberAccount += it.message
                        }
                        FieldKey.ADDRESS.keyName.lowercase() -> {
                            if (errorMsgAddress.isNotEmpty()) { errorMsgAddress += "\n" }
                            errorMsgAddress += it.message
                        }
                        else -> {
                            if (otherErrorMessage.isNotEmpty()) { otherErrorMessage += "\n" }
                            otherErrorMessage += it.message
                        }
                    }
                }
            }

            // Each message is applied only when non-empty, so a field with no new message keeps
            // whatever error it already showed.
            if (errorMsgNumberAccount.isNotEmpty()) { viewBinding.tiWalletName.setError(errorMsgNumberAccount) }
            if (errorMsgAddress.isNotEmpty()) { viewBinding.tiWalletAddress.setError(errorMsgAddress) }
            if (otherErrorMessage.isNotEmpty()) {
                viewBinding.actvOtherErrorMessage.text = otherErrorMessage
                viewBinding.actvOtherErrorMessage.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Shares the text view used for unmatched server errors, so a later call replaces the text
     * rather than adding to it.
     */
    private fun showOtherErrorMessage(msg: String) {
        _binding?.actvOtherErrorMessage?.let {
            it.text = msg
            it.visibility = View.VISIBLE
        }
    }

}
