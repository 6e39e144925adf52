/*
 * Drives the entry, sign-in, guest and logout flows under Robolectric. Each test launches
 * MainActivity through AppDriver and works the real screens, then checks both what is shown and
 * what was stored in the preferences. Where a test needs a signed-in start, AppDriver.storeSession
 * runs before startMain. A server failure is queued on StandIn.server before the call it targets.
 * Reaching the login page always goes through EntryFragment first, and the "TOKEN" preference is
 * the test's measure of whether a session exists.
 */
package com.example.ralranex.jobs

import android.view.View
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.AppDriver.visibleTexts
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.login.LoginFragment
import com.example.ralranex.fragment.login.RegistrationFragment
import com.example.ralranex.AppDriver.dialogTexts
import com.example.ralranex.jobs.LoginScreens.error
import com.example.ralranex.jobs.LoginScreens.input
import com.example.ralranex.AppDriver.tap
import com.example.ralranex.jobs.LoginScreens.type
import com.example.ralranex.tools.SharedPreferencesTool
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralranex.fragment.MainPageFragment
import ralranex.fragment.account.AccountFragment
import ralranex.fragment.home.HomeFragment
import ralranex.fragment.promotion.PromotionDetailFragment
import ralranex.fragment.promotion.PromotionFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ralranex.fragment.login.EntryFragment

/**
 * Entry tabs, log in, continue as guest, log out and forced logout / guest redirect, from the
 * launcher against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * JUnit reads rules only from public fields or methods, and a Kotlin property's backing field
     * is private, so the annotation is put on the getter.
     */
    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * Waits for the entry screen and then for its LoginFragment, and returns that fragment's root.
     * The label lookups in LoginScreens search under this root.
     */
    private fun loginPage(main: MainActivity): View {
        main.awaitFragment(EntryFragment::class.java)
        return main.awaitFragment(LoginFragment::class.java).requireView()
    }

    /**
     * The default password signs in; the wrong-password test passes another value. acb_login is
     * enabled only once both fields are filled, so it is tapped last.
     */
    private fun logIn(main: MainActivity, password: String = StandIn.PASSWORD) {
        val root = loginPage(main)
        type(root, "Account", StandIn.ACCOUNT)
        type(root, "Password", password)
        tap(root.findViewById(R.id.acb_login))
    }

    /**
     * An empty string, which is also the default, means no session. Any non-empty value is treated
     * as signed in.
     */
    private fun token(main: MainActivity) = SharedPreferencesTool.getSharedPreferences(main, "TOKEN", "")

    /**
     * Only call this with a session: for a guest the same tap lands on the entry instead, as the
     * guest test shows.
     */
    private fun openAccountTab(main: MainActivity): View {
        tap(main.awaitFragment(MainPageFragment::class.java).requireView().findViewById(R.id.cl_bottom_bar_account))
        return main.awaitFragment(AccountFragment::class.java).requireView()
    }

    @Test
    fun theEntryShowsTheLogInAndSignUpTabs() {
        val main = AppDriver.startMain()
        loginPage(main)
        val tabs = main.findViewById<TabLayout>(R.id.tl_container)
        // Reads the labels by index, so an extra tab or a change in order fails the test, not just
        // a missing label.
        assertEquals(listOf("Log in", "Sign up"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Tab 1 is sign-up. Its fields appear after the tap, so the test waits for "Confirm
        // password" before checking the rest.
        tap(tabs.getTabAt(1)!!.view)
        val signUp = main.awaitFragment(RegistrationFragment::class.java).requireView()
        AppDriver.waitUntil(what = "the sign-up fields") { "Confirm password" in visibleTexts(signUp) }
        assertTrue(visibleTexts(signUp).containsAll(listOf("Account", "Password", "E-mail", "Phone", "Birthday")))

        tap(tabs.getTabAt(0)!!.view)
        // Searches the whole window, because the sign-in view is not looked up again after
        // switching tabs.
        AppDriver.waitUntil(what = "the sign-in fields again") { "Forgot password?" in visibleTexts(main.window.decorView) }
    }

    @Test
    fun aPlayerLogsInAndTheMainPageOpens() {
        val main = AppDriver.startMain()
        val root = loginPage(main)
        val button = root.findViewById<View>(R.id.acb_login)
        // The button starts disabled while both fields are empty.
        assertFalse(button.isEnabled)

        type(root, "Account", StandIn.ACCOUNT)
        type(root, "Password", StandIn.PASSWORD)
        assertTrue(button.isEnabled)
        tap(button)

        main.awaitFragment(MainPageFragment::class.java)
        assertTrue(token(main).isNotEmpty())
        assertEquals(StandIn.ACCOUNT, SharedPreferencesTool.getAccountSP(main, ""))
        // An empty back stack means the main page replaced the entry rather than being stacked on
        // it.
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndAnEmptiedFieldItsError() {
        val main = AppDriver.startMain()
        val root = loginPage(main)
        val button = root.findViewById<View>(R.id.acb_login)

        // Typing and then erasing leaves the field emptied, which is what the error and the
        // disabled button below are checked against.
        type(root, "Account", "x")
        type(root, "Account", "")
        assertEquals("This field cannot be empty.", error(root, "Account"))
        assertFalse(button.isEnabled)

        // logIn finds the same login view and overwrites "x" with StandIn.ACCOUNT, so only the
        // password is wrong.
        logIn(main, password = "Wrong999")
        AppDriver.waitUntil(what = "the error dialog") { "Wrong account or password" in dialogTexts() }
        // After a refused login the form stays on screen and no token is written.
        assertTrue(root.isShown)
        assertEquals("", token(main))
    }

    @Test
    fun loggingOutFromTheAccountPageClearsTheSessionAndShowsTheEntry() {
        // Must run before startMain so the app opens on the main page with a session.
        AppDriver.storeSession()
        val main = AppDriver.startMain()
        val account = openAccountTab(main)

        tap(account, "Log out")
        loginPage(main)
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        assertEquals("", token(main))
        assertEquals("", SharedPreferencesTool.getAccountSP(main, ""))
        // The Account field is empty because "Remember my account" was never ticked; the next test
        // checks the opposite case.
        assertEquals("", input(loginPage(main), "Account").getText())
    }

    @Test
    fun aRememberedAccountIsKeptAtLogOutAndFilledIn() {
        val main = AppDriver.startMain()
        // The box is ticked before signing in. Logging out then keeps the saved account and
        // prefills it, while the token is still cleared.
        tap(loginPage(main), "Remember my account")
        logIn(main)

        tap(openAccountTab(main), "Log out")
        val root = loginPage(main)
        assertEquals("", token(main))
        assertEquals(StandIn.ACCOUNT, SharedPreferencesTool.getAccountSP(main, ""))
        assertEquals(StandIn.ACCOUNT, input(root, "Account").getText())
    }

    @Test
    fun aGuestEntersTheMainPageWithoutASession() {
        val main = AppDriver.startMain()
        tap(loginPage(main), "Continue as guest")

        main.awaitFragment(MainPageFragment::class.java)
        assertEquals("", token(main))
    }

    @Test
    fun aGuestTappingAccountDepositABannerOrAPromotionsApplyLandsOnTheEntry() {
        val main = AppDriver.startMain()
        // Looks up MainPageFragment again on each call, because every loop pass returns to the
        // entry and enters again.
        val bottomBar = { id: Int -> main.awaitFragment(MainPageFragment::class.java).requireView().findViewById<View>(id) }
        // Each target is a lambda so its view is found only after the guest has entered. The
        // banner's ViewPager2 holds its pages in a RecyclerView at child 0. The last target walks
        // Promos, then the first promotion, and returns the detail page's apply view.
        val taps: List<() -> View> = listOf(
            { bottomBar(R.id.cl_bottom_bar_account) },
            { bottomBar(R.id.cl_bottom_bar_deposit) },
            { firstItem(main.awaitFragment(HomeFragment::class.java).requireView().findViewById<ViewPager2>(R.id.vp2_banner).getChildAt(0) as RecyclerView) },
            {
                tap(bottomBar(R.id.cl_bottom_bar_promos))
                tap(firstItem(main.awaitFragment(PromotionFragment::class.java).requireView().findViewById(R.id.rv)))
                main.awaitFragment(PromotionDetailFragment::class.java).requireView().findViewById(R.id.actv_apply)
            })
        // Each pass enters as a guest, taps one target and expects the entry page with an empty
        // back stack.
        for (target in taps) {
            tap(loginPage(main), "Continue as guest")
            tap(target())
            loginPage(main)
            assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        }
    }

    /**
     * Waits until at least one row is laid out, then returns child 0. That is the first row on
     * screen, not necessarily adapter position 0.
     */
    private fun firstItem(list: RecyclerView): View {
        AppDriver.waitUntil(what = "the list's items") { list.childCount > 0 }
        return list.getChildAt(0)
    }

    @Test
    fun aSessionTheServerEndsShowsItsMessageThenTheEntry() {
        AppDriver.storeSession()
        // Queued before startMain, because the main page fetches s/player-info as soon as it
        // opens. The next such call fails with SYSTEM_LOGOUT and this message.
        StandIn.server.failNext("s/player-info", "SYSTEM_LOGOUT", message = "You were signed in elsewhere")
        val main = AppDriver.startMain()
        main.awaitFragment(MainPageFragment::class.java)

        AppDriver.waitUntil(what = "the logout dialog") { "You were signed in elsewhere" in dialogTexts() }
        // Confirming the dialog is what leads to the entry page with the token cleared.
        LoginScreens.tapInDialog("Confirm")
        loginPage(main)
        assertEquals("", token(main))
    }
}
