/*
 * Icon-and-title item whose content comes only from XML attributes read once during construction.
 * When it is built in code without attributes, the layout's defaults remain.
 */
package com.example.ralranex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.ralranex.R
import com.example.ralranex.databinding.LayoutWalletOptionBinding

class WalletOption(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding =
        LayoutWalletOptionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(it, R.styleable.WalletOption)

            // An unset attribute returns the default -1, and takeIf turns that into null. In that
            // case setImageResource is skipped and the layout's own image stays.
            typeArray.getResourceId(R.styleable.WalletOption_wallet_option_icon, -1)
                .takeIf { resId -> resId > 0 }?.let { resId ->
                    binding.acivIcon.setImageResource(resId)
                }
            // An absent title attribute gives null here, which clears any text the layout set.
            binding.actvTitle.text = typeArray.getString(R.styleable.WalletOption_wallet_option_title)

            typeArray.recycle()
        }


    }
}
