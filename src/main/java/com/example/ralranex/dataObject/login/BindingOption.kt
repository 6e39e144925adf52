/*
 * Layouts for showing optional bindings, SCROLL or TABBED, each naming itself in optionName.
 */
package com.example.ralranex.dataObject.login

enum class BindingOption(val optionName: String) {
    SCROLL("SCROLL"),
    TABBED("TABBED")
}
