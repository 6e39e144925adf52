/*
 * Bet record status choices, each paired with its own statusName string.
 */
package com.example.ralranex.dataObject.account.bet

enum class RecordStatus(val statusName: String) {

    ALL(""),
    SETTLE("SETTLE"),
    UNSETTLE("UNSETTLE"),
    CANCEL("CANCEL"),

}
