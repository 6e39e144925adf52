package com.example.ralranex.jobs

import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import ralranex.fragment.MainPageFragment
import ralranex.fragment.account.AccountFragment

/** Test helper for the referral and KYC jobs: the way from the app's start to the account menu. */
object ReferralKycDriver {

    /** What a QR code image shows, read back with ZXing's reader. */
    fun readQr(image: android.widget.ImageView): String {
        val bitmap = (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(source))).text
    }

    /**
     * A picture in the phone's gallery, as the picker hands it back: a content URI whose stream is a real
     * PNG [width] x [height]; [size] is the file size that the gallery reports.
     */
    fun galleryPicture(id: Int, width: Int = 40, height: Int = 30, size: Long? = null): android.net.Uri {
        val uri = android.net.Uri.parse("content://gallery.test/pictures/$id")
        val png = java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        val resolver = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().contentResolver)
        resolver.registerInputStreamSupplier(uri) { java.io.ByteArrayInputStream(png) }
        if (size != null) resolver.setCursor(uri, org.robolectric.fakes.RoboCursor().apply {
            setColumnNames(listOf(android.provider.OpenableColumns.SIZE))
            setResults(arrayOf(arrayOf<Any>(size)))
        })
        return uri
    }

    /** The picker that the app opened, answered with [picked]. */
    fun pick(activity: android.app.Activity, picked: android.net.Uri) {
        val request = lastStarted(activity) ?: throw AssertionError("no picker opened")
        org.robolectric.Shadows.shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(picked))
        AppDriver.waitUntil { true }
    }

    /** The last picker (or other activity for a result) that [activity] started, if any, besides the app's own screens. */
    fun lastStarted(activity: android.app.Activity): org.robolectric.shadows.ShadowActivity.IntentForResult? =
        generateSequence { org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult }
            .filter { it.intent.component?.packageName != activity.packageName }.lastOrNull()

    /** The phone's Downloads folder, as a device has it. */
    fun downloads(): java.io.File =
        android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }

    /** Signed in, from the launcher to the account page with its menu shown. */
    fun openAccountMenu(): Pair<MainActivity, AccountFragment> {
        AppDriver.storeSession()
        val main = AppDriver.startMain()
        main.awaitFragment(MainPageFragment::class.java)
        AppDriver.tap(main.findViewById(R.id.cl_bottom_bar_account))
        val account = main.awaitFragment(AccountFragment::class.java)
        AppDriver.waitUntil(what = "the account menu") { "Profile" in AppDriver.visibleTexts(account.requireView()) }
        return main to account
    }
}
