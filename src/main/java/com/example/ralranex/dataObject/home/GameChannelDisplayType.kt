/*
 * Two game channel states, DISPLAY and MAINTAIN; each typeName equals its constant's name.
 */
package com.example.ralranex.dataObject.home

/**
 * 遊戲渠道狀態顯示類型
 *
 */
enum class GameChannelDisplayType(val typeName: String) {
    DISPLAY("DISPLAY"),
    MAINTAIN("MAINTAIN")
}
