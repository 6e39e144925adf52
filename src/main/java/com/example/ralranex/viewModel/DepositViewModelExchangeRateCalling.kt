/*
 * Requests a P2P transfer exchange rate from the repository with a caller-supplied body, returning
 * the Retrofit response as received.
 */
package com.example.ralranex.viewModel

import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.payment.P2PTransferExchangeRate
import okhttp3.RequestBody
import retrofit2.Response

suspend fun DepositViewModel.exchangeRateCalling(exchangeRateBody: RequestBody): Response<BaseResponse<P2PTransferExchangeRate>> {
    return repository.postTransferRequestGetExchangeRate(exchangeRateBody)
}
