/*
 * Holds one category mapped from JSON by Moshi; only the two image URLs are nullable, and every
 * other field is declared non-null.
 */
package com.example.ralranex.dataObject.promotion

import com.squareup.moshi.Json

data class Category(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "imageHoverUrl")
    val imageHoverUrl: String?,
    @Json(name = "sort")
    val sort: Int,
)
