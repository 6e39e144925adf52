/*
 * Lists the values allowed for a floating menu item's imageDefault, and each typeName is identical
 * to its constant's name. Because that property is nullable, an item may carry none of them.
 */
package com.example.ralranex.dataObject.home

enum class AgentFloatingMenuImageDefaultType(val typeName: String) {
    EMAIL("EMAIL"),
    VIP("VIP"),
    CS("CS"),
    PROMO("PROMO"),
    DEPOSIT("DEPOSIT"),
    WITHDRAW("WITHDRAW"),
    RTP("RTP"),
    LINE("LINE"),
    TELEGRAM("TELEGRAM"),
    ZALO("ZALO"),
    WHATSAPP("WHATSAPP"),
    WECHAT("WECHAT"),
    FACEBOOK("FACEBOOK"),
    INSTAGRAM("INSTAGRAM"),
    TIKTOK("TIKTOK"),
    YOUTUBE("YOUTUBE"),
    TWITTER("TWITTER"),
    DISCORD("DISCORD")
}
