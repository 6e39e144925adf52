/*
 * A toolbar compound view whose init reads styled attributes for background tint, flag images,
 * navigation and right-icon tints, title, right-icon visibility and a layout type. Each resource
 * attribute defaults to -1 and is applied only when a real id is present. The type attribute,
 * applied last, decides which of the navigation icon, title, start flag and centred flag are
 * shown. Afterwards, public setters change the title and visibilities and attach click listeners.
 * Flag images can also be loaded from a URL path through Glide.
 */
package com.example.ralranex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.ralranex.R
import com.example.ralranex.databinding.LayoutToolbarBinding
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.tools.ClickUtils

class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val ctx = context
    private val binding by lazy {
        LayoutToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        attrs?.apply {
            val typedArray = context.obtainStyledAttributes(this, R.styleable.Toolbar)
            // background
            val backgroundColor = typedArray.getResourceId(
                R.styleable.Toolbar_toolbar_background_color,
                -1
            )
            // getResourceId returns the -1 default when the attribute is absent, and real resource
            // ids are positive, so this check skips unset attributes and keeps the layout's own
            // values.
            if (backgroundColor > 0) binding.root.backgroundTintList =
                ContextCompat.getColorStateList(context, backgroundColor)
            // flag icon
            val centerFlagIcon = typedArray.getResourceId(
                R.styleable.Toolbar_toolbar_center_flag_res,
                -1
            )
            // Both flag images are set here regardless of type; setToolbarType later decides which
            // one is visible.
            if (centerFlagIcon > 0) binding.acivCenterFlagIcon.setImageResource(centerFlagIcon)
            val startFlagIcon = typedArray.getResourceId(R.styleable.Toolbar_toolbar_flag_res, -1)
            if (startFlagIcon > 0) binding.acivFlagIcon.setImageResource(startFlagIcon)
            // navigation icon
            val iconTint = typedArray.getResourceId(
                R.styleable.Toolbar_toolbar_navigation_icon_tint,
                -1
            )
            // The colour resource is resolved to a colour int and applied as a colour filter on
            // the icon's drawable.
            if (iconTint > 0) binding.acivNavigationIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    iconTint
                )
            )
            // title
            typedArray.getString(R.styleable.Toolbar_toolbar_title)?.let { title ->
                binding.actvTitle.text = title
            }
            // right icon
            binding.acivRightIcon.visibility = typedArray.getInt(
                R.styleable.Toolbar_toolbar_right_icon_visible,
                View.VISIBLE
            )
            // The visibility above is the raw attribute integer assigned directly and defaults to
            // VISIBLE; this icon resource is applied only when present.
            val rightIcon = typedArray.getResourceId(
                R.styleable.Toolbar_toolbar_right_icon_res,
                -1
            )
            if (rightIcon > 0) binding.acivRightIcon.setImageResource(rightIcon)
            val rightIconTint = typedArray.getResourceId(
                R.styleable.Toolbar_toolbar_right_icon_tint,
                -1
            )
            if (rightIconTint > 0) binding.acivRightIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    rightIconTint
                )
            )
            // right second icon
            binding.acivRightSecondIcon.visibility = typedArray.getInt(
                R.styleable.Toolbar_toolbar_right_second_icon_visible,
                View.GONE
            )
            // Unlike the first right icon, this one's visibility defaults to GONE, so it stays
            // hidden unless the attribute says otherwise.
            val secondRightIcon = typedArray.getResourceId(
                R.styleable.Toolbar_toolbar_right_second_icon_res,
                -1
            )
            if (secondRightIcon > 0) binding.acivRightSecondIcon.setImageResource(secondRightIcon)
            val secondRightIconTint = typedArray.getResourceId(
                R.styleable.Toolbar_toolbar_right_second_icon_tint,
                -1
            )
            if (secondRightIconTint > 0) binding.acivRightSecondIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    secondRightIconTint
                )
            )


            // The attribute integer indexes Type.entries by ordinal: 0 gives NORMAL, 1 FlAG and 2
            // CENTER_FLAG, and a missing attribute gives NORMAL.
            val type = Type.entries[typedArray.getInt(R.styleable.Toolbar_toolbar_type, 0)]
            // Runs after the images and title are set, so its visibility choices override the
            // layout's defaults for these four views.
            setToolbarType(type)

            // Recycled only after every attribute has been read, since the TypedArray must not be
            // used afterwards.
            typedArray.recycle()
        }
    }

    /**
     * The right icons and login/sign-up area are not touched here. CENTER_FLAG uses INVISIBLE for
     * the navigation icon, so it keeps its space while hidden, whereas GONE removes it.
     */
    private fun setToolbarType(type: Type) {
        when (type) {
            Type.NORMAL -> {
                binding.acivNavigationIcon.visibility = View.VISIBLE
                binding.actvTitle.visibility = View.VISIBLE
                binding.acivCenterFlagIcon.visibility = View.GONE
                binding.acivFlagIcon.visibility = View.GONE
            }

            Type.FlAG -> {
                binding.acivNavigationIcon.visibility = View.GONE
                binding.actvTitle.visibility = View.GONE
                binding.acivCenterFlagIcon.visibility = View.GONE
                binding.acivFlagIcon.visibility = View.VISIBLE
            }

            Type.CENTER_FLAG -> {
                binding.acivNavigationIcon.visibility = View.INVISIBLE
                binding.actvTitle.visibility = View.GONE
                binding.acivCenterFlagIcon.visibility = View.VISIBLE
                binding.acivFlagIcon.visibility = View.GONE
            }
        }
    }

    /**
     * A null listener leaves any earlier listener in place. The argument is returned unchanged to
     * the caller.
     */
    fun setNavigationClickListener(listener: OnClickListener?): OnClickListener? {
        binding.acivNavigationIcon.apply {
            if (listener != null) setOnClickListener(listener)
        }

        return listener
    }

    fun setNavigationIconVisible(
        isVisible: Boolean,
        listener: OnClickListener? = null
    ): OnClickListener? {
        // Hiding uses INVISIBLE, so the icon's space is kept, and a null listener keeps whatever
        // click listener was set before.
        binding.acivNavigationIcon.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        return setNavigationClickListener(listener)
    }

    fun setTitle(title: CharSequence) {
        binding.actvTitle.text = title
    }

    fun setRightIconClickListener(listener: OnClickListener?): OnClickListener? {
        binding.acivRightIcon.apply {
            if (listener != null) setOnClickListener(listener)
        }

        return listener
    }

    fun setRightSecondIconClickListener(listener: OnClickListener?) {
        // Goes through ClickUtils with a 1500L argument. A null listener still replaces any
        // previous handler with one that does nothing.
        with(ClickUtils) {
            binding.acivRightSecondIcon.setOnSingleClickListener(1500L) {
                if (listener != null) listener.onClick(it)
            }
        }
    }

    fun setRightIconVisible(visible: Boolean) {
        // INVISIBLE keeps the space, unlike the second right icon below, which uses GONE.
        binding.acivRightIcon.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setRightSecondIconVisible(isVisible: Boolean) {
        binding.acivRightSecondIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setHeaderLoginSignUpVisible(isVisible: Boolean) {
        binding.clLoginSignUp.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setHeaderLoginClickListener(listener: OnClickListener?) {
        with(ClickUtils) {
            // Uses the ClickUtils helper with its default arguments, and a null listener installs
            // a handler that does nothing.
            binding.acbLogin.setOnSingleClickListener {
                if (listener != null) listener.onClick(it)
            }
        }
    }

    fun setHeaderSignUpClickListener(listener: OnClickListener?) {
        with(ClickUtils) {
            binding.acbSignUp.setOnSingleClickListener {
                if (listener != null) listener.onClick(it)
            }
        }
    }

    fun setStartFlagIcon(url: String) {
        setFlagIcon(url, binding.acivFlagIcon)
    }

    fun setCenterFlagIcon(url: String) {
        setFlagIcon(url, binding.acivCenterFlagIcon)
    }

    private fun setFlagIcon(url: String, iv: ImageView) {
        // The path is appended directly to API_SERVICE_ICON with no separator added, so the
        // argument must fit that prefix.
        val imageUrl = API_SERVICE_ICON + url
        val options: RequestOptions = RequestOptions()
            .error(R.mipmap.img_company_logo)
        Glide.with(ctx)
            .load(imageUrl)
            .apply(options)
            .into(iv)
    }

    /**
     * Declaration order matters because init maps the toolbar_type attribute to entries by
     * ordinal.
     */
    enum class Type {
        NORMAL,
        FlAG,
        CENTER_FLAG,
    }
}
