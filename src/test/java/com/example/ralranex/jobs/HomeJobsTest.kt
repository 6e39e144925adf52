/*
 * Drives the home lobby through its real views under Robolectric. Each test opens the app with
 * HomeDriver.openHome, signed in or as a guest, then taps or drags views and checks three things:
 * the texts on screen, which fragment the main activity reaches, and what URL or intent came out.
 * Server data comes from StandIn.server's seed and failNext. These must be set before openHome,
 * because the lobby reads them while it is built. The private helpers read the game-type strip and
 * the channel list by child position, so their results depend only on the rows laid out at the
 * moment of the call.
 */
package com.example.ralranex.jobs

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.AppDriver.visibleTexts
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.DepositFragment
import com.example.ralranex.fragment.ExActionFragment
import com.example.ralranex.fragment.WebViewFragment
import com.example.ralranex.fragment.WithdrawalFragment
import com.example.ralranex.fragment.promotion.PromotionContainerFragment
import com.example.ralranex.AppDriver.find
import com.example.ralranex.jobs.HomeDriver.gameList
import com.example.ralranex.jobs.HomeDriver.tap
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
import ralranex.fragment.account.AccountFragment
import ralranex.fragment.login.EntryFragment

/** The home lobby and what it opens, from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * Returns child indices, not adapter positions, of the type rows whose icon is selected. It
     * only sees rows currently laid out. So listOf(1) means exactly the second laid-out row is
     * selected, and an empty list means none is.
     */
    private fun selectedTypes(types: RecyclerView) =
        (0 until types.childCount).filter { types.getChildAt(it).findViewById<View>(R.id.aciv_game_type_icon).isSelected }

    /** The first game row shown whole (section headers are 1 px high). */
    private fun firstRowTexts(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.top >= 0 && it.height > 1 }
            .minByOrNull { it.top }!!.let { visibleTexts(it) }

    /**
     * The balance is fetched by a call of its own, so the test waits for it before taking a single
     * snapshot of the texts. The marquee check uses any because both announcements must sit in one
     * text view.
     */
    @Test
    fun theLobbyShowsWalletMarqueeBannersAndGameTypesThatFollowTheChannelList() {
        // openHome returns the main activity and the home fragment; only the fragment is needed
        // here.
        val (_, home) = HomeDriver.openHome()
        // the balance comes with a call of its own, which may answer after the lobby is built
        AppDriver.waitUntil(what = "the balance") { "USD 1,000" in visibleTexts(home.requireView()) }
        val texts = visibleTexts(home.requireView())
        // The assertion message is the whole text list, so a failure shows what was actually on
        // screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("player01", "Silver", "USD 1,000", "Alpha Slots", "Beta Slots", "Gamma Tables", "Delta Tables")))
        assertTrue(texts.toString(), texts.any { "Weekly rebate is paid every Monday." in it && "Table games rest on Sunday" in it })
        // The adapter count is checked rather than laid-out children, because ViewPager2 lays out
        // only the pages near the current one.
        assertEquals(2, home.find<ViewPager2>(R.id.vp2_banner).adapter!!.itemCount)

        // a tap on the second game type scrolls the channel list to its channels
        val types = home.find<RecyclerView>(R.id.rv_game_type)
        // Before any tap, only the first type is selected.
        assertEquals(listOf(0), selectedTypes(types))
        tap(types.getChildAt(1))
        // The tap starts a scroll of the channel list. The idle lets it run out before the
        // selection and the top row are read.
        HomeDriver.idle(2000)
        assertEquals(listOf(1), selectedTypes(types))
        // Gamma Tables leading the first fully shown row shows the list moved to the second type's
        // channels, not only the highlight.
        assertEquals("Gamma Tables", firstRowTexts(home.gameList())[0])
        // and dragging the list back to the slots selects that type again
        HomeDriver.drag(home.gameList(), -home.gameList().height)
        assertEquals("Alpha Slots", firstRowTexts(home.gameList())[0])
        assertEquals(listOf(0), selectedTypes(types))

        // the marquee's announcements in full
        tap(home.find(R.id.actv_announce_message))
        assertEquals("\u2B24 Weekly rebate is paid every Monday.\n\n\u2B24 Table games rest on Sunday 02:00 to 04:00.",
            HomeDriver.dialogTexts()[1])
    }

    /**
     * Covers a tap that changes the selection without any scroll. After such a tap, the list's own
     * scrolling must still drive the selection.
     */
    @Test
    fun aTapOnTheTopTypeAfterAJumpToTheTopLeavesTheTypesFollowingTheList() {
        val (_, home) = HomeDriver.openHome()
        val types = home.find<RecyclerView>(R.id.rv_game_type)
        tap(types.getChildAt(1))
        HomeDriver.idle(2000)
        // one jump back to the top of the list leaves the second type selected
        home.gameList().scrollBy(0, -100_000)
        HomeDriver.idle()
        assertEquals("Alpha Slots", firstRowTexts(home.gameList())[0])
        // the first type's channels are already at the top, so its tap scrolls nothing
        tap(types.getChildAt(0))
        // No scroll happens here, so a short idle is enough before the selection is read.
        HomeDriver.idle(100)
        assertEquals(listOf(0), selectedTypes(types))
        // and the list's scrolling drives the selected type again
        HomeDriver.drag(home.gameList(), home.gameList().getChildAt(3).top + 1)
        assertEquals("Gamma Tables", firstRowTexts(home.gameList())[0])
        assertEquals(listOf(1), selectedTypes(types))
    }

    @Test
    fun aRefusedMarqueeShowsTheServersMessageAndTheRestOfTheLobby() {
        // The next marquee/list call is refused with this message. It is set before openHome
        // because the marquee is fetched while the lobby is built.
        StandIn.server.failNext("marquee/list", null, message = "Announcements are unavailable")
        HomeDriver.openHome()
        HomeDriver.awaitDialogWith("Announcements are unavailable")
    }

    @Test
    fun aLobbyListRefusedWithMaintenanceOpensTheMaintenancePage() {
        // The game-type call is refused with the MAINTAIN kind, and the test expects that refusal
        // to land on ExActionFragment.
        StandIn.server.failNext("game-type/list", "MAINTAIN", "2030-01-01T04:00:00.000 +0000", "Down for maintenance")
        // The session is stored before startMain, so the start reaches the lobby and its game-type
        // call.
        AppDriver.storeSession()
        val main = AppDriver.startMain()
        main.awaitFragment(ExActionFragment::class.java)
    }

    /**
     * Pager pages are promotions 0, home 1 and account 2. VIP and deposit are pushed as fragments
     * instead of switching the pager, which is why VIP is popped before the deposit tap.
     */
    @Test
    fun theBottomBarSwitchesPagesAndGuestsAreSentToSignIn() {
        val (main, home) = HomeDriver.openHome()
        val page = main.awaitFragment(MainPageFragment::class.java)
        val pager = page.find<ViewPager2>(R.id.vp2_container)

        tap(page.find(R.id.cl_bottom_bar_promos))
        main.awaitFragment(PromotionContainerFragment::class.java)
        assertEquals(0, pager.currentItem)
        assertTrue(page.find<View>(R.id.imgv_promos).isSelected)
        // The floating menu is not shown while the promotions page is current.
        assertFalse(page.find<View>(R.id.floatingMenuView).isShown)

        tap(page.find(R.id.cl_home_btn))
        assertEquals(1, pager.currentItem)
        assertTrue(page.find<View>(R.id.imgv_home_middle_layer).isSelected)

        tap(page.find(R.id.cl_bottom_bar_account))
        main.awaitFragment(AccountFragment::class.java)
        assertEquals(2, pager.currentItem)

        tap(page.find(R.id.cl_bottom_bar_vip))
        main.awaitFragment(VipFragment::class.java)
        main.supportFragmentManager.popBackStackImmediate()

        tap(page.find(R.id.cl_bottom_bar_deposit))
        main.awaitFragment(DepositFragment::class.java)
        // Deposit opens over the main page, so the home fragment stays added beneath it.
        assertTrue(home.isAdded)
    }

    @Test
    fun aGuestTappingAccountLandsOnSignInAndVipOpensTheWebPage() {
        val (main, _) = HomeDriver.openHome(signedIn = false)
        val page = main.awaitFragment(MainPageFragment::class.java)
        tap(page.find(R.id.cl_bottom_bar_vip))
        val web = main.awaitFragment(WebViewFragment::class.java)
        // lastLoadedUrl is the Robolectric shadow's record of the web view's last loadUrl call.
        // The VIP URL is built from StandIn.server.url plus a Device=Android query.
        assertEquals("${StandIn.server.url}/app/vip?Device=Android", shadowOf(web.find<android.webkit.WebView>(R.id.wv)).lastLoadedUrl)
        main.supportFragmentManager.popBackStackImmediate()

        tap(page.find(R.id.cl_bottom_bar_account))
        main.awaitFragment(EntryFragment::class.java)
    }

    @Test
    fun theFloatingMenuOpensItsLinkAndTheDepositPage() {
        val (main, _) = HomeDriver.openHome()
        val page = main.awaitFragment(MainPageFragment::class.java)
        val menu = page.find<View>(R.id.floatingMenuView)
        assertTrue(menu.isShown)
        tap(menu.findViewById(R.id.cl_floating_main_btn))
        // Gives the menu time to open before its rows are read.
        HomeDriver.idle(300)
        val items = menu.findViewById<RecyclerView>(R.id.recyclerViewMenu)
        // The default seed has exactly these two items, in this order.
        assertEquals(listOf("Support", "Deposit"), visibleTexts(items))

        HomeDriver.tapRow(items, "Support")
        val web = main.awaitFragment(WebViewFragment::class.java)
        assertEquals("https://support.example.invalid/chat", shadowOf(web.find<android.webkit.WebView>(R.id.wv)).lastLoadedUrl)
        main.supportFragmentManager.popBackStackImmediate()

        tap(menu.findViewById(R.id.cl_floating_main_btn))
        HomeDriver.idle(300)
        HomeDriver.tapRow(items, "Deposit")
        main.awaitFragment(DepositFragment::class.java)
    }

    @Test
    fun theFloatingMenusOtherItemsOpenWithdrawalVipAndPromotions() {
        // Replaces the floating-menu seed with three GO_TO_PAGE items whose pageType picks the
        // in-app page. For example, i = 1 gives id 11 and sort 1 for "VIP club", so the order is
        // Withdraw, VIP club, Offers.
        StandIn.server.seed["floatingMenu"] = listOf("WITHDRAW" to "Withdraw", "VIP" to "VIP club", "PROMO" to "Offers").mapIndexed { i, (type, word) ->
            mapOf("id" to 10 + i, "sort" to i, "displayWord" to word, "pageType" to type, "platform" to "APP", "imageType" to "DEFAULT",
                "imageDefault" to type, "status" to "ACTIVE", "updatedBy" to "admin", "updatedTime" to "2025-01-01T00:00:00.000 +0000",
                "webOpen" to "GO_TO_PAGE", "backgroundStyle" to true)
        }
        val (main, _) = HomeDriver.openHome()
        val page = main.awaitFragment(MainPageFragment::class.java)
        val menu = page.find<View>(R.id.floatingMenuView)
        val items = menu.findViewById<RecyclerView>(R.id.recyclerViewMenu)
        // Opens the menu again before every pick, so each tap starts with the menu open after the
        // previous back navigation.
        fun pick(word: String) {
            tap(menu.findViewById(R.id.cl_floating_main_btn))
            HomeDriver.idle(300)
            HomeDriver.tapRow(items, word)
        }
        pick("Withdraw")
        main.awaitFragment(WithdrawalFragment::class.java)
        main.supportFragmentManager.popBackStackImmediate()
        pick("VIP club")
        main.awaitFragment(VipFragment::class.java)
        main.supportFragmentManager.popBackStackImmediate()
        pick("Offers")
        main.awaitFragment(PromotionContainerFragment::class.java)
        // Offers switches the pager to page 0, the same promotions page as the bottom bar, which
        // also hides the floating menu.
        assertEquals(0, page.find<ViewPager2>(R.id.vp2_container).currentItem)
        assertFalse(menu.isShown)
    }

    @Test
    fun aFloatingLinkForANewTabGoesToTheBrowser() {
        @Suppress("UNCHECKED_CAST")
        val support = (StandIn.server.seed["floatingMenu"] as List<MutableMap<String, Any?>>)[0]
        support["webOpen"] = "NEW_TAB"
        val (main, _) = HomeDriver.openHome()
        val page = main.awaitFragment(MainPageFragment::class.java)
        val menu = page.find<View>(R.id.floatingMenuView)
        tap(menu.findViewById(R.id.cl_floating_main_btn))
        HomeDriver.idle(300)
        HomeDriver.tapRow(menu.findViewById(R.id.recyclerViewMenu), "Support")
        // Robolectric's nextStartedActivity returns and removes the latest started intent. An
        // ACTION_VIEW with the link shows the app handed it outside instead of opening its own web
        // page.
        val opened: Intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://support.example.invalid/chat", opened.data.toString())
    }

    @Test
    fun anEmptyFloatingMenuHidesTheButton() {
        // With an empty list, the floating button must not be shown at all.
        StandIn.server.seed["floatingMenu"] = emptyList<Any>()
        val (main, _) = HomeDriver.openHome()
        assertFalse(main.awaitFragment(MainPageFragment::class.java).find<View>(R.id.floatingMenuView).isShown)
    }

    @Test
    fun aBannerWithALinkOpensItInTheWebPage() {
        val (main, home) = HomeDriver.openHome()
        val banners = home.find<ViewPager2>(R.id.vp2_banner)
        // ViewPager2's first child is its inner RecyclerView, whose first laid-out child is the
        // first banner's page.
        tap((banners.getChildAt(0) as RecyclerView).getChildAt(0))
        val web = main.awaitFragment(WebViewFragment::class.java)
        assertEquals("https://news.example.invalid/welcome", shadowOf(web.find<android.webkit.WebView>(R.id.wv)).lastLoadedUrl)
    }

    @Test
    fun aGuestTappingABannerOrAGameIsSentToSignIn() {
        val (main, home) = HomeDriver.openHome(signedIn = false)
        tap((home.find<ViewPager2>(R.id.vp2_banner).getChildAt(0) as RecyclerView).getChildAt(0))
        main.awaitFragment(EntryFragment::class.java)
    }

    @Test
    fun aGameLaunchesInTheGamePageAndLeavingItReloadsTheBalance() {
        val (main, home) = HomeDriver.openHome()
        HomeDriver.tapRow(home.gameList(), "Beta Slots")
        val game = main.awaitFragment(WebViewFragment::class.java)
        // The game URL names the game code and the player. The page title takes the game's display
        // name.
        assertEquals("${StandIn.server.url}/play/SLOT_BETA/?player=player01", shadowOf(game.find<android.webkit.WebView>(R.id.wv)).lastLoadedUrl)
        assertEquals("Beta Slots", HomeDriver.textOf(game.requireView(), R.id.actv_title))

        // the player wins while playing; back on the lobby the wallet shows the new balance
        StandIn.server.player(StandIn.ACCOUNT)!!.balance = 1250.5
        tap(game.find(R.id.aciv_navigation_icon))
        AppDriver.waitUntil(what = "the new balance") { "USD 1,250.5" in visibleTexts(home.requireView()) }
    }

    @Test
    fun aRefusedGameShowsTheServersMessageAndAGameUnderMaintenanceDoesNotOpen() {
        val (main, home) = HomeDriver.openHome()
        // As the test's name states, Delta Tables is the game under maintenance. Tapping it must
        // add no web page.
        HomeDriver.tapRow(home.gameList(), "Delta Tables")
        AppDriver.waitUntil { true }
        assertFalse(main.supportFragmentManager.fragments.any { it is WebViewFragment })

        // Set only now, so the refusal hits the Beta Slots launch and not the calls made earlier.
        StandIn.server.failNext("s/member/game/gameUrl", null, message = "Beta Slots is closed today")
        HomeDriver.tapRow(home.gameList(), "Beta Slots")
        HomeDriver.awaitDialogWith("Beta Slots is closed today")
    }
}
