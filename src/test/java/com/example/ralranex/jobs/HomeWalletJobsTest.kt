/*
 * Checks the signed-out login board, the wallet's deposit and withdraw buttons, and the
 * customer-service link on the home page. Tests change StandIn.server's envDisplay, envSystem or
 * the player's profile before openHome, because home reads them as it is built. entryTab reports
 * which entry tab a button chose.
 */
package com.example.ralranex.jobs

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.AppDriver.visibleTexts
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.DepositFragment
import com.example.ralranex.fragment.WithdrawalFragment
import com.example.ralranex.fragment.profile.ProfileContainerFragment
import com.example.ralranex.AppDriver.find
import com.example.ralranex.jobs.HomeDriver.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ralranex.fragment.login.EntryFragment

/** A guest's sign-in/up buttons, deposit/withdraw from the home wallet, customer service. */
@RunWith(RobolectricTestRunner::class)
class HomeWalletJobsTest {

    @get:Rule
    val rule = AppDriver.Rule()

    /** The tab that the entry shows once its pages are built (from its call for the sign-up fields). */
    private fun entryTab(main: com.example.ralranex.MainActivity): Int {
        val pager = main.awaitFragment(EntryFragment::class.java).find<ViewPager2>(R.id.vp2_container)
        // ViewPager2's currentItem is 0 before an adapter is set, so without this wait an empty
        // pager would pass for the sign-in tab.
        AppDriver.waitUntil(what = "the entry's pages") { pager.adapter != null }
        return pager.currentItem
    }

    @Test
    fun aGuestsSeparatedButtonsOpenSignUpOrSignIn() {
        val (main, home) = HomeDriver.openHome(signedIn = false)
        val board = home.find<View>(R.id.mcv_login_board)
        // The separated style shows two buttons, and a guest sees no wallet.
        assertEquals(listOf("Welcome! Log in or sign up to play.", "Log in", "Sign up"), visibleTexts(board))
        assertFalse(home.find<View>(R.id.wallet).isShown)
        tap(AppDriver.findText(board, "Sign up"))
        // Tab 1 is sign-up and tab 0 is sign-in.
        assertEquals(1, entryTab(main))
    }

    @Test
    fun theCombinedButtonAndTheHeaderButtonsOpenTheirTabs() {
        // The combined style has one button, which opens tab 0.
        StandIn.server.envDisplay["mobileLoginRegisterButtonStyle"] = "COMBINED"
        val (main, home) = HomeDriver.openHome(signedIn = false)
        val board = home.find<View>(R.id.mcv_login_board)
        assertEquals(listOf("Welcome! Log in or sign up to play.", "Log in / Sign up"), visibleTexts(board))
        tap(AppDriver.findText(board, "Log in / Sign up"))
        assertEquals(0, entryTab(main))

        StandIn.server.envDisplay["mobileLoginRegisterButtonStyle"] = "SEPARATED_HEADER"
        // The style changes mid-test, so home is opened again for the new value to be read.
        // SEPARATED_HEADER hides the board and puts the buttons in the toolbar.
        val (main2, home2) = HomeDriver.openHome(signedIn = false)
        assertFalse(home2.find<View>(R.id.mcv_login_board).isShown)
        val toolbar = home2.find<View>(R.id.toolbar)
        tap(AppDriver.findText(toolbar, "Sign up"))
        assertEquals(1, entryTab(main2))
    }

    @Test
    fun theWalletOpensDepositAndWithdrawal() {
        val (main, home) = HomeDriver.openHome()
        val wallet = home.find<View>(R.id.wallet)
        tap(wallet.findViewById(R.id.wo_deposit))
        main.awaitFragment(DepositFragment::class.java)
        main.supportFragmentManager.popBackStackImmediate()
        tap(wallet.findViewById(R.id.wo_withdraw))
        main.awaitFragment(WithdrawalFragment::class.java)
    }

    @Test
    fun aPlayerWithoutTheRequiredPhoneIsSentToTheProfile() {
        StandIn.server.envSystem["withdrawVerifyCondition"] = "MOBILE"
        // With MOBILE as the withdraw condition and an empty phone, withdraw shows a message
        // instead of the withdrawal page.
        StandIn.server.player(StandIn.ACCOUNT)!!.profile["phone"] = ""
        val (main, home) = HomeDriver.openHome()
        tap(home.find<View>(R.id.wallet).findViewById(R.id.wo_withdraw))
        assertTrue(HomeDriver.dialogTexts().toString(), "Please verify your phone number or email first." in HomeDriver.dialogTexts())
        // Held so the dialog can be checked closed after its button leads to the profile.
        val message = ShadowDialog.getLatestDialog()
        HomeDriver.tapInDialog("Go to profile")
        main.awaitFragment(ProfileContainerFragment::class.java)
        assertFalse(message.isShowing)
    }

    @Test
    fun customerServiceOpensTheConfiguredLink() {
        val (main, home) = HomeDriver.openHome()
        tap(home.find<View>(R.id.toolbar).findViewById(R.id.aciv_right_icon))
        // nextStartedActivity consumes the started intent. The link goes out as ACTION_VIEW.
        val opened: Intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://support.example.invalid/chat", opened.data.toString())
    }

    @Test
    fun withoutALinkCustomerServiceShowsTheErrorMessage() {
        // An empty link hides the toolbar icon. The withdrawal page's contact link then shows the
        // error.
        StandIn.server.envSystem["customerServiceLink"] = ""
        val (main, home) = HomeDriver.openHome()
        assertFalse(home.find<View>(R.id.toolbar).findViewById<View>(R.id.aciv_right_icon).isShown)
        tap(home.find<View>(R.id.wallet).findViewById(R.id.wo_withdraw))
        val withdrawal = main.awaitFragment(WithdrawalFragment::class.java)
        tap(withdrawal.find<View>(R.id.ccs).findViewById(R.id.actv_contact_cs))
        assertTrue(HomeDriver.dialogTexts().toString(), "Customer service is not available right now." in HomeDriver.dialogTexts())
        // null means no activity was started for customer service.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
