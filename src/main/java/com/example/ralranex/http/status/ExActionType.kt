/*
 * Action types whose value repeats their name, except NONE, whose value is empty.
 */
package com.example.ralranex.http.status

enum class ExActionType(val value: String) {
    IP_NOT_ALLOW("IP_NOT_ALLOW"),
    MAINTAIN("MAINTAIN"),
    SYSTEM_LOGOUT("SYSTEM_LOGOUT"),
    NONE("")
}
