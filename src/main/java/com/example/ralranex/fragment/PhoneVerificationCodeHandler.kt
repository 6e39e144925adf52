/*
 * Turns each state of a phone verification-code request into UI on the DepositFragment. Loading
 * shows the loader, both failure kinds hide it and report the error, and Success hides it and
 * starts a countdown on the given TextInput.
 */
package com.example.ralranex.fragment

import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.GetVerificationCodeInfo
import com.example.ralranex.dataObject.Result

internal class PhoneVerificationCodeHandler(
    val fragment: DepositFragment,
    val textInput: TextInput,
    val buttonText: String,
) : Function1<Result<GetVerificationCodeInfo>, Unit> {
    override fun invoke(result: Result<GetVerificationCodeInfo>) {
        when {
            // APIException shows its exception message in an error dialog, while Error goes to the
            // fragment's shared API error handler.
            result is Result.APIException -> {
                fragment.dismissLoading()
                fragment.dialogHelper.showErrorMessage(fragment.requireContext(), message = result.exception.message)
            }
            result is Result.Error -> {
                fragment.dismissLoading()
                fragment.handleApiErrorResult(result)
            }
            result is Result.Loading -> {
                fragment.showLoading()
            }
            result is Result.Success -> {
                fragment.dismissLoading()
                // A Success with null data only hides the loader; otherwise clickExpireTime drives
                // the countdown together with buttonText.
                result.data?.let {
                    fragment.startCountDownTimer(textInput, buttonText, it.clickExpireTime)
                }
            }
        }
    }
}
