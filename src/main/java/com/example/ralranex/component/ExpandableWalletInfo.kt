/*
 * Inflates a wallet-info row into this ConstraintLayout and, when built from XML, applies the
 * styleable icon and title attributes once; setTitleText lets code replace the title afterwards.
 */
package com.example.ralranex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.ralranex.R
import com.example.ralranex.databinding.LayoutExpandableWalletInfoBinding

class ExpandableWalletInfo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutExpandableWalletInfoBinding = LayoutExpandableWalletInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableWalletInfo)
            // The -1 default plus the positive check leave the icon view's existing image in place
            // when no icon attribute is given.
            typedArray.getResourceId(R.styleable.ExpandableWalletInfo_expandable_wallet_info_icon, -1).let { resId ->
                if (resId > 0) binding.acivIcon.setImageResource(resId)
            }
            // A missing title attribute yields null, which clears the title text.
            binding.actvTitle.text = typedArray.getString(R.styleable.ExpandableWalletInfo_expandable_wallet_info_title)


            typedArray.recycle()
        }
    }

    fun setTitleText(title: String) {
        binding.actvTitle.text = title
    }

}
