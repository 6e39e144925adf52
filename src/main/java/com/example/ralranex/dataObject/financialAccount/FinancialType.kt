/*
 * Lists the three account binding kinds, each with its name string.
 */
package com.example.ralranex.dataObject.financialAccount

enum class FinancialType(val typeName: String) {
    BANK("BANK"),
    CRYPTO("CRYPTO"),
    E_WALLET("E_WALLET")
}
