/*
 * Opens the withdrawal page from Withdraw on the home screen and checks limits, refusals and
 * completed withdrawals against StandIn.server. tapHomeWithdraw starts the signed-in app and taps
 * the button. openWithdrawal also waits until the first method's limits fill the amount hint. The
 * small finders below read the amount field, its hint, the withdraw button and the limit message.
 * A test may change the player's balances, envSystem or the server's seed, or queue a failure,
 * before the page opens. Money moved is read back from the player afterwards.
 */
package com.example.ralranex.jobs

import android.view.View
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.AppDriver.visibleTexts
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.WithdrawalFragment
import com.example.ralranex.AppDriver.dialogTexts
import com.example.ralranex.AppDriver.tap
import com.example.ralranex.AppDriver.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralranex.fragment.home.HomeFragment

/** The withdrawal gate, and withdrawing to a bank card, an e-wallet or crypto, from the home wallet's Withdraw. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalJobsTest {

    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * This getter has no backing field, so the player is looked up on every access; the !! fails
     * the test if StandIn.ACCOUNT has none.
     */
    private val player get() = StandIn.server.player(StandIn.ACCOUNT)!!

    /** Signs in (stored session), starts the app and taps Withdraw on the home wallet; returns the main activity. */
    private fun tapHomeWithdraw(): com.example.ralranex.MainActivity {
        AppDriver.storeSession()
        val main = AppDriver.startMain()
        val home = main.awaitFragment(HomeFragment::class.java)
        // The == true keeps the wait polling while the home view has no withdraw button yet.
        AppDriver.waitUntil(what = "the home wallet") { home.view!!.findViewById<View>(R.id.wo_withdraw)?.isShown == true }
        tap(home.view!!.findViewById(R.id.wo_withdraw))
        return main
    }

    /** The withdrawal page, once its first method is chosen (the amount's hint shows the limits). */
    private fun openWithdrawal(): View {
        val page = tapHomeWithdraw().awaitFragment(WithdrawalFragment::class.java).view!!
        // An empty hint means no method's limits have arrived yet. Tests read hint right after
        // this call, so the wait covers both the field and its text.
        AppDriver.waitUntil(what = "the first method's limits") { amount(page).isShown && hint(page).isNotEmpty() }
        return page
    }

    private fun amount(page: View) = page.findViewById<com.example.ralranex.component.OutlinedTextInput>(R.id.oti_withdrawal_amount)
    private fun hint(page: View) = amount(page).hint
    private fun withdrawButton(page: View) = page.findViewById<View>(R.id.actv_withdraw)
    /**
     * Null while the message view is hidden. This lets a test assert that no limit message shows.
     */
    private fun limitError(page: View) = page.findViewById<android.widget.TextView>(R.id.actv_withdrawal_amount_error_info)
        .takeIf { it.isShown }?.text?.toString()

    @Test
    fun aWithdrawalToTheDefaultBankCardLowersTheBalance() {
        val page = openWithdrawal()
        assertTrue(visibleTexts(page).toString(), visibleTexts(page).containsAll(listOf("USD 1,000", "Withdrawable: USD 800",
            "Bank card", "QuickPay wallet", "Crypto", "First Bank", "*******890", "Alex Sample")))
        // The hint is written as "lower - upper". 50 is the bank card's minimum, and 800 is the
        // player's withdrawable balance.
        assertEquals("50 - 800", hint(page))

        type(amount(page), "100")
        assertTrue(withdrawButton(page).isEnabled)
        tap(withdrawButton(page))
        AppDriver.waitUntil(what = "the confirmation") { "Your withdrawal request has been received." in dialogTexts().joinToString() }
        // 100 comes off both sums: the balance goes from 1,000 to 900 and the withdrawable from
        // 800 to 700. The amount field is cleared after the request.
        assertEquals(900.0, player.balance, 0.0)
        assertEquals(700.0, player.withdrawableBalance, 0.0)
        assertEquals("", amount(page).text)

        AppDriver.tap(WalletScreens.dialog()!!.window!!.decorView, "Confirm")
        // The new balances are awaited on the page after Confirm. The hint then follows the new
        // withdrawable balance: 50 - 700.
        AppDriver.waitUntil(what = "the reloaded balance") { "Withdrawable: USD 700" in visibleTexts(page) }
        assertTrue(visibleTexts(page).toString(), "USD 900" in visibleTexts(page))
        assertEquals("50 - 700", hint(page))
    }

    @Test
    fun amountsOutsideTheLimitsAreRefusedWithTheirMessage() {
        val page = openWithdrawal()
        // 30 is below the minimum of 50, and 850 (further down) is above the withdrawable 800.
        // Both give the same message naming the bounds, and both keep the button off.
        type(amount(page), "30")
        assertEquals("Amount must be between USD 50 and USD 800.", limitError(page))
        assertFalse(withdrawButton(page).isEnabled)
        type(amount(page), "850")
        assertEquals("Amount must be between USD 50 and USD 800.", limitError(page))
        assertFalse(withdrawButton(page).isEnabled)

        // the e-wallet method has its own minimum; the player has no e-wallet yet, so only the add slot shows
        tap(page, "QuickPay wallet")
        // The e-wallet method has a minimum of 20 and the same upper bound, the withdrawable 800.
        assertEquals("20 - 800", hint(page))
        assertTrue(visibleTexts(page).toString(), "Add QuickPay wallet account" in visibleTexts(page))
        type(amount(page), "30")
        // 30 lies within 20 to 800, so no message shows. The button stays off only because there
        // is no account to pay to.
        assertEquals(null, limitError(page))
        assertFalse("no account to pay to", withdrawButton(page).isEnabled)

        // a refusal by the server shows its message and moves no money
        tap(page, "Bank card")
        // One failure is queued for s/withdraw after switching back to the bank card. It refuses
        // only the next withdraw call.
        StandIn.server.failNext("s/withdraw", null, message = "Withdrawals are paused")
        type(amount(page), "60")
        tap(withdrawButton(page))
        AppDriver.waitUntil(what = "the refusal") { "Withdrawals are paused" in dialogTexts() }
        // The withdrawable stays at 800, so the refused call moved no money.
        assertEquals(800.0, player.withdrawableBalance, 0.0)
    }

    @Test
    fun withLessWithdrawableThanTheMinimumTheLimitsSwap() {
        // With 30 withdrawable, below the minimum of 50, the hint reads "30 - 50". The smaller
        // number comes first, so 40 is accepted and 60 gets a message naming 30 and 50.
        player.withdrawableBalance = 30.0
        val page = openWithdrawal()
        assertEquals("30 - 50", hint(page))
        type(amount(page), "40")
        assertTrue(withdrawButton(page).isEnabled)
        type(amount(page), "60")
        assertEquals("Amount must be between USD 30 and USD 50.", limitError(page))
    }

    @Test
    fun withNothingWithdrawableTheAmountIsLocked() {
        player.withdrawableBalance = 0.0
        val page = openWithdrawal()
        // With nothing withdrawable, the inner acet view of the amount component must be disabled.
        assertFalse(amount(page).findViewById<View>(R.id.acet).isEnabled)
    }

    @Test
    fun aFailedPartOfThePageLoadShowsItsMessage() {
        // Only the binding-types call fails, and only once. The page must still show the message
        // and load the balance from its other calls.
        StandIn.server.failNext("s/withdrawBindingTypes", null, message = "Withdrawals are paused")
        val page = tapHomeWithdraw().awaitFragment(WithdrawalFragment::class.java).view!!
        AppDriver.waitUntil(what = "the message") { "Withdrawals are paused" in dialogTexts() }
        AppDriver.waitUntil(what = "the balance") { "Withdrawable: USD 800" in visibleTexts(page) }
    }

    @Test
    fun theGateAsksForAVerifiedPhoneFirst() {
        // The gate requires a phone that the profile no longer has, so Withdraw must show the
        // verify-first dialog instead of the page.
        StandIn.server.envSystem["withdrawVerifyCondition"] = "MOBILE"
        player.profile.remove("phone")
        val main = tapHomeWithdraw()
        AppDriver.waitUntil(what = "the verify-first dialog") { "Please verify your phone number or email first." in dialogTexts() }
        AppDriver.tap(WalletScreens.dialog()!!.window!!.decorView, "Go to profile")
        main.awaitFragment(com.example.ralranex.fragment.profile.ProfileContainerFragment::class.java)
        // After Go to profile, the profile container is shown and no WithdrawalFragment is left in
        // the fragment manager.
        assertTrue(main.supportFragmentManager.fragments.none { it is WithdrawalFragment })
    }

    @Test
    fun aCryptoWithdrawalToANewWalletCarriesItsExchangeRate() {
        // MOBILE makes the add-wallet dialog ask for the phone code only.
        StandIn.server.envSystem["cryptoWalletBindingCondition"] = "MOBILE"
        val page = openWithdrawal()
        tap(page, "Crypto")
        AppDriver.waitUntil(what = "the sub-currency and the add slot") { "Add crypto wallet" in visibleTexts(page) }
        assertTrue(visibleTexts(page).toString(), "USDT (TRC20)" in visibleTexts(page))

        // a crypto wallet added from the card pager, with the code sent to the player's phone
        tap(page, "Add crypto wallet")
        val add = WalletScreens.dialog()!!.window!!.decorView
        type(add.findViewById(R.id.ti_wallet_name), "My TRC20")
        type(add.findViewById(R.id.ti_wallet_address), "TXabc123")
        assertFalse(add.findViewById<View>(R.id.actv_submit).isEnabled)
        WalletScreens.enterCode(add, "+15550100")
        // After a code is sent, the Get code button shows a countdown, read here at 59.
        assertTrue(visibleTexts(add).toString(), "Get code (59)" in visibleTexts(add))
        tap(add.findViewById(R.id.actv_submit))
        AppDriver.waitUntil(what = "the new wallet") { "TXabc123" in visibleTexts(page) }
        assertEquals("TXabc123", player.bindings.last()["address"])

        AppDriver.waitUntil(what = "the exchange rate") { "1 USD = 0.98 USDT" in visibleTexts(page) }
        type(amount(page), "100")
        // 100 USD at 0.98 gives 98 USDT.
        assertTrue(visibleTexts(page).toString(), "100 USD = 98 USDT" in visibleTexts(page))
        tap(withdrawButton(page))
        AppDriver.waitUntil(what = "the confirmation") { "Your withdrawal request has been received." in dialogTexts().joinToString() }
        // 800 - 100 = 700.
        assertEquals(700.0, player.withdrawableBalance, 0.0)
    }

    @Test
    fun theRenewButtonFetchesAFreshRateOnceTheHeldOneLapses() {
        // A crypto binding marked default is added before the page opens, so the Crypto method
        // already has an account to pay to.
        player.bindings += mutableMapOf<String, Any?>("id" to 7, "bankId" to 0, "bindingAccountTypeId" to 3, "bindingType" to "CRYPTO",
            "accountName" to "Alex Sample", "walletName" to "Cold wallet", "address" to "TQ777", "defaultValue" to true)
        val page = openWithdrawal()
        tap(page, "Crypto")
        AppDriver.waitUntil(what = "the exchange rate") { "1 USD = 0.98 USDT" in visibleTexts(page) }
        // The held rate shows a countdown on Refresh rate, read here at 299.
        assertTrue(visibleTexts(page).toString(), "Refresh rate (299)" in visibleTexts(page))
        // idleFor moves the main looper's clock on by five minutes and runs what falls due in that
        // time, so the held rate lapses.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(5))
        @Suppress("UNCHECKED_CAST")
        (StandIn.server.seed["exchangeRate"] as MutableMap<String, Any?>)["exchangeRate"] = "0.95"
        tap(page, "Refresh rate")
        AppDriver.waitUntil(what = "the fresh rate") { "1 USD = 0.95 USDT" in visibleTexts(page) }
        type(amount(page), "200")
        // 200 × 0.95 = 190.
        assertTrue(visibleTexts(page).toString(), "200 USD = 190 USDT" in visibleTexts(page))
        tap(withdrawButton(page))
        AppDriver.waitUntil(what = "the confirmation") { "Your withdrawal request has been received." in dialogTexts().joinToString() }
        // 800 - 200 = 600.
        assertEquals(600.0, player.withdrawableBalance, 0.0)
    }
}
