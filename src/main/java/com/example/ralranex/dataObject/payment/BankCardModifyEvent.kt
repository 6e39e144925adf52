package com.example.ralranex.dataObject.payment

/**
 * Event for modify bank card (add or delete)
 */
enum class BankCardModifyEvent {
    ADD, // Add bank card
    DELETE, // Delete bank card
    /**
     * Neither add nor delete; the state when no card changed.
     */
    NONE // No event
}
