/*
 * Whether a banner carries a link; each typeName equals its constant's name.
 */
package com.example.ralranex.dataObject.home

enum class BannerLinkType(
    val typeName: String
) {
    LINK("LINK"),
    NONE("NONE")
}
