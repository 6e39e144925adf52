/*
 * Follows four referral sub-screens end to end: the promotion poster, the referral bonus report,
 * the commission report and a commission's details. Every test enters through fromReferral, which
 * signs in, opens the centre, waits for its info and taps one button by its label. Reports are
 * checked two ways at once: by the rows on screen and, through sent, by the parameters of the last
 * request StandIn.server received for a path. That way filter and paging changes are verified as
 * queries. Expected dates come from day, which is relative to the current date, so the expected
 * ranges move with the clock.
 */
package com.example.ralranex.jobs

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.AppDriver.visibleTexts
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.account.referral.CommissionDetailsFragment
import com.example.ralranex.fragment.account.referral.MyCommissionFragment
import com.example.ralranex.fragment.account.referral.PromotionToolsFragment
import com.example.ralranex.fragment.account.referral.ReferralBonusFragment
import com.example.ralranex.fragment.account.referral.ReferralFragment
import com.example.ralranex.AppDriver.dialogTexts
import com.example.ralranex.AppDriver.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The referral poster, the referral bonus report, the commission report and a commission's details,
 * on the start command's phone screen (the report's filters fill the default 470dp-high screen, leaving its list
 * no room).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReferralReportJobsTest {
    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * The referral link the seeded data carries; the poster's QR must decode back to it.
     */
    private val link = "https://join.example.invalid/r/player01"

    /** From the launcher through the account menu to the referral centre, then its button [button]. */
    private fun fromReferral(button: String): MainActivity {
        val (main, account) = ReferralKycDriver.openAccountMenu()
        tap(account.requireView(), "Refer a friend")
        val referral = main.awaitFragment(ReferralFragment::class.java).requireView()
        // Tapping before this label shows could reach the centre before its info has loaded.
        AppDriver.waitUntil(what = "the referral info") { "My team" in visibleTexts(referral) }
        tap(referral, button)
        return main
    }

    /**
     * Formats today plus offset days as yyyy-MM-dd in Locale.US; for example, day(-6) is six days
     * ago. Calendar rolls over month and year boundaries, so offsets across them still give real
     * dates.
     */
    private fun day(offset: Int) = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }.time)

    /**
     * Returns the params of the most recent request to path. The !! fails the test outright when
     * no such request was made.
     */
    private fun sent(path: String) = StandIn.server.lastRequest(path)!!.params

    @Test
    fun aPosterPutsTheLinksQrOnAPictureWithACaptionAndSavesItAsJpeg() {
        val main = fromReferral("Promotion tools")
        val view = main.awaitFragment(PromotionToolsFragment::class.java).requireView()
        // The poster's QR is decoded from its bitmap, so this checks the rendered image rather
        // than a stored string.
        assertEquals(link, ReferralKycDriver.readQr(view.findViewById<ImageView>(R.id.aciv_qr_code)))

        val photo = view.findViewById<ImageView>(R.id.aciv_selected_photo)
        view.findViewById<View>(R.id.mcv_default_photo_two).performClick()
        // createdFromResId tells which resource the selected photo was built from, here the second
        // default picture.
        assertEquals(R.drawable.referral_default_2, shadowOf(photo.drawable).createdFromResId)

        // a picture of the phone's own, picked in the gallery
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The media permission is granted beforehand so that this tap leads to the picker intent
        // the next line expects.
        view.findViewById<View>(R.id.mcv_select_photo).performClick()
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).peekNextStartedActivityForResult().intent.action)
        // pick answers the picker with a content URI whose stream is a real PNG. The app therefore
        // decodes an actual image, and the photo stops coming from the default resource.
        ReferralKycDriver.pick(main, ReferralKycDriver.galleryPicture(41))
        assertNotEquals(R.drawable.referral_default_2, shadowOf(photo.drawable).createdFromResId)

        view.findViewById<View>(R.id.oti_input_text).findViewById<EditText>(R.id.acet).setText("Join me and play!")
        // The caption EditText sits inside the oti_input_text component, and what is typed there
        // must appear in the poster's caption view.
        assertEquals("Join me and play!", view.findViewById<android.widget.TextView>(R.id.actv_inputted_text).text.toString())

        val before = ReferralKycDriver.downloads().listFiles()!!.toSet()
        view.findViewById<View>(R.id.actv_save_picture).performClick()
        AppDriver.waitUntil { true }
        assertTrue(dialogTexts().toString(), "Picture saved" in dialogTexts())
        // single() fails unless the save wrote exactly one new file.
        val saved = (ReferralKycDriver.downloads().listFiles()!!.toSet() - before).single()
        assertTrue(saved.name, saved.name.endsWith(".jpg") && saved.length() > 0)
    }

    @Test
    fun theBonusReportListsFriendsByDatesAndStatus() {
        val main = fromReferral("Referral bonus")
        val view = main.awaitFragment(ReferralBonusFragment::class.java).requireView()
        AppDriver.waitUntil(what = "the bonus rows") { "friend02" in visibleTexts(view) }
        assertTrue(visibleTexts(view).toString(), visibleTexts(view).containsAll(listOf("friend01", "Approved", "Pending", "04/01/2025")))
        // The default range covers seven days, from day(-6) through the end of today at 23:59:59.
        // The first request asks for page 1 with 10 rows.
        assertEquals(mapOf("createdStartTime" to day(-6), "createdEndTime" to "${day(0)} 23:59:59", "pageIndex" to "1", "pageSize" to "10"),
            sent("s/referral/report/bonus"))

        tap(view, "Yesterday")
        // Yesterday sets both ends of the range to day(-1). Waiting on the start date keeps the
        // check from reading the previous query's parameters.
        AppDriver.waitUntil(what = "yesterday's query") { sent("s/referral/report/bonus")["createdStartTime"] == day(-1) }
        assertEquals("${day(-1)} 23:59:59", sent("s/referral/report/bonus")["createdEndTime"])

        val status = view.findViewById<View>(R.id.os_referral_state).findViewById<AppCompatSpinner>(R.id.acs)
        // Index 3 is the spinner's Approved entry. The query must then carry status APPROVED, and
        // friend02 drops out of the list.
        status.setSelection(3) // Approved
        AppDriver.waitUntil(what = "the approved rows") { "friend02" !in visibleTexts(view) }
        assertEquals("APPROVED", sent("s/referral/report/bonus")["status"])
        assertTrue(visibleTexts(view).toString(), "friend01" in visibleTexts(view))

        status.setSelection(4) // Declined: none
        // No seeded row matches the status at index 4, so the list must show its empty state.
        AppDriver.waitUntil(what = "the empty list") { "No data" in visibleTexts(view) }
    }

    @Test
    fun theBonusReportPagesOnAsTheListIsScrolledToItsEnd() {
        @Suppress("UNCHECKED_CAST")
        val rows = StandIn.server.seed["referralBonus"] as MutableList<Any?>
        // Eleven extra pending rows are added to the seeded ones. With a page size of 10, the
        // first load stops at 10 rows, and the second page brings the total to 13, so the seed
        // already held 2 rows.
        repeat(11) { rows += mutableMapOf("account" to "invitee%02d".format(it), "registered" to "2025-05-10T10:00:00.000 +0000",
            "referralBonus" to 5, "status" to "PENDING", "allowFriendReferral" to false) }
        val main = fromReferral("Referral bonus")
        val view = main.awaitFragment(ReferralBonusFragment::class.java).requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_records)
        AppDriver.waitUntil(what = "the first page") { list.adapter?.itemCount == 10 }

        // A large scroll reaches the end of the list, which must load the next page; pageIndex 2
        // is then the last one sent.
        list.scrollBy(0, 100_000)
        AppDriver.waitUntil(what = "the second page") { list.adapter?.itemCount == 13 }
        assertEquals("2", sent("s/referral/report/bonus")["pageIndex"])
        // Position 12 is the last of the 13 rows. Scrolling there binds it, so its texts can
        // appear among the visible ones.
        list.scrollToPosition(12)
        AppDriver.waitUntil(what = "the last row") { "invitee10" in visibleTexts(view) }
        // Every added row has allowFriendReferral false, and a Blocked label is expected among the
        // visible texts.
        assertTrue(visibleTexts(view).toString(), "\u2B24 Blocked" in visibleTexts(view))
    }

    @Test
    fun aCommissionOpensItsDetailsWithItsTopReferrers() {
        val main = fromReferral("My commission")
        val view = main.awaitFragment(MyCommissionFragment::class.java).requireView()
        AppDriver.waitUntil(what = "the commission rows") { "April 2025" in visibleTexts(view) }
        // The commission report starts with the same seven-day range and first page as the bonus
        // report.
        assertEquals(mapOf("createdStartTime" to day(-6), "createdEndTime" to "${day(0)} 23:59:59", "pageIndex" to "1", "pageSize" to "10"),
            sent("s/referral/report/commission"))
        assertTrue(visibleTexts(view).toString(), visibleTexts(view).containsAll(listOf("TURNOVER : ", "800", "8", "Approved")))

        // Tapping the month row must open CommissionDetailsFragment for that month.
        tap(view, "April 2025")
        val details = main.awaitFragment(CommissionDetailsFragment::class.java).requireView()
        AppDriver.waitUntil(what = "the details") { "April 2025" in visibleTexts(details) }
        assertTrue(visibleTexts(details).toString(), visibleTexts(details).containsAll(listOf("TURNOVER : ", "1%", "1")))
        // The top referrers start folded, and only the arrow click brings friend01 into view.
        assertFalse("friend01" in visibleTexts(details))
        details.findViewById<View>(R.id.aciv_arrow).performClick()
        AppDriver.waitUntil(what = "the referrers") { "friend01" in visibleTexts(details) }
    }

    @Test
    fun aFailedCommissionReportShowsTheServersMessage() {
        // Only the next commission request fails, and its message must reach an error dialog once
        // the fragment is shown.
        StandIn.server.failNext("s/referral/report/commission", null, message = "Report unavailable")
        val main = fromReferral("My commission")
        main.awaitFragment(MyCommissionFragment::class.java)
        AppDriver.waitUntil(what = "the error dialog") { "Report unavailable" in dialogTexts() }
    }
}
