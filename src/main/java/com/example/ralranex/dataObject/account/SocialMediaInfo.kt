/*
 * Holds one social media link entry from JSON, with every field nullable.
 */
package com.example.ralranex.dataObject.account

import com.squareup.moshi.Json

data class SocialMediaInfo(
    @Json(name ="display")val display: String?,
    @Json(name ="hyperlink")val hyperlink:String?,
    @Json(name ="imageUrl") val imageUrl:String?
)
