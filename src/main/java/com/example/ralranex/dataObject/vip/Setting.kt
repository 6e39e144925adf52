/*
 * Holds one agent's VIP timing and turnover settings as whole numbers, decoded by Moshi from JSON
 * objects whose keys match the property names exactly. It has no behaviour of its own and is read
 * through VIPInfo.setting.
 */
package com.example.ralranex.dataObject.vip

import com.squareup.moshi.Json

/**
 * Day limits come as start and end pairs for deposits, lucky bonuses and free chips, and nothing
 * here checks that a start precedes its end.
 */
data class Setting(

    @Json(name = "agentId")
    val agentId: Int,

    @Json(name = "depositStartDay")
    val depositStartDay: Int,

    @Json(name = "depositEndDay")
    val depositEndDay: Int,

    @Json(name = "luckyBonusStartDay")
    val luckyBonusStartDay: Int,

    @Json(name = "luckyBonusEndDay")
    val luckyBonusEndDay: Int,

    @Json(name = "freeChipsStartDay")
    val freeChipsStartDay: Int,

    @Json(name = "freeChipsEndDay")
    val freeChipsEndDay: Int,

    @Json(name = "birthdayBonusTurnoverRequirementDay")
    val birthdayBonusTurnoverRequirementDay: Int,

    @Json(name = "birthdayBonusTurnoverRequirement")
    val birthdayBonusTurnoverRequirement: Int,

    @Json(name = "withdrawTurnoverRequirementMultiple")
    val withdrawTurnoverRequirementMultiple: Int
)
