package com.example.ralranex.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ralranex.fragment.home.HomeFragment
import ralranex.fragment.login.EntryFragment
import java.time.Duration

/** Test helper for the home jobs: the lobby opened from the launcher, taps, dialogs. */
object HomeDriver {

    /**
     * From the launcher to the lobby, on the phone-sized screen of the start command (Robolectric's
     * default 470dp screen leaves the game grid no height), with a stored session or as a guest,
     * once the lobby has been filled. A guest gets there by "Continue as guest" on the sign-in tab.
     */
    fun openHome(signedIn: Boolean = true): Pair<MainActivity, HomeFragment> {
        RuntimeEnvironment.setQualifiers("w411dp-h891dp-xxhdpi")
        if (signedIn) AppDriver.storeSession()
        val main = AppDriver.startMain()
        if (!signedIn) {
            val entry = main.awaitFragment(EntryFragment::class.java)
            AppDriver.waitUntil(what = "the guest link") { "Continue as guest" in AppDriver.visibleTexts(entry.requireView()) }
            tap(AppDriver.findText(entry.requireView(), "Continue as guest"))
        }
        val home = main.awaitFragment(HomeFragment::class.java)
        AppDriver.waitUntil(what = "the lobby's game list") { home.gameList().childCount > 0 && home.gameList().adapter != null }
        return main to home
    }

    fun Fragment.gameList(): RecyclerView = requireView().findViewById(R.id.rv_game_list)

    /** A user's tap, then a frame's time for the screen to follow. */
    fun tap(view: View) {
        AppDriver.tap(view)
        idle(FRAME)
    }

    /** Taps the row of this list that shows [text]. */
    fun tapRow(list: RecyclerView, text: String) {
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in AppDriver.visibleTexts(it) }
            ?: throw AssertionError("no row \"$text\" in ${AppDriver.visibleTexts(list)}")
        tap(row)
    }

    private const val FRAME = 17L

    /** A finger's drag of the list by [dy] pixels, as a run of small scrolls a frame apart. */
    fun drag(list: RecyclerView, dy: Int, step: Int = 40) {
        var left = dy
        while (left != 0) {
            val d = if (left > 0) minOf(step, left) else maxOf(-step, left)
            list.scrollBy(0, d)
            left -= d
            idle(FRAME)
        }
    }

    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    fun dialogShowing(): Boolean = ShadowDialog.getLatestDialog()?.isShowing == true

    /** Waits for a shown dialog with this text (the loading dialog comes and goes before it). */
    fun awaitDialogWith(text: String) =
        AppDriver.waitUntil(what = "a dialog with \"$text\"") { dialogShowing() && text in dialogTexts() }

    fun dialogTexts(): List<String> = AppDriver.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    fun tapInDialog(text: String) = tap(AppDriver.findText(ShadowDialog.getLatestDialog().window!!.decorView, text))

    /** The texts under [root] whose view has [id]. */
    fun textOf(root: View, @IdRes id: Int): String =
        (root.findViewById<View>(id) as android.widget.TextView).text.toString()

    fun allViews(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
}
