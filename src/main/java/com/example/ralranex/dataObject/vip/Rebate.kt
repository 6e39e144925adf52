/*
 * Moshi-mapped rebate type with id, name and string-keyed values; a plain class, so equality is by
 * identity.
 */
package com.example.ralranex.dataObject.vip

import com.squareup.moshi.Json

class Rebate(
    @Json(name = "rebateTypeId") val rebateTypeId: Int,
    @Json(name = "typeName") val typeName: String,
    @Json(name = "vipRebates") val vipRebates: Map<String, Double>
)
