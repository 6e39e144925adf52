/*
 * Defines the content kinds for referral rules, and each typeName matches its constant's name.
 */
package com.example.ralranex.dataObject.account.referral

enum class RuleContentType(val typeName: String) {
    IMAGE("IMAGE"),
    HTML("HTML"),
}
