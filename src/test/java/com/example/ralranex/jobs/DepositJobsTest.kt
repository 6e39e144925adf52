package com.example.ralranex.jobs

import android.content.Intent
import android.view.View
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.DepositFragment
import com.example.ralranex.fragment.profile.ProfileContainerFragment
import com.example.ralranex.jobs.DepositScreens.awaitDialog
import com.example.ralranex.jobs.DepositScreens.dialog
import com.example.ralranex.AppDriver.find
import com.example.ralranex.jobs.DepositScreens.openDeposit
import com.example.ralranex.jobs.DepositScreens.openHome
import com.example.ralranex.jobs.DepositScreens.tap
import com.example.ralranex.jobs.DepositScreens.tapText
import com.example.ralranex.jobs.DepositScreens.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ralranex.fragment.MainPageFragment
import ralranex.fragment.login.EntryFragment

/** The deposit gate and page, and a deposit through an online channel, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class DepositJobsTest {

    @get:Rule
    val rule = AppDriver.Rule()

    private val player get() = StandIn.server.player(StandIn.ACCOUNT)!!

    /**
     * Recomputed on each call, so it reflects the page after the latest tap or typing.
     */
    private fun DepositFragment.texts() = AppDriver.visibleTexts(requireView())

    @Test
    fun anOnlineDepositFromTheBottomBarOpensThePaymentLinkAndCreditsTheBalance() {
        // The activity is kept so that its shadow can report the activity started for the payment
        // link.
        val (main, page) = openHome()
        val deposit = openDeposit(page)

        // the first method's only channel is chosen for the player; the name on file is the depositor's
        assertTrue(deposit.texts().toString(), deposit.texts().containsAll(listOf("USD 1,000", "Online banking", "Bank transfer", "Crypto",
            "Alex Sample", "50-50,000", "100", "200", "500", "1,000", "Unique transaction reference (optional)", "Remarks")))
        // No amount is chosen yet, so the button starts disabled; tapping the "500" preset fills
        // the amount.
        assertFalse(deposit.find<View>(R.id.actv_deposit).isEnabled)
        tapText(deposit.requireView(), "500")
        type(deposit.find(R.id.oti_unique_transaction_reference), "for the weekend")
        tap(deposit.find(R.id.actv_deposit))

        // awaitDialog matches a substring of the joined dialog texts, so only the order number's
        // prefix is checked, not the number itself.
        awaitDialog("Your deposit request has been submitted.(No: D")
        assertTrue(DepositScreens.dialogTexts().contains("Deposit information"))
        val link = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertTrue(link.dataString, link.dataString!!.startsWith("${StandIn.server.url}/pay/D"))
        // The starting 1,000 plus the 500 deposited gives 1,500, compared with zero tolerance.
        assertEquals(1500.0, player.balance, 0.0)
        // The text typed into the unique transaction reference field is asserted to come back in
        // the transaction's "remark" field.
        assertEquals(listOf("DEPOSIT", 500.0, "for the weekend"), player.transactions.last().let { listOf(it["type"], it["amount"], it["remark"]) })
        DepositScreens.tapInDialog("Confirm")
        assertEquals(null, dialog())
    }

    @Test
    fun aGuestTappingDepositIsSentToSignIn() {
        // No stored session, so the app starts at the sign-in entry and the guest path is taken.
        val main = AppDriver.startMain()
        val entry = main.awaitFragment(EntryFragment::class.java)
        AppDriver.waitUntil(what = "the guest link") { "Continue as guest" in AppDriver.visibleTexts(entry.requireView()) }
        tapText(entry.requireView(), "Continue as guest")
        tap(main.awaitFragment(MainPageFragment::class.java).find(R.id.cl_bottom_bar_deposit))

        // Deposit sends the guest back to EntryFragment, and no DepositFragment is ever added.
        main.awaitFragment(EntryFragment::class.java)
        assertTrue(main.supportFragmentManager.fragments.none { it is DepositFragment })
    }

    @Test
    fun theGateOpensThePageOnlyWhenThePlayersInfoMeetsTheConfiguredVerification() {
        // a player with a phone number and no e-mail address
        player.profile.remove("mail")
        // Holds the activity from the latest run so the profile check at the end can use it.
        var main: MainActivity? = null
        // Sets the condition in envSystem before each fresh launch, taps Deposit, waits for the
        // loading dialog to go, then reports whether a DepositFragment was added.
        fun opens(condition: String): Boolean {
            StandIn.server.envSystem["depositVerifyCondition"] = condition
            val (started, page) = openHome()
            main = started
            tap(page.find(R.id.cl_bottom_bar_deposit))
            AppDriver.waitUntil(what = "the page or the dialog") { !DepositScreens.loadingShown() }
            return started.supportFragmentManager.fragments.any { it is DepositFragment }
        }
        // The player has a phone number and no e-mail, so MOBILE and OR let the page open, while
        // AND and EMAIL block it with a dialog.
        assertTrue(opens("MOBILE"))
        assertTrue(opens("OR"))
        assertFalse(opens("AND"))
        // Closes the AND run's dialog so that the dialog read after the EMAIL run is that run's
        // own.
        tap(dialog()!!.findViewById(R.id.aciv_close))
        assertFalse(opens("EMAIL"))

        val blocked = dialog()!!
        // The message and its button are the last two texts of the dialog.
        assertEquals(listOf("Please verify your phone number or email first.", "Go to profile"), DepositScreens.dialogTexts().takeLast(2))
        DepositScreens.tapInDialog("Go to profile")
        assertFalse(blocked.isShowing)
        main!!.awaitFragment(ProfileContainerFragment::class.java)
    }

    @Test
    fun theDepositWaitsForANameAnAmountWithinTheChannelsLimitsAndARequiredReference() {
        // Without a name on file, the depositor name field stays editable and starts empty.
        player.profile.remove("fullName")
        // Makes the reference required on channel 11; this must be done before the page loads its
        // payment methods.
        DepositScreens.channel(11)["userDepositRemarks"] = "REQUIRED"
        val (_, page) = openHome()
        val deposit = openDeposit(page)
        val button = deposit.find<View>(R.id.actv_deposit)
        assertTrue(deposit.find<View>(R.id.oti_depositor_name).isEnabled)

        // 20 is below the channel's minimum of 50, so the range message shows.
        type(deposit.find(R.id.oti_deposit_amount), "20")
        assertTrue(deposit.texts().contains("Amount must be between 50 USD and 50,000 USD."))
        type(deposit.find(R.id.oti_depositor_name), "Sam Payer")
        type(deposit.find(R.id.oti_unique_transaction_reference), "R-77")
        // With a name and a reference filled in, the out-of-range amount alone keeps the button
        // disabled.
        assertFalse(button.isEnabled)

        // 50 is the lower bound and is accepted: the message goes and the button enables.
        type(deposit.find(R.id.oti_deposit_amount), "50")
        assertFalse(deposit.texts().contains("Amount must be between 50 USD and 50,000 USD."))
        assertTrue(button.isEnabled)
        // Clearing the required reference disables the button again, and so does an empty name.
        type(deposit.find(R.id.oti_unique_transaction_reference), "")
        assertFalse(button.isEnabled)
        type(deposit.find(R.id.oti_depositor_name), "")
        type(deposit.find(R.id.oti_unique_transaction_reference), "R-77")
        assertFalse(button.isEnabled)
        type(deposit.find(R.id.oti_depositor_name), "Sam Payer")
        assertTrue(button.isEnabled)

        // the server has the last word
        StandIn.server.failNext("s/deposit", null, message = "Deposits through this channel are paused")
        // The armed failure answers the next s/deposit call with the message, so the balance stays
        // at 1,000.
        tap(button)
        awaitDialog("Deposits through this channel are paused")
        assertFalse(DepositScreens.loadingShown())
        assertEquals(1000.0, player.balance, 0.0)
    }

    @Test
    fun aPageLoadThatFailsShowsWhyAndLeavesNoLoadingOverThePage() {
        val (main, page) = openHome()
        // Armed after the lobby is open, so only the deposit page's bindingAccounts call fails.
        StandIn.server.failNext("s/bindingAccounts", null, message = "Payments are being serviced")
        tap(page.find(R.id.cl_bottom_bar_deposit))
        // The page still opens and the failure comes as a dialog over it.
        main.awaitFragment(DepositFragment::class.java)
        awaitDialog("Payments are being serviced")
        assertFalse(DepositScreens.loadingShown())
        DepositScreens.tapInDialog("Confirm")

        // an answer that can't be read: the call throws instead of answering
        StandIn.server.seed["paymentMethods"] = "not a list"
        // Leaves the deposit page so that tapping Deposit loads it again with the broken seed.
        main.onBackPressedDispatcher.onBackPressed()
        DepositScreens.settle()
        tap(page.find(R.id.cl_bottom_bar_deposit))
        // Any non-loading dialog counts here; its text is not checked.
        AppDriver.waitUntil(what = "the error dialog") { dialog() != null }
        assertFalse(DepositScreens.loadingShown())
    }
}
