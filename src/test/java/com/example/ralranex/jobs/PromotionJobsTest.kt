/*
 * Drives the promotion screens end to end under Robolectric: each test edits StandIn.server's seed
 * or player, starts MainActivity through AppDriver, moves through the Promos page, a promotion's
 * detail and its dialogs with PromoScreens, then checks both what the screens show and what the
 * server recorded for the player. signedIn and openDetail build on each other: the first stores a
 * session and starts the app, the second opens the Promos page, taps a card and returns the detail
 * fragment's view. Seed edits come before the app starts, so the first load already sees them; the
 * wallet test instead changes the player between two visits to its page.
 */
package com.example.ralranex.jobs

import android.view.View
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.account.MyPromotionFragment
import com.example.ralranex.jobs.PromoScreens.awaitDialog
import com.example.ralranex.AppDriver.tap
import com.example.ralranex.AppDriver.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralranex.fragment.login.EntryFragment
import ralranex.fragment.promotion.PromotionDetailFragment
import standin.backend.StandInServer

/** Browse promotions, a promotion's details, apply, my promotions: from the launcher, through the screens. */
@RunWith(RobolectricTestRunner::class)
class PromotionJobsTest {

    /**
     * JUnit applies AppDriver's rule around each test.
     */
    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * A getter, so every read goes back to the server and sees what the app's requests have
     * changed so far; the !! fails the test if StandIn.ACCOUNT has no player.
     */
    private val player get() = StandIn.server.player(StandIn.ACCOUNT)!!

    /**
     * The seed holds untyped values, so this casts one entry to a mutable list of maps that tests
     * can add to or edit in place; a wrong key or shape fails here at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun seedList(key: String) = StandIn.server.seed[key] as MutableList<MutableMap<String, Any?>>

    /**
     * The promotionRule map of the seed's campaign at index campaign; the partial-apply test edits
     * index 0 before opening the card at position 0.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rule(campaign: Int) = seedList("campaigns")[campaign]["promotionRule"] as MutableMap<String, Any?>

    /**
     * The session has to be stored before startMain; without it the app starts at the entry page,
     * as the guest test relies on.
     */
    private fun signedIn() = AppDriver.run { storeSession(); startMain() }

    /**
     * position is an adapter position in the list of the tab shown once openPromos returns, which
     * is All.
     */
    private fun openDetail(main: com.example.ralranex.MainActivity, position: Int): View {
        PromoScreens.openPromos(main)
        PromoScreens.tapCard(main, position)
        return main.awaitFragment(PromotionDetailFragment::class.java).requireView()
    }

    @Test
    fun thePromosPageListsEveryPromotionUnderAllAndEachCategoryUnderItsTab() {
        // A fourth category that no campaign belongs to; with sort 3 its tab comes after Deposit
        // and Games, and it should show the no-data view.
        seedList("campaignCategories") += mutableMapOf<String, Any?>("id" to 3, "name" to "Weekend", "description" to "", "sort" to 3)
        val main = signedIn()
        val page = PromoScreens.openPromos(main).requireView()

        // The tabs are the page's first visible texts, in order; the cards' texts follow them,
        // hence take(4).
        assertEquals(listOf("All", "Deposit", "Games", "Weekend"), AppDriver.visibleTexts(page).take(4))
        assertEquals(4, PromoScreens.shownList(main).adapter!!.itemCount)
        tap(page, "Games")
        // A tab switch loads a new list, so the count is awaited; Games holds three of the four
        // campaigns.
        AppDriver.waitUntil(what = "the Games list") { PromoScreens.shownList(main).adapter!!.itemCount == 3 }
        tap(page, "Weekend")
        AppDriver.waitUntil(what = "the no-data view") { page.findViewById<View>(R.id.cl_no_data)?.isShown == true }
    }

    @Test
    fun aPromotionsDetailShowsItsContentAndTheTimeLeft() {
        // (2 * 24 + 3) * 60 + 20 = 3080 minutes, which is 2 days, 3 hours and 20 minutes ahead;
        // the extra 20 minutes keep the hours at "03" while the test runs.
        val end = System.currentTimeMillis() + ((2 * 24 + 3) * 60 + 20) * 60_000L
        seedList("campaigns")[1]["endDatetime"] = StandInServer.now(end)
        val main = signedIn()

        // A var, because the second detail's view replaces it further down.
        var detail = openDetail(main, 1)
        AppDriver.waitUntil(what = "the countdown") { detail.findViewById<android.widget.TextView>(R.id.actv_remaining_days).text == "2" }
        assertEquals("03", detail.findViewById<android.widget.TextView>(R.id.actv_remaining_hours).text)
        // This promotion's content is an image, so the web view stays hidden.
        AppDriver.waitUntil(what = "the image content") { detail.findViewById<View>(R.id.aciv_content_image).isShown }
        assertFalse(detail.findViewById<View>(R.id.wv).isShown)

        main.onBackPressedDispatcher.onBackPressed()
        PromoScreens.tapCard(main, 0)
        // The new detail fragment may not be in place yet, and reading it too early would return
        // the first detail's view again.
        AppDriver.waitUntil(what = "the second detail") { main.awaitFragment(PromotionDetailFragment::class.java).requireView() != detail }
        detail = main.awaitFragment(PromotionDetailFragment::class.java).requireView()
        // The promotion at position 0 has HTML content, which shows in the web view, and it shows
        // no remaining-time title.
        AppDriver.waitUntil(what = "the HTML content") { detail.findViewById<View>(R.id.wv).isShown }
        assertFalse(detail.findViewById<View>(R.id.aciv_content_image).isShown)
        assertFalse(detail.findViewById<View>(R.id.actv_remaining_time_title).isShown)
    }

    @Test
    fun aPromotionIsAppliedForOnceAndASecondApplyIsRefused() {
        val main = signedIn()
        val detail = openDetail(main, 1)

        // The result dialog only goes away through Confirm, and the wallet is read afterwards.
        tap(detail, "Apply")
        tap(awaitDialog("You have applied for the promotion.").window!!.decorView, "Confirm")
        // The card at position 1 is campaign id 2, "Slot week", and applying opens one promo
        // wallet named after it.
        assertEquals(setOf(2), player.appliedCampaigns)
        assertEquals(listOf("Slot week"), player.promoWallets.map { it["name"] })

        // The second Apply must be refused with a message and must add no second wallet.
        tap(detail, "Apply")
        awaitDialog("You have already applied for this promotion")
        assertEquals(1, player.promoWallets.size)
    }

    @Test
    fun aDepositPromotionIsAppliedThroughTheSheetWithTheGamesItAllows() {
        val main = signedIn()
        val detail = openDetail(main, 0)

        // A deposit promotion opens a sheet that shows the deposit amount, the bonus rate and the
        // wager multiple, rather than applying right away.
        tap(detail, "Apply")
        val sheet = awaitDialog("USD 1,000")
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().containsAll(listOf("Deposit bonus 50%", "x5", "1,000", "Apply")))
        // The allowed-games dialog opens over the sheet, and closing it brings back the same
        // sheet, whose Apply is tapped next.
        tap(sheet.findViewById(R.id.actv_allowed_games))
        val games = awaitDialog("Slots")
        assertTrue(AppDriver.dialogTexts().contains("Table games"))
        tap(games.findViewById(R.id.aciv_close))
        tap(sheet.findViewById(R.id.actv_apply))

        awaitDialog("You have applied for the promotion.")
        val wallet = player.promoWallets.single()
        // The bonus is 50% of the deposit: 1000 cash gives 500 bonus.
        assertEquals(listOf(1000.0, 500.0), listOf(wallet["cash"], wallet["bonus"]))
    }

    @Test
    fun aPartlyAppliedDepositPromotionTakesOnlyAnAmountWithinItsLimits() {
        // Partial apply lets the amount be typed into the sheet, between a minimum and the 1,000
        // shown.
        rule(0)["conditionDepositPartialApply"] = true
        val main = signedIn()
        val detail = openDetail(main, 0)

        tap(detail, "Apply")
        var sheet = awaitDialog("USD 1,000")
        AppDriver.type(sheet.findViewById(R.id.oti_apply_amount), "2000")
        // 2000 is above the 1,000 limit, so the sheet stays open and no request goes out.
        tap(sheet.findViewById(R.id.actv_apply))
        assertTrue("the sheet stays for a new amount", sheet.isShowing)
        AppDriver.type(sheet.findViewById(R.id.oti_apply_amount), "50")
        tap(sheet.findViewById(R.id.actv_apply))
        // 50 is below the 100 minimum, and the refusal dialog ends the try: no wallet is made.
        tap(awaitDialog("The amount is below 100.0").window!!.decorView, "Confirm")
        assertTrue(player.promoWallets.isEmpty())

        tap(detail, "Apply")
        // After the refusal the next Apply opens a new sheet dialog, so the old sheet object must
        // not be reused.
        AppDriver.waitUntil(what = "a new sheet") { AppDriver.dialogTexts().contains("USD 1,000") && org.robolectric.shadows.ShadowDialog.getLatestDialog() != sheet }
        sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        AppDriver.type(sheet.findViewById(R.id.oti_apply_amount), "200")
        tap(sheet.findViewById(R.id.actv_apply))
        awaitDialog("You have applied for the promotion.")
        val wallet = player.promoWallets.single()
        // 200 falls within 100 to 1,000 and gives 50% bonus, so 100.
        assertEquals(listOf(200.0, 100.0), listOf(wallet["cash"], wallet["bonus"]))
    }

    @Test
    fun aGuestIsSentToSignInAndARedEnvelopePromotionHasNoApply() {
        // No stored session, so the app opens on the entry page.
        val main = AppDriver.startMain()
        val entry = main.awaitFragment(EntryFragment::class.java).requireView()
        AppDriver.waitUntil(what = "the guest link") { "Continue as guest" in AppDriver.visibleTexts(entry) }
        tap(entry, "Continue as guest")

        // The card at position 3 is a red-envelope promotion, whose detail has no Apply button.
        var detail = openDetail(main, 3)
        AppDriver.waitUntil(what = "the detail") { detail.findViewById<View>(R.id.aciv_pic).isShown }
        assertFalse(detail.findViewById<View>(R.id.actv_apply).isShown)
        main.onBackPressedDispatcher.onBackPressed()
        PromoScreens.tapCard(main, 1)
        AppDriver.waitUntil(what = "the second detail") { main.awaitFragment(PromotionDetailFragment::class.java).requireView() != detail }
        detail = main.awaitFragment(PromotionDetailFragment::class.java).requireView()
        // As a guest, Apply leads back to the entry page and applies nothing.
        tap(detail, "Apply")

        main.awaitFragment(EntryFragment::class.java)
        assertTrue(player.appliedCampaigns.isEmpty())
    }

    @Test
    fun myPromotionsListsTheWalletsWithTheirGamesNoticeAndExpiry() {
        val main = signedIn()
        PromoScreens.openAccountMenu(main, "My promotions")
        var page = main.awaitFragment(MyPromotionFragment::class.java).requireView()
        // The player has no wallets yet, so the page shows the no-data view; back returns to the
        // account page for the second visit.
        AppDriver.waitUntil(what = "the no-data view") { page.findViewById<View>(R.id.cl_no_data).isShown }
        main.onBackPressedDispatcher.onBackPressed()

        // Now plus 2 days, 1 hour and 30 seconds; the countdown later starts with "2 days 01:00:",
        // and the 30 seconds keep it there while the test runs.
        val expiry = System.currentTimeMillis() + (2 * 24 + 1) * 3600_000L + 30_000L
        // The page is expected to show 130 (cash 100 plus bonus 30), 120 (effectiveStake) and 390
        // (wagerRequirement) for this wallet.
        player.promoWallets += mutableMapOf<String, Any?>("id" to 7, "createType" to "CAMPAIGN", "createTypeDisplay" to "Promotion",
            "allowType" to "GAME_VENDOR_CHANNEL", "allowTypeDisplay" to "Game vendors", "allowTypeId" to "0", "cash" to 100.0,
            "bonus" to 30.0, "bonusExpiredTime" to StandInServer.now(expiry), "wagerRequirement" to 390.0, "effectiveStake" to 120.0,
            "name" to "Slot week", "remark" to "Slots only.", "_campaignId" to 2)
        // The page is opened again so it loads the wallet that was just added.
        PromoScreens.openAccountMenu(main, "My promotions")
        AppDriver.waitUntil(what = "the wallet") {
            // Reopening makes a new fragment, so its view is fetched again on each check.
            page = main.awaitFragment(MyPromotionFragment::class.java).requireView()
            "Slot week" in AppDriver.visibleTexts(page)
        }
        assertTrue(AppDriver.visibleTexts(page).toString(),
            AppDriver.visibleTexts(page).containsAll(listOf("Promotion", "130", "USD", "Game vendors", "120", "390")))

        // "Game vendors" opens a dialog of game types; tapping Slots moves it on to that type's
        // vendors, Alpha and Beta.
        tap(page, "Game vendors")
        tap(awaitDialog("Slots").window!!.decorView, "Slots")
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().containsAll(listOf("Alpha", "Beta")))
        tap(awaitDialog("Alpha").findViewById(R.id.aciv_close))
        // The notice icon shows the wallet's remark in a dialog closed with Confirm.
        tap(page.findViewById(R.id.aciv_notice))
        tap(awaitDialog("Slots only.").window!!.decorView, "Confirm")
        // The time icon shows the bonus to be removed (30) and the time left until
        // bonusExpiredTime.
        tap(page.findViewById(R.id.aciv_time))
        awaitDialog("Bonus to be removed")
        val texts = AppDriver.dialogTexts()
        assertTrue(texts.toString(), "30" in texts && texts.any { it.startsWith("2 days 01:00:") })
    }
}
