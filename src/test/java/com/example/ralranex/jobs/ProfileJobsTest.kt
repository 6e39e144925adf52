/*
 * Drives the profile, password and avatar flows, starting from the account page through
 * ProfileScreens. Each test checks the form on screen and the player record on StandIn.server.
 * Verification codes are read back with codeSentTo, so a test can type the real code after tapping
 * send. Each save ends in a dialog that must be confirmed. After that the page rebuilds from the
 * server's values, so tests wait or settle before touching fields again, and input() then returns
 * new views.
 */
package com.example.ralranex.jobs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.component.OutlinedSpinner
import com.example.ralranex.fragment.DepositFragment
import com.example.ralranex.fragment.login.LoginFragment
import com.example.ralranex.fragment.profile.ChangePasswordFragment
import com.example.ralranex.fragment.profile.ProfileFragment
import com.example.ralranex.jobs.ProfileScreens.awaitDialog
import com.example.ralranex.jobs.ProfileScreens.dialogTexts
import com.example.ralranex.jobs.ProfileScreens.error
import com.example.ralranex.jobs.ProfileScreens.input
import com.example.ralranex.jobs.ProfileScreens.subButton
import com.example.ralranex.jobs.ProfileScreens.tap
import com.example.ralranex.jobs.ProfileScreens.tapDialog
import com.example.ralranex.jobs.ProfileScreens.tapText
import com.example.ralranex.AppDriver.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ralranex.fragment.MainPageFragment
import ralranex.fragment.account.AccountFragment
import java.util.Calendar

/** View and edit the profile, change the password, change the avatar, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * The annotation sits on the getter because JUnit reads rules only from public fields or
     * methods.
     */
    @get:Rule
    val rule = AppDriver.Rule()

    /**
     * A getter, so each access reads the server's current record. The !! fails if the account has
     * no player.
     */
    private val player get() = StandIn.server.player(StandIn.ACCOUNT)!!

    /**
     * The fields come from a server call, so the page counts as ready only once "Save" is shown.
     */
    private fun profilePage(account: AccountFragment): View {
        tapText(account.requireView(), "Profile")
        val profile = account.requireActivity().awaitFragment(ProfileFragment::class.java)
        AppDriver.waitUntil(what = "the profile fields") { "Save" in AppDriver.visibleTexts(profile.requireView()) }
        return profile.requireView()
    }

    /**
     * Reads the enabled flag of the field's inner EditText, which is what locks a field.
     */
    private fun enabled(root: View, title: String) = input(root, title).findViewById<EditText>(R.id.acet).isEnabled

    @Test
    fun editTheProfileWithAMailCodeABirthdayAndAChoice() {
        val root = profilePage(ProfileScreens.accountPage().second)
        // prefilled from s/info_pageV2; the full name can't be changed once it has a value
        assertEquals("Alex Sample", input(root, "Full name").getText())
        // Already filled, so it is locked.
        assertFalse(enabled(root, "Full name"))
        assertEquals("5550100", input(root, "Phone").getText())
        // The phone is shown as the prefix "(+1)" plus the number "5550100", and is stored as
        // "+15550100".
        assertTrue(AppDriver.visibleTexts(root).containsAll(listOf("(+1)", "1990-05-01", "Male")))

        type(input(root, "E-mail"), "alex@example.org")
        // The E-mail code field's side button sends a code to the address typed above it.
        tap(subButton(input(root, "E-mail code")))
        // the code's button counts down to when it may be asked again
        AppDriver.waitUntil(what = "the countdown") { subButton(input(root, "E-mail code")).text.startsWith("Send code (") }
        // The button stays disabled while the countdown runs.
        assertFalse(subButton(input(root, "E-mail code")).isEnabled)
        type(input(root, "E-mail code"), StandIn.server.codeSentTo("alex@example.org")!!)

        tap(input(root, "Birthday").findViewById(R.id.fl_calendar))
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker's latest date must be today minus 18 years. It is compared by year and day of
        // year, so the time of day does not matter.
        val latest = Calendar.getInstance().apply { timeInMillis = picker.datePicker.maxDate }
        val eighteenYearsAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        assertEquals(eighteenYearsAgo.get(Calendar.YEAR), latest.get(Calendar.YEAR))
        assertEquals(eighteenYearsAgo.get(Calendar.DAY_OF_YEAR), latest.get(Calendar.DAY_OF_YEAR))
        // Calendar months are zero-based, so MARCH with day 20 gives "1985-03-20".
        picker.updateDate(1985, Calendar.MARCH, 20)
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("1985-03-20", input(root, "Birthday").getText())

        // The profile's only OutlinedSpinner is the gender choice. Index 1 is saved as FEMALE, as
        // the assertion below shows.
        ProfileScreens.all(root, OutlinedSpinner::class.java).single().findViewById<Spinner>(R.id.acs).setSelection(1)
        // Keeps the old view so the rebuild can be detected by identity (!==) after the save.
        val mailField = input(root, "E-mail")
        tapText(root, "Save")

        awaitDialog("Profile saved")
        assertEquals(mapOf("fullName" to "Alex Sample", "mail" to "alex@example.org", "phone" to "+15550100",
            "birthday" to "1985-03-20", "gender" to "FEMALE"), player.profile)
        // Saving with the right mail code marks the mail as verified.
        assertTrue(player.mailVerified)
        tapDialog("Confirm")
        // the page is built again from the server's values
        AppDriver.waitUntil(what = "the rebuilt page") { input(root, "E-mail") !== mailField && "Female" in AppDriver.visibleTexts(root) }
        assertEquals("alex@example.org", input(root, "E-mail").getText())
        assertEquals("", input(root, "E-mail code").getText())
    }

    @Test
    fun leavingTheProfileWhileTheCodeCountsDownStopsTheCountdown() {
        val (main, account) = ProfileScreens.accountPage()
        val root = profilePage(account)
        type(input(root, "E-mail"), "alex@example.org")
        tap(subButton(input(root, "E-mail code")))
        AppDriver.waitUntil(what = "the countdown") { subButton(input(root, "E-mail code")).text.startsWith("Send code (") }
        val profile = main.awaitFragment(ProfileFragment::class.java)

        // Backing out while the countdown runs must still remove the fragment; the test waits
        // until isAdded is false.
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitUntil(what = "the profile closed") { !profile.isAdded }
    }

    @Test
    fun aNewPhoneGoesWithTheChosenPrefixAndOnlyItsSmsCodeSavesIt() {
        val root = profilePage(ProfileScreens.accountPage().second)
        val phone = input(root, "Phone")
        // Prefix index 1 is "(+44)". The empty wait lets the selection callback run before the
        // prefix text is read.
        phone.findViewById<View>(R.id.spinner_prefix).findViewById<Spinner>(R.id.acs).setSelection(1)
        AppDriver.waitUntil { true }
        assertEquals("(+44)", phone.getPrefixSpinnerSelectedText())
        type(phone, "7700900123")
        tap(subButton(input(root, "SMS code")))
        AppDriver.waitUntil(what = "the countdown") { subButton(input(root, "SMS code")).text.startsWith("Send code (") }
        // The code is sent to the prefix joined to the number, "+447700900123".
        assertTrue(StandIn.server.codeSentTo("+447700900123") != null)

        // A wrong code is refused, and the stored phone keeps its old value.
        type(input(root, "SMS code"), "000000")
        tapText(root, "Save")
        awaitDialog("Wrong verification code")
        assertEquals("+15550100", player.profile["phone"])
        tapDialog("Confirm")

        type(input(root, "SMS code"), StandIn.server.codeSentTo("+447700900123")!!)
        tapText(root, "Save")
        awaitDialog("Profile saved")
        assertEquals("+447700900123", player.profile["phone"])
        assertTrue(player.phoneVerified)
    }

    @Test
    fun aFieldThatCannotBeEditedIsFilledOnceAndAnEmptyRequiredFieldIsOnlyMarked() {
        // With no full name on the server, the field starts editable.
        player.profile.remove("fullName")
        val root = profilePage(ProfileScreens.accountPage().second)
        assertTrue(enabled(root, "Full name"))

        // Typing and erasing marks the field as empty.
        type(input(root, "Full name"), "A")
        type(input(root, "Full name"), "")
        assertEquals("This field cannot be empty.", error(input(root, "Full name")))
        // the mark does not stop the form: the server takes it, with nothing changed
        tapText(root, "Save")
        awaitDialog("Profile saved")
        // The empty value leaves fullName absent from the profile.
        assertEquals(null, player.profile["fullName"])
        tapDialog("Confirm")
        AppDriver.settle() // the page fetches its fields again and rebuilds them before the next entry

        type(input(root, "Full name"), "Alex Sample")
        tapText(root, "Save")
        awaitDialog("Profile saved")
        assertEquals("Alex Sample", player.profile["fullName"])
        tapDialog("Confirm")
        // Once the name is saved, the rebuilt page locks the field.
        AppDriver.waitUntil(what = "the rebuilt page") { !enabled(root, "Full name") }
        assertEquals("Alex Sample", input(root, "Full name").getText())
    }

    @Test
    fun theVerifyFirstDialogLeadsToTheProfileAndTheSavedMailOpensTheGate() {
        // Deposits now require a verified e-mail. Removing the player's mail and clearing the
        // verified flag makes the deposit tap raise the gate dialog.
        StandIn.server.envSystem["depositVerifyCondition"] = "EMAIL"
        player.profile.remove("mail")
        player.mailVerified = false
        AppDriver.storeSession()
        val main = AppDriver.startMain()
        ProfileScreens.bottomBar(main, R.id.cl_bottom_bar_deposit)
        awaitDialog("Please verify your phone number or email first.")
        // This button opens ProfileFragment directly.
        tapDialog("Go to profile")

        val root = main.awaitFragment(ProfileFragment::class.java).requireView()
        AppDriver.waitUntil(what = "the profile fields") { "Save" in AppDriver.visibleTexts(root) }
        // Only the address is typed and no code is entered before saving.
        type(input(root, "E-mail"), "alex@example.org")
        tapText(root, "Save")
        awaitDialog("Profile saved")
        tapDialog("Confirm")
        // the player info that the gate reads was fetched again after the save
        AppDriver.settle()
        main.onBackPressedDispatcher.onBackPressed()
        // The empty wait lets the back navigation finish before the bottom bar is tapped again.
        AppDriver.waitUntil { true }
        ProfileScreens.bottomBar(main, R.id.cl_bottom_bar_deposit)
        main.awaitFragment(DepositFragment::class.java)
        // The dialog texts are passed as the message so a failure shows what was on screen.
        assertFalse(dialogTexts().toString(), "Please verify your phone number or email first." in dialogTexts())
    }

    @Test
    fun changeThePasswordThenOnlyTheNewOneSignsIn() {
        val (main, root) = changePasswordPage()
        // Submit stays disabled until all three fields are validly filled.
        val submit = AppDriver.findText(root, "Submit")
        assertFalse(submit.isEnabled)

        type(input(root, "Current password"), StandIn.PASSWORD)
        type(input(root, "New password"), "NewPass456")
        type(input(root, "Confirm new password"), "NewPass456")
        assertTrue(submit.isEnabled)
        tap(submit)

        awaitDialog("Password changed successfully.")
        // The server now stores the new password.
        assertEquals("NewPass456", player.password)
        tapDialog("Confirm")
        // logged out: the sign-in screen, where the old password is refused and the new one taken
        val login = main.awaitFragment(LoginFragment::class.java).requireView()
        // The old password is refused with the server's message, which must be confirmed before
        // trying again.
        signIn(login, StandIn.PASSWORD)
        awaitDialog("Wrong account or password")
        tapDialog("Confirm")
        signIn(login, "NewPass456")
        main.awaitFragment(MainPageFragment::class.java)
    }

    /** Account -> Profile -> Change password, once its fields are shown. */
    private fun changePasswordPage(): Pair<MainActivity, View> {
        val (main, account) = ProfileScreens.accountPage()
        tapText(account.requireView(), "Profile")
        tapText(main.window.decorView, "Change password")
        val root = main.awaitFragment(ChangePasswordFragment::class.java).requireView()
        AppDriver.waitUntil(what = "the password fields") { "Current password" in AppDriver.visibleTexts(root) }
        return main to root
    }

    /**
     * Waits until at least two EditTexts exist. It takes the first two in view order as account
     * and password and sets them directly rather than by label.
     */
    private fun signIn(login: View, password: String) {
        AppDriver.waitUntil(what = "the sign-in fields") { ProfileScreens.all(login, EditText::class.java).size >= 2 }
        val (account, pass) = ProfileScreens.all(login, EditText::class.java)
        account.setText(StandIn.ACCOUNT)
        pass.setText(password)
        tap(login.findViewById(R.id.acb_login))
    }

    @Test
    fun submitWaitsForAFilledValidMatchingFormAndAWrongCurrentPasswordIsRefused() {
        val (_, root) = changePasswordPage()
        val submit = AppDriver.findText(root, "Submit")

        // The current password is not checked on the device: Submit enables later with this wrong
        // value, and the server refuses it.
        type(input(root, "Current password"), "Wrong999")
        assertFalse(submit.isEnabled)
        type(input(root, "New password"), "abc")
        type(input(root, "Confirm new password"), "abc")
        // "abc" is shorter than 6 characters, so the rule message appears.
        assertEquals("* Use 6 to 20 characters", error(input(root, "New password")))
        assertFalse(submit.isEnabled)
        type(input(root, "New password"), "NewPass456")
        // In this form a valid field gives "" as its error, not null.
        assertEquals("", error(input(root, "New password")))
        assertFalse("the confirmation differs", submit.isEnabled)
        type(input(root, "Confirm new password"), "NewPass456")
        assertTrue(submit.isEnabled)

        tap(submit)
        awaitDialog("The current password is wrong")
        // After the refusal the stored password is unchanged and the page stays open.
        assertEquals(StandIn.PASSWORD, player.password)
        tapDialog("Confirm")
        assertTrue(root.isShown)
    }

    /** What the account page's avatar was last asked to show (Glide's request names its model). */
    private fun avatarShown(account: AccountFragment): String =
        account.requireView().findViewById<ImageView>(R.id.aciv_avatar).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()

    /**
     * Looks in the topmost showing dialog's avatar list and keeps the rows whose tick is visible.
     * Each adapter position is mapped to an avatar number by adding 1, so position 6 is avatar 7.
     * Only rows that are laid out are checked.
     */
    private fun pickerTicks(): List<Int> {
        val list = ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<RecyclerView>(R.id.rv_avatar_container)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.aciv_selected).visibility == View.VISIBLE }
            .map { list.getChildAdapterPosition(it) + 1 }
    }

    @Test
    fun pickANewAvatarFromTheAccountPage() {
        val (_, account) = ProfileScreens.accountPage()
        // Avatar 3 is shown at the start; the message argument prints the actual model when this
        // fails.
        assertTrue(avatarShown(account), avatarShown(account).contains("icon/headshot-3,"))
        tap(account.requireView().findViewById(R.id.aciv_avatar))
        assertEquals(listOf(3), pickerTicks())

        val list = ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<RecyclerView>(R.id.rv_avatar_container)
        // Position 6 is avatar 7, matching the +1 mapping in pickerTicks.
        tap(list.findViewHolderForAdapterPosition(6)!!.itemView)
        AppDriver.waitUntil(what = "the new avatar") { avatarShown(account).contains("icon/headshot-7,") }
        assertEquals(7, player.avatar)

        tap(account.requireView().findViewById(R.id.aciv_avatar))
        // Reopening the picker ticks only the new avatar.
        assertEquals(listOf(7), pickerTicks())
    }
}
