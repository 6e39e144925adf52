/*
 * Models one game type parsed by Moshi, with its vos list and an expand flag that equals and
 * hashCode also compare.
 */
package com.example.ralranex.dataObject.promoAllowed

import com.squareup.moshi.Json

data class VendorChannel(
    @Json(name = "gameTypeId")
    val gameTypeId: Int,
    @Json(name = "gameType")
    val gameType: String,
    @Json(name = "vos")
    val vosList: List<VOS>,
    @Json(name = "iconCode")
    val iconCode: String?,

    // สถานะ Expand ของรายการ
    var isExpanded: Boolean = false
)
