/*
 * Each test reaches the Account tab through AccountPages.open(), which stores a session, starts
 * the app and lets the home page settle. It then reads the visible texts or the intents that taps
 * start. Config flags and player data on the StandIn server are changed before open(), or inside
 * its beforeTab hook, so that the tab's own calls see them. Pages opened from the menu are reached
 * with openMenu(), which waits for the fragment type. Links leaving the app are checked through
 * Robolectric's record of started activities.
 */
package com.example.ralranex.jobs

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.example.ralranex.AppDriver
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.WebViewFragment
import com.example.ralranex.fragment.account.LicenseFragment
import com.example.ralranex.jobs.AccountPages.openMenu
import com.example.ralranex.AppDriver.tap
import com.example.ralranex.jobs.AccountPages.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant

/** Account overview, licence, about us, terms, affiliate and custom links, from the Account tab. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @get:Rule
    val rule = AppDriver.Rule()

    @Test
    fun theAccountTabShowsThePlayerHisVipProgressWalletMenuAndUnreadCount() {
        val (_, account) = AccountPages.open()
        // The three values arrive after the menu shows, so the test waits for all of them. 30% is
        // 1500 of 5000 deposited, which equals 3000 of 10000 turned over; the 3,500 and 7,000
        // checked below are 5000 − 1500 and 10000 − 3000.
        AppDriver.waitUntil(what = "the balance, the VIP progress and the badge") { texts(account).containsAll(listOf("USD 1,000", "30%", "3")) }

        val texts = texts(account)
        // The membership length is computed at test time as whole days up to now, so the expected
        // text follows the clock.
        val days = Duration.between(Instant.parse("2025-01-15T10:00:00Z"), Instant.now()).toDays()
        // Silver (1500 deposited, 3000 turned over) on the way to Gold (5000 and 10000)
        assertTrue(texts.toString(), texts.containsAll(listOf("player01", "You have been a member for $days days", "USD 1,000",
            "Silver", "Gold", "3,500", "7,000", "Level-up bonus", "Birthday bonus", "New year bonus", "Log out")))
        assertTrue(texts.toString(), texts.containsAll(listOf("Profile", "Bet records", "Transactions", "Notifications", "3",
            "My rebates", "Refer a friend", "Verify identity", "FAQ", "Contact us", "Licence", "About us", "Terms")))
    }

    @Test
    fun theMenuFollowsTheConfigAndTheBadgeCapsAt99() {
        // Both flags are set before open(), so the menu the tab builds leaves out Refer a friend
        // and Verify identity.
        StandIn.server.envDisplay["referralSetting"] = false
        StandIn.server.envDisplay["showKyc"] = false
        val player = StandIn.server.player(StandIn.ACCOUNT)!!
        // 120 unread is above 99, so the badge is expected to show 99+ rather than the count.
        player.notifications.first()["unreadCount"] = 120
        val (_, account) = AccountPages.open()
        AppDriver.waitUntil(what = "the badge") { "99+" in texts(account) }

        val texts = texts(account)
        assertFalse(texts.toString(), "Refer a friend" in texts || "Verify identity" in texts)
        assertTrue(texts.toString(), texts.containsAll(listOf("Notifications", "My rebates", "FAQ")))
    }

    @Test
    fun theBalanceIsReadAgainWhenTheTabComesBack() {
        val (main, account) = AccountPages.open()
        AppDriver.waitUntil(what = "the balance") { "USD 1,000" in texts(account) }
        // Leaves the tab for the home page. The balance is changed on the server while the tab is
        // away, so only a fresh read on return can show 1,250.
        AppDriver.tap(main.findViewById(R.id.cl_home_btn))
        StandIn.server.player(StandIn.ACCOUNT)!!.balance = 1250.0
        AppDriver.tap(main.findViewById(R.id.cl_bottom_bar_account))

        // passUntil runs the app's clock in 100 ms steps, because the read after the tab returns
        // may be scheduled rather than immediate.
        AccountPages.passUntil("the new balance") { "USD 1,250" in texts(account) }
    }

    @Test
    fun aFailedPlayerInfoShowsTheMessageAndKeepsLogOutHidden() {
        // The failure is armed in beforeTab, after the home page's calls have settled, so it hits
        // the player-info call made by the Account tab itself.
        val (_, account) = AccountPages.open { StandIn.server.failNext("s/player-info", null, message = "Player service is busy") }

        AccountPages.dialogWith("Player service is busy")
        // Log out stays hidden because the player info never arrived.
        assertFalse(account.view!!.findViewById<View>(R.id.actv_log_out).isShown)
    }

    @Test
    fun theLicencePageShowsTheConfigAndItsImageOpensTheLink() {
        val (main, account) = AccountPages.open()
        val licence = main.openMenu(account, "Licence", LicenseFragment::class.java)

        assertTrue(texts(licence).containsAll(listOf("Licence", "Licensed by the Sample Gaming Board, licence no. 0001.")))
        // The licence image opens its link as a VIEW intent from the main activity.
        AppDriver.tap(licence.view!!.findViewById(R.id.aciv_license_pic))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://license.example.invalid/", opened.dataString)
    }

    @Test
    fun aboutUsAndTermsOpenInTheAppAndTheOtherLinksInTheBrowser() {
        val (main, account) = AccountPages.open()
        // These two pages load inside the app's WebView at the server's URL plus the listed path.
        for ((item, page) in listOf("About us" to "app/about-us?Device=android", "Terms" to "app/terms?Device=android")) {
            val web = main.openMenu(account, item, WebViewFragment::class.java)
            assertTrue(texts(web).toString(), item in texts(web))
            assertEquals("${StandIn.server.url}/$page", shadowOf(web.view!!.findViewById<WebView>(R.id.wv)).lastLoadedUrl)
            // Pops the web page so the account menu is on top again for the next item.
            main.supportFragmentManager.popBackStackImmediate()
        }

        // These entries start a browser intent instead of opening a page in the app.
        for ((item, link) in listOf("Affiliate" to "https://affiliate.example.invalid/", "Community" to "https://community.example.invalid/")) {
            tap(account.view!!, item)
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(link, opened.dataString)
        }
    }

    @Test
    fun anEmptyAffiliateLinkOpensNothing() {
        StandIn.server.envDisplay["affiliateUrl"] = ""
        val (main, account) = AccountPages.open()
        tap(account.view!!, "Affiliate")
        // With an empty URL the tap starts no activity, so Robolectric has none to return.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
