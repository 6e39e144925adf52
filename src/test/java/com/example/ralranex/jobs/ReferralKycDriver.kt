package com.example.ralranex.jobs

import android.view.View
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import ralranex.fragment.MainPageFragment
import ralranex.fragment.account.AccountFragment

/** Test helper for the referral and KYC jobs: the way from the app's start to the account menu. */
object ReferralKycDriver {

    /** A tap on the shown text, received by the nearest clickable view that holds it (a list row, a button). */
    fun tap(root: View, text: String) {
        var v: View = AppDriver.findText(root, text)
        while (!v.isClickable) v = v.parent as? View ?: throw AssertionError("nothing clickable holds \"$text\"")
        v.performClick()
        AppDriver.waitUntil { true }
    }

    /** The texts of the dialog on top. */
    fun dialogTexts(): List<String> =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppDriver.visibleTexts(it.window!!.decorView) } ?: emptyList()

    /** What a QR code image shows, read back with ZXing's reader. */
    fun readQr(image: android.widget.ImageView): String {
        val bitmap = (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(source))).text
    }

    /** The phone's Downloads folder, as a device has it. */
    fun downloads(): java.io.File =
        android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }

    /** Signed in, from the launcher to the account page with its menu shown. */
    fun openAccountMenu(): Pair<MainActivity, AccountFragment> {
        AppDriver.storeSession()
        val main = AppDriver.startMain()
        main.awaitFragment(MainPageFragment::class.java)
        main.findViewById<View>(R.id.cl_bottom_bar_account).performClick()
        val account = main.awaitFragment(AccountFragment::class.java)
        AppDriver.waitUntil(what = "the account menu") { "Profile" in AppDriver.visibleTexts(account.requireView()) }
        return main to account
    }
}
