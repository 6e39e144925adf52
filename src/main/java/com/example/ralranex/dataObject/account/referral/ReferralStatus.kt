/*
 * Lists the statuses a referral can hold, and each statusName equals its constant's name.
 */
package com.example.ralranex.dataObject.account.referral

enum class ReferralStatus(val statusName: String) {
    INACTIVE("INACTIVE"),
    PENDING("PENDING"),
    DECLINED("DECLINED"),
    APPROVED("APPROVED"),
    ACTIVE("ACTIVE"),
}
