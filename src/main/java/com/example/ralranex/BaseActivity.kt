/*
 * Base activity for screens that call the API: it turns error results into either an exception
 * page, a forced-logout dialog or a plain error message, and it offers one shared loading dialog
 * with nine animated dots. The dialog and its binding are built on the first showLoading and
 * reused until onPause releases them, so the next showLoading builds a fresh one. Logging out
 * clears the cached account data and the saved token, and lands on EntryFragment.
 */
package com.example.ralranex

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.example.ralranex.dataObject.Result
import com.example.ralranex.databinding.DialogLoadingBinding
import com.example.ralranex.fragment.ExActionFragment
import com.example.ralranex.http.status.ExActionType
import com.example.ralranex.tools.AccountPageDataManager
import com.example.ralranex.tools.DialogHelper
import com.example.ralranex.tools.FragmentHelper
import com.example.ralranex.tools.SharedPreferencesTool
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ralranex.fragment.login.EntryFragment

@AndroidEntryPoint
open class BaseActivity : MaintainActivity() {

    /**
     * Reused across showLoading calls until releaseLoading sets it to null.
     */
    private var loadingDialog: AlertDialog? = null

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var fragmentHelper: FragmentHelper

    @Inject
    lateinit var accountPageDataManager: AccountPageDataManager

    private var loadingDialogBinding: DialogLoadingBinding? = null

    /**
     * The four animations are loaded once per activity instance and shared by several dots, so
     * dots given the same Animation object move in step.
     */
    private lateinit var dotSlowAnimation: Animation

    private lateinit var dotSemiSlowAnimation: Animation

    private lateinit var dotAnimation: Animation

    private lateinit var dotFastAnimation: Animation


    override fun onPause() {
        super.onPause()
        // Dropping the dialog here means a dialog is never kept across a pause.
        releaseLoading()
    }

    fun handleApiErrorResult(result: Result.Error<*>) {
        // Compares the result's code with each ExActionType's string value.
        when (result.exAction) {
            ExActionType.MAINTAIN.value, ExActionType.IP_NOT_ALLOW.value -> {
                openExActionPage(result.exAction, result.exActionData)
            }

            ExActionType.SYSTEM_LOGOUT.value -> {
                // Both buttons dismiss and then log out, so closing this dialog always signs the
                // user out.
                dialogHelper.showErrorMessage(
                    this,
                    null,
                    result.message,
                    positiveButtonClickListener = {
                        it.dismiss()
                        logOut()
                    },
                    closeButtonClickListener = {
                        it.dismiss()
                        logOut()
                    }
                )
            }

            else -> {
                // Any other code only shows the message and leaves the current screen in place.
                dialogHelper.showErrorMessage(
                    this,
                    null,
                    result.message
                )
            }
        }
    }

    // 登出
    fun logOut() {
        // Dismissed first so no spinner is left over the entry screen.
        dismissLoading()
        accountPageDataManager.clearData()
        SharedPreferencesTool.saveTokenSP(
            this,
            ""
        )
        // The account is kept only when the remember flag is saved as true; false is the default
        // when nothing is stored.
        if(!SharedPreferencesTool.getShouldRememberAccount(this, false)) {
            //若不記住帳號，置空account
            SharedPreferencesTool.saveAccountSP(this, "")
        }
        // Without a back stack, Back cannot return to the signed-in pages.
        fragmentHelper.replaceFragment(
            this,
            fragment = EntryFragment.newInstance(),
            isNeedBackStack = false
        )
    }

    // 開啟loadingDialog
    fun showLoading() {

        // The isInitialized checks make each animation load once; later calls reuse it.
        if (!::dotSlowAnimation.isInitialized) dotSlowAnimation =
            AnimationUtils.loadAnimation(this, R.anim.dot_anim_slow)
        if (!::dotSemiSlowAnimation.isInitialized) dotSemiSlowAnimation =
            AnimationUtils.loadAnimation(this, R.anim.dot_anim_semi_slow)
        if (!::dotAnimation.isInitialized) dotAnimation = AnimationUtils.loadAnimation(this, R.anim.dot_anim)
        if (!::dotFastAnimation.isInitialized) dotFastAnimation =
            AnimationUtils.loadAnimation(this, R.anim.dot_anim_fast)

        if (loadingDialog != null) {
            // The dismiss listener cleared every dot, so the animations must restart before the
            // dialog is shown again.
            startLoadingAnimation()
            loadingDialog?.show()
        } else {
            this.let { context ->
                val dialog = AlertDialog.Builder(context, R.style.MessageDialog).create()
                loadingDialogBinding = DialogLoadingBinding.inflate(LayoutInflater.from(context), null, false)
                loadingDialogBinding?.let { binding ->
                    startLoadingAnimation()

                    dialog.setView(binding.root)

                    // Clears the animations from the nine dots and cancels the four shared
                    // animations while the dialog is hidden.
                    dialog.setOnDismissListener {
                        binding.ivDot1.clearAnimation()
                        binding.ivDot2.clearAnimation()
                        binding.ivDot3.clearAnimation()
                        binding.ivDot4.clearAnimation()
                        binding.ivDot5.clearAnimation()
                        binding.ivDot6.clearAnimation()
                        binding.ivDot7.clearAnimation()
                        binding.ivDot8.clearAnimation()
                        binding.ivDot9.clearAnimation()
                        dotSlowAnimation.cancel()
                        dotSemiSlowAnimation.cancel()
                        dotAnimation.cancel()
                        dotFastAnimation.cancel()
                    }
                }
                // Tapping outside the dialog does not close it.
                dialog.setCanceledOnTouchOutside(false)
                loadingDialog = dialog
                loadingDialog?.show()
            }
        }
    }

    /**
     * Does nothing before the first binding exists. Dots 1 and 8 use the normal speed, dots 2, 6
     * and 7 the fast one, dots 3 and 5 the slow one, and dots 4 and 9 the semi-slow one.
     */
    private fun startLoadingAnimation() {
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

    // 關閉loadingDialog
    fun dismissLoading() {
        // Comparing with true covers a null dialog: null is not true, so nothing happens.
        if (true == loadingDialog?.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    // 釋放loadingDialog
    private fun releaseLoading() {
        // Unlike dismissLoading, this also drops the reference.
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            loadingDialog = null
        }
    }

    // 跳轉例外狀況頁面
    private fun openExActionPage(exAction: String, exActionData: String?) {
        fragmentHelper.replaceFragment(
            this,
            fragment = ExActionFragment.newInstance(exAction, exActionData),
            isNeedBackStack = false
        )
    }
}
