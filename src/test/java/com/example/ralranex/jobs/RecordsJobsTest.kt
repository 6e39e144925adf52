/*
 * Each test opens a records page from the Account menu through AccountPages, waits with passUntil
 * for its first load, changes a filter (dates with pickDate, spinners with choose, tabs by tapping
 * their names) and reads the list's rows again. The filters sit on the container fragment's view
 * while the lists live in its child fragments, so the filters are looked up on the page and the
 * rows on the child. failNext makes the next answer for a path fail, and the pages show its
 * message in a dialog.
 */
package com.example.ralranex.jobs

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.AppDriver
import com.example.ralranex.component.OutlinedSpinner
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.fragment.account.betRecord.BetRecordContainerFragment
import com.example.ralranex.fragment.account.betRecord.BetRecordFragment
import com.example.ralranex.fragment.account.betRecord.BetRecordSummaryFragment
import com.example.ralranex.fragment.account.transactionRecord.TransactionRecordContainerFragment
import com.example.ralranex.fragment.account.transactionRecord.TransactionRecordFragment
import com.example.ralranex.jobs.AccountPages.openMenu
import com.example.ralranex.jobs.AccountPages.passUntil
import com.example.ralranex.AppDriver.tap
import com.example.ralranex.jobs.AccountPages.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.StandInServer
import java.time.LocalDate
import java.time.ZoneId

/**
 * Bet records and their summary, and transaction records, from the Account menu. The seed's
 * records are from May 2025, before the pages' default range of the last 7 days. A phone-sized screen:
 * the filters above the lists take most of Robolectric's small default one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RecordsJobsTest {

    /**
     * JUnit applies AppDriver's rule around each test.
     */
    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * A start date that takes in all of the seed's May records.
     */
    private val may2025 = LocalDate.of(2025, 5, 1)

    /** The rows of the page's list, scrolled through. */
    private fun rows(page: Fragment) = AccountPages.listTexts(page.view!!.findViewById(R.id.rv))

    /**
     * Local midnight of the date in epoch milliseconds, the unit in which DatePicker keeps its min
     * and max dates.
     */
    private fun millisOf(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun betRecordsFollowTheDatesStatusAndGameTypeAndTheSummaryTotalsThem() {
        val (main, account) = AccountPages.open()
        val page = main.openMenu(account, "Bet records", BetRecordContainerFragment::class.java)
        val details = main.awaitFragment(BetRecordFragment::class.java)
        // The first load has to be done before the date changes, or its answer could land after
        // the new one.
        passUntil("the last 7 days' empty list") { "No data" in texts(details) }

        AccountPages.pickDate(page.view!!.findViewById(R.id.oti_start_date), may2025)
        val bets = listOf("B000001", "B000002", "B000003", "B000004")
        passUntil("May's bets") { rows(details).containsAll(bets) }

        // Unsettled leaves only B000004.
        AccountPages.choose(page.view!!.findViewById(R.id.os_settle_state), "Unsettled")
        passUntil("the unsettled bet alone") { rows(details).filter { it in bets } == listOf("B000004") }
        // The status goes back to All, so only the game type filters the list next.
        AccountPages.choose(page.view!!.findViewById(R.id.os_settle_state), "All")
        AccountPages.choose(page.view!!.findViewById<OutlinedSpinner>(R.id.os_game_type), "Table games")
        // Table games are B000003 and B000004.
        passUntil("the table games' bets") { rows(details).filter { it in bets } == listOf("B000003", "B000004") }

        tap(page.view!!, "Summary")
        val summary = main.awaitFragment(BetRecordSummaryFragment::class.java)
        // one row per vendor channel, then the totals: 2 bets of 50 and 30, paid 100
        passUntil("the table games' summary") { rows(summary).containsAll(listOf("# 1", "Gamma Tables", "2", "80", "20")) }
        // Under the table games filter, the Alpha Slots channel is left out of the summary.
        assertFalse(rows(summary).toString(), "Alpha Slots" in rows(summary))
        assertFalse("the status filter shows on the details only", page.view!!.findViewById<OutlinedSpinner>(R.id.os_settle_state).isShown)
    }

    @Test
    fun theDatesStayInOrderAndAQuickRangeSetsBoth() {
        val (main, account) = AccountPages.open()
        val page = main.openMenu(account, "Bet records", BetRecordContainerFragment::class.java)
        val details = main.awaitFragment(BetRecordFragment::class.java)
        val start = page.view!!.findViewById<OutlinedTextInput>(R.id.oti_start_date)
        val end = page.view!!.findViewById<OutlinedTextInput>(R.id.oti_end_date)

        AccountPages.pickDate(start, may2025)
        val endPicker = AccountPages.openPicker(end)
        // The end picker allows no day before the chosen start.
        assertEquals(millisOf(may2025), endPicker.datePicker.minDate)
        endPicker.dismiss()
        AccountPages.pickDate(end, LocalDate.of(2025, 5, 4))
        val startPicker = AccountPages.openPicker(start)
        // Likewise, the start picker allows no day after the chosen end.
        assertEquals(millisOf(LocalDate.of(2025, 5, 4)), startPicker.datePicker.maxDate)
        startPicker.dismiss()
        // the end day counts whole: both bets of 4 May, none of the days after
        passUntil("the bets up to 4 May") { rows(details).filter { it.startsWith("B0") } == listOf("B000001", "B000002") }

        // A quick range sets both dates; LocalDate.toString gives the yyyy-MM-dd form that getDate
        // is compared with.
        tap(page.view!!, "Yesterday")
        val yesterday = LocalDate.now().minusDays(1).toString()
        assertEquals(listOf(yesterday, yesterday), listOf(start.getDate(), end.getDate()))
        // The seed's May bets fall outside yesterday, so the list is empty.
        passUntil("yesterday's empty list") { "No data" in texts(details) }
    }

    @Test
    fun scrollingToTheEndOfTheBetsLoadsTheNextPage() {
        val bets = StandIn.server.player(StandIn.ACCOUNT)!!.bets
        // Twelve bets timed now, T001 to T012, so they fall in the default 7-day range; the first
        // page holds 10 of them.
        repeat(12) { i ->
            bets += mutableMapOf("betId" to "T%03d".format(i + 1), "vendorChannel" to "Alpha Slots", "amount" to 5, "payout" to 0,
                "transactionTime" to StandInServer.now(), "tradeStatus" to "SETTLE", "gameTypeId" to 1)
        }
        val (main, account) = AccountPages.open()
        main.openMenu(account, "Bet records", BetRecordContainerFragment::class.java)
        val details = main.awaitFragment(BetRecordFragment::class.java)
        val list = details.view!!.findViewById<RecyclerView>(R.id.rv)
        passUntil("the first page") { list.adapter?.itemCount == 10 }
        // the page asks again once its game types are in: the scroll comes after that
        AccountPages.settle()

        // A scroll far past the end reaches the last row, which asks for the next page and brings
        // the count to 12.
        list.scrollBy(0, 100_000)
        passUntil("the second page") { list.adapter?.itemCount == 12 }
        // A second scroll brings the newly loaded T012 on screen.
        list.scrollBy(0, 100_000)
        passUntil("the last bet on screen") { "T012" in texts(details) }
    }

    @Test
    fun transactionRecordsHaveATabPerTypeAndFollowTheDates() {
        val (main, account) = AccountPages.open()
        val page = main.openMenu(account, "Transactions", TransactionRecordContainerFragment::class.java)
        // Each transaction type has its own tab, after All.
        passUntil("the type tabs") {
            texts(page).containsAll(listOf("All", "Deposit", "Withdraw", "Rebate", "VIP", "Promotion", "Adjustment"))
        }
        // The first TransactionRecordFragment is the All tab.
        val all = main.awaitFragment(TransactionRecordFragment::class.java)
        passUntil("the last 7 days' empty list") { "No data" in texts(all) }

        AccountPages.pickDate(page.view!!.findViewById(R.id.oti_start_date), may2025)
        passUntil("May's transactions, the latest first") {
            // Rows come newest first: TX000003 before TX000001.
            rows(all).filter { it.startsWith("TX") } == listOf("TX000003", "TX000002", "TX000001")
        }

        tap(page.view!!, "Withdraw")
        // The Withdraw tab has its own fragment, so the check looks for a resumed one whose list
        // holds just the withdrawal.
        passUntil("the withdrawal alone") {
            page.childFragmentManager.fragments.filterIsInstance<TransactionRecordFragment>().any {
                it.isResumed && rows(it).filter { t -> t.startsWith("TX") } == listOf("TX000002")
            }
        }
    }

    @Test
    fun failedRecordListsShowTheServersMessage() {
        val (main, account) = AccountPages.open()
        val page = main.openMenu(account, "Bet records", BetRecordContainerFragment::class.java)
        // the page's first asks are done (a second one cancels the first, whose answer is then not shown)
        AccountPages.settle()
        StandIn.server.failNext("s/betRecords/list", null, message = "Records are being rebuilt")
        // Changing the status asks for the list again, and that request fails.
        AccountPages.choose(page.view!!.findViewById(R.id.os_settle_state), "Unsettled")
        AccountPages.pass()
        assertTrue(AccountPages.dialogWith("Records are being rebuilt").isNotEmpty())
        // Leaves the bet records page, so the account menu is back for the next openMenu.
        main.supportFragmentManager.popBackStackImmediate()

        // The transaction page asks for its type tabs on opening, and that request fails.
        StandIn.server.failNext("common/transactionRecodType", null, message = "Types are not available")
        main.openMenu(account, "Transactions", TransactionRecordContainerFragment::class.java)
        assertTrue(AccountPages.dialogWith("Types are not available").isNotEmpty())
    }
}
