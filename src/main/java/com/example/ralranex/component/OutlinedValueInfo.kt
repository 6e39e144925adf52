/*
 * Shows an icon, a title and a value in one outlined row, configured from XML attributes when the
 * view is inflated. The title and value sit on either side of one of two guidelines, chosen by a
 * Type read from XML. Alternatively, the value is hidden and the title stretches to the parent's
 * end. The layout type can only be chosen in XML, because setLayoutType is private and runs only
 * in init. The public setters change the icon, title, value and value colour afterwards.
 */
package com.example.ralranex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.example.ralranex.R
import com.example.ralranex.databinding.LayoutOutlinedValueInfoBinding

class OutlinedValueInfo @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutOutlinedValueInfoBinding.inflate(LayoutInflater.from(context), this, true)

    enum class Type {
        LONG_VALUE,
        SHORT_VALUE,
        NO_VALUE
    }

    init {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.OutlinedValueInfo)
            // Missing icon and tint attributes come back as -1, which the positive-id checks in
            // the setters turn into no-ops.
            setIcon(attributes.getResourceId(R.styleable.OutlinedValueInfo_outlined_value_info_icon, -1))
            setIconTint(attributes.getResourceId(R.styleable.OutlinedValueInfo_outlined_value_info_icon_tint, -1))
            setIconVisible(attributes.getBoolean(R.styleable.OutlinedValueInfo_outlined_value_info_icon_visible, false))
            attributes.getString(R.styleable.OutlinedValueInfo_outlined_value_info_title_text)?.let { setTitle(it) }
            attributes.getString(R.styleable.OutlinedValueInfo_outlined_value_info_value_text)?.let { setValue(it) }
            // Passes a colour resource id, not a colour int; the default is t1_1.
            setValueTextColor(attributes.getResourceId(R.styleable.OutlinedValueInfo_outlined_value_info_value_text_color, R.color.t1_1))
            // The XML integer is used as an index into Type.entries, so 0 gives LONG_VALUE, 1
            // gives SHORT_VALUE and 2 gives NO_VALUE. Any other value makes the lookup throw.
            setLayoutType(Type.entries[attributes.getInt(R.styleable.OutlinedValueInfo_outlined_value_info_type, Type.LONG_VALUE.ordinal)])
            attributes.recycle()
        }
    }

    /**
     * Reassigning layoutParams after editing the constraint fields makes the new constraints take
     * effect. The two value types differ only in which guideline the title ends at and the value
     * starts from.
     */
    private fun setLayoutType(type: Type) {
        when(type) {
            Type.LONG_VALUE -> {
                binding.actvInfoTitle.apply {
                    layoutParams = (layoutParams as LayoutParams).apply {
                        endToStart = binding.guidelineLongValueStart.id
                    }
                }
                binding.actvInfoValue.apply {
                    layoutParams = (layoutParams as LayoutParams).apply {
                        startToEnd = binding.guidelineLongValueStart.id
                    }
                }
            }
            Type.SHORT_VALUE -> {
                binding.actvInfoTitle.apply {
                    layoutParams = (layoutParams as LayoutParams).apply {
                        endToStart = binding.guidelineShortValueStart.id
                    }
                }
                binding.actvInfoValue.apply {
                    layoutParams = (layoutParams as LayoutParams).apply {
                        startToEnd = binding.guidelineShortValueStart.id
                    }
                }
            }
            // Clears the guideline constraint and pins the title to the parent's end, then removes
            // the value with GONE so that it takes no space.
            Type.NO_VALUE -> {
                binding.actvInfoTitle.apply {
                    layoutParams = (layoutParams as LayoutParams).apply {
                        endToStart = LayoutParams.UNSET
                        endToEnd = LayoutParams.PARENT_ID
                    }
                }
                binding.actvInfoValue.isGone = true
            }
        }
    }

    fun setIcon(iconResId: Int) {
        if (iconResId > 0) {
            binding.acivInfoIcon.setImageResource(iconResId)
        }
    }

    fun setIconTint(colorResId: Int) {
        if (colorResId > 0) {
            binding.acivInfoIcon.imageTintList = ContextCompat.getColorStateList(context, colorResId)
        }
    }

    fun setIconVisible(isVisible: Boolean) {
        binding.acivInfoIcon.isVisible = isVisible
    }

    fun setTitle(title: String) {
        binding.actvInfoTitle.text = title
    }

    /**
     * Takes a CharSequence, so styled text keeps its spans.
     */
    fun setValue(value: CharSequence) {
        binding.actvInfoValue.text = value
    }

    /**
     * Resolves the resource id to a colour int before applying it, so callers pass an R.color id
     * rather than a colour value.
     */
    fun setValueTextColor(colorResId: Int) {
        binding.actvInfoValue.setTextColor(ContextCompat.getColor(context, colorResId))
    }
}
