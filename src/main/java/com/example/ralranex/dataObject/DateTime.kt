/*
 * Enum with three constants; this code gives them no values or behaviour.
 */
package com.example.ralranex.dataObject

enum class DateTime {
    MAX,
    MIN,
    NONE
}
