/*
 * Drives the wallet tab of the profile screen against StandIn.server. Each test reaches the tab
 * through openWalletTab. It then uses showType to choose an account type and scroll that type's
 * list to its end, opens an add or delete dialog, and fills the required codes with
 * WalletScreens.enterCode. Each test checks both what the list shows and the bindings
 * StandIn.server keeps for the player. Every setting a test writes into StandIn.server.envSystem,
 * or into the player, is written before openWalletTab. Those settings decide which codes a dialog
 * asks for and how many accounts can be bound.
 */
package com.example.ralranex.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.AppDriver.visibleTexts
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.profile.ProfileContainerFragment
import com.example.ralranex.fragment.profile.WalletFragment
import com.example.ralranex.jobs.WalletScreens.dialog
import com.example.ralranex.jobs.WalletScreens.codeField
import com.example.ralranex.AppDriver.dialogTexts
import com.example.ralranex.jobs.WalletScreens.enterCode
import com.example.ralranex.jobs.WalletScreens.pick
import com.example.ralranex.AppDriver.tap
import com.example.ralranex.AppDriver.type
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralranex.fragment.account.AccountFragment

/** The wallet tab's bound accounts, add one with a code, delete one, set the default. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * This getter has no backing field, so the player is looked up on every access instead of
     * being held. The !! fails the test at once if StandIn.ACCOUNT has no player.
     */
    private val player get() = StandIn.server.player(StandIn.ACCOUNT)!!
    /**
     * This contact and the mail below must match the text the dialogs show exactly.
     * WalletScreens.codeField finds a code field by comparing that text, and codeSentTo is asked
     * with the same string.
     */
    private val phone = "+15550100"
    private val mail = "player01@example.com"

    /** Signs in (stored session), starts the app, opens Account > Profile and its third tab; returns the tab's view. */
    private fun openWalletTab(): View {
        AppDriver.storeSession()
        val main: MainActivity = AppDriver.startMain()
        // The == true also covers a failed lookup, so the wait keeps polling while the bottom bar
        // is not in the view tree yet.
        AppDriver.waitUntil(what = "the bottom bar") { main.findViewById<View>(R.id.cl_bottom_bar_account)?.isShown == true }
        tap(main.findViewById(R.id.cl_bottom_bar_account))
        val account = main.awaitFragment(AccountFragment::class.java).view!!
        AppDriver.waitUntil(what = "the account menu") { "Profile" in visibleTexts(account) }
        tap(account, "Profile")
        val profile = main.awaitFragment(ProfileContainerFragment::class.java).view!!
        // select() switches the TabLayout to its third tab directly, without a tap.
        profile.findViewById<TabLayout>(R.id.tl).getTabAt(2)!!.select()
        val wallet = main.awaitFragment(WalletFragment::class.java).view!!
        // Both conditions are needed. showType reads adapter!!, and card asks the list for view
        // holders, so neither may run before the adapter is set.
        AppDriver.waitUntil(what = "the bound accounts") { wallet.findViewById<RecyclerView>(R.id.rv_wallets).let { it.isShown && it.adapter != null } }
        return wallet
    }

    /** Picks the account type at [position] and scrolls its list to the end, where the add slot is. */
    private fun showType(wallet: View, position: Int) {
        pick(wallet.findViewById(R.id.os_financial_account), position)
        val list = wallet.findViewById<RecyclerView>(R.id.rv_wallets)
        // The last row is the add slot while the type still has room.
        // theAddSlotIsGoneAtTheBindingMaxCount uses the same scroll to show that the slot is
        // absent.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.waitUntil { true }
    }

    /** The list's item at [position], scrolled into view as a user would. */
    private fun card(wallet: View, position: Int): View {
        val list = wallet.findViewById<RecyclerView>(R.id.rv_wallets)
        list.scrollToPosition(position)
        AppDriver.waitUntil { true }
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // scroll comes first; the !! turns a miss into a test failure.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the add slot [text] and returns the add dialog's view once it shows. */
    private fun openAddDialog(wallet: View, text: String): View {
        tap(wallet, text)
        // dialog() only reads the latest shown dialog, so the wait for its Submit text comes
        // first. Without it, the call could find no dialog or an earlier one.
        AppDriver.waitUntil(what = "the add dialog") { "Submit" in dialogTexts() }
        return dialog()!!.window!!.decorView
    }

    /**
     * The add and the delete dialogs both use this id. Its isEnabled shows whether every code the
     * dialog needs has been entered.
     */
    private fun submit(dialogView: View) = dialogView.findViewById<View>(R.id.actv_submit)

    @Test
    fun theWalletTabListsTheBoundAccountsByType() {
        val wallet = openWalletTab()
        // The first type is shown when the tab opens. The visible texts are passed as the message,
        // so a failure prints everything on screen.
        assertTrue(visibleTexts(wallet).toString(), visibleTexts(wallet).containsAll(listOf("Bank card", "First Bank", "*******890", "Alex Sample", "Default")))
        showType(wallet, 1)
        // The whole list is compared. The second type has no bound accounts, so only its title,
        // the add slot and the limit note may show.
        assertEquals(listOf("QuickPay wallet", "Add QuickPay wallet account", "You can add up to 3 QuickPay wallet accounts."), visibleTexts(wallet))
    }

    @Test
    fun aBankCardAddedWithThePhoneCodeIsBound() {
        // MOBILE makes the add dialog ask for the phone code only, so the single enterCode below
        // must be enough to enable Submit.
        StandIn.server.envSystem["bankCardBindingCondition"] = "MOBILE"
        val wallet = openWalletTab()
        showType(wallet, 0)
        val add = openAddDialog(wallet, "Add bank account")
        pick(add.findViewById(R.id.ti_bank_name), 1)
        type(add.findViewById(R.id.ti_branch_name), "Harbour road")
        type(add.findViewById(R.id.ti_account_no), "5550001111")
        assertFalse("the code is still missing", submit(add).isEnabled)
        enterCode(add, phone)
        assertTrue(submit(add).isEnabled)
        tap(submit(add))
        // A count of 3 is the seeded card, the new card and the add slot.
        AppDriver.waitUntil(what = "the new card") { wallet.findViewById<RecyclerView>(R.id.rv_wallets).adapter!!.itemCount == 3 }
        // Position 1 is the new card, after the seeded one. Its number is shown as seven stars and
        // the last three digits, so 5550001111 appears as *******111.
        assertTrue(visibleTexts(card(wallet, 1)).toString(), visibleTexts(card(wallet, 1)).containsAll(listOf("River Bank", "*******111")))
        // The new binding is last in the list. Its accountName is checked even though the test
        // never types one; the name is filled from the player's profile.
        val bound = player.bindings.last()
        assertEquals(listOf("River Bank", "Harbour road", "5550001111", "Alex Sample"),
            listOf(bound["bankName"], bound["bankBranch"], bound["accountNo"], bound["accountName"]))
    }

    @Test
    fun orAsksForTheChosenCodeAndAndForBothAndAWrongCodeIsRefused() {
        // OR lets the e-wallet dialog take either contact's code through a picker. AND makes the
        // crypto dialog ask for both.
        StandIn.server.envSystem["ewalletBindingCondition"] = "OR"
        StandIn.server.envSystem["cryptoWalletBindingCondition"] = "AND"
        val wallet = openWalletTab()

        showType(wallet, 1)
        var add = openAddDialog(wallet, "Add QuickPay wallet account")
        type(add.findViewById(R.id.ti_e_wallet_name), "Daily")
        type(add.findViewById(R.id.ti_e_wallet_address), "0912345678")
        // Picker entry 1 selects mail, so only the mail's code field shows, as the next assertion
        // checks.
        pick(add.findViewById(R.id.ti_verification_type_picker), 1)
        assertTrue(visibleTexts(add).toString(), mail in visibleTexts(add) && phone !in visibleTexts(add))
        val code = codeField(add, mail)
        tap(code.findViewById(R.id.acb_sub_button))
        // A real code must have been sent before 000000 is typed. The refusal then has to leave
        // the player with no E_WALLET binding.
        AppDriver.waitUntil(what = "the mail code") { StandIn.server.codeSentTo(mail) != null }
        type(code, "000000")
        tap(submit(add))
        AppDriver.waitUntil(what = "the refusal") { "Wrong verification code" in dialogTexts() }
        assertTrue(player.bindings.none { it["bindingType"] == "E_WALLET" })
        tap(dialog()!!.window!!.decorView, "Confirm")

        showType(wallet, 2)
        add = openAddDialog(wallet, "Add crypto wallet")
        type(add.findViewById(R.id.ti_wallet_name), "Cold")
        type(add.findViewById(R.id.ti_wallet_address), "TQ12345")
        enterCode(add, phone)
        // With only the phone code entered, Submit stays off; this is what separates AND from OR.
        assertFalse("the mail code is still missing", submit(add).isEnabled)
        enterCode(add, mail)
        tap(submit(add))
        AppDriver.waitUntil(what = "the new wallet") { "TQ12345" in visibleTexts(wallet) }
        assertEquals("TQ12345", player.bindings.last()["address"])
    }

    @Test
    fun theAddSlotIsGoneAtTheBindingMaxCount() {
        // A limit of 1 is already reached by the single seeded bank card. The count covers all
        // types together, so neither type offers an add slot.
        StandIn.server.envSystem["bindingMaxCount"] = 1
        val wallet = openWalletTab()
        showType(wallet, 0)
        assertFalse(visibleTexts(wallet).toString(), "Add bank account" in visibleTexts(wallet))
        showType(wallet, 1)
        // Only the first text is compared, because the rest of this list changes once the add slot
        // is gone.
        assertEquals(listOf("QuickPay wallet"), visibleTexts(wallet).take(1))
        assertTrue(wallet.findViewById<View>(R.id.ccs).isShown)
    }

    @Test
    fun addingWithoutTheContactTheConditionNeedsAsksToVerifyItFirst() {
        StandIn.server.envSystem["ewalletBindingCondition"] = "EMAIL"
        // EMAIL is required while the profile has no mail. Tapping add must then show the
        // verify-first dialog instead of the add dialog.
        player.profile.remove("mail")
        val wallet = openWalletTab()
        showType(wallet, 1)
        tap(wallet, "Add QuickPay wallet account")
        AppDriver.waitUntil(what = "the verify-first dialog") { "Please verify your phone number or email first." in dialogTexts() }
    }

    @Test
    fun deletingAnAccountWithItsMailCodeUnbindsIt() {
        StandIn.server.envSystem["bankCardBindingCondition"] = "EMAIL"
        val wallet = openWalletTab()
        // findViewById returns the first match in the view tree, which is the trash icon of the
        // one seeded card.
        tap(wallet.findViewById(R.id.aciv_trash_icon))
        AppDriver.waitUntil(what = "the delete dialog") { "Delete bank account" in dialogTexts() }
        val delete = dialog()!!.window!!.decorView
        // The delete dialog shows the full account number (1234567890), not the masked one on the
        // card.
        assertTrue(visibleTexts(delete).toString(), visibleTexts(delete).containsAll(listOf("First Bank", "1234567890", "Main street", "Alex Sample")))
        assertFalse(submit(delete).isEnabled)
        enterCode(delete, mail)
        tap(submit(delete))
        AppDriver.waitUntil(what = "the card to go") { "First Bank" !in visibleTexts(wallet) }
        // The list is empty because the seeded card was the player's only binding.
        assertTrue(player.bindings.isEmpty())
    }

    @Test
    fun settingAnotherAccountAsDefaultMovesTheDefault() {
        // A second account of the same type is added straight to the player's bindings before the
        // app starts, with defaultValue false. The list therefore opens with two cards, and only
        // the first one is default.
        player.bindings += mutableMapOf<String, Any?>("id" to 2, "bankId" to 2, "bindingAccountTypeId" to 1, "bindingType" to "BANK",
            "bankName" to "River Bank", "bankBranch" to "Quay", "accountName" to "Alex Sample", "accountNo" to "9876543210", "defaultValue" to false)
        val wallet = openWalletTab()
        // This is a local function, so every call scrolls and reads the holder again; a view kept
        // from an earlier call could have been recycled.
        fun switchOf(position: Int) = card(wallet, position).findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.sc_default)
        assertTrue(switchOf(0).isChecked)
        assertFalse(switchOf(1).isChecked)
        tap(switchOf(1))
        // bindings[1] is the account added above. The next line checks that the old default lost
        // its flag.
        AppDriver.waitUntil(what = "the default to move") { player.bindings[1]["defaultValue"] == true }
        assertEquals(false, player.bindings[0]["defaultValue"])
        AppDriver.waitUntil(what = "the list to follow") { !switchOf(0).isChecked && switchOf(1).isChecked }
    }
}
