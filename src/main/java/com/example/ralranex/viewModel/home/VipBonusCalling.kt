/*
 * Returns the result of doVipBonusStatus on the HomeViewModel's repository.
 */
package com.example.ralranex.viewModel.home

internal suspend fun HomeViewModel.vipBonusCalling() = repository.run {
    doVipBonusStatus()
}
