/*
 * Delegates to repository.postBalance and returns the raw Retrofit response for the caller to
 * inspect.
 */
package com.example.ralranex.viewModel

import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.account.PlayerBalance
import retrofit2.Response

suspend fun WithdrawalViewModel.playerBalanceCall(): Response<BaseResponse<PlayerBalance>> {
    return repository.postBalance()
}
