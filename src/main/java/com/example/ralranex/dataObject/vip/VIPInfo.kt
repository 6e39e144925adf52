/*
 * Top-level VIP payload decoded by Moshi. It holds a required setting and a net-deposit flag,
 * while the rule, rebate, agent-group and description lists may be null.
 */
package com.example.ralranex.dataObject.vip

import com.squareup.moshi.Json

data class VIPInfo(

    @Json(name = "isNetDeposit")
    val isNetDeposit: Boolean,

    @Json(name = "rules")
    val ruleList: List<Rule>?,

    @Json(name = "vipRebates")
    val vipRebateList: List<Rebate>?,

    @Json(name = "setting")
    val setting: Setting,

    @Json(name = "agentRebateGroupSettings")
    val agentRebateGroupSettingList: List<AgentRebateGroupSetting>?,

    @Json(name = "description")
    val descriptionList: List<String>?
)
