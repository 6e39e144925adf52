/*
 * Calls doVip on the HomeViewModel's repository and returns its result.
 */
package com.example.ralranex.viewModel.home

internal suspend fun HomeViewModel.vipCalling() = repository.run {
    doVip()
}
