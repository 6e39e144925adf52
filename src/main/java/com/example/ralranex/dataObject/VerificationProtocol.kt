/*
 * Seven verification flow constants, each with a value string equal to its constant name, such as
 * FORGET_PASSWORD.
 */
package com.example.ralranex.dataObject

enum class VerificationProtocol(val value: String) {
    REGISTER("REGISTER"),LOGIN("LOGIN"),FORGET_PASSWORD("FORGET_PASSWORD"),EDIT_INFO("EDIT_INFO"),BANK_CARD("BANK_CARD"),CRYPTO_WALLET("CRYPTO_WALLET"),BINDING_ACCOUNT("BINDING_ACCOUNT")
}
