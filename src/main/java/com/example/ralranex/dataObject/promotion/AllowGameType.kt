/*
 * Enumerates allowed game scopes; each typeName string equals its constant's own name.
 */
package com.example.ralranex.dataObject.promotion

enum class AllowGameType(val typeName: String) {
    ALL("ALL"),

    GAME_TYPE("GAME_TYPE"),

    GAME_VENDOR_CHANNEL("GAME_VENDOR_CHANNEL"),

    GAME("GAME"),
}
