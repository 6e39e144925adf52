/*
 * Exercises the notification screens reached from the account menu. The test reads the player's
 * notification records straight from StandIn.server to check what the app changed there.
 * openNotifications stores a session, launches the app, opens the menu and waits for the "Welcome"
 * row, then settles so the unread counts are loaded before any badge is read. A test that needs
 * more data adds notifications to the server's list before opening the screens.
 */
package com.example.ralranex.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.account.notification.NotificationContainerFragment
import com.example.ralranex.fragment.account.notification.NotificationFragment
import com.example.ralranex.fragment.account.notification.NotificationReplyFragment
import com.example.ralranex.AppDriver.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.StandInServer

/** Notifications: the system and announcement lists, reading one, replying; from the launcher, through the screens. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * This is a getter, so every access re-reads the player and sees changes the app has made. The
     * !! fails if StandIn.ACCOUNT has no player.
     */
    private val notifications get() = StandIn.server.player(StandIn.ACCOUNT)!!.notifications

    /**
     * The id is compared both as Long and as Int, since stored maps may hold either; those added
     * below use Int. single throws unless exactly one notification matches.
     */
    @Suppress("UNCHECKED_CAST")
    private fun thread(id: Int) = notifications.single { it["id"] == id.toLong() || it["id"] == id }["messageList"] as List<Map<String, Any?>>

    private fun openNotifications(): Pair<com.example.ralranex.MainActivity, View> {
        AppDriver.storeSession()
        val main = AppDriver.startMain()
        PromoScreens.openAccountMenu(main, "Notifications")
        val page = main.awaitFragment(NotificationContainerFragment::class.java).requireView()
        AppDriver.waitUntil(what = "the system list") { "Welcome" in AppDriver.visibleTexts(page) }
        // the unread counts come with calls of their own
        AppDriver.settle()
        return main to page
    }

    /**
     * Returns null while the count view is hidden, so "no unread" reads as null rather than "".
     */
    private fun systemTabCount(page: View) = page.findViewById<TextView>(R.id.actv_count).takeIf { it.isShown }?.text?.toString()

    @Test
    fun aNotificationIsReadAndAnsweredAndTheAccountBadgeFollows() {
        val (main, page) = openNotifications()
        // Three are unread at the start, on both the account badge and the system tab.
        assertEquals("3", PromoScreens.unreadBadge(main))
        assertEquals("3", systemTabCount(page))

        tap(page, "Welcome")
        // Reading "Welcome" takes the tab count from 3 to 2 and sets isRead on the server's
        // record.
        AppDriver.waitUntil(what = "the count after reading") { systemTabCount(page) == "2" }
        assertTrue(AppDriver.visibleTexts(page).contains("Welcome to Sample Club."))
        assertEquals(true, notifications.first { it["title"] == "Welcome" }["isRead"])

        tap(page, "About your withdrawal")
        tap(page, "Reply (1)")
        val reply = main.awaitFragment(NotificationReplyFragment::class.java).requireView()
        AppDriver.waitUntil(what = "the thread") { "Your withdrawal is being checked." in AppDriver.visibleTexts(reply) }
        assertTrue(AppDriver.visibleTexts(reply).toString(), AppDriver.visibleTexts(reply).containsAll(listOf("About your withdrawal", "support")))
        // Opening the reply thread sets that notification's unreadCount to 0 on the server.
        assertEquals(0L, notifications.first { it["title"] == "About your withdrawal" }["unreadCount"].let { (it as Number).toLong() })

        val input = reply.findViewById<View>(R.id.acet_input_field)
        // A reply of spaces only is not sent: the thread still holds its one message afterwards.
        AppDriver.type(input, "   ")
        AppDriver.tap(reply.findViewById(R.id.actv_reply))
        assertEquals(1, thread(3).size)
        AppDriver.type(input, "When will it arrive?")
        AppDriver.tap(reply.findViewById(R.id.actv_reply))
        val messages = reply.findViewById<View>(R.id.ll_messages_container)
        AppDriver.waitUntil(what = "the reply in the thread") { "When will it arrive?" in AppDriver.visibleTexts(messages) }
        // The new message is stored last, with the sender identity PLAYER.
        assertEquals(listOf("When will it arrive?", "PLAYER"), thread(3).last().let { listOf(it["message"], it["createdByIdentity"]) })

        // Two backs leave the reply page and then the list. Two of the three unread were read, so
        // the badge should fall to 1.
        main.onBackPressedDispatcher.onBackPressed()
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitUntil(what = "the account badge") { PromoScreens.unreadBadge(main) == "1" }
    }

    @Test
    fun aRefusedListShowsTheServersMessageAndNoLoading() {
        // The code is null here, so only the message is given for the next list call.
        StandIn.server.failNext("s/notification/list", null, message = "Notifications are unavailable")
        AppDriver.storeSession()
        val main = AppDriver.startMain()
        PromoScreens.openAccountMenu(main, "Notifications")
        DepositScreens.awaitDialog("Notifications are unavailable")
        assertFalse(DepositScreens.loadingShown())
    }

    @Test
    fun theSystemListPagesOnAndTheAnnouncementTabShowsTheAnnouncements() {
        // Adds 12 read SYSTEM notifications with ids 100 to 111. Each is created one day
        // (86_400_000 ms) before the previous one, so "Weekly report 11" is the oldest.
        repeat(12) { i ->
            notifications += mutableMapOf<String, Any?>("id" to 100 + i, "messageType" to "SYSTEM", "title" to "Weekly report $i",
                "content" to "Your week.", "isRead" to true, "isReply" to false, "unreadCount" to 0, "messageList" to mutableListOf<Any>(),
                "createdTime" to StandInServer.now(1_700_000_000_000L - i * 86_400_000L))
        }
        val (main, page) = openNotifications()
        val rv = main.awaitFragment(NotificationFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv)
        // The first page holds 10 rows.
        assertEquals(10, rv.adapter!!.itemCount)
        // Scrolls 2000 px on every check until the next page is loaded and the adapter holds 15
        // rows.
        AppDriver.waitUntil(what = "the next page") {
            rv.scrollBy(0, 2000)
            rv.adapter!!.itemCount == 15
        }
        // Keeps scrolling until the oldest added row is laid out.
        AppDriver.waitUntil(what = "the last row") {
            rv.scrollBy(0, 2000)
            "Weekly report 11" in AppDriver.visibleTexts(rv)
        }

        tap(page, "Announcement")
        AppDriver.waitUntil(what = "the announcements") { "Scheduled maintenance" in AppDriver.visibleTexts(page) }
    }
}
