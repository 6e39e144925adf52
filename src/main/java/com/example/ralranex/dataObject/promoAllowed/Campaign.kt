/*
 * Holds one promo-allowed JSON payload as three Moshi-mapped lists: game types, vendor channels
 * and games.
 */
package com.example.ralranex.dataObject.promoAllowed

import com.squareup.moshi.Json

data class Campaign(
    @Json(name = "gameTypes") val gameTypeList: List<GameType>,
    @Json(name = "vendorChannels") val vendorChannelList: List<VendorChannel>,
    @Json(name = "gameVos") val gameVosList: List<GameVOS>
)
