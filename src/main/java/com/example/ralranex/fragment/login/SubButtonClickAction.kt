package com.example.ralranex.fragment.login

import android.view.View
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.GetVerificationCodeInfo
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.field.SubItem

/**
 * The "get code" button of a sign-up sub input: asks for a mail or phone code for the values typed
 * so far, and on success counts the button down to the server's clickExpireTime.
 */
internal class SubButtonClickAction(
    private val subItem: SubItem,
    private val fragment: RegistrationFragment,
    private val subTextInput: TextInput
) : (View) -> Unit {

    override fun invoke(view: View) {
        val request = when {
            subItem.isMailVerificationButton -> fragment.viewModel.getMailVerificationCode()
            subItem.isPhoneVerificationButton -> fragment.viewModel.getPhoneVerificationCode()
            else -> return
        }
        request.observe(fragment.viewLifecycleOwner) { result: Result<GetVerificationCodeInfo> ->
            when (result) {
                is Result.Loading -> fragment.showLoading()
                is Result.Success -> {
                    fragment.dismissLoading()
                    result.data?.let {
                        fragment.startCountDownTimer(subTextInput, subItem.displayWord, it.clickExpireTime)
                    }
                }
                is Result.Error -> {
                    fragment.dismissLoading()
                    fragment.handleApiErrorResult(result)
                }
                is Result.APIException -> {
                    fragment.dismissLoading()
                    fragment.dialogHelper.showErrorMessage(fragment.requireContext(), message = result.exception.message)
                }
            }
        }
    }
}
