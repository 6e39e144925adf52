/*
 * Compound view that inflates its own layout and switches between two sets of visible children: a
 * deposit and turnover summary (NORMAL_INFO) or a laurel wreath, crown, congratulations and
 * max-level message (ICON). The mode comes from the vli_type XML attribute during construction, or
 * from setType later. The other setters only fill in text or the deposit note's visibility. The
 * deposit and turnover values can still be set in ICON mode, but they stay hidden.
 */
package com.example.ralranex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.ralranex.R
import com.example.ralranex.databinding.LayoutVipLevelInfoBinding

class VipLevelInfo(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * With attachToRoot true, the inflated children become direct children of this
     * ConstraintLayout. This property is initialised before the init block runs, so setType can
     * use the binding there.
     */
    private val binding =
        LayoutVipLevelInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(it, R.styleable.VipLevelInfo)
            // If the attribute is missing, it reads as 0, which means NORMAL_INFO. Any value other
            // than 0 or 1 matches no branch, so the layout's own visibilities stay as they are.
            when (typeArray.getInt(R.styleable.VipLevelInfo_vli_type, 0)) {
                0 -> setType(Type.NORMAL_INFO)
                1 -> setType(Type.ICON)
            }
            typeArray.recycle()
        }
    }

    enum class Type {
        NORMAL_INFO, ICON
    }

    /**
     * Both branches set every toggled view explicitly, so switching modes any number of times
     * leaves no stale visibility. The VIP level text is not touched and shows in both modes.
     */
    fun setType(type: Type) {
        when (type) {
            VipLevelInfo.Type.NORMAL_INFO -> {
                binding.apply {
                    acivLaurelWreath.visibility = View.GONE
                    acivCrown.visibility = View.GONE
                    actvCongratulations.visibility = View.GONE
                    actvMaxLevelInfo.visibility = View.GONE
                    actvDepositTitle.visibility = View.VISIBLE
                    actvDepositValue.visibility = View.VISIBLE
                    actvDepositNote.visibility = View.VISIBLE
                    actvTurnoverTitle.visibility = View.VISIBLE
                    actvTurnoverValue.visibility = View.VISIBLE
                }
            }
            VipLevelInfo.Type.ICON -> {
                binding.apply {
                    acivLaurelWreath.visibility = View.VISIBLE
                    acivCrown.visibility = View.VISIBLE
                    actvCongratulations.visibility = View.VISIBLE
                    actvMaxLevelInfo.visibility = View.VISIBLE
                    actvDepositTitle.visibility = View.GONE
                    actvDepositValue.visibility = View.GONE
                    actvDepositNote.visibility = View.GONE
                    actvTurnoverTitle.visibility = View.GONE
                    actvTurnoverValue.visibility = View.GONE
                }
            }
        }
    }

    fun setVipLevel(levelText: String) {
        binding.actvVipLevel.text = levelText
    }

    fun setDeposit(value: String) {
        binding.actvDepositValue.text = value
    }

    /**
     * Takes a View visibility constant. A later setType(NORMAL_INFO) sets the note back to
     * VISIBLE, so call this after setType.
     */
    fun setDepositNoteVisibility(visibility: Int) {
        binding.actvDepositNote.visibility = visibility
    }

    fun setTurnover(value: String) {
        binding.actvTurnoverValue.text = value
    }

}
