/*
 * Holds content fields parsed by Moshi; all three, including the ContentType enum, are nullable.
 */
package com.example.ralranex.dataObject.promotion

import com.squareup.moshi.Json

data class PromotionDetail(
    @Json(name = "contentImageUrl")
    val contentImageUrl: String?,
    @Json(name = "contentType")
    val contentType: ContentType?,
    @Json(name = "content")
    val content: String?,
)
