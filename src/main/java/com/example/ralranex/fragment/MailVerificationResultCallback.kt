/*
 * Observes the mail verification-code request and drives the withdrawal fragment's UI from each
 * Result. A first pass shows loading on Loading and hides it on any finished outcome. A second
 * pass acts on that outcome: success starts the countdown on the code input's button, an API
 * exception shows its message in an error dialog, and an error goes to the fragment's shared API
 * error handler.
 */
package com.example.ralranex.fragment

import androidx.lifecycle.Observer
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.GetVerificationCodeInfo
import com.example.ralranex.dataObject.Result

internal class MailVerificationResultCallback(
    private val fragment: WithdrawalFragment,
    private val textInput: TextInput,
    private val buttonText: String
) : Observer<Result<GetVerificationCodeInfo>> {
    override fun onChanged(result: Result<GetVerificationCodeInfo>) {
        when (result) {
            is Result.Loading -> {
                fragment.showLoading()
            }
            is Result.Success,  is Result.Error, is Result.APIException -> {
                fragment.dismissLoading()
            }
            else -> {}
        }
        // Loading and any other Result kind do nothing in this pass.
        when (result) {
            is Result.Success -> {
                // A success with null data still hides loading but starts no countdown.
                result.data?.let { data ->
                    fragment.startCountDownTimer(
                        textInput,
                        buttonText,
                        data.clickExpireTime
                    )
                }
            }
            is Result.APIException -> {
                fragment.dialogHelper.showErrorMessage(
                    fragment.requireContext(),
                    message = result.exception.message
                )
            }
            is Result.Error -> {
                fragment.handleApiErrorResult(result = result)
            }
            else -> {}
        }
    }
}
