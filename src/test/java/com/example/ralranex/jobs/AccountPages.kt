package com.example.ralranex.jobs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import com.example.ralranex.component.OutlinedSpinner
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.interfaces.GeneralDDL
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ralranex.fragment.MainPageFragment
import ralranex.fragment.account.AccountFragment
import java.time.Duration
import java.time.LocalDate

/**
 * Test helper for the account area's jobs: the Account tab reached from the app's start with a stored
 * session, its menu, and the date, spinner and search controls of its pages, used as a user uses them.
 */
object AccountPages {

    /**
     * Signs in (a stored session), starts the app, lets the home page load, runs [beforeTab], taps the
     * Account tab and waits for its menu.
     */
    fun open(beforeTab: () -> Unit = {}): Pair<MainActivity, AccountFragment> {
        AppDriver.storeSession()
        val main = AppDriver.startMain()
        main.awaitFragment(MainPageFragment::class.java)
        pass()
        // the home page's calls (player info too) are done before [beforeTab] arms a failure
        AppDriver.settle()
        beforeTab()
        AppDriver.tap(main.findViewById(R.id.cl_bottom_bar_account))
        val account = main.awaitFragment(AccountFragment::class.java)
        AppDriver.waitUntil(what = "the account menu") { account.view!!.findViewById<View>(R.id.rv_menu).isShown }
        return main to account
    }

    /** Taps a menu entry of the account page and waits for the page it opens. */
    fun <T : Fragment> MainActivity.openMenu(account: AccountFragment, item: String, type: Class<T>): T {
        AppDriver.tap(account.view!!, item)
        pass()
        return awaitFragment(type)
    }

    /** Lets [millis] of the app's clock pass (the record lists wait 300 ms before they ask), running what falls due. */
    fun pass(millis: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets the page's calls, and those its lists ask for after their wait, come back. */
    fun settle() {
        AppDriver.settle()
        pass()
        AppDriver.settle()
    }

    /** Lets the clock run until [condition] holds. */
    fun passUntil(what: String, condition: () -> Boolean) = AppDriver.waitUntil(what = what) { pass(100); condition() }

    fun texts(fragment: Fragment) = AppDriver.visibleTexts(fragment.view!!)

    /**
     * The texts of a shown list's rows, each row scrolled to the top in turn (rows may be taller than the
     * list), without dragging past the end (which asks for the next page).
     */
    fun listTexts(list: RecyclerView): List<String> {
        if (!list.isShown) return emptyList()
        val texts = (0 until (list.adapter?.itemCount ?: 0)).flatMap { position ->
            (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            pass(20)
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { AppDriver.visibleTexts(it) } ?: emptyList()
        }
        list.scrollToPosition(0)
        return texts
    }

    /** Taps a date field, picks [date] in its picker and confirms; returns the picker for its bounds. */
    fun pickDate(field: OutlinedTextInput, date: LocalDate): DatePickerDialog {
        field.findViewById<View>(R.id.acet).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.datePicker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.waitUntil { true }
        return picker
    }

    /** The picker that a tap on the date field opens, left open. */
    fun openPicker(field: OutlinedTextInput): DatePickerDialog {
        field.findViewById<View>(R.id.acet).performClick()
        return ShadowDialog.getLatestDialog() as DatePickerDialog
    }

    /** Chooses the entry shown as [text] in the spinner. */
    fun choose(spinner: OutlinedSpinner, text: String) {
        val inner = find(spinner) { it is Spinner } as Spinner
        val position = (0 until inner.adapter.count).first { (inner.adapter.getItem(it) as GeneralDDL).getDisplayName(spinner.context) == text }
        spinner.selectItemPosition(position)
        AppDriver.waitUntil { true }
    }

    /** The texts of the shown dialog whose texts hold [text], once it shows. */
    fun dialogWith(text: String): List<String> {
        var found: List<String>? = null
        AppDriver.waitUntil(what = "a dialog with \"$text\"") {
            found = ShadowDialog.getShownDialogs().filter { it.isShowing }
                .map { AppDriver.visibleTexts(it.window!!.decorView) }.lastOrNull { text in it }
            found != null
        }
        return found!!
    }

    private fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }
}
