package com.example.ralranex.viewModel.account.notification

import androidx.lifecycle.ViewModel
import com.example.ralranex.dataObject.NotificationType
import com.example.ralranex.tools.AccountPageDataManager
import com.example.ralranex.tools.EnvConfigManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The notification page's tabs, and the unread count that the account page last fetched (the
 * system tab's badge).
 */
@HiltViewModel
class NotificationContainerViewModel @Inject constructor(
    private val dataManager: AccountPageDataManager,
    envConfigManager: EnvConfigManager
) : ViewModel() {

    val notificationTypeList = listOf(NotificationType.SYSTEM, NotificationType.ANNOUNCEMENT)

    /**
     * 0 while nothing is cached.
     */
    fun getUnreadNotificationCount(): Int = dataManager.getUnreadNotification()?.count ?: 0
}
