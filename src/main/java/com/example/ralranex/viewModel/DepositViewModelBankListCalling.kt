/*
 * Fetches deposit banks through the repository, using a request body the caller builds.
 */
package com.example.ralranex.viewModel

import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.payment.DepositBank
import okhttp3.RequestBody
import retrofit2.Response

suspend fun DepositViewModel.bankListCalling(
    bankListBody: RequestBody,
): Response<BaseResponse<List<DepositBank>>> {
    // The response is returned unchecked, so callers handle the status and the body.
    return repository.postDepositAccountList(bankListBody)
}
