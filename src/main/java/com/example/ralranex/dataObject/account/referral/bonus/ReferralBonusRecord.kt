/*
 * Models one row of a referral bonus report. Moshi reads it from JSON whose keys match the
 * property names one for one.
 */
package com.example.ralranex.dataObject.account.referral.bonus

import com.example.ralranex.dataObject.SuperStatus
import com.example.ralranex.dataObject.account.referral.ReferralStatus
import com.squareup.moshi.Json

/**
 * Every property is nullable. status decodes into the ReferralStatus enum and playerStatus into
 * SuperStatus, while accountStatus and bonusStatus stay raw strings and registered stays text.
 */
data class ReferralBonusRecord (
  @Json(name = "playerId")
  val playerId: Int?,

  @Json(name = "account")
  val account: String?,

  @Json(name = "registered")
  val registered: String?,

  @Json(name = "referralBonus")
  val referralBonus: Double?,

  @Json(name = "status")
  val status: ReferralStatus?,

  @Json(name = "accountStatus")
  val accountStatus: String?,

  @Json(name = "bonusStatus")
  val bonusStatus: String?,

  @Json(name = "playerStatus")
  val playerStatus: SuperStatus?,

  @Json(name = "allowFriendReferral")
  val allowFriendReferral: Boolean?
)
