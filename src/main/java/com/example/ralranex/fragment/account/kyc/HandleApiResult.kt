package com.example.ralranex.fragment.account.kyc

import com.example.ralranex.dataObject.Result
import com.example.ralranex.fragment.BaseFragment

/**
 * The KYC and notification reply pages' handling of a request's states, as the other screens write it out: the loader
 * while loading, the data to onSuccess, and the error dialog or the server's action otherwise.
 */
internal fun <T> BaseFragment.handleApiResult(result: Result<T>, onSuccess: (T?) -> Unit) {
    when (result) {
        is Result.Loading -> showLoading()
        is Result.Success -> {
            dismissLoading()
            onSuccess(result.data)
        }
        is Result.Error -> {
            dismissLoading()
            handleApiErrorResult(result)
        }
        is Result.APIException -> {
            dismissLoading()
            dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
        }
    }
}
