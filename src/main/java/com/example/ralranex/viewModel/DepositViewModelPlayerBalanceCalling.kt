/*
 * Fetches the player's balance from the repository; callers must run it inside a coroutine.
 */
package com.example.ralranex.viewModel

import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.account.PlayerBalance
import retrofit2.Response

suspend fun DepositViewModel.playerBalanceCalling(): Response<BaseResponse<PlayerBalance>> {
    return repository.postBalance()
}
