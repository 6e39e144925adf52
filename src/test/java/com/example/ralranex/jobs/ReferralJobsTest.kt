/*
 * Drives the referral centre through the real UI under Robolectric. Each test first shapes
 * StandIn.server's seed, environment flags or player record, then goes from the account menu (via
 * ReferralKycDriver.openAccountMenu) to the centre and checks what it shows. Changes are made
 * before the screens open, so the first load already sees them. The checks read back what the app
 * produced: visible texts, the decoded QR bitmap, the clipboard, the latest toast, the next
 * started activity and new files in Downloads.
 */
package com.example.ralranex.jobs

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.AppDriver.visibleTexts
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.account.referral.ReferralFragment
import com.example.ralranex.AppDriver.dialogTexts
import com.example.ralranex.AppDriver.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The referral centre, from the account menu. */
@RunWith(RobolectricTestRunner::class)
class ReferralJobsTest {
    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * The link that the seeded referral data is expected to carry. The same string is checked as
     * text, as QR content, as clipboard text and as the shared intent's text.
     */
    private val link = "https://join.example.invalid/r/player01"

    /**
     * This is a getter, so each use fetches the current seed map. The cast lets a test merge
     * overrides into it with += before the centre loads.
     */
    @Suppress("UNCHECKED_CAST")
    private val referralSeed get() = StandIn.server.seed["referral"] as MutableMap<String, Any?>

    private fun openReferral(): Pair<MainActivity, View> {
        val (main, account) = ReferralKycDriver.openAccountMenu()
        tap(account.requireView(), "Refer a friend")
        val view = main.awaitFragment(ReferralFragment::class.java).requireView()
        // Waits for a label of the team card, so callers get the centre only after its info has
        // been shown.
        AppDriver.waitUntil(what = "the referral info") { "My team" in visibleTexts(view) }
        return main to view
    }

    @Test
    fun theReferralCentreShowsCodeLinkQrAndTeamAndCopiesSharesAndDownloads() {
        val (main, view) = openReferral()
        val texts = visibleTexts(view)
        // The counts 3 and 2 and the bonus sentence are expected from the seeded referral data.
        assertTrue(texts.toString(), texts.containsAll(listOf("PLAYER01", link, "Team members", "3", "Direct members", "2",
            "Referral bonus", "My commission", "Invite friends and earn 10 for each friend who deposits 100.")))
        assertEquals(link, ReferralKycDriver.readQr(view.findViewById<ImageView>(R.id.aciv_qrcode)))

        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        view.findViewById<View>(R.id.aciv_referral_code_copy).performClick()
        // Each copy replaces the primary clip, so after the second click item 0 holds the link
        // rather than the code. Only the link copy's toast is checked.
        assertEquals("PLAYER01", clipboard.primaryClip!!.getItemAt(0).text)
        view.findViewById<View>(R.id.aciv_referral_link_copy).performClick()
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Copied: $link", ShadowToast.getTextOfLatestToast())

        tap(view, "Share")
        // nextStartedActivity takes the recorded share intent off Robolectric's queue, so it can
        // be read only once.
        val shared = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals(link, shared.getStringExtra(Intent.EXTRA_TEXT))

        // Taking a snapshot of the folder first means the set difference holds only files written
        // by this tap, even if others were already there.
        val before = ReferralKycDriver.downloads().listFiles()!!.toSet()
        tap(view, "Download")
        assertTrue(dialogTexts().toString(), "QRCode downloaded!" in dialogTexts())
        val saved = ReferralKycDriver.downloads().listFiles()!!.toSet() - before
        assertEquals(1, saved.size)
        assertTrue(saved.single().name.endsWith(".jpg") && saved.single().length() > 0)
    }

    @Test
    fun theMenuItemsFollowTheConfigAndOnlyAPlayerWhoMayReferEnters() {
        // Both flags are turned off before the app starts. The account menu must then leave out
        // both entries, while unrelated ones such as My rebates stay.
        StandIn.server.envDisplay["referralSetting"] = false
        StandIn.server.envDisplay["showKyc"] = false
        val (_, account) = ReferralKycDriver.openAccountMenu()
        val texts = visibleTexts(account.requireView())
        assertFalse(texts.toString(), "Refer a friend" in texts || "Verify identity" in texts)
        assertTrue(texts.toString(), "My rebates" in texts)
    }

    @Test
    fun aPlayerWhoMayNotReferGetsTheNotQualifiedDialog() {
        // Only this player's permission is cleared. The tap must then stop at a dialog and never
        // add ReferralFragment.
        StandIn.server.player(StandIn.ACCOUNT)!!.allowReferral = false
        val (main, account) = ReferralKycDriver.openAccountMenu()
        tap(account.requireView(), "Refer a friend")
        assertTrue(dialogTexts().toString(), "Not qualified for referral" in dialogTexts())
        assertTrue(main.supportFragmentManager.fragments.none { it is ReferralFragment })
    }

    @Test
    fun anInactiveReferrerSeesWhatTheyLackAndTheButtonsByTheirFlags() {
        // += overwrites the seed's values for these keys and keeps the rest. The overrides are an
        // inactive status, an unverified phone, a deposit of 50 against the expected 100,
        // commission display off and zero team members, which the centre shows as --.
        referralSeed += mapOf("status" to "INACTIVE", "phoneVerified" to false, "totalDepositAmount" to 50,
            "commissionDisplay" to false, "numberOfTeamMembers" to 0)
        val (_, view) = openReferral()
        val texts = visibleTexts(view)
        assertTrue(texts.toString(), texts.containsAll(listOf("Phone (Not verified)", "Email (Approved)", "Basic (Approved)",
            "Total deposit", "Total turnover", "Team members", "--")))
        // Matches the deposit progress line, which starts with 50 and names the 100 target,
        // without fixing its exact format.
        assertTrue(texts.toString(), texts.any { it.startsWith("50") && it.contains("/ 100") })
        assertFalse(view.findViewById<View>(R.id.cl_referral_qrcode).isShown)
        assertFalse("commission hidden by its flag", view.findViewById<View>(R.id.actv_my_commission).isShown)
        assertFalse("bonus disabled while not active", view.findViewById<View>(R.id.actv_referral_bonus).isEnabled)
    }

    @Test
    fun aFailedLoadShowsTheServersMessage() {
        // Only the next request to this path fails, and it carries the message that the dialog
        // must show.
        StandIn.server.failNext("s/referral/info", null, message = "Referral is closed")
        val (main, account) = ReferralKycDriver.openAccountMenu()
        tap(account.requireView(), "Refer a friend")
        AppDriver.waitUntil(what = "the error dialog") { "Referral is closed" in dialogTexts() }
        // The fragment is still added, but its team card stays hidden because the info request
        // failed.
        assertFalse(main.awaitFragment(ReferralFragment::class.java).requireView().findViewById<View>(R.id.mcv_my_team_info).isShown)
    }
}
