/*
 * Button layout styles; each style string equals its constant name.
 */
package com.example.ralranex.dataObject.envConfig

enum class LoginRegisterButtonStyle(val style: String) {
    COMBINED("COMBINED"),
    SEPARATED("SEPARATED"),
    SEPARATED_HEADER("SEPARATED_HEADER"),
}
