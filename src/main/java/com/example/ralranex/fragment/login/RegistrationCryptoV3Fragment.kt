/*
 * Shows the crypto wallet part of registration: an account spinner plus wallet name and wallet
 * address inputs, with per-field and general error text. Field values and the spinner selection
 * are written into a RegistrationViewModel shared with the parent fragment. Binding success and
 * error events arrive from AppEventBus and clear or fill the error views. The text listeners
 * require both fields together: emptying one while the other has text emits a clear-single-field
 * event and shows the all-fields-required message, and emptying both releases the view model's
 * crypto editing state.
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
import com.example.ralranex.databinding.ViewRegistrationCryptoBinding
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.tools.ClickUtils
import com.example.ralranex.viewModel.login.RegistrationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegistrationCryptoV3Fragment : Hilt_RegistrationCryptoV3Fragment() {
    companion object {
        fun newInstance(): RegistrationCryptoV3Fragment {
            return RegistrationCryptoV3Fragment()
        }
    }

    @Inject lateinit var appEventBus: AppEventBus

    private var _binding: ViewRegistrationCryptoBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The owner is the parent fragment, so this fragment and its parent work on the same view
     * model instance; hosting it outside a parent fragment makes requireParentFragment throw.
     */
    private val viewModel: RegistrationViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ViewRegistrationCryptoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so collection stops in onDestroyView before _binding is
        // nulled.
        viewLifecycleOwner.lifecycleScope.launch {
            appEventBus.events.collect { event ->
                when (event) {
                    is AppEvent.RegistrationBindingAccountSuccessEvent -> {
                        // Success events for other financial types leave the crypto errors
                        // untouched.
                        if (event.type == FinancialType.CRYPTO) {
                            clearInputError()
                        }
                    }

                    is AppEvent.RegistrationBindingAccountErrorEvent -> {
                        // A null list skips only this event; the collect loop keeps running for
                        // later events.
                        val errorDataList = event.errorDataList ?: return@collect
                        setErrorMessages(errorDataList)
                    }

                    else -> Unit
                }
            }
        }

        setupFields()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not held while the fragment instance
        // lives on.
        _binding = null
    }

    private fun setupFields() {
        // Listeners keep this binding instance instead of reading the nullable one later
        val binding = this.binding

        // Title
        binding.actvCryptoSectionTitle.visibility = View.GONE

        // Clear Button
        binding.actvBottomClear.visibility = View.INVISIBLE
        // Brings ClickUtils into scope so its setOnSingleClickListener can be called on the clear
        // button.
        with(ClickUtils) {
            binding.actvBottomClear.setOnSingleClickListener {
                binding.tiWalletName.clearText()
                binding.tiWalletAddress.clearText()
            }
        }

        // Crypto Account
        binding.spinnerCryptoAccount.setListener(object : Spinner.Listener {
            override fun onItemSelected(position: Int) {
                viewModel.selectCryptoSpinnerIndex(position)
            }
        })
        // The listener is attached before the adapter is set.
        binding.spinnerCryptoAccount.setAdapter(viewModel.getCryptoAccountList())

        // Crypto wallet name
        binding.tiWalletName.setListener(object : TextInput.Listener {
            override fun onTextChanged(s: CharSequence?) {
                // The value is stored before the checks below, so the view model holds empty
                // strings as well.
                viewModel.setCryptoTextInputValue(FieldKey.WALLET_NAME.keyName, s.toString())

                // Four cases: both empty releases state and hides Clear; name empty but address
                // filled emits the clear-single-field event and shows the required message; name
                // filled but address empty shows the required message; both filled only shows
                // Clear. Nothing here hides the required message again.
                if (s.toString().isEmpty()) {
                    if (binding.tiWalletAddress.getText().isEmpty()) {
                        // Release data
                        release()
                        binding.actvBottomClear.visibility = View.INVISIBLE
                    } else {
                        // Launched in the fragment's lifecycleScope rather than the view's, so the
                        // emit is not cancelled by the view being destroyed.
                        lifecycleScope.launch {
                            appEventBus.emit(AppEvent.RegistrationBindingAccountClearSingleField)
                        }
                        showOtherErrorMessage(getString(R.string.authorization_all_fields_are_required))
                        binding.actvBottomClear.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.tiWalletAddress.getText().isEmpty()) {
                        showOtherErrorMessage(getString(R.string.authorization_all_fields_are_required))
                    }
                    binding.actvBottomClear.visibility = View.VISIBLE
                }
            }
        })
        // Losing focus on either field emits the same CRYPTO unfocused event.
        binding.tiWalletName.setFocusListener(object : TextInput.FocusListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (!hasFocus) {
                    lifecycleScope.launch {
                        appEventBus.emit(AppEvent.RegistrationBindingAccountFieldUnfocusedEvent(FinancialType.CRYPTO))
                    }
                }
            }
        })

        // Crypto wallet address
        binding.tiWalletAddress.setListener(object : TextInput.Listener {
            // Mirrors the wallet name listener with the two fields swapped.
            override fun onTextChanged(s: CharSequence?) {
                viewModel.setCryptoTextInputValue(FieldKey.ADDRESS.keyName, s.toString())

                if (s.toString().isEmpty()) {
                    if (binding.tiWalletName.getText().isEmpty()) {
                        // Release data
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
                    if (binding.tiWalletName.getText().isEmpty()) {
                        showOtherErrorMessage(getString(R.string.authorization_all_fields_are_required))
                    }
                    binding.actvBottomClear.visibility = View.VISIBLE
                }
            }
        })
        binding.tiWalletAddress.setFocusListener(object : TextInput.FocusListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (!hasFocus) {
                    lifecycleScope.launch {
                        appEventBus.emit(AppEvent.RegistrationBindingAccountFieldUnfocusedEvent(FinancialType.CRYPTO))
                    }
                }
            }
        })
    }

    /**
     * Runs only when both fields are empty: it clears visible errors, then marks the crypto data
     * unchecked and ends crypto editing in the view model.
     */
    private fun release() {
        clearInputError()
        viewModel.setCryptoDataUnchecked()
        viewModel.stopEditingCrypto()
    }

    // ===================================================================
    // Input error handling --------------------------------------------
    // ===================================================================
    internal fun clearInputError() {
        // Safe to call when the view is gone; with a null binding it does nothing.
        _binding?.let {
            it.tiWalletName.clearError()
            it.tiWalletAddress.clearError()
            it.actvOtherErrorMessage.setText("")
            it.actvOtherErrorMessage.visibility = View.GONE
        }
    }

    /**
     * Gathers CRYPTO-group messages by field: for entries (walletName, "A"), (walletName, "B"),
     * (iban, "C"), the name field shows "A\nB" and the general text shows "C". Entries from other
     * groups are ignored.
     */
    internal fun setErrorMessages(errorDataList: List<BindingAccountCheckResponse>) {
        // Throws if the view is destroyed; the event collector only calls this while the view
        // exists.
        val b = binding
        var walletNameMessage = ""
        var walletAddressMessage = ""
        var otherMessage = ""

        errorDataList.forEach { error ->
            if (error.group == BindingAccountGroupType.CRYPTO) {
                // Keys are compared in lowercase, so "WalletName" and "walletname" match the same
                // field.
                val dataKey = error.dataKey.lowercase()
                when (dataKey) {
                    FieldKey.WALLET_NAME.keyName.lowercase() -> {
                        if (walletNameMessage.isNotEmpty()) {
                            walletNameMessage += "\n"
                        }
                        walletNameMessage += error.message
                    }
                    FieldKey.ADDRESS.keyName.lowercase() -> {
                        if (walletAddressMessage.isNotEmpty()) {
                            walletAddressMessage += "\n"
                        }
                        walletAddressMessage += error.message
                    }
                    else -> {
                        // Any CRYPTO key other than wallet name or address goes to the general
                        // message view.
                        if (otherMessage.isNotEmpty()) {
                            otherMessage += "\n"
                        }
                        otherMessage += error.message
                    }
                }
            }
        }

        // Fields without a new message keep whatever error they already show, because nothing is
        // cleared here.
        if (walletNameMessage.isNotEmpty()) {
            b.tiWalletName.setError(walletNameMessage)
        }
        if (walletAddressMessage.isNotEmpty()) {
            b.tiWalletAddress.setError(walletAddressMessage)
        }
        if (otherMessage.isNotEmpty()) {
            b.actvOtherErrorMessage.setText(otherMessage)
            b.actvOtherErrorMessage.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing once the view binding has been released.
     */
    private fun showOtherErrorMessage(msg: String) {
        _binding?.let {
            it.actvOtherErrorMessage?.let { view ->
                view.text = msg
                view.visibility = View.VISIBLE
            }
        }
    }
}
