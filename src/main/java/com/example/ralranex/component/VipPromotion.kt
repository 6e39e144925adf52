/*
 * Shows one gift-application status as a title and an action button, and passes button clicks to a
 * listener. withGiftApplyStatus stores the status and derives the title, button text, background
 * and text colour from it. The click handler reads the stored status when the click happens, so
 * the listener gets the last status set, or null if none has been set yet.
 */
package com.example.ralranex.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.ralranex.dataObject.vip.GiftApplyStatus
import com.example.ralranex.databinding.LayoutVipPromotionBinding

class VipPromotion(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding =
        LayoutVipPromotionBinding.inflate(LayoutInflater.from(context), this, true)

    private var giftApplyStatus: GiftApplyStatus? = null
    private var listener: Listener? = null

    init {
        // The listener and the status are looked up on each click, so setListener and
        // withGiftApplyStatus may be called in any order after construction. With no listener set,
        // a click does nothing.
        binding.actvBtn.setOnClickListener{
            listener?.onButtonClicked(giftApplyStatus)
        }
    }

    fun setListener(l: Listener){
        listener = l
    }

    fun withGiftApplyStatus(status: GiftApplyStatus) {
        this.giftApplyStatus = status
        setTitleText(status.display)

        val buttonText = context.getString(status.promotionButtonTextResId)
        val bgDrawable = status.getPromotionButtonBGDrawable(context)
        val textColor = status.getPromotionButtonTextColor(context)

        // The button is enabled only while the status is NOT_APPLIED. Every other status disables
        // it, so no click reaches the listener.
        setButtonText(
            buttonText,
            bgDrawable,
            textColor,
            status.status == GiftApplyStatus.Status.NOT_APPLIED
        )
    }

    private fun setTitleText(value: String?) {
        binding.actvTitle.text = value
    }

    private fun setButtonText(value: String?, bg: Drawable?,  textColor: Int, buttonEnable: Boolean = true) {
        binding.actvBtn.apply {
            text = value
            setTextColor(textColor)
            // A null drawable leaves the current background in place instead of clearing it.
            bg?.let { background = it }
            isEnabled = buttonEnable
        }
    }

    interface Listener{
        /**
         * The parameter is nullable because the button can be clicked before withGiftApplyStatus
         * has stored anything.
         */
        fun onButtonClicked( giftApplyStatus: GiftApplyStatus?)
    }

}
