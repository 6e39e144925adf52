/*
 * A card-like compound view showing a picture, a title and a subtitle from its inflated layout.
 * Only the subtitle can come from an XML attribute; the title and picture are set from code. The
 * picture is loaded through Glide.
 */
package com.example.ralranex.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.example.ralranex.R
import com.example.ralranex.databinding.LayoutVipExclusiveInfoBinding

class VipExclusiveInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        LayoutVipExclusiveInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        attrs?.apply {
            val typedArray = context.obtainStyledAttributes(this, R.styleable.VipExclusiveInfo)
            // When the attribute is absent, the subtitle keeps the layout's own text.
            typedArray.getString(R.styleable.VipExclusiveInfo_vei_subtitle)?.let { value ->
                setSubtitleText(value)
            }


            typedArray.recycle()
        }
    }

    /**
     * Returns Glide's target for the request, so callers can keep it, for example to clear the
     * load later.
     */
    fun setPicUrl(url: String): ViewTarget<ImageView, Drawable> {
        return Glide.with(binding.acivPic.context).load(url).into(binding.acivPic)
    }

    fun setTitleText(value: String) {
        binding.actvTitle.text = value
    }

    fun setSubtitleText(value: String) {
        binding.actvSubtitle.text = value
    }
}
