/*
 * Exercises the sign-up tab end to end under Robolectric. Each test may first change
 * StandIn.server's sign-up page settings, system values or failures, then opens the Registration
 * tab from the log-in screen and waits for the form. Tests type into fields, leave fields to set
 * off checks, and watch status icons, error texts and the sign-up button. The button is expected
 * to stay disabled until the terms box is ticked and, where configured, the bindings and captcha
 * are done. Success is proven on both sides: the app reaches MainPageFragment with a stored token
 * and account, and the server holds the new player with the entered data and bindings.
 */
package com.example.ralranex.jobs

import android.view.View
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.AppDriver.visibleTexts
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.component.TextInput
import com.example.ralranex.fragment.login.JavaScriptInterface
import com.example.ralranex.fragment.login.LoginFragment
import com.example.ralranex.fragment.login.RegistrationFragment
import com.example.ralranex.AppDriver.dialogTexts
import com.example.ralranex.jobs.LoginScreens.error
import com.example.ralranex.jobs.LoginScreens.leave
import com.example.ralranex.AppDriver.tap
import com.example.ralranex.jobs.LoginScreens.type
import com.example.ralranex.AppDriver.type
import com.example.ralranex.tools.SharedPreferencesTool
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralranex.fragment.MainPageFragment

/** Sign up with the server's fields and bank, e-wallet or crypto accounts, then the automatic log-in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationJobsTest {

    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * The address the code is sent to; StandIn.server.codeSentTo looks the code up by this
     * address.
     */
    private val mail = "newbie@example.com"

    /** The stand-in's sign-up page (the second category of env_info/reg_pageV2), to change a setting before the start. */
    @Suppress("UNCHECKED_CAST")
    private val signUpPage get() = (StandIn.server.seed["regPage"] as List<MutableMap<String, Any?>>)[1]

    /**
     * Tab 1 of tl_container is the registration tab. The form counts as ready once the Confirm
     * password label appears.
     */
    private fun signUpForm(): Pair<MainActivity, View> {
        val main = AppDriver.startMain()
        main.awaitFragment(LoginFragment::class.java)
        tap(main.findViewById<TabLayout>(R.id.tl_container).getTabAt(1)!!.view)
        val root = main.awaitFragment(RegistrationFragment::class.java).requireView()
        AppDriver.waitUntil(what = "the sign-up form") { "Confirm password" in visibleTexts(root) }
        return main to root
    }

    /** Account, passwords and e-mail with the code the stand-in sent. */
    private fun fillAccountInfo(root: View, account: String = "newbie01", confirm: String = "Secret456") {
        type(root, "Account", account)
        type(root, "Password", "Secret456")
        type(root, "Confirm password", confirm)
        type(root, "E-mail", mail)
        tap(root, "Send code")
        // The code exists only after the Send code request reaches the server, so it is read only
        // after this wait.
        AppDriver.waitUntil(what = "the code") { StandIn.server.codeSentTo(mail) != null }
        type(root, "E-mail code", StandIn.server.codeSentTo(mail)!!)
    }

    /**
     * The bank section is the parent of its account-number input, so its other inputs and its
     * status icon are found from that parent.
     */
    private fun bank(root: View) = root.findViewById<View>(R.id.ti_bank_account).parent as View

    /**
     * The tests treat a drawable here as the sign that the section's check has finished; null
     * means not yet.
     */
    private fun statusIcon(section: View) = section.findViewById<android.widget.ImageView>(R.id.aciv_status_icon).drawable

    @Test
    fun aNewPlayerSignsUpWithABankAccountAndIsLoggedIn() {
        val (main, root) = signUpForm()
        val signUp = root.findViewById<View>(R.id.actv_sign_up)
        fillAccountInfo(root)
        val sendCode = LoginScreens.input(root, "E-mail code").findViewById<android.widget.Button>(R.id.acb_sub_button)
        // After a code is sent, the button shows a bracketed countdown and is disabled.
        assertTrue(sendCode.text.toString(), sendCode.text.startsWith("Send code (") && !sendCode.isEnabled)
        type(root, "Full name", "Nia Newman")

        val bank = bank(root)
        type(bank.findViewById(R.id.ti_bank_account), "12345678")
        type(bank.findViewById(R.id.ti_branch_name), "Main street")
        // Leaving the branch field sets off the bank account's check, after which the icon gets a
        // drawable.
        leave(bank.findViewById(R.id.ti_branch_name))
        AppDriver.waitUntil(what = "the bank account checked") { statusIcon(bank) != null }
        // A checked bank account is not enough: sign-up stays disabled until the terms box is
        // ticked.
        assertFalse(signUp.isEnabled)

        tap(root.findViewById(R.id.cb_terms_privacy_policy))
        assertTrue(signUp.isEnabled)
        tap(signUp)

        main.awaitFragment(MainPageFragment::class.java)
        // Sign-up also logs the player in, so a non-empty token and the account name are stored in
        // shared preferences.
        assertTrue(SharedPreferencesTool.getSharedPreferences(main, "TOKEN", "").isNotEmpty())
        assertEquals("newbie01", SharedPreferencesTool.getAccountSP(main, ""))
        val player = StandIn.server.player("newbie01")!!
        assertEquals("Secret456", player.password)
        assertEquals("Nia Newman", player.fullName)
        assertEquals(mail, player.profile["mail"])
        // The binding is stored on the server with the account number and branch exactly as
        // entered.
        assertEquals(listOf("12345678" to "Main street"), player.bindings.map { it["accountNo"] to it["bankBranch"] })
    }

    @Test
    fun theServersAnswersMarkTheFormsMistakes() {
        val (_, root) = signUpForm()
        // a short account breaks the server's pattern; the field shows the pattern's message
        type(root, "Account", "ab")
        // The error is read right after typing, with no wait, and is worded by the server's
        // pattern message.
        assertEquals("* Use 4 to 16 letters or digits", error(root, "Account"))

        // a bank account number the server refuses is marked on its field
        val bank = bank(root)
        type(bank.findViewById(R.id.ti_bank_account), "12")
        type(bank.findViewById(R.id.ti_branch_name), "Main street")
        leave(bank.findViewById(R.id.ti_bank_account))
        // The short number is refused by the server, so its error appears only after a round trip,
        // hence the wait.
        AppDriver.waitUntil(what = "the refusal") { error(bank, "Account number") == "Enter 6 to 20 digits" }

        // passwords that differ are refused by the server at sign-up, and no account is made
        fillAccountInfo(root, confirm = "Secret457")
        // Emptying the bank fields leaves the mismatched passwords as the thing the server must
        // reject.
        type(bank.findViewById(R.id.ti_bank_account), "")
        type(bank.findViewById(R.id.ti_branch_name), "")
        tap(root.findViewById(R.id.cb_terms_privacy_policy))
        tap(root.findViewById(R.id.actv_sign_up))
        AppDriver.waitUntil(what = "the server's message") { "The passwords do not match" in dialogTexts() }
        // The rejected request must not have created the player.
        assertNull(StandIn.server.player("newbie01"))
    }

    @Test
    fun anIncompleteAccountWarnsAndEditingOneLocksTheOthersAtTheLimit() {
        // With a limit of one binding, starting one account must lock the other kinds.
        signUpPage["bindingMaxCount"] = 1
        val (_, root) = signUpForm()
        val bank = bank(root)
        val eWallet = root.findViewById<View>(R.id.spinner_account).parent as View
        assertTrue(eWallet.findViewById<View>(R.id.tiet).isEnabled)

        type(bank.findViewById(R.id.ti_bank_account), "12345678")
        leave(bank.findViewById(R.id.ti_bank_account))
        // A partly filled bank account shows a section warning and already takes the one slot, so
        // the e-wallet's name input is disabled.
        assertTrue(visibleTexts(bank).toString(), "All fields are required." in visibleTexts(bank))
        assertFalse(eWallet.findViewById<TextInput>(R.id.ti_wallet_name).findViewById<View>(R.id.tiet).isEnabled)

        type(bank.findViewById(R.id.ti_bank_account), "")
        // Clearing the bank account frees the slot, and the e-wallet becomes editable again.
        assertTrue(eWallet.findViewById<TextInput>(R.id.ti_wallet_name).findViewById<View>(R.id.tiet).isEnabled)
    }

    @Test
    fun aRequiredEWalletAndATabbedCryptoWalletAreBoundAtSignUp() {
        // E-wallet becomes required and crypto optional, with at least one optional account
        // needed. Optional accounts are shown in tabs.
        signUpPage["requiredBinding"] = mutableListOf("E_WALLET")
        signUpPage["optionalBinding"] = mutableListOf("CRYPTO")
        signUpPage["optionalMinBindingCount"] = 1
        signUpPage["bindingOptionalInterface"] = "TABBED"
        val (main, root) = signUpForm()
        val signUp = root.findViewById<View>(R.id.actv_sign_up)
        fillAccountInfo(root)
        tap(root.findViewById(R.id.cb_terms_privacy_policy))

        val eWallet = root.findViewById<View>(R.id.llc_required_accounts_container)
        type(eWallet.findViewById(R.id.ti_wallet_name), "My wallet")
        type(eWallet.findViewById(R.id.ti_wallet_address), "QP-778899")
        leave(eWallet.findViewById(R.id.ti_wallet_address))
        AppDriver.waitUntil(what = "the e-wallet checked") { statusIcon(eWallet) != null }
        // The e-wallet passes, but the optional minimum of one is not met yet, so sign-up stays
        // off.
        assertFalse(signUp.isEnabled)

        val crypto = root.findViewById<View>(R.id.vp2_optional_accounts_container)
        // The tab page may not be laid out yet, so findViewById can return null until it is, hence
        // ?. and the wait.
        AppDriver.waitUntil(what = "the crypto page") { crypto.findViewById<View>(R.id.ti_wallet_address)?.isShown == true }
        type(crypto.findViewById(R.id.ti_wallet_name), "Cold wallet")
        type(crypto.findViewById(R.id.ti_wallet_address), "TXabcdef123456")
        leave(crypto.findViewById(R.id.ti_wallet_address))
        // Once the crypto wallet is checked, both binding needs are met and the button must
        // enable.
        AppDriver.waitUntil(what = "the crypto wallet checked") { signUp.isEnabled }
        tap(signUp)

        main.awaitFragment(MainPageFragment::class.java)
        val bound = StandIn.server.player("newbie01")!!.bindings.map { it["bindingType"] to it["address"] }
        // The server holds the bindings in order: the required e-wallet first, then the optional
        // crypto wallet.
        assertEquals(listOf("E_WALLET" to "QP-778899", "CRYPTO" to "TXabcdef123456"), bound)
    }

    @Test
    fun withASiteKeySignUpWaitsForTheCaptchasToken() {
        // A Turnstile site key makes the form wait for a captcha token, so sign-up stays disabled
        // even with everything else filled.
        StandIn.server.envSystem["turnstileSiteKey"] = "site-key-1"
        val (main, root) = signUpForm()
        val signUp = root.findViewById<View>(R.id.actv_sign_up)
        fillAccountInfo(root)
        tap(root.findViewById(R.id.cb_terms_privacy_policy))
        assertFalse(signUp.isEnabled)

        // the Turnstile page's script hands its token to the bridge that the form gave its WebView
        val page = org.robolectric.Shadows.shadowOf(root.findViewById<android.webkit.WebView>(R.id.wv_cloudflare))
        (page.getJavascriptInterface("JavascriptInterface") as JavaScriptInterface).onCFTokenReceived("cf-token-1")
        AppDriver.waitUntil(what = "the sign-up button") { signUp.isEnabled }
        tap(signUp)
        main.awaitFragment(MainPageFragment::class.java)
    }

    @Test
    fun theFormIsNotShownWhenTheBankListFails() {
        // The bank list request fails once, and the form is expected not to appear while the error
        // dialog shows.
        StandIn.server.failNext("bank", null, message = "Banks are unavailable")
        val main = AppDriver.startMain()
        main.awaitFragment(LoginFragment::class.java)
        tap(main.findViewById<TabLayout>(R.id.tl_container).getTabAt(1)!!.view)
        val root = main.awaitFragment(RegistrationFragment::class.java).requireView()
        AppDriver.waitUntil(what = "the error") { "Banks are unavailable" in dialogTexts() }
        assertFalse("Confirm password" in visibleTexts(root))
    }
}
