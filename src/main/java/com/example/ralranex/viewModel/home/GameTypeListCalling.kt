/*
 * Calls doGameTypeList on the repository and returns its result unchanged.
 */
package com.example.ralranex.viewModel.home

internal suspend fun HomeViewModel.gameTypeListCalling() = repository.run {
    doGameTypeList()
}
