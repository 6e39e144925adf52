/*
 * Moshi-mapped requirements and benefits of one VIP level for an agent, read from JSON keys of the
 * same names. Only the Double? fields are declared to allow null, so callers must handle absent
 * bonuses and withdrawal limits.
 */
package com.example.ralranex.dataObject.vip

import com.squareup.moshi.Json

/**
 * A data class, so two rules with equal fields compare equal and copy() can change a single field.
 */
data class Rule (
    @Json(name = "id") val id: Int,
    @Json(name = "agentId") val agentId: Int,
    @Json(name = "vip") val vip: Int,
    @Json(name = "displayName") val displayName: String,
    @Json(name = "deposit") val deposit: Double,
    @Json(name = "turnover") val turnover: Double,
    @Json(name = "levelUpBonus") val levelUpBonus: Double?,
    @Json(name = "birthdayBonus") val birthdayBonus: Double?,
    @Json(name = "newYearBonus") val newYearBonus: Double?,
    @Json(name = "maxDailyRebate") val maxDailyRebate: Double,
    @Json(name = "maxDailyWithdraw") val maxDailyWithdraw: Double?,
    @Json(name = "netDepositLastMonth") val netDepositLastMonth: Double,
    @Json(name = "luckyBonus") val luckyBonus: Double?,
    @Json(name = "freeChips") val freeChips: Double,
    @Json(name = "netDepositLastMonthForDepositBonus") val netDepositLastMonthForDepositBonus: Double,
    @Json(name = "depositBonusPerc") val depositBonusPerc: Double,
    @Json(name = "maxDepositBonus") val maxDepositBonus: Double
)
