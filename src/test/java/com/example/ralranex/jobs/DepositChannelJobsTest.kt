/*
 * Each test opens the home page, then the deposit page through DepositScreens, and chooses a
 * channel tab by its label. It waits until the server's data for that channel is visible, then
 * types an amount, submits, and follows the dialogs that result. Results are checked both on
 * screen and in the StandIn server's state: the player's pending requests and balance. The
 * server's config and seed data are changed before the pages open, except where the test changes
 * them on purpose mid-flow, such as the exchange rate before the clock is advanced. The player
 * starts with a balance of 1000, as the balance checks show.
 */
package com.example.ralranex.jobs

import android.view.View
import android.webkit.WebView
import com.example.ralranex.AppDriver
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.DepositFragment
import com.example.ralranex.jobs.DepositScreens.awaitDialog
import com.example.ralranex.jobs.DepositScreens.dialog
import com.example.ralranex.jobs.DepositScreens.dialogTexts
import com.example.ralranex.AppDriver.find
import com.example.ralranex.jobs.DepositScreens.openDeposit
import com.example.ralranex.jobs.DepositScreens.openHome
import com.example.ralranex.jobs.DepositScreens.tap
import com.example.ralranex.jobs.DepositScreens.tapInDialog
import com.example.ralranex.jobs.DepositScreens.tapText
import com.example.ralranex.jobs.DepositScreens.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Offline transfer with a receipt, crypto with its exchange rate and a channel's instructions. */
@RunWith(RobolectricTestRunner::class)
class DepositChannelJobsTest {

    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * A getter, so each read looks up the player in the server's current state instead of keeping
     * an earlier object.
     */
    private val player get() = StandIn.server.player(StandIn.ACCOUNT)!!

    private fun DepositFragment.texts() = AppDriver.visibleTexts(requireView())

    @Test
    fun anOfflineTransferWaitsAsAPendingRequestThatTakesTheReceiptAndReference() {
        // With approval off, the request stays pending: the balance stays at 1000 and the request
        // can be looked up afterwards.
        StandIn.server.approveDeposits = false
        val (main, page) = openHome()
        val deposit = openDeposit(page)
        tapText(deposit.requireView(), "Bank transfer")
        AppDriver.waitUntil(what = "the receiving account") { "9900112233" in deposit.texts() }

        // the player's bound card to pay from, the club's account to pay to
        assertTrue(deposit.texts().toString(), deposit.texts().containsAll(listOf("First Bank", "*******890", "Sample Club Ltd", "100-20,000")))
        type(deposit.find(R.id.oti_deposit_amount), "300")
        tap(deposit.find(R.id.actv_deposit))
        awaitDialog("Your deposit request has been submitted.(No: D")
        // Looked up under 21, the same number the next test passes to DepositScreens.channel
        // before it uses Bank transfer.
        val request = player.pendingDeposits[21]!!
        assertEquals(300.0, request["amount"])
        assertEquals(1000.0, player.balance, 0.0)
        // Confirming the submitted message leads to the pending request's form on the same page.
        tapInDialog("Confirm")

        // the pending request's form
        AppDriver.waitUntil(what = "the pending form") { "Your deposit is waiting for confirmation." in deposit.texts() }
        assertTrue(deposit.texts().toString(), deposit.texts().containsAll(listOf("Payment details", "1234567890", "300", "Receiving account",
            "River Bank", "9900112233", "Request no.", request["depositRequestNo"], "Upload a photo of your transfer receipt.")))
        // Granted before the tap, so the tap opens the gallery rather than a permission request.
        DepositScreens.grantGallery()
        tap(deposit.find(R.id.mcv_pending_upload_deposit_info_container))
        DepositScreens.pickFromGallery(main)
        // The receipt hint disappears once a picture has been picked.
        assertFalse("Upload a photo of your transfer receipt." in deposit.texts())
        type(deposit.find(R.id.oti_pending_unique_transaction_reference), "TRX-300")
        tap(deposit.find(R.id.actv_pending_upload_deposit_info))

        awaitDialog("Upload succeeded.")
        // The upload is expected to store the image id and the typed reference on the pending
        // request.
        assertNotNull(request["receiptImageId"])
        assertEquals("TRX-300", request["userRemarks"])
    }

    @Test
    fun aRequiredReceiptIsUploadedFromTheFormBeforeTheDepositAndNeedsTheGalleryPermission() {
        // The BANK condition combined with the channel's REQUIRED setting makes the receipt
        // mandatory. Before a picture is uploaded, both the deposit and upload buttons stay
        // disabled.
        StandIn.server.envSystem["offlineDepositCondition"] = "BANK"
        DepositScreens.channel(21)["updateDepositInformation"] = "REQUIRED"
        val (main, page) = openHome()
        val deposit = openDeposit(page)
        tapText(deposit.requireView(), "Bank transfer")
        AppDriver.waitUntil(what = "the receiving account") { "9900112233" in deposit.texts() }
        type(deposit.find(R.id.oti_deposit_amount), "250")
        assertTrue(deposit.texts().contains("Upload deposit receipt (required)"))
        assertFalse(deposit.find<View>(R.id.actv_deposit).isEnabled)
        assertFalse(deposit.find<View>(R.id.actv_upload_deposit_info).isEnabled)

        // without the permission the gallery stays shut and the player is told why
        tap(deposit.find(R.id.mcv_upload_deposit_info_container))
        // The tap is expected to have asked for a permission, and Robolectric keeps that request.
        val asked = shadowOf(main).lastRequestedPermission
        assertNotNull(asked)
        // Answers the request as denied: -1 is PackageManager.PERMISSION_DENIED, given for each
        // permission asked.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 })
        DepositScreens.settle()
        assertEquals("Permission is needed for this. Please allow it in Settings.", ShadowToast.getTextOfLatestToast())

        DepositScreens.grantGallery()
        tap(deposit.find(R.id.mcv_upload_deposit_info_container))
        DepositScreens.pickFromGallery(main)
        // Picking a picture alone leaves the deposit disabled until the upload succeeds.
        assertFalse(deposit.find<View>(R.id.actv_deposit).isEnabled)
        tap(deposit.find(R.id.actv_upload_deposit_info))
        awaitDialog("Upload succeeded.")
        tapInDialog("Confirm")
        tap(deposit.find(R.id.actv_deposit))

        awaitDialog("Your deposit request has been submitted.(No: D")
        // Approval is left at its default here, so the 250 is credited at once: 1000 + 250 = 1250.
        assertEquals(1250.0, player.balance, 0.0)
    }

    /** The deposit page's Crypto tab, once its rate is quoted. */
    private fun cryptoTab(): DepositFragment {
        val (_, page) = openHome()
        val deposit = openDeposit(page)
        tapText(deposit.requireView(), "Crypto")
        // The tab is usable only once the rate is quoted, so both crypto tests wait for it.
        AppDriver.waitUntil(what = "the exchange rate") { "1 USD = 0.98 USDT" in deposit.texts() }
        return deposit
    }

    @Test
    fun aCryptoDepositQuotesTheRateAndShowsTheAddressToPayTo() {
        val deposit = cryptoTab()

        assertTrue(deposit.texts().toString(), deposit.texts().containsAll(listOf("USDT (TRC20)", "Amount must be between 10 USD and 10,000 USD.")))
        // The renew button is the widget's first child. It stays disabled while the rate is fresh,
        // and its label counts down in brackets.
        val renew = deposit.find<android.view.ViewGroup>(R.id.bwi_renew_exchange_rate).getChildAt(0)
        assertFalse(renew.isEnabled)
        assertTrue(deposit.texts().any { it.matches(Regex("Refresh rate \\(\\d+\\)")) })
        type(deposit.find(R.id.oti_deposit_amount), "100")
        // Worked example: 100 × 0.98 = 98 USDT.
        assertTrue(deposit.texts().contains("100 USD = 98 USDT"))
        tap(deposit.find(R.id.actv_deposit))

        val message = awaitDialog("Your deposit request has been submitted.(No: D")
        tapInDialog("Confirm")
        // Confirm closes the message, so dialog() and dialogTexts() now read the payment dialog
        // with the address.
        assertFalse(message.isShowing)
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("TXsampleDepositAddress0001", "98 USDT", "100 USD")))
        // The QR image is expected to have a drawable once the address dialog shows.
        assertNotNull(dialog()!!.findViewById<android.widget.ImageView>(R.id.aciv_qr_code).drawable)
        // The deposit is credited: 1000 + 100 = 1100.
        assertEquals(1100.0, player.balance, 0.0)
    }

    @Test
    fun anExpiredRateIsRenewedAndTheNewOneIsUsed() {
        val deposit = cryptoTab()
        val renew = deposit.find<android.view.ViewGroup>(R.id.bwi_renew_exchange_rate).getChildAt(0)

        // The seed rate is changed before the clock moves, so the renewal fetches 0.95 instead of
        // the first quote.
        StandIn.server.seed["exchangeRate"].let { @Suppress("UNCHECKED_CAST") (it as MutableMap<String, Any?>)["exchangeRate"] = "0.95" }
        // Five minutes let the quote expire: the button is enabled and the countdown is gone from
        // its label.
        DepositScreens.advance(Duration.ofMinutes(5))
        assertTrue(renew.isEnabled)
        assertTrue(deposit.texts().contains("Refresh rate"))
        tap(renew)
        AppDriver.waitUntil(what = "the new rate") { "1 USD = 0.95 USDT" in deposit.texts() }
        assertFalse(renew.isEnabled)

        type(deposit.find(R.id.oti_deposit_amount), "200")
        tap(deposit.find(R.id.actv_deposit))
        awaitDialog("Your deposit request has been submitted.(No: D")
        tapInDialog("Confirm")
        // Worked example with the renewed rate: 200 × 0.95 = 190 USDT.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("190 USDT"))
    }

    @Test
    fun aChannelWithInstructionsShowsThemFromTheToolbar() {
        val (_, page) = openHome()
        val deposit = openDeposit(page)
        val icon = deposit.find<View>(R.id.aciv_right_second_icon)
        // The instructions icon is hidden until a channel with instructions is chosen.
        assertFalse(icon.isShown)

        tapText(deposit.requireView(), "Bank transfer")
        AppDriver.waitUntil(what = "the instructions icon") { icon.isShown }
        tap(icon)
        val instructions = awaitDialog("Deposit instructions")
        val web = instructions.findViewById<WebView>(R.id.wv)
        // The WebView was loaded with base64-encoded data, so the data is decoded before comparing
        // the HTML.
        val html = String(android.util.Base64.decode(shadowOf(web).lastLoadData.data, android.util.Base64.DEFAULT))
        assertTrue(html, html.contains("<p>Transfer the amount to the account shown, then upload the receipt.</p>"))
        tap(instructions.findViewById(R.id.aciv_close))
        // The close icon dismisses the instructions dialog.
        assertFalse(instructions.isShowing)
    }
}
