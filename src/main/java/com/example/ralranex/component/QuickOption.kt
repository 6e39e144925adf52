package com.example.ralranex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.example.ralranex.databinding.LayoutQuickOptionBinding

/**
 * A small card with one label, for a quick choice (a date range, a deposit amount). In XML the label
 * is android:text; built from code, setupOptionData gives the label and the click.
 */
class QuickOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutQuickOptionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, intArrayOf(android.R.attr.text))
            binding.actvValue.text = typedArray.getText(0)
            typedArray.recycle()
        }
    }

    /**
     * The listener gets back the index given here.
     */
    fun setupOptionData(displayText: String, index: Int, listener: Listener) {
        binding.actvValue.text = displayText
        setOnClickListener { listener.onOptionClicked(index) }
    }

    interface Listener {
        fun onOptionClicked(index: Int)
    }
}
