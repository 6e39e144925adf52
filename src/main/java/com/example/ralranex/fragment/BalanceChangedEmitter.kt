/*
 * Publishes a balance-changed event on the withdrawal fragment's app event bus.
 */
package com.example.ralranex.fragment

import com.example.ralranex.dataObject.AppEvent

internal suspend fun WithdrawalFragment.emitBalanceChanged() {
    appEventBus.emit(AppEvent.BalanceChangedEvent)
}
