/*
 * Moshi-mapped rebate group holding its id, two names and a string-keyed map of rebate values.
 */
package com.example.ralranex.dataObject.vip

import com.squareup.moshi.Json

data class AgentRebateGroupSetting(
    @Json(name = "rebateGroupId") val rebateGroupId: Int,
    @Json(name = "groupName") val groupName: String,
    @Json(name = "displayName") val displayName: String,
    @Json(name = "vipRebates") val vipRebates: Map<String, Double>
)
