/*
 * Wraps an inflated spinner layout in a ConstraintLayout that takes its title, background and text
 * colour from XML. It builds a DefaultSpinnerAdapter over a list of GeneralDDL items and reports
 * selections through its own Listener. The list given to setAdapter is kept so that each selection
 * can update the isSelected flag on every item before the listener hears the new position. The
 * enabled state is tracked locally and controls taps on the outer container, the adapter's enabled
 * flag and the arrow tint. setAdapter must run before setIsEnabled.
 */
package com.example.ralranex.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.example.ralranex.R
import com.example.ralranex.adapter.DefaultSpinnerAdapter
import com.example.ralranex.databinding.LayoutOutlinedSpinnerBinding
import com.example.ralranex.interfaces.GeneralDDL

class OutlinedSpinner @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding =
        LayoutOutlinedSpinnerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only in init, then reused for every adapter built by setAdapter and for the enabled
     * arrow tint.
     */
    private var textColor: Int
    private var isEnable = true
    private var ddlDataList: List<GeneralDDL>? = null
    private var listener: Listener? = null

    init {
        textColor = context.getColor(R.color.t1_1)

        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.OutlinedSpinner)
            setTitleVisible(attributes.getBoolean(R.styleable.OutlinedSpinner_outlined_spinner_layout_title_visible, false))
            attributes.getString(R.styleable.OutlinedSpinner_outlined_spinner_layout_title)?.let { setTitleText(it) }
            attributes.getDrawable(R.styleable.OutlinedSpinner_outlined_spinner_layout_background)?.let {
                binding.clSpinnerContainer.background = it
            }
            // Replaces the default read at the top of init only when the XML supplies the
            // attribute; both paths fall back to t1_1.
            textColor = attributes.getColor(
                R.styleable.OutlinedSpinner_outlined_spinner_layout_text_color,
                context.getColor(R.color.t1_1)
            )
            attributes.recycle()
        }

        ImageViewCompat.setImageTintList(
            binding.acivArrow,
            ColorStateList.valueOf(textColor)
        )

        // Taps anywhere on the outlined box are forwarded to the inner spinner, but only while
        // isEnable is true.
        binding.clSpinnerContainer.setOnClickListener {
            if (isEnable) {
                binding.acs.performClick()
            }
        }

        binding.acs.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Marks exactly the chosen item: with three items and position 1, only index 1
                // ends up with isSelected true. The flags are updated before the listener runs, so
                // the listener sees the new state.
                ddlDataList?.forEachIndexed { index, ddl ->
                    ddl.isSelected = (index == position)
                }
                listener?.onItemSelected(position)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                // Ignore
            }
        }
    }

    fun setTitleVisible(isVisible: Boolean) {
        binding.actvTitle.isVisible = isVisible
    }

    fun setTitleText(value: String) {
        binding.actvTitle.text = value
    }

    fun setAdapter(ddlObjList: List<GeneralDDL>, showSelectedItemOnSpinner: Boolean = true) {
        binding.acs.apply {
            ddlDataList = ddlObjList
            adapter = DefaultSpinnerAdapter(
                context = context,
                dataList = ddlObjList,
                showSelectedItemOnSpinner = showSelectedItemOnSpinner,
                textColor = textColor
            )

            // The arrow shows only with two or more items; with zero or one item it is made
            // invisible but still takes up its space.
            setArrowVisible(ddlObjList.size > 1)
        }
    }

    private fun setArrowVisible(value: Boolean) {
        binding.acivArrow.isInvisible = !value
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun getSelectedItemText(): String {
        return binding.acs.selectedItem.toString()
    }

    fun getSelectedItemPosition(): Int {
        return binding.acs.selectedItemPosition
    }

    fun selectItemPosition(position: Int) {
        binding.acs.setSelection(position, false)
    }

    /**
     * Throws if setAdapter has not yet installed a DefaultSpinnerAdapter. The adapter is told to
     * redraw so that its rows pick up the new enabled flag.
     */
    fun setIsEnabled(enabled: Boolean) {
        isEnable = enabled

        (binding.acs.adapter as DefaultSpinnerAdapter).apply {
            this.enabled = enabled
            notifyDataSetChanged()
        }

        // A disabled spinner gets the t1_8 colour list on its arrow; enabling restores the text
        // colour resolved in init.
        binding.acivArrow.imageTintList =
            if (enabled) ColorStateList.valueOf(textColor) else ContextCompat.getColorStateList(context, R.color.t1_8)
    }

    interface Listener {
        fun onItemSelected(position: Int)
    }
}
