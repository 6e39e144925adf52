/*
 * Two switch states, each with a stateName equal to its constant name.
 */
package com.example.ralranex.dataObject

enum class SettingSwitch(val stateName: String) {
    OPEN("OPEN"),
    CLOSE("CLOSE")
}
