/*
 * Defines the KYC verification states for referrals, and each statusName repeats its constant's
 * name.
 */
package com.example.ralranex.dataObject.account.referral

enum class ReferralKycVerifyStatus(val statusName: String) {
    VERIFY("VERIFY"),
    PARTIAL_APPROVE("PARTIAL_APPROVE"),
    WAITING_APPROVE("WAITING_APPROVE"),
}
