/*
 * A ConstraintLayout wrapping an inflated contact layout that holds a tip text and a contact
 * button. Init reads the button visibility and tip text from the ContactCS styleable; the public
 * setters change the same two views later and attach a click handler to the button.
 */
package com.example.ralranex.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.example.ralranex.R
import com.example.ralranex.databinding.LayoutContactCsBinding
import com.example.ralranex.tools.ClickUtils

class ContactCS @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutContactCsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (attrs != null) {
            val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ContactCS)
            val isVisible =
                ta.getBoolean(R.styleable.ContactCS_ccs_button_visible, false)
            binding.actvContactCs.isVisible = isVisible
            binding.actvBindingCardTip.text =
                ta.getString(R.styleable.ContactCS_ccs_dialog_text) ?: ""
            ta.recycle()
        }
    }

    /**
     * 設定提示文字。
     *
     * @param dialogText Dialog 提示文字
     */
    fun setDialogText(dialogText: String) {
        binding.actvBindingCardTip.text = dialogText
    }

    /**
     * 設定是否顯示「聯絡客服」按鈕。
     *
     * @param visible 是否顯示按鈕
     */
    fun setButtonVisible(visible: Boolean) {
        binding.actvContactCs.isVisible = visible
    }

    /**
     * 設定「聯絡客服」按鈕按下事件。
     *
     * @param clickListener 點擊監聽 Callback
     */
    fun setButtonClickListener(clickListener: (View) -> Unit) {
        // setOnSingleClickListener is an extension declared inside ClickUtils, so with(ClickUtils)
        // brings it into scope.
        with(ClickUtils) {
            binding.actvContactCs.setOnSingleClickListener(onClick = clickListener)
        }
    }
}
