package com.example.ralranex.jobs

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import com.example.ralranex.fragment.promotion.PromotionContainerFragment
import org.robolectric.shadows.ShadowDialog
import ralranex.fragment.MainPageFragment
import ralranex.fragment.account.AccountFragment
import ralranex.fragment.promotion.PromotionFragment

/** Test helper for the promotion and notification jobs: the user's taps on their screens and dialogs. */
object PromoScreens {

    /** The shown dialog whose texts hold [text] (the latest one; a dialog opened before it may stay under it). */
    fun awaitDialog(text: String): Dialog {
        try {
            AppDriver.waitUntil(what = "a dialog with \"$text\"") { AppDriver.dialogTexts().contains(text) }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; the dialog shows ${AppDriver.dialogTexts()}")
        }
        return ShadowDialog.getLatestDialog()
    }

    /** The bottom bar's Promos page, once its tabs are there. */
    fun openPromos(main: MainActivity): PromotionContainerFragment {
        main.awaitFragment(MainPageFragment::class.java)
        AppDriver.tap(main.findViewById(R.id.cl_bottom_bar_promos))
        val container = main.awaitFragment(PromotionContainerFragment::class.java)
        AppDriver.waitUntil(what = "the category tabs") { "All" in AppDriver.visibleTexts(container.requireView()) }
        return container
    }

    /** The promotion list of the tab now shown, once it is laid out. */
    fun shownList(main: MainActivity): RecyclerView {
        var rv: RecyclerView? = null
        AppDriver.waitUntil(what = "the promotion list") {
            rv = main.awaitFragment(PromotionFragment::class.java).view?.findViewById(R.id.rv)
            rv?.isShown == true && rv!!.childCount > 0
        }
        return rv!!
    }

    /** Taps the card at [position] of the tab now shown. */
    fun tapCard(main: MainActivity, position: Int) {
        val rv = shownList(main)
        rv.scrollToPosition(position)
        AppDriver.waitUntil(what = "card $position") { rv.findViewHolderForAdapterPosition(position) != null }
        AppDriver.tap(rv.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** The account page's menu item with this name, tapped once the page has loaded (its badges). */
    fun openAccountMenu(main: MainActivity, name: String) {
        main.awaitFragment(MainPageFragment::class.java)
        AppDriver.tap(main.findViewById(R.id.cl_bottom_bar_account))
        val account = main.awaitFragment(AccountFragment::class.java)
        AppDriver.waitUntil(what = "the account menu") { name in AppDriver.visibleTexts(account.requireView()) }
        AppDriver.settle()
        AppDriver.tap(account.requireView(), name)
    }

    /** The account menu's unread badge (next to "Notifications"), or null when it is hidden. */
    fun unreadBadge(main: MainActivity): String? {
        val account = main.awaitFragment(AccountFragment::class.java)
        val row = AppDriver.findText(account.requireView(), "Notifications").parent as View
        return row.findViewById<View>(R.id.actv_quantity).takeIf { it.isShown }?.let { (it as android.widget.TextView).text.toString() }
    }
}
