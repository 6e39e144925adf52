/*
 * Banner display modes, normal or popup; each typeName equals its constant's name.
 */
package com.example.ralranex.dataObject.home

enum class BannerType(
    val typeName: String
) {
    NORMAL("NORMAL"),
    POPUP("POPUP"),
    SEQUENTIAL_POPUP("SEQUENTIAL_POPUP")
}
