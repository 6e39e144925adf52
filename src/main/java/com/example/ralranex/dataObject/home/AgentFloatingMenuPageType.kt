/*
 * Page kinds for the floating agent menu; each typeName equals its constant's name.
 */
package com.example.ralranex.dataObject.home

enum class AgentFloatingMenuPageType(
    val typeName: String
) {
    HYPERLINK("HYPERLINK"),
    VIP("VIP"),
    PROMO("PROMO"),
    DEPOSIT("DEPOSIT"),
    WITHDRAW("WITHDRAW")
}
