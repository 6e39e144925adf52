/*
 * A ConstraintLayout form section for binding a crypto account, holding a spinner of
 * FinancialAccount items, wallet name and address inputs, a clear button, a status icon and a
 * general error line. Spinner selections, text edits and focus changes are forwarded to the
 * Listener. The host drives the view back through updateDataCheckingStatus, which enables or
 * disables the inputs, or shows a status icon and error messages. The isDisabling flag is shared
 * by setIsEnabled and the text listeners. The constructor requires a spinner list and a listener,
 * so the view is built in code.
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
import com.example.ralranex.databinding.ViewRegistrationCryptoBinding

class CryptoBindingView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    spinnerDataList: List<FinancialAccount>,
    private val listener: Listener
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * onInputDataChanged receives a FieldKey keyName with the current text; release fires when
     * both inputs are empty, and clearSingleField fires when only the edited one is.
     */
    interface Listener {
        fun onSpinnerItemSelected(position: Int)

        fun onInputDataChanged(keyName: String, value: String)

        fun clearSingleField()

        fun release()

        fun onFocusChanged(hasFocus: Boolean)
    }

    /**
     * True only while setIsEnabled(false) clears and locks the inputs; the text listeners check it
     * before resetting the status to NORMAL.
     */
    private var isDisabling = false

    private val binding = ViewRegistrationCryptoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        binding.spinnerCryptoAccount.setListener(object : Spinner.Listener {
            override fun onItemSelected(position: Int) {
                listener.onSpinnerItemSelected(position)
            }
        })
        binding.spinnerCryptoAccount.setAdapter(spinnerDataList)
        binding.tiWalletName.setListener(object : TextInput.Listener {
            override fun onTextChanged(s: CharSequence?) {
                listener.onInputDataChanged(FieldKey.WALLET_NAME.keyName, s.toString())
                // Example: erasing the name while the address holds text calls clearSingleField
                // and keeps the clear button shown. Once both are empty, release runs, the status
                // returns to NORMAL unless a disable is in progress, and the clear button hides.
                if (s.toString().isEmpty()) {
                    if (binding.tiWalletAddress.getText().isEmpty()) {
                        listener.release()
                        if (!isDisabling) updateDataCheckingStatus(BindingAccountViewStatus.NORMAL)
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
        binding.tiWalletName.setFocusListener(object : TextInput.FocusListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                listener.onFocusChanged(hasFocus)
            }
        })
        // Mirrors the wallet name listener with the fields swapped, so whichever input is emptied
        // last triggers release.
        binding.tiWalletAddress.setListener(object : TextInput.Listener {
            override fun onTextChanged(s: CharSequence?) {
                listener.onInputDataChanged(FieldKey.ADDRESS.keyName, s.toString())
                if (s.toString().isEmpty()) {
                    if (binding.tiWalletName.getText().isEmpty()) {
                        listener.release()
                        if (!isDisabling) updateDataCheckingStatus(BindingAccountViewStatus.NORMAL)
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
        binding.tiWalletAddress.setFocusListener(object : TextInput.FocusListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                listener.onFocusChanged(hasFocus)
            }
        })
        // Clears the name first, then the address; if clearing raises the text listeners, the
        // first step reports clearSingleField and the second reports release.
        binding.actvClear.setOnClickListener {
            binding.tiWalletName.clearText()
            binding.tiWalletAddress.clearText()
        }
    }

    private fun clearInputError() {
        binding.tiWalletName.clearError()
        binding.tiWalletAddress.clearError()
        binding.actvOtherErrorMessage.text = ""
        binding.actvOtherErrorMessage.visibility = View.GONE
    }

    /**
     * The when is the expression body, and the ERROR branch ends in a safe call, so the result
     * type is Unit?. NORMAL and DISABLED remove the status icon and general error through
     * setIsEnabled, VERIFIED and WARNING clear field errors, and ERROR shows messages only when
     * errorDataList is non-null.
     */
    fun updateDataCheckingStatus(
        status: BindingAccountViewStatus,
        errorDataList: List<BindingAccountCheckResponse>? = null
    ): Unit? = when (status) {
        BindingAccountViewStatus.NORMAL -> {
            setIsEnabled(true)
        }
        BindingAccountViewStatus.DISABLED -> {
            setIsEnabled(false)
        }
        BindingAccountViewStatus.VERIFIED -> {
            binding.acivStatusIcon.run {
                setImageResource(status.iconResId)
                imageTintList =
                    ContextCompat.getColorStateList(context, status.iconTint)
            }
            clearInputError()
        }
        BindingAccountViewStatus.WARNING -> {
            binding.acivStatusIcon.run {
                setImageResource(status.iconResId)
                imageTintList =
                    ContextCompat.getColorStateList(context, status.iconTint)
            }
            clearInputError()
            // WARNING clears field errors, then shows a single required-fields message in the
            // general error line.
            showOtherErrorMessage(context.getString(R.string.authorization_all_fields_are_required))
        }
        BindingAccountViewStatus.ERROR -> {
            binding.acivStatusIcon.run {
                setImageResource(status.iconResId)
                imageTintList =
                    ContextCompat.getColorStateList(context, status.iconTint)
            }
            errorDataList?.let { setErrorMessages(it) }
        }
    }

    private fun setIsEnabled(value: Boolean) {
        binding.spinnerCryptoAccount.setIsEnabled(value)
        // The status icon is removed on both enable and disable.
        binding.acivStatusIcon.setImageDrawable(null)

        if (value) {
            // 可點選狀態設置
            binding.actvCryptoSectionTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.t1_1
                )
            )
            binding.tiWalletName.reset()
            binding.tiWalletAddress.reset()
        } else {
            // Disabled狀態設置
            binding.actvCryptoSectionTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.t1_8
                )
            )
            binding.actvClear.visibility = View.GONE
            isDisabling = true
            // Clearing runs before lock with the flag set, so the text listeners skip
            // updateDataCheckingStatus(NORMAL), which would re-enable the fields. The finally
            // block resets the flag even if clearing or locking throws.
            try {
                binding.tiWalletName.clearText()
                binding.tiWalletName.lock()
                binding.tiWalletAddress.clearText()
                binding.tiWalletAddress.lock()
            } finally {
                isDisabling = false
            }
        }
        binding.actvOtherErrorMessage.text = ""
        binding.actvOtherErrorMessage.visibility = View.GONE
    }

    /**
     * Only CRYPTO-group entries count, and dataKey is matched case-insensitively against the
     * wallet name and address keys; any other key goes to the general line. Example: two wallet
     * name entries "Too long" and "Invalid" give "Too long\nInvalid" on that input. A group with
     * no messages leaves any error already shown.
     */
    private fun setErrorMessages(errorDataList: List<BindingAccountCheckResponse>) {
        var walletNameMsg = ""
        var addressMsg = ""
        var otherMsg = ""
        // 將同類型欄位的錯誤訊息以換行存入
        errorDataList.forEach { field ->
            if (field.group == BindingAccountGroupType.CRYPTO) {
                if (field.dataKey.lowercase() == FieldKey.WALLET_NAME.keyName.lowercase()) {
                    if (walletNameMsg.isNotEmpty()) {
                        walletNameMsg += "\n"
                    }
                    walletNameMsg += field.message
                } else if (field.dataKey.lowercase() == FieldKey.ADDRESS.keyName.lowercase()) {
                    if (addressMsg.isNotEmpty()) {
                        addressMsg += "\n"
                    }
                    addressMsg += field.message
                } else {
                    if (otherMsg.isNotEmpty()) {
                        otherMsg += "\n"
                    }
                    otherMsg += field.message
                }
            }
        }
        if (walletNameMsg.isNotEmpty()) {
            binding.tiWalletName.setError(walletNameMsg)
        }
        if (addressMsg.isNotEmpty()) {
            binding.tiWalletAddress.setError(addressMsg)
        }
        if (otherMsg.isNotEmpty()) {
            binding.actvOtherErrorMessage.text = otherMsg
            binding.actvOtherErrorMessage.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the general error text rather than appending to it.
     */
    private fun showOtherErrorMessage(msg: String) {
        binding.actvOtherErrorMessage.run {
            text = msg
            visibility = View.VISIBLE
        }
    }
}
