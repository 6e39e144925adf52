/*
 * Lists the ways a referrer's registration is verified, and every methodName equals its constant's
 * name.
 */
package com.example.ralranex.dataObject.account.referral

enum class ReferrerRegistrationVerificationMethod(val methodName: String) {
    MOBILE("MOBILE"),
    EMAIL("EMAIL"),
    OR("OR"),
    AND("AND"),
    NONE("NONE"),
}
