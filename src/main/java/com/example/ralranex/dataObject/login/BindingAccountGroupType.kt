/*
 * Groups a binding account can belong to; typeName repeats each constant's name.
 */
package com.example.ralranex.dataObject.login

enum class BindingAccountGroupType(val typeName: String) {
    BASE("BASE"),
    BANKCARD("BANKCARD"),
    CRYPTO("CRYPTO"),
    E_WALLET("E_WALLET")
}
