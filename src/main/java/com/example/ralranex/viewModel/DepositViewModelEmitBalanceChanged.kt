/*
 * Broadcasts a balance-changed event on the view model's app event bus.
 */
package com.example.ralranex.viewModel

import com.example.ralranex.dataObject.AppEvent

suspend fun DepositViewModel.emitBalanceChanged() {
    appEventBus.emit(AppEvent.BalanceChangedEvent)
}
