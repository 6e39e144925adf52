/*
 * Pairs a numeric double with the string that is shown for it.
 */
package com.example.ralranex.dataObject

data class DisplayDouble(
    val doubleValue: Double,
    val displayString: String
)
