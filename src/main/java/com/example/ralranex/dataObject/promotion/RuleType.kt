/*
 * Lists promotion rule kinds, each with a type name equal to its constant name.
 */
package com.example.ralranex.dataObject.promotion

enum class RuleType(private val typeName: String) {
    DEPOSIT("DEPOSIT"),
    GAME_ACTIVITIES("GAME_ACTIVITIES"),
    REGISTRATION("REGISTRATION"),
    RED_ENVELOPES("RED_ENVELOPES");

    fun getTypeName(): String {
        return typeName
    }
}
