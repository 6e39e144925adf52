/*
 * Carries a referral bonus report: its column descriptions, its records and three integer fields.
 */
package com.example.ralranex.dataObject.account.referral.bonus

import com.squareup.moshi.Json

/**
 * recordList is filled from the JSON key "records", not "recordList". Unlike the two lists, total,
 * size and current are non-nullable Ints.
 */
data class ReferralBonusReport (
  @Json(name = "columnList")
  val columnList: List<ReferralBonusColumn>?,

  @Json(name = "records")
  val recordList: List<ReferralBonusRecord>?,

  @Json(name = "total")
  val total: Int,

  @Json(name = "size")
  val size: Int,

  @Json(name = "current")
  val current: Int
)
