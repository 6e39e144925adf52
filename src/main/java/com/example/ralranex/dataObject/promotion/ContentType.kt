/*
 * Two content kinds, HTML and IMAGE, each with a matching typeName string.
 */
package com.example.ralranex.dataObject.promotion

enum class ContentType(val typeName: String) {
    HTML("HTML"),

    IMAGE("IMAGE"),
}
