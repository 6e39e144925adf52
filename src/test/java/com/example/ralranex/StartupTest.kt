/*
 * Each test shapes the StandIn server first, by setting its config, stopping it or arming a failed
 * call, and then starts the app through AppDriver to check which screen or dialog the start ends
 * on. AppDriver.launch() returns the launch activity's controller and the activity that follows. A
 * null second value means the start stopped at a dialog, and the dialog's texts are then read from
 * Robolectric's record of the latest dialog.
 */
package com.example.ralranex

import android.content.Intent
import com.example.ralranex.AppDriver.awaitFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ralranex.fragment.MainPageFragment
import ralranex.fragment.login.EntryFragment
import java.net.URI

/** The start (config, forced update, connection error) and a stored session or sign-in, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * Reads only the most recently created dialog, so it must be called after the dialog under
     * test has been built.
     */
    private fun dialogTexts() = AppDriver.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun withoutASessionTheAppOpensTheSignInTabsWithTheServersFields() {
        val main = AppDriver.startMain()
        main.awaitFragment(EntryFragment::class.java)
        // awaitFragment proves only that the fragment is attached, so the texts are read only once
        // the Password label is visible.
        AppDriver.waitUntil(what = "the sign-in fields") { "Password" in AppDriver.visibleTexts(main.window.decorView) }

        val texts = AppDriver.visibleTexts(main.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Log in", "Sign up", "Account", "Password", "Continue as guest")))
    }

    @Test
    fun aStoredSessionOpensTheMainPage() {
        // The session is stored before the start, so the app's first screen is chosen with it
        // already in place.
        AppDriver.storeSession()
        val main = AppDriver.startMain()
        main.awaitFragment(MainPageFragment::class.java)
    }

    @Test
    fun aNewerVersionOnTheServerStopsTheAppAtTheUpdateDialog() {
        // The version is set before launch, so the config the app reads at start already carries
        // it.
        StandIn.server.envSystem["androidVersion"] = "V1.2.0"
        val (launch, next) = AppDriver.launch()

        assertNull(next)
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("Version V1.2.0 is available", "Update now")))
        dialogClick("Update now")
        // The update button is expected to start a VIEW intent from the launch activity, and
        // Robolectric records it as the next started activity.
        val opened: Intent = shadowOf(launch.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(StandIn.server.envSystem["androidDownloadLink"], opened.data?.toString())
    }

    @Test
    fun anUnreachableServerShowsTheConnectionErrorDialog() {
        // The port is kept so that the server comes back on the same address: the check in StandIn
        // ties the app's domain to server.url.
        val port = URI(StandIn.server.url).port
        StandIn.server.stop()
        try {
            val (_, next) = AppDriver.launch()
            assertNull(next)
            assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("Connection error", "Contact customer service")))
        } finally {
            // In finally, so later tests find the server running even when an assertion above
            // fails.
            StandIn.server.start(port)
        }
    }

    @Test
    fun aServerErrorShowsItsMessage() {
        // Arms a failure for the next call to this path, carrying the message that the dialog is
        // expected to show under Announcement.
        StandIn.server.failNext("env_info/main_page", null, message = "Brand not found")
        val (_, next) = AppDriver.launch()
        assertNull(next)
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("Announcement", "Brand not found")))
    }

    private fun dialogClick(text: String) {
        AppDriver.findText(ShadowDialog.getLatestDialog().window!!.decorView, text).performClick()
        AppDriver.waitUntil { true }
    }
}
