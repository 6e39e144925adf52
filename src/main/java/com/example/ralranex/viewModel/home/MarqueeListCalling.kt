/*
 * Suspends on the repository's doMarqueeList call and returns that result.
 */
package com.example.ralranex.viewModel.home

internal suspend fun HomeViewModel.marqueeListCalling() = repository.run {
    doMarqueeList()
}
