/*
 * A form section for binding an e-wallet, with an account spinner, wallet-name and address inputs,
 * a clear button, a status icon and a shared error line. User actions go out to the host through
 * Listener: spinner picks, every text change keyed by its field name, and focus changes. The host
 * sends results back through updateDataCheckingStatus, which sets the icon, the errors and the
 * enabled state. The two text watchers share one rule: if both inputs are empty the host gets
 * release(), if only one is empty it gets clearSingleField(). isDisabling links the disable path
 * to those watchers.
 */
package com.example.ralranex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.example.ralranex.R
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import com.example.ralranex.dataObject.login.BindingAccountCheckResponse
import com.example.ralranex.dataObject.login.BindingAccountGroupType
import com.example.ralranex.dataObject.login.BindingAccountViewStatus
import com.example.ralranex.databinding.ViewRegistrationEWalletBinding

/**
 * spinnerDataList and listener have no defaults, so every construction must supply them even
 * though the view-style parameters before them are optional.
 */
class EWalletBindingView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    spinnerDataList: List<FinancialAccount>,
    private val listener: Listener
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewRegistrationEWalletBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * True only while setIsEnabled(false) clears and locks the inputs. During that time the text
     * watchers skip their NORMAL reset, which would otherwise re-enable the section in the middle
     * of disabling it.
     */
    private var isDisabling = false

    init {
        binding.spinnerAccount.setListener(
            object : Spinner.Listener {
                override fun onItemSelected(position: Int) {
                    listener.onSpinnerItemSelected(position)
                }
            }
        )
        binding.spinnerAccount.setAdapter(spinnerDataList)

        binding.tiWalletName.setListener(object :TextInput.Listener {
            override fun onTextChanged(value: CharSequence?) {
                // Every change is forwarded to the host, including a change to empty, before any
                // visibility or reset decision is made.
                listener.onInputDataChanged(
                    keyName = FieldKey.WALLET_NAME.keyName,
                    value = value.toString()
                )
                // Both fields empty resets the section; otherwise only the edited field is cleared
                if (value.toString().isEmpty()) {
                    if (binding.tiWalletAddress.getText().isEmpty()) {
                        // Outside a disable, reset to NORMAL after release re-enables both inputs,
                        // removes the status icon and hides the other-error text.
                        listener.release()
                        if (!isDisabling) updateDataCheckingStatus(status = BindingAccountViewStatus.NORMAL)
                        // Nothing is left to clear, so the clear button is hidden.
                        binding.actvClear.visibility = View.GONE
                    } else {
                        // Only this field was emptied while the other still has text, so the host
                        // clears just this field and the clear button stays visible.
                        listener.clearSingleField()
                        binding.actvClear.visibility = View.VISIBLE
                    }
                } else {
                    binding.actvClear.visibility = View.VISIBLE
                }
            }
        })

        binding.tiWalletName.setFocusListener(object :TextInput.FocusListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                listener.onFocusChanged(hasFocus = hasFocus)
            }
        })

        // Mirrors the wallet-name watcher, but reports under the ADDRESS key and checks whether
        // the wallet-name field is empty.
        binding.tiWalletAddress.setListener(object :TextInput.Listener {
            override fun onTextChanged(value: CharSequence?) {
                listener.onInputDataChanged(
                    keyName = FieldKey.ADDRESS.keyName,
                    value = value.toString()
                )
                if (value.toString().isEmpty()) {
                    if (binding.tiWalletName.getText().isEmpty()) {
                        listener.release()
                        if (!isDisabling) updateDataCheckingStatus(status = BindingAccountViewStatus.NORMAL)
                        binding.actvClear.visibility = View.GONE
                    } else {
                        listener.clearSingleField()
                        binding.actvClear.visibility = View.VISIBLE
                    }
                } else {
                    binding.actvClear.visibility = View.VISIBLE
                }
            }
        })

        binding.tiWalletAddress.setFocusListener(object :TextInput.FocusListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                listener.onFocusChanged(hasFocus = hasFocus)
            }
        })

        // Name is cleared before address. If these clears reach the text watchers, the first sees
        // the address still filled and calls clearSingleField; the second finds both empty and
        // calls release.
        binding.actvClear.setOnClickListener {
            binding.tiWalletName.clearText()
            binding.tiWalletAddress.clearText()
        }
    }

    /**
     * Removes both field errors and hides the shared error line. The WARNING branch and the
     * catch-all branch use it before setting their own icon and message.
     */
    private fun clearInputError() {
        binding.apply {
            tiWalletName.clearError()
            tiWalletAddress.clearError()
            actvOtherErrorMessage.text = ""
            actvOtherErrorMessage.visibility = View.GONE
        }
    }

    /**
     * The result type is Unit? because the ERROR branch ends in a safe-call let. NORMAL and
     * DISABLED go through setIsEnabled, which clears the icon. Every other status sets the icon
     * and tint from the status itself.
     */
    fun updateDataCheckingStatus(
        status: BindingAccountViewStatus,
        errorDataList: List<BindingAccountCheckResponse>? = null,
    ): Unit? = with(binding) {
        when (status) {
            BindingAccountViewStatus.NORMAL -> {
                setIsEnabled(true)
            }
            BindingAccountViewStatus.DISABLED -> {
                setIsEnabled(false)
            }
            BindingAccountViewStatus.ERROR -> {
                acivStatusIcon.setImageResource(status.iconResId)
                acivStatusIcon.imageTintList =
                    ContextCompat.getColorStateList(context, status.iconTint)
                // A null list updates only the icon. Messages already shown stay as they are.
                errorDataList?.let {
                    setErrorMessages(errorDataList = it)
                }
            }
            BindingAccountViewStatus.WARNING -> {
                acivStatusIcon.setImageResource(status.iconResId)
                acivStatusIcon.imageTintList =
                    ContextCompat.getColorStateList(context, status.iconTint)
                clearInputError()
                // WARNING replaces any field errors with the single required-fields message on the
                // shared line.
                showOtherErrorMessage(msg = context.getString(R.string.authorization_all_fields_are_required))
            }
            else -> {
                acivStatusIcon.setImageResource(status.iconResId)
                acivStatusIcon.imageTintList =
                    ContextCompat.getColorStateList(context, status.iconTint)
                clearInputError()
            }
        }
    }

    /**
     * Both directions remove the status icon and hide the shared error line. Enabling restores the
     * bright title color and resets the inputs. Disabling dims the title, hides the clear button,
     * and empties and locks both inputs.
     */
    private fun setIsEnabled(value: Boolean) {
        binding.apply {
            spinnerAccount.setIsEnabled(value)
            acivStatusIcon.setImageDrawable(null)
            if (value) {
                actvEWalletSectionTitle.setTextColor(
                    ContextCompat.getColor(context, R.color.t1_1)
                )
                tiWalletName.reset()
                tiWalletAddress.reset()
            } else {
                actvEWalletSectionTitle.setTextColor(
                    ContextCompat.getColor(context, R.color.t1_8)
                )
                actvClear.visibility = View.GONE
                // The flag wraps only the clear and lock calls, so the watchers' NORMAL reset is
                // suppressed just for this window.
                isDisabling = true
                tiWalletName.clearText()
                tiWalletName.lock()
                tiWalletAddress.clearText()
                tiWalletAddress.lock()
                isDisabling = false
            }
            actvOtherErrorMessage.text = ""
            actvOtherErrorMessage.visibility = View.GONE
        }
    }

    /**
     * Only entries in the E_WALLET group are used. Keys are compared without regard to case, and
     * messages for the same target are joined with newlines. For example, two wallet-name entries
     * "A" and "B" plus one unknown key "C" give "A\nB" on the name field and "C" on the shared
     * line. A target with no messages is left untouched rather than cleared.
     */
    private fun setErrorMessages(errorDataList: List<BindingAccountCheckResponse>) {
        binding.apply {
            var walletNameErrorMessage = ""
            var walletAddressErrorMessage = ""
            var otherErrorMessage = ""
            errorDataList.forEach {
                if (it.group == BindingAccountGroupType.E_WALLET) {
                    if (it.dataKey.lowercase() == FieldKey.WALLET_NAME.keyName.lowercase()) {
                        // The separator is added only when a message already exists, so the text
                        // never starts with a newline.
                        if (walletNameErrorMessage.isNotEmpty()) {
                            walletNameErrorMessage = "$walletNameErrorMessage\n"
                        }
                        walletNameErrorMessage = "$walletNameErrorMessage${it.message}"
                    } else if (it.dataKey.lowercase() == FieldKey.ADDRESS.keyName.lowercase()) {
                        if (walletAddressErrorMessage.isNotEmpty()) {
                            walletAddressErrorMessage = "$walletAddressErrorMessage\n"
                        }
                        walletAddressErrorMessage = "$walletAddressErrorMessage${it.message}"
                    } else {
                        if (otherErrorMessage.isNotEmpty()) {
                            otherErrorMessage = "$otherErrorMessage\n"
                        }
                        otherErrorMessage = "$otherErrorMessage${it.message}"
                    }
                }
            }
            if (walletNameErrorMessage.isNotEmpty()) {
                tiWalletName.setError(walletNameErrorMessage)
            }
            if (walletAddressErrorMessage.isNotEmpty()) {
                tiWalletAddress.setError(walletAddressErrorMessage)
            }
            if (otherErrorMessage.isNotEmpty()) {
                actvOtherErrorMessage.text = otherErrorMessage
                actvOtherErrorMessage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows a single message on the shared error line without touching the per-field errors.
     */
    private fun showOtherErrorMessage(msg: String) {
        binding.actvOtherErrorMessage.apply {
            text = msg
            visibility = View.VISIBLE
        }
    }

    /**
     * Host callbacks. release() fires when both inputs become empty. clearSingleField() fires when
     * one becomes empty while the other still has text.
     */
    interface Listener {
        fun onFocusChanged(hasFocus: Boolean)
        fun onSpinnerItemSelected(position: Int)
        fun onInputDataChanged(keyName: String, value: String)
        fun release()
        fun clearSingleField()
    }
}
