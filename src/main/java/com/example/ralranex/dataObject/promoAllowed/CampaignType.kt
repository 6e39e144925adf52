/*
 * Three constants that match, by name, the three lists held in Campaign.
 */
package com.example.ralranex.dataObject.promoAllowed

enum class CampaignType {
    GAME_TYPE,
    VENDOR_CHANNEL,
    GAME_VOS
}
