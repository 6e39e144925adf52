/*
 * Holds a player's current VIP level with deposit and turnover totals, and works out progress
 * toward the next level from thresholds the caller passes in. Shortfalls never go below zero, and
 * percentages are capped at 100.
 */
package com.example.ralranex.dataObject.vip

import com.squareup.moshi.Json

data class VIPBonusStatus(

    @Json(name = "vip")
    val vip: Int,

    @Json(name = "totalDeposit")
    val totalDeposit: Double,

    @Json(name = "totalTurnover")
    val totalTurnover: Double,

    @Json(name = "levelUpBonus")
    val levelUpBonus: Double,

    @Json(name = "applyStatus")
    val giftApplyStatusList: List<GiftApplyStatus>,
) {
    /**
     * Example: with 1000 required and 1200 deposited, the raw difference is -200, which is
     * reported as 0.0.
     */
    fun getDepositDifferenceToNextLevel(nextLevelRequiredDeposit: Double): Double {
        val depositDiff = nextLevelRequiredDeposit - totalDeposit

        return if (depositDiff < 0) {
            0.0
        } else {
            depositDiff
        }
    }

    /**
     * Example: 250 of 1000 gives 25, and toInt truncates, so 99.9 percent shows as 99. A zero
     * threshold yields Infinity, which converts to Int.MAX_VALUE and is then capped to 100.
     */
    fun getDepositPercentageToNextLevel(nextLevelRequiredDeposit: Double, maxVIPLevel: Int): Int {
        val depositPercentage = ((totalDeposit / nextLevelRequiredDeposit) * 100).toInt()

        // The level just below maxVIPLevel reads as full regardless of its totals.
        return if (depositPercentage > 100 || vip == (maxVIPLevel - 1)) {
            100
        } else {
            depositPercentage
        }
    }

    fun getTurnoverDifferenceToNextLevel(nextLevelRequiredTurnover: Double): Double {
        val turnoverDiff = nextLevelRequiredTurnover - totalTurnover

        return if (turnoverDiff < 0) {
            0.0
        } else {
            turnoverDiff
        }
    }

    /**
     * Works like the deposit percentage, including truncation and the cap at 100.
     */
    fun getTurnoverPercentageToNextLevel(
        nextLevelRequiredTurnover: Double,
        maxVIPLevel: Int
    ): Int {
        val turnoverPercentage =
            ((totalTurnover / nextLevelRequiredTurnover) * 100).toInt()

        return if (turnoverPercentage > 100 || vip == (maxVIPLevel - 1)) {
            100
        } else {
            turnoverPercentage
        }
    }
}
