/*
 * Delegates to repository.postWithdrawBindingTypes and returns its Retrofit response as is, so
 * fetchEssentialDataBlock checks success, body and errors.
 */
package com.example.ralranex.viewModel

import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.payment.withdrawal.WithdrawalBindingType
import retrofit2.Response

suspend fun WithdrawalViewModel.withdrawBindingTypesCall(): Response<BaseResponse<List<WithdrawalBindingType>>> {
    return repository.postWithdrawBindingTypes()
}
