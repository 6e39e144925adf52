/*
 * Draws a VIP level label inside a styled container. Its background, icon tint, stroke colour and
 * text colour come only from XML attributes, since those setters are private and called from init.
 * After inflation, only the label text can be changed.
 */
package com.example.ralranex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.example.ralranex.R
import com.example.ralranex.databinding.LayoutOutlinedVipLevelBoxBinding

class OutlinedVipLevelBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding =
        LayoutOutlinedVipLevelBoxBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.OutlinedVipLevelBox)
            // Attributes left out resolve to -1, and each setter ignores ids that are not
            // positive, so the layout's own look is kept.
            setBackground(attributes.getResourceId(R.styleable.OutlinedVipLevelBox_outlined_vip_level_box_background_drawable, -1))
            setIconTint(attributes.getResourceId(R.styleable.OutlinedVipLevelBox_outlined_vip_level_box_icon_tint, -1))
            setStrokeColor(attributes.getResourceId(R.styleable.OutlinedVipLevelBox_outlined_vip_level_box_stroke_color, -1))
            // The text colour is always set, falling back to t1_1.
            setVipLevelTextColor(attributes.getResourceId(R.styleable.OutlinedVipLevelBox_outlined_vip_level_box_text_color, R.color.t1_1))
            attributes.recycle()
        }
    }

    fun setVipLevelText(vipLevelText: String) {
        binding.actvVipLevel.text = vipLevelText
    }

    private fun setBackground(bgResId: Int) {
        if (bgResId > 0) {
            binding.clContainer.setBackgroundResource(bgResId)
        }
    }

    private fun setIconTint(colorResId: Int) {
        if (colorResId > 0) {
            binding.acivVipIcon.imageTintList = ContextCompat.getColorStateList(context, colorResId)
        }
    }

    private fun setStrokeColor(colorResId: Int) {
        if (colorResId > 0) {
            // The stroke colour is applied as a colour state list resolved from the resource id.
            binding.mcvContainer.setStrokeColor(ContextCompat.getColorStateList(context, colorResId))
        }
    }

    private fun setVipLevelTextColor(colorResId: Int) {
        binding.actvVipLevel.setTextColor(ContextCompat.getColor(context, colorResId))
    }
}
