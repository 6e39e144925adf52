/*
 * Tags a game channel as NEW, HOT or NONE.
 */
package com.example.ralranex.dataObject.home

enum class GameChannelTagType(val typeName: String) {
    NEW(typeName = "NEW"),
    HOT(typeName = "HOT"),
    NONE(typeName = "NONE")
}
