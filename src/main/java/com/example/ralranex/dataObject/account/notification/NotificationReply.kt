/*
 * Moshi model of one entry in a Record's messageList, tagged with who sent it.
 */
package com.example.ralranex.dataObject.account.notification

import com.squareup.moshi.Json

data class NotificationReply(
    @Json(name = "message")
    val message: String,
    @Json(name = "isRead")
    val isRead: Boolean,
    @Json(name = "createdBy")
    val createdBy: String,
    @Json(name = "createdTime")
    val createdTime: String,
    @Json(name = "createdByIdentity")
    val createdByIdentity: MessageIdentity
) {
    /**
     * Moshi matches enum constants by name, so only AGENT and PLAYER decode; identity simply
     * repeats that name.
     */
    enum class MessageIdentity(val identity: String) {
        AGENT("AGENT"),
        PLAYER("PLAYER")
    }
}
