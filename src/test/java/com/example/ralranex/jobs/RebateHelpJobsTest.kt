/*
 * Drives the rebate, FAQ and contact pages opened from the Account menu, through AccountPages:
 * open reaches the account page, openMenu taps a menu item and returns its fragment, passUntil
 * lets the app run until a check on the screen holds, and texts and dialogWith read what is shown.
 * Each test waits for a page's first load before it changes a filter, then checks the screen and,
 * for claims, the player's records on StandIn.server. failNext makes the server's next answer for
 * a path fail with a message, and the tests expect that message in a dialog.
 */
package com.example.ralranex.jobs

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.fragment.account.ContactUsFragment
import com.example.ralranex.fragment.account.MyRebateFragment
import com.example.ralranex.fragment.account.faq.FAQContainerFragment
import com.example.ralranex.fragment.account.faq.FAQFragment
import com.example.ralranex.jobs.AccountPages.openMenu
import com.example.ralranex.jobs.AccountPages.passUntil
import com.example.ralranex.AppDriver.tap
import com.example.ralranex.jobs.AccountPages.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Rebates (view, explanation, claim), the FAQ (categories, search) and contact us, from the Account menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RebateHelpJobsTest {

    /**
     * JUnit applies AppDriver's rule around each test.
     */
    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * The rebate list's texts, read by AccountPages.listTexts; the page's view must already exist.
     */
    private fun rebates(page: MyRebateFragment) = AccountPages.listTexts(page.view!!.findViewById(R.id.rv_rebate))

    /** Opens My rebates and picks a start date before the seed's rebates (April and May 2025). */
    private fun openRebates(): MyRebateFragment {
        val (main, account) = AccountPages.open()
        val page = main.openMenu(account, "My rebates", MyRebateFragment::class.java)
        // The page starts on the last 7 days, which hold none of the seed's rebates; waiting for
        // that first empty list keeps it from landing after the new date's answer.
        passUntil("the last 7 days' empty list") { "No data" in texts(page) }
        AccountPages.pickDate(page.view!!.findViewById(R.id.oti_start_date), LocalDate.of(2025, 4, 1))
        // The three seeded rebates are 12.5, 8 and 3.
        passUntil("the spring's rebates") { rebates(page).containsAll(listOf("12.5", "8", "3")) }
        return page
    }

    @Test
    fun aRebateIsClaimedFromTheListWhichThenShowsItClaimed() {
        val page = openRebates()
        tap(page.view!!, "How rebates are counted")
        // The help text is shown in a dialog titled "My rebate".
        assertTrue(AccountPages.dialogWith("My rebate").any { "Rebates are counted daily on valid bets." in it })

        // A row reads: the date, the week it covers, the amount, then its button; the first row is
        // the claimable 12.5.
        assertEquals(listOf("2025-05-12", "2025-05-05 ~ 2025-05-11", "12.5", "Claim"), rebates(page).take(4))
        // The tap goes to the first "Claim" in the list, which is the 12.5 rebate.
        tap(page.view!!.findViewById<RecyclerView>(R.id.rv_rebate), "Claim")
        passUntil("the claimed rebate") { rebates(page).take(4).last() == "Claimed" }
        val player = StandIn.server.player(StandIn.ACCOUNT)!!
        // The balance includes the 12.5 just claimed, and the rebate's status on the server turns
        // to CLAIMED.
        assertEquals(1012.5, player.balance, 0.0)
        assertEquals("CLAIMED", player.rebates.first()["status"])
    }

    @Test
    fun theStatusChipsFilterAndARefusedClaimShowsTheMessage() {
        val page = openRebates()
        // The status chips filter the list: Expired leaves only the 3.
        tap(page.view!!.findViewById(R.id.cg), "Expired")
        passUntil("the expired rebate alone") { rebates(page).filter { it in listOf("12.5", "8", "3") } == listOf("3") }

        // The chip also labelled "Claim" is found within the chip group, and it leaves only the
        // 12.5.
        tap(page.view!!.findViewById(R.id.cg), "Claim")
        passUntil("the claimable rebate alone") { rebates(page).filter { it in listOf("12.5", "8", "3") } == listOf("12.5") }
        // The next claim request fails with this message, so the rebate's status stays CLAIM.
        StandIn.server.failNext("s/rebateHistory/rebateReceive", null, message = "This rebate cannot be claimed")
        tap(page.view!!.findViewById<RecyclerView>(R.id.rv_rebate), "Claim")
        AccountPages.dialogWith("This rebate cannot be claimed")
        assertEquals("CLAIM", StandIn.server.player(StandIn.ACCOUNT)!!.rebates.first()["status"])
    }

    @Test
    fun theFaqHasATabPerCategoryAndTheSearchFiltersTheQuestions() {
        val (main, account) = AccountPages.open()
        val page = main.openMenu(account, "FAQ", FAQContainerFragment::class.java)
        // The first FAQFragment is the first category's tab, Account.
        val first = main.awaitFragment(FAQFragment::class.java)
        passUntil("the categories and their questions") {
            texts(page).containsAll(listOf("Account", "Payments", "How do I change my password?", "I forgot my password"))
        }
        // Tapping a question opens its answer below it.
        tap(first.view!!, "How do I change my password?")
        assertTrue(texts(first).contains("Open Profile and choose Change password."))

        // the search takes in the answers too, whatever the case
        AppDriver.type(page.view!!.findViewById<OutlinedTextInput>(R.id.oti_search), "CODE")
        tap(page.view!!, "Search")
        // "CODE" is found only in the answer about a forgotten password, so the other question
        // leaves the list.
        passUntil("the one match") { "I forgot my password" in texts(first) && "How do I change my password?" !in texts(first) }

        tap(page.view!!, "Payments")
        // Each tab has its own FAQFragment, so the check looks for the resumed one other than the
        // first; the search still holds, and no payment question matches it.
        passUntil("no match among the payments") {
            page.childFragmentManager.fragments.filterIsInstance<FAQFragment>().any { it !== first && it.isResumed && "No data" in texts(it) }
        }
        // An empty search brings back every question of the tab.
        AppDriver.type(page.view!!.findViewById<OutlinedTextInput>(R.id.oti_search), "")
        tap(page.view!!, "Search")
        passUntil("every payment question") { "How long does a withdrawal take?" in texts(page) }
    }

    @Test
    fun contactUsOpensTheMailOrTheLinkOfTheTappedItem() {
        // One added item has a mail address as its hyperlink, and one has no hyperlink at all.
        @Suppress("UNCHECKED_CAST")
        (StandIn.server.seed["contactUs"] as MutableList<MutableMap<String, Any?>>).apply {
            add(mutableMapOf("display" to "Gmail", "hyperlink" to "help@gmail.com"))
            add(mutableMapOf("display" to "Coming soon"))
        }
        val (main, account) = AccountPages.open()
        val page = main.openMenu(account, "Contact us", ContactUsFragment::class.java)
        passUntil("the contact items") { texts(page).containsAll(listOf("E-mail", "Live chat", "Gmail", "Coming soon")) }

        // A mail address opens as ACTION_SENDTO with a mailto: link, and a web address as
        // ACTION_VIEW.
        val expected = listOf(
            "E-mail" to (Intent.ACTION_SENDTO to "mailto:support@example.com"),
            "Live chat" to (Intent.ACTION_VIEW to "https://support.example.invalid/chat"),
            "Gmail" to (Intent.ACTION_SENDTO to "mailto:help@gmail.com"))
        for ((item, intent) in expected) {
            tap(page.view!!, item)
            // nextStartedActivity hands back the started intents in order, so each tap must start
            // one.
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(item, intent, opened.action to opened.dataString)
        }
        tap(page.view!!, "Coming soon")
        // The item without a hyperlink starts nothing.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aFailedFaqOrContactListShowsTheServersMessage() {
        val (main, account) = AccountPages.open()
        StandIn.server.failNext("faq", null, message = "The FAQ is being edited")
        main.openMenu(account, "FAQ", FAQContainerFragment::class.java)
        AccountPages.dialogWith("The FAQ is being edited")
        // Leaves the FAQ page, so the account menu is back for the next openMenu.
        main.supportFragmentManager.popBackStackImmediate()

        StandIn.server.failNext("contactUs/list", null, message = "Contacts are not available")
        val page = main.openMenu(account, "Contact us", ContactUsFragment::class.java)
        AccountPages.dialogWith("Contacts are not available")
        // The contact list never gets an adapter when its load fails.
        assertTrue(page.view!!.findViewById<RecyclerView>(R.id.rv).adapter == null)
    }
}
