package com.example.ralranex.jobs

import android.view.View
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.login.ForgetPasswordFragment
import com.example.ralranex.fragment.login.LoginFragment
import com.example.ralranex.AppDriver.dialogTexts
import com.example.ralranex.jobs.LoginScreens.input
import com.example.ralranex.AppDriver.tap
import com.example.ralranex.jobs.LoginScreens.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reset a forgotten password with a code sent to the account's e-mail. */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordJobsTest {

    @get:Rule
    val rule = AppDriver.Rule()

    private val mail = "player01@example.com"

    /** From the launcher to the filled-in reset form (the code asked for and typed), the new passwords left to type. */
    private fun resetFormWithCode(): Pair<ForgetPasswordFragment, View> {
        // No stored session, so the app opens on the sign-in page.
        val main = AppDriver.startMain()
        tap(main.awaitFragment(LoginFragment::class.java).requireView(), "Forgot password?")
        val page = main.awaitFragment(ForgetPasswordFragment::class.java)
        val root = page.requireView()
        // Waits for the last field, so the form built from the page's columns is complete before
        // typing.
        AppDriver.waitUntil(what = "the reset fields") { "Confirm new password" in AppDriver.visibleTexts(root) }
        type(root, "Account", StandIn.ACCOUNT)
        type(root, "E-mail", mail)
        tap(root, "Send code")
        AppDriver.waitUntil(what = "the code") { StandIn.server.codeSentTo(mail) != null }
        type(root, "E-mail code", StandIn.server.codeSentTo(mail)!!)
        return page to root
    }

    @Test
    fun aPlayerSetsANewPasswordWithTheMailedCode() {
        // an optional field first: the submit button still waits for every required one
        @Suppress("UNCHECKED_CAST")
        val fields = ((StandIn.server.seed["forgetPasswordPage"] as List<Map<String, Any?>>)[0]["columns"]) as MutableList<Any?>
        // Index 0 places the field first, and required false means the submit button does not wait
        // for it.
        fields.add(0, mutableMapOf("key" to "fullName", "displayWord" to "Full name", "tipWord" to "", "value" to "", "type" to "STRING",
            "required" to false, "canEdit" to true, "canMatchAccount" to true, "tabGroupList" to emptyList<String>()))
        val (page, root) = resetFormWithCode()
        val main = page.requireActivity()
        val submit = root.findViewById<View>(R.id.actv_submit)
        // The button text starting with "Send code (" shows that the code request was accepted
        // before submit's state is checked.
        AppDriver.waitUntil(what = "the countdown") { input(root, "E-mail code").findViewById<android.widget.Button>(R.id.acb_sub_button).text.startsWith("Send code (") }
        // The passwords are still empty, so submit is disabled.
        assertFalse(submit.isEnabled)

        type(root, "New password", "Fresh2024")
        type(root, "Confirm new password", "Fresh2024")
        assertTrue(submit.isEnabled)
        tap(submit)

        // Submitting leaves the reset page, which is either being removed or already detached.
        AppDriver.waitUntil(what = "the way back to the sign-in") { page.isRemoving || !page.isAdded }
        main.awaitFragment(LoginFragment::class.java)
        assertEquals("Fresh2024", StandIn.server.player(StandIn.ACCOUNT)!!.password)
    }

    @Test
    fun differingPasswordsAndAWrongCodeAreRefused() {
        val (_, root) = resetFormWithCode()
        type(root, "New password", "Fresh2024")
        type(root, "Confirm new password", "Fresh2025")
        tap(root.findViewById(R.id.actv_submit))
        // Checked right after the tap, with no wait.
        assertTrue(dialogTexts().toString(), "The password and its confirmation must be the same." in dialogTexts())
        LoginScreens.tapInDialog("Confirm")

        type(root, "Confirm new password", "Fresh2024")
        // The wrong code is refused by the server's message, and the stored password is still
        // StandIn.PASSWORD.
        type(root, "E-mail code", "000000")
        tap(root.findViewById(R.id.actv_submit))
        AppDriver.waitUntil(what = "the server's message") { "Wrong verification code" in dialogTexts() }
        assertEquals(StandIn.PASSWORD, StandIn.server.player(StandIn.ACCOUNT)!!.password)
    }
}
