/*
 * Lists the status values a KYC verification item can carry, each with a statusName string equal
 * to its constant name.
 */
package com.example.ralranex.dataObject.account.kyc

/**
 * Moshi matches a JSON status string to the constant of the same name.
 */
enum class KycVerifyStatus(val statusName: String) {
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE"),
    DELETED("DELETED"),
    SUCCESS("SUCCESS"),
    FAIL("FAIL"),
    PENDING("PENDING"),
    DECLINED("DECLINED"),
    MAINTAIN("MAINTAIN"),
    APPROVED("APPROVED"),
    CHECKING("CHECKING"),
    CHECKED("CHECKED"),
    LOCK("LOCK"),
    TEMP("TEMP"),
    RUNNING("RUNNING")
}
