/*
 * Lists when an ad may be triggered, and each typeName matches its constant's name.
 */
package com.example.ralranex.dataObject.home

enum class AdTriggerTimingType(val typeName: String) {
    AFTER_LOGIN("AFTER_LOGIN"),
    ALWAYS("ALWAYS"),
    AFTER_SIGN_UP("AFTER_SIGN_UP")
}
