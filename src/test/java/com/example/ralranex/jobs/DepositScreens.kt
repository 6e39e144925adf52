package com.example.ralranex.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.AppDriver.find
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import com.example.ralranex.fragment.DepositFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ralranex.fragment.MainPageFragment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

/** Test helper for the deposit jobs: the page opened from the lobby, taps, typing, dialogs, the gallery. */
object DepositScreens {

    /** From the launcher, signed in, to the lobby once its loader has brought the player's info (the wallet shows). */
    fun openHome(): Pair<MainActivity, MainPageFragment> {
        AppDriver.storeSession()
        val main = AppDriver.startMain()
        val page = main.awaitFragment(MainPageFragment::class.java)
        AppDriver.waitUntil(what = "the lobby's wallet") { page.find<View>(R.id.wallet).isShown }
        return main to page
    }

    /** The bottom bar's Deposit, then the page once its payment methods show. */
    fun openDeposit(page: MainPageFragment): DepositFragment {
        tap(page.find(R.id.cl_bottom_bar_deposit))
        val deposit = page.requireActivity().awaitFragment(DepositFragment::class.java)
        AppDriver.waitUntil(what = "the payment methods") { "Online banking" in AppDriver.visibleTexts(deposit.requireView()) }
        settle()
        return deposit
    }

    /** A user's tap on the view or on the control that holds it; a disabled or hidden control takes none. */
    fun tap(view: View) {
        var target = view
        while (!target.hasOnClickListeners()) target = target.parent as? View ?: throw AssertionError("nothing takes a tap on $view")
        check(target.isShown && target.isEnabled) { "$target can't be tapped" }
        AppDriver.tap(target)
        settle()
    }

    fun tapText(root: View, text: String) = tap(AppDriver.findText(root, text))

    /** Types into the text field of one of the app's input components. */
    fun type(input: View, text: String) {
        AppDriver.type(input, text)
        settle()
    }

    /** Lets the app's calls come back and the posted work run. */
    fun settle() = AppDriver.settle()

    fun advance(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    private fun Dialog.isLoading() = findViewById<View>(R.id.iv_dot1) != null

    fun loadingShown() = ShadowDialog.getShownDialogs().any { it.isShowing && it.isLoading() }

    /** The topmost showing dialog other than the loading one. */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && !it.isLoading() }

    fun dialogTexts(): List<String> = dialog()?.let { AppDriver.visibleTexts(it.window!!.decorView) } ?: emptyList()

    fun awaitDialog(text: String): Dialog {
        AppDriver.waitUntil(what = "a dialog with \"$text\"") { text in dialogTexts().joinToString("\n") }
        return dialog()!!
    }

    fun tapInDialog(text: String) = tap(AppDriver.findText(dialog()!!.window!!.decorView, text))

    /** Answers the app's gallery request (a GET_CONTENT for images) with a small picture. */
    fun pickFromGallery(main: Activity) {
        var request = shadowOf(main).nextStartedActivityForResult
        while (request != null && request.intent.action != Intent.ACTION_GET_CONTENT) request = shadowOf(main).nextStartedActivityForResult
        checkNotNull(request) { "the gallery was not opened" }
        val png = ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        val uri = Uri.parse("content://gallery/receipt")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle()
    }

    fun grantGallery() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.ACCESS_MEDIA_LOCATION)

    /** A payment channel of the stand-in's seed, by its id, to change for one test. */
    @Suppress("UNCHECKED_CAST")
    fun channel(id: Int): MutableMap<String, Any?> = (com.example.ralranex.StandIn.server.seed["paymentMethods"] as List<Map<String, Any?>>)
        .flatMap { it["paymentChannels"] as List<MutableMap<String, Any?>> }
        .first { (it["agentPaymentChannelId"] as Number).toInt() == id }
}
