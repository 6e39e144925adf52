/*
 * Tests pop-up ads and the red envelope through the real screens. popups() seeds StandIn.server's
 * popupBanners before the app starts. popupPages() and arrows() read whichever pop-up dialog is
 * showing. The envelope tests change the player's record on StandIn.server between taps, and that
 * is how they steer what a claim returns. Dialogs are found through Robolectric's ShadowDialog,
 * which tracks the dialogs shown during the test.
 */
package com.example.ralranex.jobs

import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.AppDriver.visibleTexts
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.WebViewFragment
import com.example.ralranex.fragment.home.AdAnimationDialogFragment
import com.example.ralranex.fragment.home.AdAnimationFragment
import com.example.ralranex.AppDriver.find
import com.example.ralranex.jobs.HomeDriver.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ralranex.fragment.home.HomeFragment
import ralranex.fragment.login.EntryFragment
import ralranex.fragment.promotion.PromotionDetailFragment

/** Pop-up ads and the red envelope, from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeOffersJobsTest {

    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * Each ad starts from defaults with id 30 + i and then takes the caller's keys, which override
     * any default. The fifth ad of the first test therefore has id 34, tip "Ad 4" and type
     * SEQUENTIAL_POPUP.
     */
    private fun popups(vararg ads: Map<String, Any?>) {
        StandIn.server.seed["popupBanners"] = ads.mapIndexed { i, ad ->
            mutableMapOf<String, Any?>("id" to 30 + i, "type" to "POPUP", "linkType" to "NONE", "linkData" to "",
                "tip" to "Ad $i", "imageUrl" to "/img/popup-$i.png").apply { putAll(ad) }
        }
    }

    /**
     * Page count of the latest dialog still showing. It is null when no dialog shows or the shown
     * one has no banner pager, so null after Close means the pop-up is gone.
     */
    private fun popupPages(): Int? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        ?.findViewById<ViewPager2>(R.id.vp2_banners)?.adapter?.itemCount

    /**
     * Visibility of [left, right]. listOf(true, false) on the last page means only the left arrow
     * shows.
     */
    private fun arrows(popup: Dialog) = listOf(R.id.aciv_banner_dialog_left, R.id.aciv_banner_dialog_right).map { popup.findViewById<View>(it).isVisible }

    @Test
    fun popUpAdsShowAfterStartByTheirRulesAndOncePerDayAdsOnlyOnce() {
        popups(
            mapOf("adFrequency" to "ALWAYS", "adTriggerTiming" to "ALWAYS"),
            mapOf("adFrequency" to "ONCE_PER_DAY", "adTriggerTiming" to "ALWAYS"),
            mapOf("adFrequency" to "ALWAYS", "adTriggerTiming" to "AFTER_LOGIN"),
            mapOf("adFrequency" to "ALWAYS", "adTriggerTiming" to "AFTER_SIGN_UP"),
            mapOf("type" to "SEQUENTIAL_POPUP", "adFrequency" to "ALWAYS", "adTriggerTiming" to "ALWAYS"),
        )
        HomeDriver.openHome()
        AppDriver.waitUntil(what = "the pop-up ads") { popupPages() != null }
        // a stored session's start shows the always and once-a-day ads, not the sign-in, sign-up or system ones
        assertEquals(2, popupPages())
        // an arrow shows only where there is a page to go to, also on the way back
        val popup = ShadowDialog.getShownDialogs().last { it.isShowing }
        val pager = popup.findViewById<ViewPager2>(R.id.vp2_banners)
        // Passing false for smoothScroll jumps straight to the page. The arrows are then polled
        // rather than read at once.
        pager.setCurrentItem(1, false)
        AppDriver.waitUntil(what = "the last page's arrows") { arrows(popup) == listOf(true, false) }
        pager.setCurrentItem(0, false)
        AppDriver.waitUntil(what = "the first page's arrows") { arrows(popup) == listOf(false, true) }
        HomeDriver.tapInDialog("Close")
        assertEquals(null, popupPages())

        // the same day's next start shows the always ad alone
        AppDriver.startMain().awaitFragment(HomeFragment::class.java)
        // The second start happens within the same test day, so the once-per-day ad is spent and
        // only the ALWAYS ad is left: one page.
        AppDriver.waitUntil(what = "the pop-up ad") { popupPages() != null }
        assertEquals(1, popupPages())
    }

    @Test
    fun anAfterSignInAdShowsAfterSigningInAndItsLinkOpensTheWebPage() {
        // A single AFTER_LOGIN ad with a link. startMain without a stored session lands on the
        // entry screen, so the ad can only follow a sign-in.
        popups(mapOf("adFrequency" to "ALWAYS", "adTriggerTiming" to "AFTER_LOGIN", "linkType" to "LINK", "linkData" to "https://news.example.invalid/vip-week"))
        val main = AppDriver.startMain()
        val entry = main.awaitFragment(EntryFragment::class.java)
        // Waits for at least two shown fields. The destructuring below then takes the first two in
        // view order as account and password, and it fails if fewer than two exist.
        AppDriver.waitUntil(what = "the sign-in fields") { HomeDriver.allViews(entry.requireView()).count { it is EditText && it.isShown } >= 2 }
        val (account, password) = HomeDriver.allViews(entry.requireView()).filter { it is EditText && it.isShown }.map { it as EditText }
        account.setText(StandIn.ACCOUNT)
        password.setText(StandIn.PASSWORD)
        HomeDriver.idle()
        // Only the shown login button is tapped, because the entry can hold more than one view
        // with that id across its pages.
        tap(HomeDriver.allViews(entry.requireView()).first { it.id == R.id.acb_login && it.isShown })

        main.awaitFragment(HomeFragment::class.java)
        AppDriver.waitUntil(what = "the pop-up ad") { popupPages() != null }
        val pager = ShadowDialog.getLatestDialog().findViewById<ViewPager2>(R.id.vp2_banners)
        tap((pager.getChildAt(0) as RecyclerView).getChildAt(0))
        val web = main.awaitFragment(WebViewFragment::class.java)
        assertEquals("https://news.example.invalid/vip-week", shadowOf(web.find<android.webkit.WebView>(R.id.wv)).lastLoadedUrl)
        // Following the link also dismisses the pop-up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aRedEnvelopeIsClaimedWithItsAnimationAndBonus() {
        val (main, home) = HomeDriver.openHome()
        val envelope = home.find<View>(R.id.cl_floating_img)
        AppDriver.waitUntil(what = "the red envelope") { envelope.isShown }
        assertEquals("1", HomeDriver.textOf(envelope, R.id.actv_envelope_count))

        // a drag moves the icon and claims nothing
        val startX = envelope.x
        // Builds a gesture by hand: down at (600, 1500), move to (300, 1200), up at 300 ms. Both
        // the event times and the real sleep make it a long press that moves, not a tap.
        val now = SystemClock.uptimeMillis()
        envelope.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600f, 1500f, 0))
        envelope.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 300f, 1200f, 0))
        Thread.sleep(200)
        envelope.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 300f, 1200f, 0))
        HomeDriver.idle(20)
        assertNotEquals(startX, envelope.x)
        // The server still counts one envelope, so the drag claimed nothing.
        assertEquals(1, StandIn.server.player(StandIn.ACCOUNT)!!.redEnvelopes)

        tap(envelope)
        main.awaitFragment(AdAnimationFragment::class.java)
        // Runs the animation through before the bonus dialog is awaited.
        HomeDriver.idle(5000)
        val bonus = main.awaitFragment(AdAnimationDialogFragment::class.java)
        assertTrue(visibleTexts(bonus.requireView()).containsAll(listOf("Congratulations!", "20", "Collect")))
        // 1000 plus the 20 bonus gives 1020.0 on the server, compared with zero tolerance.
        assertEquals(1020.0, StandIn.server.player(StandIn.ACCOUNT)!!.balance, 0.0)
        AppDriver.waitUntil(what = "the new balance and the icon gone") { "USD 1,020" in visibleTexts(home.requireView()) && !envelope.isShown }
        tap(AppDriver.findText(bonus.requireView(), "Collect"))
        HomeDriver.idle()
        assertFalse(bonus.isAdded)
    }

    @Test
    fun anEmptyRedEnvelopeLeadsToItsPromotionOrIsClosed() {
        val (main, home) = HomeDriver.openHome()
        val envelope = home.find<View>(R.id.cl_floating_img)
        AppDriver.waitUntil(what = "the red envelope") { envelope.isShown }
        // Set after the icon shows, so the lobby still displays the envelope but the claim finds
        // none.
        StandIn.server.player(StandIn.ACCOUNT)!!.redEnvelopes = 0

        tap(envelope)
        HomeDriver.awaitDialogWith("No red envelope left for you today.")
        assertTrue(HomeDriver.dialogTexts().toString(), HomeDriver.dialogTexts().containsAll(
            listOf("No red envelope left for you today.", "Go to red envelope page", "Cancel")))
        // Kept before the tap so this same dialog can be checked closed afterwards.
        val message = ShadowDialog.getLatestDialog()
        HomeDriver.tapInDialog("Go to red envelope page")
        val detail = main.awaitFragment(PromotionDetailFragment::class.java)
        assertFalse(message.isShowing)
        // the linked promotion's content (base64 HTML in its web view)
        AppDriver.waitUntil(what = "the promotion") {
            // The detail page loads its HTML through loadData as base64. The data is decoded with
            // flags 0 before searching it, and the wait only passes once a load exists and holds
            // the text.
            shadowOf(detail.find<android.webkit.WebView>(R.id.wv)).lastLoadData?.data
                ?.let { String(android.util.Base64.decode(it, 0)) }?.contains("Tap the red envelope on the home page.") == true
        }

        // without a promotion to go to, the one button closes the message
        main.supportFragmentManager.popBackStackImmediate()
        @Suppress("UNCHECKED_CAST")
        (StandIn.server.seed["redEnvelope"] as MutableMap<String, Any?>)["campaignId"] = null
        tap(envelope)
        HomeDriver.awaitDialogWith("No red envelope left for you today.")
        assertEquals(listOf("No red envelope left for you today.", "Cancel"), HomeDriver.dialogTexts())
        val second = ShadowDialog.getLatestDialog()
        HomeDriver.tapInDialog("Cancel")
        assertFalse(second.isShowing)
    }
}
