/*
 * Returns the result of the repository's postPlayerInfo, called without arguments.
 */
package com.example.ralranex.viewModel.home

internal suspend fun HomeViewModel.playerInfoCalling() = repository.run {
    postPlayerInfo()
}
