package com.example.ralranex

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Test helper: drives the app as a user would, from its launcher activity, against the backend stand-in.
 * The app's loaders run on Dispatchers.IO, so waiting means idling Robolectric's main looper until a
 * condition holds.
 */
object AppDriver {

    private val started = mutableListOf<ActivityController<*>>()

    /**
     * Each test starts from the stand-in's seed data and ends with its activities destroyed, so that
     * nothing of one test's app (its observers, its view models' coroutines) runs into the next.
     */
    class Rule : org.junit.rules.ExternalResource() {
        override fun before() {
            StandIn.fresh()
            forgetLastTap()
        }

        override fun after() {
            started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
            started.clear()
            // calls still under way would reach the stand-in, and their answers the app's globals (the
            // token), during the next test; so would the coroutines on Dispatchers.IO that wait for them
            val end = System.nanoTime() + 5_000_000_000L
            while (!isQuiet(mainLooper = false) && System.nanoTime() < end) Thread.sleep(10)
        }
    }

    /**
     * The app's buttons (ClickUtils.setOnSingleClickListener) take one tap per 800 ms of real time, counted
     * across all views: a test taps as a person who paused before the tap.
     */
    fun forgetLastTap() {
        com.example.ralranex.tools.ClickUtils::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
    }

    /** A tap on [view], taken by the nearest view that handles taps (itself or a parent), by a person who paused before it. */
    fun tap(view: View) {
        var target = view
        while (!target.hasOnClickListeners() && !target.isClickable) target = target.parent as? View ?: throw AssertionError("nothing takes a tap on $view")
        forgetLastTap()
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A tap on the shown text [text] under [root] (or on the view that holds it and takes taps: a row, a tab). */
    fun tap(root: View, text: String) = tap(findText(root, text))

    /** Types [text] into the app's input component [input] (its text field) or the text field itself, as the keyboard would. */
    fun type(input: View, text: String) {
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(input)!!.setText(text)
        waitUntil { true }
    }

    /** The texts of the dialog on top, if one shows. */
    fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { visibleTexts(it.window!!.decorView) } ?: emptyList()

    fun <T : View> Fragment.find(@IdRes id: Int): T = requireView().findViewById(id)

    /**
     * Whether the app has nothing under way: no call of its HTTP client, no task on the coroutine
     * dispatchers (IO, Default), nothing due on the main looper ([mainLooper]). Timers of the app's clock
     * don't count.
     */
    fun isQuiet(mainLooper: Boolean = true): Boolean {
        val dispatcher = com.example.ralranex.http.client.dispatcher
        if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) return false
        if (mainLooper && !shadowOf(Looper.getMainLooper()).isIdle) return false
        val state = coroutineScheduler.toString()
        return listOf("CPU = ", "blocking tasks = ", "global CPU queue size = ", "global blocking queue size = ")
            .all { Regex(Regex.escape(it) + "(\\d+)").find(state)!!.groupValues[1] == "0" }
    }

    /** The scheduler of Dispatchers.IO and Default, whose description counts the tasks under way. */
    private val coroutineScheduler: Any by lazy {
        val default = Class.forName("kotlinx.coroutines.scheduling.DefaultScheduler").getField("INSTANCE").get(null)
        Class.forName("kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher").getDeclaredField("coroutineScheduler")
            .apply { isAccessible = true }.get(default)
    }

    /**
     * Waits until the app has been quiet ([isQuiet]) for a few looks in a row: what its calls brought
     * is on the screen. A check that something does not show needs this first.
     */
    fun settle(timeoutMillis: Long = 10_000) {
        var quiet = 0
        waitUntil(timeoutMillis, "the app to settle") { quiet = if (isQuiet()) quiet + 1 else 0; quiet >= 3 }
    }

    fun <T : android.app.Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { started += it }.setup()

    fun waitUntil(timeoutMillis: Long = 10_000, what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(5)
        }
    }

    /**
     * A stored session, as the app keeps one after a sign-in: the stand-in's token for this account in the
     * app's preferences.
     */
    fun storeSession(account: String = StandIn.ACCOUNT, password: String = StandIn.PASSWORD) {
        val connection = java.net.URL("${StandIn.server.url}${standin.backend.StandInServer.PREFIX}s/login").openConnection() as java.net.HttpURLConnection
        val basic = java.util.Base64.getEncoder().encodeToString("$account:$password".toByteArray())
        connection.setRequestProperty("Authorization", "Basic $basic")
        val body = connection.inputStream.bufferedReader().readText()
        val token = Regex("\"token\"\\s*:\\s*\"([^\"]+)\"").find(body)!!.groupValues[1]
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        com.example.ralranex.tools.SharedPreferencesTool.saveTokenSP(app, token)
        com.example.ralranex.tools.SharedPreferencesTool.saveAccountSP(app, account)
    }

    /** Starts LaunchActivity and returns the intent that it starts next (MainActivity's, on the main path). */
    fun launch(): Pair<ActivityController<LaunchActivity>, Intent?> {
        StandIn.server
        // a test that starts the app again may still show dialogs of the first start
        val earlier = org.robolectric.shadows.ShadowDialog.getShownDialogs().toSet()
        val controller = start(LaunchActivity::class.java)
        var next: Intent? = null
        waitUntil(what = "LaunchActivity to move on or show a dialog") {
            next = shadowOf(controller.get()).nextStartedActivity
            next != null || org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it.isShowing && it !in earlier }
        }
        return controller to next
    }

    /** From the launcher to MainActivity, as the app goes on a successful start. */
    fun startMain(): MainActivity {
        val (_, next) = launch()
        val intent = checkNotNull(next) { "LaunchActivity did not open MainActivity" }
        val main = start(MainActivity::class.java, intent).get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    fun <T : Fragment> FragmentActivity.awaitFragment(type: Class<T>, timeoutMillis: Long = 10_000): T {
        var found: T? = null
        waitUntil(timeoutMillis, "a resumed ${type.simpleName}") {
            // a page that a replaced pager left in the activity stays resumed but hidden: the shown one is meant
            found = allFragments(supportFragmentManager.fragments).filterIsInstance(type).lastOrNull { it.isResumed && it.view?.isShown == true }
            found != null
        }
        return found!!
    }

    private fun allFragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    /** The shown text view under [root] with this text. */
    fun findText(root: View, text: String): TextView {
        var found: TextView? = null
        fun walk(v: View) {
            if (found != null || !v.isShown) return
            if (v is TextView && v.text?.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // the screens fill in from their calls: wait for the text to show
        runCatching { waitUntil(what = "\"$text\"") { walk(root); found != null } }
        return found ?: throw AssertionError("no shown \"$text\" in ${visibleTexts(root)}")
    }

    /** The texts of the shown text views under [root], in layout order. */
    fun visibleTexts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) {
                val t = v.text?.toString()?.takeIf { it.isNotBlank() } ?: v.hint?.toString()?.takeIf { it.isNotBlank() }
                t?.let { out += it }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
