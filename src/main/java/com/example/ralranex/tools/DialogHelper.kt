/*
 * Builds and shows a message dialog from the DialogMessageBinding layout. showStatusMessage picks
 * the success or error path, and every public method ends in showMessage. The success and error
 * paths pass a visible icon and no icon resource, so the icon falls back to a tick or a cross.
 * showMessage creates a new AlertDialog on each call, fills the title, icon, message and buttons
 * with fallback strings, wires the clicks and shows it. The helper holds no fields, so calls share
 * no state.
 */
package com.example.ralranex.tools

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.example.ralranex.R
import com.example.ralranex.databinding.DialogMessageBinding
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Dialog 工具類
 */
@Singleton
class DialogHelper @Inject constructor() {

    /**
     * The error branch names canCanceledOnTouchOutside explicitly because showErrorMessage has
     * closeButtonClickListener before it, so its positional order differs from showSuccessMessage.
     */
    fun showStatusMessage(
        context: Context,
        title: CharSequence? = null,
        isSuccess: Boolean = true,
        message: CharSequence?,
        messageGravity: Int = Gravity.CENTER,
        positiveButtonText: CharSequence? = null,
        positiveButtonClickListener: (AlertDialog) -> Unit = { it.dismiss() },
        canCanceledOnTouchOutside: Boolean = false
    ) {
        if (isSuccess) {
            showSuccessMessage(
                context, title, message, messageGravity, positiveButtonText, positiveButtonClickListener, canCanceledOnTouchOutside
            )
        } else {
            showErrorMessage(
                context, title, message, messageGravity, positiveButtonText, positiveButtonClickListener, canCanceledOnTouchOutside = canCanceledOnTouchOutside
            )
        }
    }

    // 顯示成功訊息
    fun showSuccessMessage(
        context: Context,
        title: CharSequence? = null,
        message: CharSequence?,
        messageGravity: Int = Gravity.CENTER,
        positiveButtonText: CharSequence? = null,
        positiveButtonClickListener: (AlertDialog) -> Unit = { it.dismiss() },
        canCanceledOnTouchOutside: Boolean = false
    ) {
        // Passing View.VISIBLE with a null icon resource makes showMessage draw ic_tick. The close
        // button stays visible and the negative button stays hidden through their defaults.
        showMessage(
            context, title, View.VISIBLE, null, true, message, messageGravity, positiveButtonText, positiveButtonClickListener,
            canCanceledOnTouchOutside = canCanceledOnTouchOutside
        )
    }

    /**
     * The resource is resolved right away with getString, and every other option takes its
     * default.
     */
    fun showErrorMessage(
        context: Context,
        title: CharSequence? = null,
        @StringRes messageResId: Int
    ) {
        showErrorMessage(context, title, context.getString(messageResId))
    }

    // 顯示錯誤訊息
    fun showErrorMessage(
        context: Context,
        title: CharSequence? = null,
        message: CharSequence?,
        messageGravity: Int = Gravity.CENTER,
        positiveButtonText: CharSequence? = null,
        positiveButtonClickListener: (AlertDialog) -> Unit = { it.dismiss() },
        closeButtonClickListener: (AlertDialog) -> Unit = { it.dismiss() },
        canCanceledOnTouchOutside: Boolean = false
    ) {
        // With isSuccess false and no icon resource, showMessage draws ic_wrong_cross.
        showMessage(
            context, title, View.VISIBLE, null, false, message, messageGravity, positiveButtonText,
            positiveButtonClickListener, closeButtonClickListener = closeButtonClickListener, canCanceledOnTouchOutside = canCanceledOnTouchOutside
        )
    }

    // 顯示訊息
    fun showMessage(
        context: Context,
        title: CharSequence? = null,
        iconVisibility: Int = View.GONE,
        iconResId: Int? = null,
        isSuccess: Boolean = true,
        message: CharSequence?,
        messageGravity: Int = Gravity.CENTER,
        positiveButtonText: CharSequence? = null,
        positiveButtonClickListener: (AlertDialog) -> Unit = { it.dismiss() },
        closeButtonVisible: Boolean = true,
        closeButtonClickListener: (AlertDialog) -> Unit = { it.dismiss() },
        negativeButtonText: CharSequence? = null,
        negativeButtonVisible: Boolean = false,
        canCanceledOnTouchOutside: Boolean = false
    ) {
        // The dialog is created before the view is filled so that the click lambdas below can
        // capture it. Its content view is attached only later.
        val dialog = AlertDialog.Builder(context, R.style.MessageDialog).create()
        val binding = DialogMessageBinding.inflate(LayoutInflater.from(context))
        // Only a null title falls back to the announcement string, so an empty title shows as
        // empty.
        binding.actvTitle.text = title ?: context.getString(R.string.common_announcement)

        binding.acivClose.visibility = if (closeButtonVisible) View.VISIBLE else View.GONE
        // with(ClickUtils) brings the setOnSingleClickListener extension into scope for this view.
        with(ClickUtils) {
            binding.acivClose.setOnSingleClickListener {
                closeButtonClickListener(dialog)
            }
        }

        binding.acivIcon.apply {
            // An explicit iconResId overrides isSuccess. For example, null with isSuccess false
            // gives ic_wrong_cross.
            setImageResource(iconResId ?: if (isSuccess) R.drawable.ic_tick else R.drawable.ic_wrong_cross)
            // Direct callers get View.GONE by default, so the icon is set but hidden unless they
            // pass a visibility.
            visibility = iconVisibility
        }

        binding.actvMessage.apply {
            // Unlike the title, both null and "" fall back to the general error message.
            text = message?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.general_error_message)
            gravity = messageGravity
        }

        binding.acbPositive.text = positiveButtonText ?: context.getString(R.string.common_confirm)
        with(ClickUtils) {
            binding.acbPositive.setOnSingleClickListener {
                positiveButtonClickListener(dialog)
            }
        }

        // The text is set even when the button is hidden. Its click only dismisses, and no caller
        // hook exists for it.
        binding.acbNegative.text = negativeButtonText ?: context.getString(R.string.common_cancel)
        binding.acbNegative.visibility = if (negativeButtonVisible) View.VISIBLE else View.GONE
        with(ClickUtils) {
            binding.acbNegative.setOnSingleClickListener {
                dialog.dismiss()
            }
        }

        dialog.setView(binding.root)
        // Only touch-outside cancelling is configured, and setCancelable is left at the Dialog
        // default.
        dialog.setCanceledOnTouchOutside(canCanceledOnTouchOutside)
        dialog.show()
    }
}
