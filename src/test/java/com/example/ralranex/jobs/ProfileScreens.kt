package com.example.ralranex.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import com.example.ralranex.component.OutlinedTextInput
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import ralranex.fragment.MainPageFragment
import ralranex.fragment.account.AccountFragment

/** Test helper for the profile and VIP jobs: the account page, taps, the app's outlined inputs and its dialogs. */
object ProfileScreens {

    /** Signed in (a stored session), from the launcher to the account tab with its menu shown. */
    fun accountPage(): Pair<MainActivity, AccountFragment> {
        AppDriver.storeSession()
        val main = AppDriver.startMain()
        bottomBar(main, R.id.cl_bottom_bar_account)
        val account = main.awaitFragment(AccountFragment::class.java)
        AppDriver.waitUntil(what = "the account menu") { "Profile" in AppDriver.visibleTexts(account.requireView()) }
        return main to account
    }

    fun bottomBar(main: MainActivity, id: Int) {
        tap(main.awaitFragment(MainPageFragment::class.java).requireView().findViewById(id))
    }

    /**
     * Taps the view, or the nearest enclosing view that takes taps (a list row, a tab), then lets a
     * second of the app's clock pass (animations, page changes).
     */
    fun tap(view: View) {
        AppDriver.tap(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppDriver.waitUntil { true }
    }

    fun tapText(root: View, text: String) = tap(AppDriver.findText(root, text))

    fun <T : View> all(root: View, type: Class<T>): List<T> {
        val out = mutableListOf<T>()
        fun walk(v: View) {
            if (type.isInstance(v)) out += type.cast(v)!!
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The outlined input titled [title] (a field or a code sub-field). */
    fun input(root: View, title: String): OutlinedTextInput =
        all(root, OutlinedTextInput::class.java).firstOrNull { it.findViewById<TextView>(R.id.actv_title).text.toString() == title }
            ?: throw AssertionError("no input \"$title\" in ${AppDriver.visibleTexts(root)}")

    /** The input's own button (for a code sub-field, "Send code"). */
    fun subButton(input: OutlinedTextInput): TextView = input.findViewById(R.id.actv_sub_button)

    fun error(input: OutlinedTextInput): String =
        input.findViewById<TextView>(R.id.actv_error).takeIf { it.visibility == View.VISIBLE }?.text?.toString() ?: ""

    private fun shownDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The texts of the dialogs now showing. */
    fun dialogTexts(): List<String> = shownDialogs().flatMap { AppDriver.visibleTexts(it.window!!.decorView) }

    fun awaitDialog(text: String) =
        try {
            AppDriver.waitUntil(what = "a dialog with \"$text\"") { text in dialogTexts() }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; dialogs show ${dialogTexts()}")
        }

    fun tapDialog(text: String) {
        val dialog = shownDialogs().last { text in AppDriver.visibleTexts(it.window!!.decorView) }
        tapText(dialog.window!!.decorView, text)
    }
}
