/*
 * Describes one column of a ReferralBonusReport. Each nullable property reads the JSON key of the
 * same name through Moshi's @Json annotation.
 */
package com.example.ralranex.dataObject.account.referral.bonus

import com.squareup.moshi.Json

data class ReferralBonusColumn (
  @Json(name = "key")
  val key: String?,

  @Json(name = "display")
  val display: String?,

  @Json(name = "canSort")
  val canSort: Boolean?,

  @Json(name = "formatType")
  val formatType: String?,

  @Json(name = "tooltip")
  val tooltip: String?
)
