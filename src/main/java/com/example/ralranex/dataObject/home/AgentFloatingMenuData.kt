/*
 * Models one agent floating menu entry as Moshi reads it from JSON: its sort order, label, target
 * page and link, platform, image settings, status, audit fields and styling flag. The page type,
 * image type and web-open mode are read into enums, so the payload's strings must match those
 * constants. Only hyperlink, imageDefault, imageUploadId and imageUploadUrl are declared nullable.
 */
package com.example.ralranex.dataObject.home

import com.squareup.moshi.Json

data class AgentFloatingMenuData(
    @Json(name = "id")
    val id: Int,
    @Json(name = "sort")
    val sort: Int,
    @Json(name = "displayWord")
    val displayWord: String,
    @Json(name = "pageType")
    val pageType: AgentFloatingMenuPageType,
    @Json(name = "hyperlink")
    val hyperlink: String?,
    @Json(name = "platform")
    val platform: String,
    @Json(name = "imageDefault")
    val imageDefault: AgentFloatingMenuImageDefaultType?,
    @Json(name = "imageType")
    val imageType: AgentFloatingMenuImageType,
    @Json(name = "imageUploadId")
    val imageUploadId: Int?,
    @Json(name = "imageUploadUrl")
    val imageUploadUrl: String?,
    @Json(name = "status")
    val status: String,
    @Json(name = "updatedBy")
    val updatedBy: String,
    @Json(name = "updatedTime")
    val updatedTime: String,
    @Json(name = "webOpen")
    val webOpen: AgentFloatingMenuWebOpenType,
    @Json(name = "backgroundStyle")
    val backgroundStyle: Boolean
)
