/*
 * Wallet summary card that shows a name, a VIP level and a value. It forwards taps on its deposit
 * and withdraw options to a single listener through the setOnSingleClickListener helper. The text
 * setters and the listener are independent, so they can be called in any order.
 */
package com.example.ralranex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.ralranex.databinding.LayoutWalletBinding
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener

class Wallet(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding =
        LayoutWalletBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: Listener? = null

    init {
        // Each lambda reads the listener when it is clicked, so setListener can come after
        // construction. Until then, taps do nothing.
        binding.woDeposit.setOnSingleClickListener { listener?.onClickDeposit() }

        binding.woWithdraw.setOnSingleClickListener { listener?.onClickWithdraw() }
    }

    fun setName(name: String) {
        binding.actvName.text = name
    }

    fun setVIPLevel(levelText: String) {
        binding.actvVipLevel.text = levelText
    }

    fun setValue(value: String) {
        binding.actvValue.text = value
    }

    /**
     * Only one listener is held, and setting a new one replaces the previous one.
     */
    fun setListener(l: Listener){
        listener = l
    }

    interface Listener{
        fun onClickDeposit()
        fun onClickWithdraw()
    }

}
