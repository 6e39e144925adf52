/*
 * Two notification kinds, with system messages kept apart from announcements.
 */
package com.example.ralranex.dataObject

enum class NotificationType {
    SYSTEM,ANNOUNCEMENT
}
