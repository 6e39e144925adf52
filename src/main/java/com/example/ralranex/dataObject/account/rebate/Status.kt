/*
 * Rebate states, where each statusName equals its constant's own name.
 */
package com.example.ralranex.dataObject.account.rebate

enum class Status(val statusName: String) {
    CLAIM("CLAIM"),
    CLAIMED("CLAIMED"),
    EXPIRED("EXPIRED"),
    RELEASED("RELEASED")
}
