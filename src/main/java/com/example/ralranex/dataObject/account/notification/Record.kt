/*
 * Models one notification conversation, with its NotificationReply messages, decoded from JSON by
 * Moshi.
 */
package com.example.ralranex.dataObject.account.notification

import com.squareup.moshi.Json

/**
 * The JSON key isPostive fills isPositive; isRead and isExpanded are var so they can change after
 * decoding, and isExpanded defaults to false.
 */
data class Record(
    @Json(name = "id")
    val id: Int,
    @Json(name = "unreadCount")
    val unreadCount: Int?,
    @Json(name = "isReply")
    val isReply: Boolean?,
    @Json(name = "messageList")
    val messageList: List<NotificationReply>,
    @Json(name = "messageType")
    val messageType: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "content")
    val content: String?,
    @Json(name = "isPostive")
    val isPositive: Boolean?,
    @Json(name = "isRead")
    var isRead: Boolean?,
    @Json(name = "createdTime")
    val createdTime: String?,
    var isExpanded : Boolean = false
)
