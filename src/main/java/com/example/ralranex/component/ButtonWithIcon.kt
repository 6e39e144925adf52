/*
 * A ConstraintLayout that inflates a button layout with a text view between optional start and end
 * icons, then configures it from XML attributes. The constructor reads the icons, a shared tint,
 * the text, the enabled state, paddings, text margin and icon size from the ButtonWithIcon
 * styleable. It applies them through the private setters below, which are called only from init.
 * After construction, callers change the label, enabled state and click handler through the public
 * setters, which act on the inflated root or text view.
 */
package com.example.ralranex.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.example.ralranex.R
import com.example.ralranex.databinding.ViewButtonWithIconBinding
import com.example.ralranex.tools.ClickUtils
import com.example.ralranex.toPx

class ButtonWithIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's root becomes a child of this view;
     * binding.root is that inner root, and the public setters target it rather than this
     * container.
     */
    private val binding =
        ViewButtonWithIconBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // With no attributes nothing below runs, so paddings, text margin and icon sizes keep the
        // values from the inflated layout instead of the fallbacks here.
        if (attrs != null) {
            val ta: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ButtonWithIcon)
            // getResourceId returns the -1 default when the attribute is absent; takeIf { it > 0 }
            // drops that and 0, so an icon keeps its layout visibility unless a real drawable is
            // given.
            ta.getResourceId(R.styleable.ButtonWithIcon_android_drawableEnd, -1)
                .takeIf { it > 0 }
                ?.let {
                    binding.acivEndIcon.setImageResource(it)
                    binding.acivEndIcon.visibility = View.VISIBLE
                }
            ta.getResourceId(R.styleable.ButtonWithIcon_android_drawableStart, -1)
                .takeIf { it > 0 }
                ?.let {
                    binding.acivStartIcon.setImageResource(it)
                    binding.acivStartIcon.visibility = View.VISIBLE
                }
            // The tint goes on both icons whether or not they were made visible above.
            ta.getResourceId(R.styleable.ButtonWithIcon_android_tint, -1)
                .takeIf { it > 0 }
                ?.let {
                    binding.acivEndIcon.imageTintList =
                        ContextCompat.getColorStateList(context, it)
                    binding.acivStartIcon.imageTintList =
                        ContextCompat.getColorStateList(context, it)
                }
            // A missing text attribute gives null, which leaves the text view empty.
            val text = ta.getString(R.styleable.ButtonWithIcon_android_text)
            binding.actvText.text = text
            // Defaults to enabled; only isEnabled is set here, whereas setIsEnabled also changes
            // isClickable.
            val isEnabledState =
                ta.getBoolean(R.styleable.ButtonWithIcon_android_enabled, true)
            binding.root.isEnabled = isEnabledState
            // getDimension returns a float that toInt truncates, e.g. 12.6 becomes 12; the
            // fallback is 12.toPx().
            val horizontalPadding = ta.getDimension(
                R.styleable.ButtonWithIcon_bwi_button_padding_horizontal,
                12.toPx().toFloat()
            ).toInt()
            val verticalPadding = ta.getDimension(
                R.styleable.ButtonWithIcon_bwi_button_padding_vertical,
                8.toPx().toFloat()
            ).toInt()
            // Horizontal padding goes on both start and end, vertical padding on top and bottom.
            setButtonPadding(horizontalPadding, verticalPadding)
            val horizontalTextMargin = ta.getDimension(
                R.styleable.ButtonWithIcon_bwi_text_margin_horizontal,
                4.toPx().toFloat()
            ).toInt()
            setTextMarginHorizontal(horizontalTextMargin)
            val iconWidth = ta.getDimension(
                R.styleable.ButtonWithIcon_bwi_icon_width,
                20.toPx().toFloat()
            ).toInt()
            val iconHeight = ta.getDimension(
                R.styleable.ButtonWithIcon_bwi_icon_height,
                20.toPx().toFloat()
            ).toInt()
            setIconSize(iconWidth, iconHeight)
            // Recycled only after every attribute has been read, because a recycled TypedArray
            // must not be read again.
            ta.recycle()
        }
    }

    fun setText(value: String) {
        binding.actvText.text = value
    }

    /**
     * Also sets isClickable, so when value is false the inner root is both disabled and
     * non-clickable.
     */
    fun setIsEnabled(value: Boolean) {
        binding.root.isEnabled = value
        binding.root.isClickable = value
    }

    /**
     * setOnSingleClickListener is an extension declared inside ClickUtils, and with(ClickUtils)
     * brings it into scope; it is attached to the inner root, not to this ButtonWithIcon.
     */
    fun setClickListener(listener: (View) -> Unit) {
        with(ClickUtils) {
            binding.root.setOnSingleClickListener(onClick = listener)
        }
    }

    /**
     * 文字的水平 margin
     *
     * @param horizontalTextMargin 水平邊距
     */
    private fun setTextMarginHorizontal(horizontalTextMargin: Int) {
        // updateLayoutParams casts the params to MarginLayoutParams, which fails if they are
        // another type, and reassigns them, which requests a new layout.
        binding.actvText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = horizontalTextMargin
            marginEnd = horizontalTextMargin
        }
    }

    /**
     * 按鈕背景本身的 padding
     *
     * @param horizontalPadding 水平邊距
     * @param verticalPadding 垂直邊距
     */
    private fun setButtonPadding(horizontalPadding: Int, verticalPadding: Int) {
        binding.root.setPaddingRelative(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }

    /**
     * 兩個 ICON 的大小
     *
     * @param iconWidth ICON 的寬（以 pixel 為單位）
     * @param iconHeight ICON 的高（以 pixel 為單位）
     */
    private fun setIconSize(iconWidth: Int, iconHeight: Int) {
        // Mutates the existing layout params without reassigning them; it runs only from init,
        // before the first measure, so the sizes are read at first layout. Both icons get the same
        // width and height.
        binding.run {
            acivStartIcon.run {
                layoutParams.width = iconWidth
                layoutParams.height = iconHeight
            }
            acivEndIcon.run {
                layoutParams.width = iconWidth
                layoutParams.height = iconHeight
            }
        }
    }
}
