/*
 * Maps one referral summary JSON object into an immutable Kotlin value through Moshi's @Json
 * names, carrying the referral link and code, turnover and deposit totals, verification flags,
 * referrer bonus thresholds, team counts, status, three platform-specific rule content groups,
 * bonus and display flags, and KYC data.
 */
package com.example.ralranex.dataObject.account.referral

import com.squareup.moshi.Json

data class ReferralInfo(
    @Json(name = "referralLink") val referralLink: String?,
    @Json(name = "referralCode") val referralCode: String?,
    @Json(name = "totalTurnoverAmount") val totalTurnoverAmount: Double?,
    @Json(name = "totalDepositAmount") val totalDepositAmount: Double?,
    @Json(name = "phoneVerified") val phoneVerified: Boolean?,
    @Json(name = "emailVerified") val emailVerified: Boolean?,
    @Json(name = "bonusReferrerMinimumTotalEffectiveStakeAmount") val bonusReferrerMinimumTotalEffectiveStakeAmount: Double?,
    @Json(name = "bonusReferrerMinimumTotalDepositAmount") val bonusReferrerMinimumTotalDepositAmount: Double?,
    @Json(name = "bonusReferrerRegistrationVerificationMethod") val bonusReferrerRegistrationVerificationMethod: ReferrerRegistrationVerificationMethod?,
    @Json(name = "numberOfTeamMembers") val numberOfTeamMembers: Int?,
    @Json(name = "todayTeamAdded") val todayTeamAdded: Int?,
    @Json(name = "numberOfDirectMembers") val numberOfDirectMembers: Int?,
    @Json(name = "newDirectMembersAddedToday") val newDirectMembersAddedToday: Int?,
    @Json(name = "status") val status: ReferralStatus?,
    // rule content pc
    @Json(name = "ruleContentPcType") val ruleContentPcType: RuleContentType?,
    @Json(name = "ruleContentPcHtml") val ruleContentPcHtml: String?,
    @Json(name = "ruleContentPcImageId") val ruleContentPcImageId: Int?,
    @Json(name = "ruleContentPcImageUrl") val ruleContentPcImageUrl: String?,
    // rule content mobile
    @Json(name = "ruleContentMobileType") val ruleContentMobileType: RuleContentType?,
    @Json(name = "ruleContentMobileHtml") val ruleContentMobileHtml: String?,
    @Json(name = "ruleContentMobileImageId") val ruleContentMobileImageId: Int?,
    @Json(name = "ruleContentMobileImageUrl") val ruleContentMobileImageUrl: String?,
    // rule content app
    @Json(name = "ruleContentAppType") val ruleContentAppType: RuleContentType?,
    @Json(name = "ruleContentAppHtml") val ruleContentAppHtml: String?,
    @Json(name = "ruleContentAppImageId") val ruleContentAppImageId: Int?,
    @Json(name = "ruleContentAppImageUrl") val ruleContentAppImageUrl: String?,
    @Json(name = "referralBonusAmount") val referralBonusAmount: Double?,
    @Json(name = "bonusReferralDisplay") val bonusReferralDisplay: Boolean?,
    @Json(name = "commissionDisplay") val commissionDisplay: Boolean?,
    @Json(name = "kycLevelName") val kycLevelName: String?,
    @Json(name = "kycVerifyStatus") val referralKycVerifyStatus: ReferralKycVerifyStatus?,
)
