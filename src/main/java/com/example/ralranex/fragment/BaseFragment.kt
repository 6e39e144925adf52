/*
 * Supplies shared behaviour for fragments: toolbar wiring, opening links in a browser or in-app
 * web view, routing API errors, logging out, and a dotted loading dialog. API errors go through
 * handleApiErrorResult, which either replaces the screen with ExActionFragment or shows a dialog
 * whose buttons can lead to logOut. The loading dialog is built on the first showLoading call and
 * reused by later calls; dismissLoading only hides it, while onPause drops it so it is rebuilt
 * next time. alreadyReceivedSystemLogout is set when a system-logout dialog is shown and cleared
 * only at the end of logOut.
 */
package com.example.ralranex.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import com.clevertap.android.sdk.CleverTapAPI
import com.example.ralranex.R
import com.example.ralranex.component.Toolbar
import com.example.ralranex.dataObject.Result
import com.example.ralranex.databinding.DialogLoadingBinding
import com.example.ralranex.http.status.ExActionType
import com.example.ralranex.tools.AccountPageDataManager
import com.example.ralranex.tools.DialogHelper
import com.example.ralranex.tools.EnvConfigManager
import com.example.ralranex.tools.FragmentHelper
import com.example.ralranex.tools.SharedPreferencesTool
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ralranex.fragment.login.EntryFragment

@AndroidEntryPoint
open class BaseFragment: Hilt_BaseFragment() {

    @Inject lateinit var envConfigManager: EnvConfigManager
    @Inject lateinit var fragmentHelper: FragmentHelper
    @Inject lateinit var dialogHelper: DialogHelper
    @Inject lateinit var accountPageDataManager: AccountPageDataManager
    var cleverTapDefaultInstance: CleverTapAPI? = null

    /**
     * Kept after dismissLoading so the next showLoading can reuse it; cleared only by
     * releaseLoading.
     */
    private var loadingDialog: AlertDialog? = null
    private var loadingDialogBinding: DialogLoadingBinding? = null

    /**
     * Stops repeated system-logout responses from stacking several logout dialogs; reset at the
     * end of logOut.
     */
    private var alreadyReceivedSystemLogout: Boolean = false

    private lateinit var dotSlowAnimation: Animation
    private lateinit var dotSemiSlowAnimation: Animation
    private lateinit var dotAnimation: Animation
    private lateinit var dotFastAnimation: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CleverTap is only set up when the project name contains the theme id
        if ("BA001".contains("THID")) {
            if(SharedPreferencesTool.isLoggedIn(context = requireContext())) {
                cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(context?.applicationContext)
            }
        }

    }

    /**
     * Releasing here means a paused fragment never leaves its loading dialog on screen.
     */
    override fun onPause() {
        super.onPause()
        releaseLoading()
    }

    /**
     * The right icon is shown only when the environment config has a non-empty customer service
     * link, so its click listener is set only in that case.
     */
    fun setupToolbar(toolbar: Toolbar, titleText: String?= null, navigationIconVisible: Boolean = true) {
        titleText?.let { toolbar.setTitle(it) }

        toolbar.setNavigationClickListener {
            fragmentHelper.popFragment(requireActivity())
        }

        toolbar.setNavigationIconVisible(isVisible = navigationIconVisible)
        val customerServiceLink =
            envConfigManager.envConfig?.system?.customerServiceLink
        if (customerServiceLink.isNullOrEmpty()) {
            toolbar.setRightIconVisible(visible = false)
        } else {
            toolbar.setRightIconVisible(visible = true)
            toolbar.setRightIconClickListener {
                contactCustomerService()
            }
        }
    }

    fun contactCustomerService() {
        val customerServiceLink =
            envConfigManager.envConfig?.system?.customerServiceLink
        // A null or empty link gives an error dialog; a link that fails isValidUri does nothing at
        // all.
        if (customerServiceLink.isNullOrEmpty()) {
            dialogHelper.showErrorMessage(
                context = requireContext(),
                messageResId = R.string.common_cslink
            )
        } else {
            Uri.parse(customerServiceLink.trim()).let {
                if (isValidUri("$it")) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, it)
                    startActivity(browserIntent)
                }
            }
        }
    }

    /**
     * The web view is added on top of R.id.cl_home_container rather than replacing it, so the
     * current fragment stays underneath.
     */
    fun openWebView(titleText: String, url: String, isOpenGamePage: Boolean = false, shouldFollowTheme: Boolean = false) {
        fragmentHelper.addFragment(
            requireActivity(),
            R.id.cl_home_container,
            WebViewFragment.newInstance(titleText, url, isOpenGamePage, shouldFollowTheme)
        )
    }

    fun openBrowser(linkUrl: String) {
        if (isValidUri(linkUrl)) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl.trim()))
            startActivity(browserIntent)
        }
    }

    fun isValidUri(uriString: String?): Boolean {
        if (uriString.isNullOrEmpty()) return false
        return try {
            val uri = Uri.parse(uriString)
            uri.scheme != null && uri.host != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Maintenance and IP-not-allowed results leave the current screen for ExActionFragment; system
     * logout shows a dialog; any other action code just shows the message.
     */
    fun handleApiErrorResult(result: Result.Error<*>, shouldLogOut: Boolean = true){
        if (result.exAction == ExActionType.MAINTAIN.value || result.exAction == ExActionType.IP_NOT_ALLOW.value) {
            openExActionPage(result.exAction, result.exActionData)
        } else if (result.exAction == ExActionType.SYSTEM_LOGOUT.value) {
            // The dialog shows on the first system logout, or on every one when shouldLogOut is
            // false. Example: two logout errors with shouldLogOut true show one dialog, because
            // the flag stays true until logOut runs.
            if (!alreadyReceivedSystemLogout || !shouldLogOut) {
                alreadyReceivedSystemLogout = true
                dialogHelper.showErrorMessage(
                    context = requireContext(),
                    message = result.message,
                    positiveButtonClickListener = {
                        it.dismiss()
                        if (shouldLogOut) {
                            logOut()
                        }
                    },
                    closeButtonClickListener = {
                        it.dismiss()
                        if (shouldLogOut) {
                            logOut()
                        }
                    }
                )
            }
        } else {
            dialogHelper.showErrorMessage(
                context = requireContext(),
                message = result.message
            )
        }
    }

    /**
     * Dismisses loading first so no dialog from this fragment stays open over the entry screen.
     */
    fun logOut() {
        dismissLoading()
        accountPageDataManager.clearData()
        cleverTapDefaultInstance = null
        // The token is overwritten with an empty string. The saved account is cleared too unless
        // remember-account is set, and that flag is read with false as its default.
        SharedPreferencesTool.saveTokenSP(requireContext(), "")
        if (!SharedPreferencesTool.getShouldRememberAccount(requireContext(), false)) {
            SharedPreferencesTool.saveAccountSP(requireContext(), "")
        }

        // Pops the back stack first, then replaces without adding to it, so Back cannot return to
        // a logged-in page. Any exception here is caught, so the flag reset below still runs.
        try {
            fragmentHelper.popFragmentBackStackImmediate(requireActivity())
            fragmentHelper.replaceFragment(
                requireActivity(),
                fragment = EntryFragment.newInstance(),
                isNeedBackStack = false
            )
        } catch (e: Exception) {}


        alreadyReceivedSystemLogout = false
    }

    /**
     * Each of the four animations is loaded once per fragment instance and reused for every later
     * dialog.
     */
    fun showLoading() {
        if (!this::dotSlowAnimation.isInitialized) {
            dotSlowAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.dot_anim_slow)
        }
        if (!this::dotSemiSlowAnimation.isInitialized) {
            dotSemiSlowAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.dot_anim_semi_slow)
        }
        if (!this::dotAnimation.isInitialized) {
            dotAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.dot_anim)
        }
        if (!this::dotFastAnimation.isInitialized) {
            dotFastAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.dot_anim_fast)
        }

        // The dismiss listener cleared the dots' animations, so a reused dialog must restart them
        // before it is shown again.
        if (loadingDialog != null) {
            startLoadingAnimation()
            loadingDialog?.show()
            return
        }

        val messageDialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()
        val messageDialogBinding = DialogLoadingBinding.inflate(LayoutInflater.from(requireContext()),null,false)
        loadingDialogBinding = messageDialogBinding

        startLoadingAnimation()

        messageDialog.setView(messageDialogBinding.root)
        // Clears the animations from all nine dots and cancels the four shared animations when the
        // dialog closes, for any reason.
        messageDialog.setOnDismissListener {
            messageDialogBinding.ivDot1.clearAnimation()
            messageDialogBinding.ivDot2.clearAnimation()
            messageDialogBinding.ivDot3.clearAnimation()
            messageDialogBinding.ivDot4.clearAnimation()
            messageDialogBinding.ivDot5.clearAnimation()
            messageDialogBinding.ivDot6.clearAnimation()
            messageDialogBinding.ivDot7.clearAnimation()
            messageDialogBinding.ivDot8.clearAnimation()
            messageDialogBinding.ivDot9.clearAnimation()
            dotSlowAnimation.cancel()
            dotSemiSlowAnimation.cancel()
            dotAnimation.cancel()
            dotFastAnimation.cancel()
        }
        // The user cannot close the loading dialog by tapping outside it. It still closes through
        // dismissLoading or releaseLoading.
        messageDialog.setCanceledOnTouchOutside(false)
        loadingDialog = messageDialog
        messageDialog.show()
    }

    /**
     * Nine dots share four Animation objects, so dots with the same speed move in step. Nothing
     * happens before showLoading has created the binding.
     */
    private fun startLoadingAnimation(){
        loadingDialogBinding?.let {
            it.ivDot1.startAnimation(dotAnimation)
            it.ivDot2.startAnimation(dotFastAnimation)
            it.ivDot3.startAnimation(dotSlowAnimation)
            it.ivDot4.startAnimation(dotSemiSlowAnimation)
            it.ivDot5.startAnimation(dotSlowAnimation)
            it.ivDot6.startAnimation(dotFastAnimation)
            it.ivDot7.startAnimation(dotFastAnimation)
            it.ivDot8.startAnimation(dotAnimation)
            it.ivDot9.startAnimation(dotSemiSlowAnimation)
        }
    }

    /**
     * Hides the dialog but keeps it, unlike releaseLoading.
     */
    fun dismissLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    private fun releaseLoading() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            loadingDialog = null
        }
    }

    /**
     * Replaces the current screen without a back-stack entry, so Back does not return to the
     * screen that got the error.
     */
    private fun openExActionPage(exAction: String?, exActionData: String?) {
        val fragment = ExActionFragment.newInstance(exAction, exActionData)
        fragmentHelper.replaceFragment(
            requireActivity(),
            fragment = fragment,
            isNeedBackStack = false
        )
    }
}
