/*
 * Lists how often an ad may be shown, and each typeName equals its constant's name.
 */
package com.example.ralranex.dataObject.home

enum class AdFrequencyType(val typeName: String) {
    ALWAYS("ALWAYS"),
    ONCE_PER_DAY("ONCE_PER_DAY")
}
