/*
 * Distinguishes fixed-amount from percentage bonuses; typeName repeats each constant's name
 * verbatim.
 */
package com.example.ralranex.dataObject.promotion

enum class BonusReleaseType(val typeName: String) {
    FIXED_AMOUNT("FIXED_AMOUNT"),

    PERCENTAGE("PERCENTAGE"),
}
