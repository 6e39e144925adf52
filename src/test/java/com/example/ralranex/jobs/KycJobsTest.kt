/*
 * Exercises the KYC flow from the account menu. openKyc opens the container, waits for the Basic
 * and Full tabs, and grants the media permissions before any upload tap. page() waits for the
 * KycLevelFragment of one level. level() reads and edits the player's level lists on
 * StandIn.server. Tests seed or change those lists before or between openKyc calls, then check the
 * requests StandIn.server recorded.
 */
package com.example.ralranex.jobs

import android.Manifest
import android.content.Intent
import android.view.View
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.AppDriver.visibleTexts
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.account.kyc.KycContainerFragment
import com.example.ralranex.fragment.account.kyc.KycLevelFragment
import com.example.ralranex.AppDriver.dialogTexts
import com.example.ralranex.AppDriver.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** KYC: one tab per level, a picked picture uploaded per document, submit, level 2 held until level 1 is approved. */
@RunWith(RobolectricTestRunner::class)
class KycJobsTest {
    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * Returns the list under "level1VerifyList" or "level2VerifyList" in the player's kyc map,
     * cast unchecked to mutable maps, so tests can edit its documents in place.
     */
    @Suppress("UNCHECKED_CAST")
    private fun level(n: Int) = StandIn.server.player(StandIn.ACCOUNT)!!.kyc["level${n}VerifyList"] as List<MutableMap<String, Any?>>

    private fun openKyc(): Pair<MainActivity, View> {
        val (main, account) = ReferralKycDriver.openAccountMenu()
        tap(account.requireView(), "Verify identity")
        val container = main.awaitFragment(KycContainerFragment::class.java).requireView()
        AppDriver.waitUntil(what = "the level tabs") { visibleTexts(container).containsAll(listOf("Basic", "Full")) }
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION)
        return main to container
    }

    private fun page(main: MainActivity, level: Int): View {
        var found: View? = null
        AppDriver.waitUntil(what = "the level $level page") {
            // The found fragment is kept only when its KycLevel argument matches, so the wait
            // repeats until that level's page is present.
            found = main.awaitFragment(KycLevelFragment::class.java).takeIf { it.arguments?.getInt("KycLevel") == level }?.requireView()
            found != null
        }
        return found!!
    }

    @Test
    fun aPlayerUploadsTheirIdCardAndSubmitsLevelOne() {
        val (main, _) = openKyc()
        val basic = page(main, 1)
        val submit = basic.findViewById<View>(R.id.actv_submit)
        assertTrue(visibleTexts(basic).toString(), visibleTexts(basic).containsAll(listOf("A photo of your ID card.", "ID card", "Upload file")))
        assertFalse("nothing to submit yet", submit.isEnabled)

        tap(basic, "Upload file")
        // peek reads the picker request without removing it from the started list.
        val picker = shadowOf(main).peekNextStartedActivityForResult().intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        assertEquals(listOf("image/jpeg", "image/png"), picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        ReferralKycDriver.pick(main, ReferralKycDriver.galleryPicture(7, 64, 48))
        AppDriver.waitUntil(what = "the upload") { submit.isEnabled }
        assertNull(StandIn.server.lastRequest("kyc/uploadImage")!!.body) // multipart, not JSON
        assertTrue(StandIn.server.lastRequest("kyc/uploadImage")!!.headers["content-type"]!!.startsWith("multipart/form-data"))

        AppDriver.tap(submit)
        AppDriver.waitUntil(what = "the verifying state") { "Verifying" in visibleTexts(basic) }
        // One document sent, with request id "0", document "1" and the imageId the server stored
        // for the upload, all as strings.
        val sent = StandIn.server.lastRequest("kyc/sendVerify")!!.body as List<*>
        val imageId = level(1)[0]["imageId"].toString()
        assertEquals(listOf(mapOf("kycRequestImageVerifyId" to "0", "kycDocumentId" to "1", "imageId" to imageId)), sent)
        assertEquals("PENDING", level(1)[0]["status"])
        // Once everything is sent, submit turns disabled again.
        assertFalse("all sent", submit.isEnabled)
    }

    @Test
    fun levelTwoWaitsUntilLevelOneIsApproved() {
        val (main, container) = openKyc()
        tap(container, "Full")
        val full = page(main, 2)
        tap(full, "Upload file")
        // null means the tap on a held level started no picker activity.
        assertNull("a held level opens no picker", ReferralKycDriver.lastStarted(main))
        // Popping and opening KYC again makes the app read the APPROVED status set below.
        main.supportFragmentManager.popBackStackImmediate()

        level(1)[0]["status"] = "APPROVED"
        val (again, container2) = openKyc()
        tap(container2, "Full")
        val full2 = page(again, 2)
        val submit = full2.findViewById<View>(R.id.actv_submit)
        tap(full2, "Upload file")
        ReferralKycDriver.pick(again, ReferralKycDriver.galleryPicture(8))
        AppDriver.waitUntil(what = "the first upload") { StandIn.server.lastRequest("kyc/uploadImage") != null }
        // Level 2 has two documents here, so one upload keeps submit disabled.
        assertFalse("one of two documents has its image", submit.isEnabled)
    }

    @Test
    fun aPictureOverFiveMegabytesIsRefusedAndNotUploaded() {
        val (main, _) = openKyc()
        val basic = page(main, 1)
        tap(basic, "Upload file")
        // 5 × 1024 × 1024 + 1 = 5,242,881 bytes, one byte over five megabytes.
        ReferralKycDriver.pick(main, ReferralKycDriver.galleryPicture(9, size = 5L * 1024 * 1024 + 1))
        AppDriver.waitUntil(what = "the size dialog") { "The image is too large." in dialogTexts() }
        // No upload request was recorded, so the size check runs before sending.
        assertNull(StandIn.server.lastRequest("kyc/uploadImage"))
        assertFalse(basic.findViewById<View>(R.id.actv_submit).isEnabled)
    }

    @Test
    fun aDeclinedDocumentShowsItsPictureAndAsksForAnother() {
        // += merges the status, image id and URL into the first level-1 document before KYC opens,
        // so the page starts in the declined state.
        level(1)[0] += mapOf("status" to "DECLINED", "imageId" to 5, "imageUrl" to "/kyc/5.jpg")
        val (main, _) = openKyc()
        val basic = page(main, 1)
        assertTrue(visibleTexts(basic).toString(), "Upload again" in visibleTexts(basic))
        tap(basic, "View the reason")
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }
}
