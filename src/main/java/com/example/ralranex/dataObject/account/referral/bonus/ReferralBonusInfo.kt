/*
 * Pairs the referrer's total bonus with a ReferralBonusReport, and either one may be null.
 */
package com.example.ralranex.dataObject.account.referral.bonus

import com.squareup.moshi.Json

data class ReferralBonusInfo (
  @Json(name = "totalReferrerBonus")
  val totalReferrerBonus: Double?,

  @Json(name = "referralBonusReport")
  val referralBonusReport: ReferralBonusReport?,
)
