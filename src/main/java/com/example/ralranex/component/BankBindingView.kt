/*
 * Builds a bank account binding form inside a ConstraintLayout, with a bank spinner, a branch name
 * input shown only when shouldBankBranchNameFieldShow is true, an account number input and a
 * clear-all action. Each text change is passed to Listener under its FieldKey name. When a change
 * leaves both inputs empty, the view calls release and returns to NORMAL; when it empties only
 * one, it calls clearSingleField. Callers set the visual state through updateDataCheckingStatus,
 * which maps each BindingAccountViewStatus to enabling or disabling, a status icon, or error text
 * built from check responses. The isDisabling flag ties the disabling path to the text listeners.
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
import com.example.ralranex.dataObject.financialAccount.Bank
import com.example.ralranex.dataObject.login.BindingAccountCheckResponse
import com.example.ralranex.dataObject.login.BindingAccountGroupType
import com.example.ralranex.dataObject.login.BindingAccountViewStatus
import com.example.ralranex.databinding.ViewRegistrationBankBinding

/**
 * 銀行帳號綁定元件
 */
class BankBindingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, bankDataList: List<Bank>, branchDescription: String, shouldBankBranchNameFieldShow: Boolean, private val listener: Listener) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated with attachToRoot true, so it becomes a child of this view.
     */
    private val binding = ViewRegistrationBankBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is true only while setIsEnabled(false) clears the inputs. The text listeners check it
     * so that clearing during disabling does not call updateDataCheckingStatus(NORMAL), which
     * would enable the fields again in the middle of disabling them.
     */
    private var isDisabling = false

    /**
     * The callbacks report the selected bank position, each field change as a key name and value,
     * release when both inputs end up empty, clearSingleField when only one does, and focus
     * changes from either input.
     */
    interface Listener {
        fun onSpinnerItemSelected(position: Int)
        fun onInputDataChanged(keyName: String, value: String)
        fun release()
        fun clearSingleField()
        fun onFocusChanged(hasFocus: Boolean)
    }

    init {
        // 設定銀行選項
        binding.spinnerBank.setListener(object:Spinner.Listener {
            override fun onItemSelected(position: Int) {
                listener.onSpinnerItemSelected(position)
            }
        })
        binding.spinnerBank.setAdapter(bankDataList)
        // 銀行分行名稱
        binding.tiBranchName.setInnerHint(context.getString(R.string.payment_branch_name, branchDescription))
        binding.tiBranchName.setOuterHint(context.getString(R.string.payment_branch_name, branchDescription))
        binding.tiBranchName.setListener(object: TextInput.Listener {
            override fun onTextChanged(s: CharSequence?) {
                listener.onInputDataChanged(FieldKey.BANK_BRANCH.keyName, s.toString())
                // If the branch input is emptied while the account input is also empty, the view
                // releases, resets to NORMAL unless disabling, and hides the clear action. If the
                // account input still holds text, for example "123", it only calls
                // clearSingleField and keeps the clear action visible.
                if(s.toString().isEmpty()) {
                    if(binding.tiBankAccount.getText().isEmpty()) {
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
        binding.tiBranchName.setFocusListener(object: TextInput.FocusListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                listener.onFocusChanged(hasFocus)
            }
        })
        // When hidden, the branch input still takes part in the emptiness checks in both text
        // listeners.
        binding.tiBranchName.visibility = if(shouldBankBranchNameFieldShow) {
            VISIBLE
        } else {
            GONE
        }
        // 銀行卡號
        binding.tiBankAccount.setListener(object: TextInput.Listener {
            override fun onTextChanged(s: CharSequence?) {
                listener.onInputDataChanged(FieldKey.ACCOUNT_NO.keyName, s.toString())
                // This mirrors the branch listener with the two inputs' roles swapped.
                if(s.toString().isEmpty()) {
                    if(binding.tiBranchName.getText().isEmpty()) {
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
        binding.tiBankAccount.setFocusListener(object: TextInput.FocusListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                listener.onFocusChanged(hasFocus)
            }
        })
        // 清空全部
        binding.actvClear.setOnClickListener {
            binding.tiBranchName.clearText()
            binding.tiBankAccount.clearText()
        }
    }

    /**
     * Passing true enables the spinner, restores the t1_1 title colour and resets both inputs.
     * Passing false uses t1_8, hides the clear action, and clears and locks each input. Both paths
     * remove the status icon and the general error message.
     */
    private fun setIsEnabled(value: Boolean) {
        binding.spinnerBank.setIsEnabled(value)
        binding.acivStatusIcon.setImageDrawable(null)
        if(value) {
            binding.actvBankSectionTitle.setTextColor(ContextCompat.getColor(context, R.color.t1_1))
            binding.tiBranchName.reset()
            binding.tiBankAccount.reset()
        } else {
            binding.actvBankSectionTitle.setTextColor(ContextCompat.getColor(context, R.color.t1_8))
            binding.actvClear.visibility = View.GONE
            // The flag must be set before the first clearText and reset only after the last one.
            isDisabling = true
            binding.tiBranchName.clearText()
            binding.tiBranchName.lock()
            binding.tiBankAccount.clearText()
            binding.tiBankAccount.lock()
            isDisabling = false
        }
        binding.actvOtherErrorMessage.text = ""
        binding.actvOtherErrorMessage.visibility = View.GONE
    }

    /**
     * This is used for VERIFIED and WARNING. Unlike setIsEnabled, it leaves the status icon and
     * the input text as they are.
     */
    private fun clearInputError() {
        binding.tiBranchName.clearError()
        binding.tiBankAccount.clearError()
        binding.actvOtherErrorMessage.text = ""
        binding.actvOtherErrorMessage.visibility = View.GONE
    }

    /**
     * Only BANKCARD responses are used, and their dataKey is matched case-insensitively: the
     * branch key goes to the branch input, the account number key goes to the account input, and
     * any other key goes to the general message. Several messages for one target are joined by
     * newlines, so two account messages "a" and "b" give "a\nb". setError is called only for
     * non-empty text, so a target with no message keeps whatever error it showed before.
     */
    private fun setErrorMessages(list: List<BindingAccountCheckResponse>) {
        var branchNameErrorMessage = ""
        var accountNoErrorMessage = ""
        var otherMessage = ""
        for(data in list) {
            if(data.group == BindingAccountGroupType.BANKCARD) {
                when(data.dataKey.lowercase()) {
                    FieldKey.BANK_BRANCH.keyName.lowercase() -> {
                        if (branchNameErrorMessage.isNotEmpty()) {
                            branchNameErrorMessage += "\n"
                        }
                        branchNameErrorMessage += data.message
                    }
                    FieldKey.ACCOUNT_NO.keyName.lowercase() -> {
                        if (accountNoErrorMessage.isNotEmpty()) {
                            accountNoErrorMessage += "\n"
                        }
                        accountNoErrorMessage += data.message
                    }
                    else -> {
                        if (otherMessage.isNotEmpty()) {
                            otherMessage += "\n"
                        }
                        otherMessage += data.message
                    }
                }
            }
        }
        if(branchNameErrorMessage.isNotEmpty()) {
            binding.tiBranchName.setError(branchNameErrorMessage)
        }
        if(accountNoErrorMessage.isNotEmpty()) {
            binding.tiBankAccount.setError(accountNoErrorMessage)
        }
        if(otherMessage.isNotEmpty()) {
            showOtherErrorMessage(otherMessage)
        }
    }

    private fun showOtherErrorMessage(msg: String) {
        binding.actvOtherErrorMessage.text = msg
        binding.actvOtherErrorMessage.visibility = View.VISIBLE
    }

    /**
     * 更新數據檢核狀態
     */
    fun updateDataCheckingStatus(status: BindingAccountViewStatus, errorDataList: List<BindingAccountCheckResponse>? = null) = when(status) {
        BindingAccountViewStatus.DISABLED -> {
            setIsEnabled(false)
        }
        BindingAccountViewStatus.NORMAL -> {
            setIsEnabled(true)
        }
        BindingAccountViewStatus.VERIFIED -> {
            binding.acivStatusIcon.setImageResource(status.iconResId)
            binding.acivStatusIcon.imageTintList = ContextCompat.getColorStateList(context, status.iconTint)
            clearInputError()
        }
        BindingAccountViewStatus.WARNING -> {
            binding.acivStatusIcon.setImageResource(status.iconResId)
            binding.acivStatusIcon.imageTintList = ContextCompat.getColorStateList(context, status.iconTint)
            clearInputError()
            // WARNING clears the field errors, then shows the all-fields-required text in the
            // general message line.
            showOtherErrorMessage(context.getString(R.string.authorization_all_fields_are_required))
        }
        BindingAccountViewStatus.ERROR -> {
            binding.acivStatusIcon.setImageResource(status.iconResId)
            binding.acivStatusIcon.imageTintList = ContextCompat.getColorStateList(context, status.iconTint)
            // With a null list, ERROR changes only the status icon.
            errorDataList?.let {
                setErrorMessages(errorDataList)
            }
        }
    }
}
