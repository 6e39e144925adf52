/*
 * Broadcasts AppEvent values through one shared flow. With no replay or buffer, emit suspends
 * until current collectors receive an event, and an event emitted with no collectors is dropped.
 */
package com.example.ralranex.tools

import com.example.ralranex.dataObject.AppEvent

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class AppEventBus @Inject constructor() {
    private val _events = MutableSharedFlow<AppEvent>()
    val events = _events.asSharedFlow()

    suspend fun emit(appEvent: AppEvent) {
        _events.emit(appEvent)
    }
}
