/*
 * Suspending extension that loads the available deposit payment methods from the repository and
 * returns the raw response.
 */
package com.example.ralranex.viewModel

import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.payment.deposit.PaymentMethod
import retrofit2.Response

suspend fun DepositViewModel.paymentMethodsCalling(): Response<BaseResponse<List<PaymentMethod>>> {
    return repository.doPaymentMethods()
}
