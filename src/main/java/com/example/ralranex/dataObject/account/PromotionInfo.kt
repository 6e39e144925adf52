/*
 * Describes one promotion or bonus record decoded from JSON by Moshi, each property bound to the
 * key of the same name.
 */
package com.example.ralranex.dataObject.account

import com.example.ralranex.dataObject.promotion.AllowGameType
import com.squareup.moshi.Json

/**
 * All amounts are nullable doubles, so any may be absent; allowType is decoded into AllowGameType,
 * while allowTypeId stays a plain string.
 */
data class PromotionInfo(
    @Json(name = "id") val id:Int,
    @Json(name = "cash") val cash:Double?,
    @Json(name = "bonus") val bonus:Double?,
    @Json(name = "bonusExpiredTime") val bonusExpiredTime:String?,
    @Json(name = "wagerRequirement") val  wagerRequirement:Double?,
    @Json(name = "effectiveStake") val effectiveStake:Double?,
    @Json(name = "createType") val createType:String,
    @Json(name = "createTypeDisplay") val createTypeDisplay:String?,
    @Json(name = "allowType") val allowType: AllowGameType,
    @Json(name = "allowTypeDisplay") val allowTypeDisplay:String?,
    @Json(name = "allowTypeId") val allowTypeId:String,
    @Json(name = "remark") val remark:String?,
    @Json(name = "name") val name:String?,
    @Json(name = "iconCode") val iconCode:String?,
)
