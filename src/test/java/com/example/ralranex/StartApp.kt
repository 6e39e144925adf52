package com.example.ralranex

import android.graphics.Bitmap
import android.graphics.Canvas
import com.example.ralranex.AppDriver.awaitFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ralranex.fragment.login.EntryFragment
import java.io.File

/**
 * The start command (README: `mvn -B test -Dstart`), not one of the tests: starts the backend stand-in, launches
 * the app from LaunchActivity (OleeApp as its application, as the manifest declares), lets it reach MainActivity's
 * first screen, prints the texts of the visible views and, where Robolectric's native graphics load (Linux x86_64),
 * saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @get:Rule
    val rule = AppDriver.Rule()

    @Test
    fun start() {
        val main = AppDriver.startMain()
        main.awaitFragment(EntryFragment::class.java)
        AppDriver.waitUntil(what = "the sign-in fields") { AppDriver.visibleTexts(main.window.decorView).size > 4 }
        val decor = main.window.decorView
        println("== ${main.javaClass.simpleName}, first screen: EntryFragment; visible texts:")
        AppDriver.visibleTexts(decor).forEach { println("   $it") }

        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val file = File("target/start-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot: ${file.absolutePath}")
        } else {
            println("== no screenshot: Robolectric's native graphics load only on Linux x86_64 here (${System.getProperty("os.arch")})")
        }
    }
}
