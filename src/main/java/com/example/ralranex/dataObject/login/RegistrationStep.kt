/*
 * Enumerates five registration step values, from ACCOUNT_INFO through NONE.
 */
package com.example.ralranex.dataObject.login

enum class RegistrationStep {
    ACCOUNT_INFO,
    BANK,
    CRYPTO,
    E_WALLET,
    NONE,
}
