/*
 * Publishes AppEvent.BalanceChangedEvent on appEventBus, suspending until emit returns.
 */
package com.example.ralranex.viewModel

import com.example.ralranex.dataObject.AppEvent

suspend fun WithdrawalViewModel.emitBalanceChanged() {
    appEventBus.emit(AppEvent.BalanceChangedEvent)
}
