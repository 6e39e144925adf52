/*
 * Checks the VIP screen and VIP gifts against StandIn.server's seeded player. Signed-in tests
 * store a session, start MainActivity and reach VipFragment from the bottom bar, the account menu
 * or a floating-menu entry. A guest's VIP tap instead opens WebViewFragment on the rules page.
 * Level checks compare the current and next level cards, the level list and the perk tiles as
 * levels are selected. Gift tests claim through the UI, then read the player's balance and gift
 * records on the server, so both the credit and the reload afterwards are verified.
 */
package com.example.ralranex.jobs

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.component.VipExclusiveInfo
import com.example.ralranex.component.VipPromotion
import com.example.ralranex.fragment.WebViewFragment
import com.example.ralranex.jobs.ProfileScreens.awaitDialog
import com.example.ralranex.jobs.ProfileScreens.tap
import com.example.ralranex.jobs.ProfileScreens.tapDialog
import com.example.ralranex.jobs.ProfileScreens.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ralranex.fragment.MainPageFragment
import ralranex.fragment.VipFragment

/** VIP levels, progress, perks, claim a VIP gift, the VIP rules page, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class VipJobsTest {

    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * This is a getter, so each use reads the player anew from the server, and balance and gift
     * status reflect claims made during the test.
     */
    private val player get() = StandIn.server.player(StandIn.ACCOUNT)!!
    /**
     * The rules page address the web view must load: the server's base url with the Android device
     * query.
     */
    private val vipPageUrl get() = "${StandIn.server.url}/app/vip?Device=Android"

    private fun vipPage(main: MainActivity): View {
        val root = main.awaitFragment(VipFragment::class.java).requireView()
        // The exclusive container being shown is taken as the sign that the level data has loaded.
        AppDriver.waitUntil(what = "the VIP levels") { root.findViewById<View>(R.id.mcv_vip_exclusive_container).isShown }
        return root
    }

    private fun signedInVipPage(): Pair<MainActivity, View> {
        AppDriver.storeSession()
        val main = AppDriver.startMain()
        ProfileScreens.bottomBar(main, R.id.cl_bottom_bar_vip)
        return main to vipPage(main)
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** The perk tiles: value to name. */
    private fun perks(root: View) = ProfileScreens.all(root, VipExclusiveInfo::class.java).associate {
        // Keys are the subtitle texts, which the assertions show are the perk names. Values are
        // the titles, which hold the amounts.
        it.findViewById<TextView>(R.id.actv_subtitle).text.toString() to it.findViewById<TextView>(R.id.actv_title).text.toString()
    }

    /** The gift rows: name to its button. */
    private fun gifts(root: View) = ProfileScreens.all(root, VipPromotion::class.java).associate {
        // Values are the button views themselves, so tests can read their text and enabled state
        // and tap them.
        it.findViewById<TextView>(R.id.actv_title).text.toString() to it.findViewById<TextView>(R.id.actv_btn)
    }

    @Test
    fun theVipPageShowsTheLevelsThePerksAndTheWayToAHigherLevel() {
        val (_, root) = signedInVipPage()
        val current = root.findViewById<View>(R.id.vli_current)
        val next = root.findViewById<View>(R.id.vli_next)
        // The current level card must show Silver with its deposit and turnover figures, and the
        // next card must show Gold.
        assertEquals(listOf("Silver", "1,000", "2,000"), listOf(R.id.actv_vip_level, R.id.actv_deposit_value, R.id.actv_turnover_value).map { text(current, it) })
        assertEquals(listOf("Gold", "5,000", "10,000"), listOf(R.id.actv_vip_level, R.id.actv_deposit_value, R.id.actv_turnover_value).map { text(next, it) })
        val levels = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_vip_levels)
        // childCount counts only laid-out rows, so this relies on all three levels fitting on the
        // screen.
        assertEquals(listOf("Bronze", "Silver", "Gold"), (0 until levels.childCount).map { text(levels.getChildAt(it), R.id.actv_vip_level) })
        // the player's own level is selected: its perks, and no progress to show
        assertEquals(mapOf("Maximum daily withdrawal" to "5,000", "Level-up bonus" to "50", "Birthday bonus" to "20", "Monthly bonus" to "5"), perks(root))
        assertFalse(root.findViewById<View>(R.id.mcv_to_next_vip_level_info).isShown)

        tapText(levels, "Gold")
        // Selecting Gold replaces Silver's figures in the same tiles.
        assertEquals(mapOf("Maximum daily withdrawal" to "20,000", "Level-up bonus" to "200", "Birthday bonus" to "80", "Monthly bonus" to "20"), perks(root))
        assertTrue(root.findViewById<View>(R.id.mcv_to_next_vip_level_info).isShown)
        // 1,500 of 5,000 deposited and 3,000 of 10,000 turned over
        assertEquals(" : Gold", text(root, R.id.actv_next_vip_level))
        // 5,000 minus the 1,500 deposited leaves 3,500, and 10,000 minus the 3,000 turned over
        // leaves 7,000.
        assertEquals("Deposit 3,500 more to level up", text(root, R.id.actv_deposit_to_next_level_required))
        assertEquals("Turnover 7,000 more to level up", text(root, R.id.actv_turnover_to_next_level_required))
        // 1,500 of 5,000 is 30%, used both as the deposit bar's progress value and as its label.
        assertEquals(30, root.findViewById<com.google.android.material.progressindicator.LinearProgressIndicator>(R.id.lpi_deposit).progress)
        assertTrue(AppDriver.visibleTexts(root).containsAll(listOf("30%")))
        // the top level has nowhere further to go
        assertFalse(root.findViewById<View>(R.id.actv_to_next_level).isShown)

        tapText(levels, "Bronze")
        // For a level below the player's own, the progress card is hidden but the to-next-level
        // link is shown.
        assertFalse(root.findViewById<View>(R.id.mcv_to_next_vip_level_info).isShown)
        assertTrue(root.findViewById<View>(R.id.actv_to_next_level).isShown)
    }

    @Test
    fun theVipPageOpensFromTheFloatingMenuAndTheAccountMenu() {
        // An extra floating-menu entry with pageType VIP is seeded, so the home screen's floating
        // menu offers a VIP club item.
        @Suppress("UNCHECKED_CAST")
        (StandIn.server.seed["floatingMenu"] as MutableList<MutableMap<String, Any?>>).add(mutableMapOf("id" to 3, "sort" to 3,
            "displayWord" to "VIP club", "pageType" to "VIP", "platform" to "APP", "imageType" to "DEFAULT", "imageDefault" to "VIP",
            "status" to "ACTIVE", "updatedBy" to "admin", "updatedTime" to "2025-01-01T00:00:00.000 +0000", "webOpen" to "GO_TO_PAGE", "backgroundStyle" to true))
        val (main, account) = ProfileScreens.accountPage()
        tapText(account.requireView(), "VIP")
        vipPage(main)
        // Back leaves the VIP page before the bottom bar is used to go home.
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitUntil { true }

        ProfileScreens.bottomBar(main, R.id.cl_home_btn)
        val page = main.awaitFragment(MainPageFragment::class.java)
        val menu = page.requireView().findViewById<View>(R.id.floatingMenuView)
        // The main button opens the floating menu before its VIP club item can be tapped.
        tap(menu.findViewById(R.id.cl_floating_main_btn))
        tapText(menu, "VIP club")
        vipPage(main)
    }

    @Test
    fun claimAGiftOnTheVipPage() {
        val (_, root) = signedInVipPage()
        val before = gifts(root)
        // All three gifts offer Claim, but only the first two are enabled for this player.
        assertEquals(listOf("Claim", "Claim", "Claim"), before.values.map { it.text.toString() })
        assertEquals(listOf(true, true, false), before.values.map { it.isEnabled })

        tap(before.getValue("Level-up bonus"))
        awaitDialog("Level-up bonus claimed")
        // The seeded balance of 1,000 plus the 50 level-up bonus gives 1,050. The gift's record on
        // the server is marked APPLIED.
        assertEquals(1050.0, player.balance, 0.0)
        assertEquals("APPLIED", player.gifts.first { it["code"] == "LEVEL_UP_BONUS" }["status"])
        tapDialog("Confirm")
        // the status is loaded again: the gift is claimed and its button takes no second claim
        AppDriver.waitUntil(what = "the claimed gift") { gifts(root)["Level-up bonus"]?.text == "Claimed" }
        // After the reload, the claimed gift's button reads Claimed and is disabled.
        assertFalse(gifts(root).getValue("Level-up bonus").isEnabled)
    }

    @Test
    fun claimAGiftFromTheAccountPagesGiftList() {
        val (_, account) = ProfileScreens.accountPage()
        val wallet = account.requireView().findViewById<View>(R.id.wallet).findViewById<TextView>(R.id.actv_value)
        // Waits for the seeded balance first, so that the later change to 1,020 is a real change
        // on screen.
        AppDriver.waitUntil(what = "the balance") { wallet.text.toString() == "USD 1,000" }
        val gifts = account.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_vip_gifts)
        // The current adapter is kept so that a new adapter instance can mark the reload.
        val shown = gifts.adapter
        tapText(gifts, "Birthday bonus")

        awaitDialog("Birthday bonus claimed")
        // 1,000 plus the 20 birthday bonus gives 1,020, first on the server and then on the wallet
        // line.
        assertEquals(1020.0, player.balance, 0.0)
        AppDriver.waitUntil(what = "the new balance") { wallet.text.toString() == "USD 1,020" }
        tapDialog("Confirm")
        // the gifts are shown again from the reloaded status, where this one takes no second tap
        AppDriver.waitUntil(what = "the reloaded gifts") { gifts.adapter !== shown }
        tapText(gifts, "Birthday bonus")
        // A second tap on the claimed gift must open no claim dialog, and the balance must stay
        // unchanged.
        assertFalse(ProfileScreens.dialogTexts().toString(), "Birthday bonus claimed" in ProfileScreens.dialogTexts())
        assertEquals(1020.0, player.balance, 0.0)
    }

    @Test
    fun aGiftClaimedMeanwhileIsRefusedAndNothingIsCredited() {
        val (_, root) = signedInVipPage()
        // The gift is marked claimed on the server after the page has loaded, so its button is
        // still enabled when tapped.
        player.gifts.first { it["code"] == "BIRTHDAY_BONUS" }["status"] = "APPLIED"
        tap(gifts(root).getValue("Birthday bonus"))
        awaitDialog("This gift cannot be claimed")
        // The refusal leaves the seeded 1,000 balance untouched.
        assertEquals(1000.0, player.balance, 0.0)
    }

    private fun webPage(main: MainActivity): Pair<String, String> {
        val web = main.awaitFragment(WebViewFragment::class.java).requireView()
        // single() demands exactly one WebView in the fragment, and lastLoadedUrl is the url it
        // was last told to load.
        val url = shadowOf(ProfileScreens.all(web, WebView::class.java).single()).lastLoadedUrl
        // The toolbar's first visible text is taken as the page title.
        return AppDriver.visibleTexts(web.findViewById(R.id.toolbar)).first() to url
    }

    @Test
    fun aGuestGetsTheVipRulesPage() {
        val main = AppDriver.startMain()
        // No session is stored here, so the test waits for the sign-in screen's guest option.
        AppDriver.waitUntil(what = "the sign-in tabs") { "Continue as guest" in AppDriver.visibleTexts(main.window.decorView) }
        tapText(main.window.decorView, "Continue as guest")
        ProfileScreens.bottomBar(main, R.id.cl_bottom_bar_vip)
        // For a guest, the VIP bar item opens the rules web page titled VIP instead of the VIP
        // levels.
        assertEquals("VIP" to vipPageUrl, webPage(main))
    }

    @Test
    fun theVipDetailsLinkOpensTheRulesPage() {
        val (main, root) = signedInVipPage()
        // The VIP details link must lead to the same rules page that a guest gets.
        tap(root.findViewById(R.id.actv_vip_details))
        assertEquals("VIP" to vipPageUrl, webPage(main))
    }
}
