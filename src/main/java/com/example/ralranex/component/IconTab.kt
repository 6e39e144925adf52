/*
 * Shows a title with an optional icon and switches both by a BindingAccountViewStatus. NORMAL and
 * DISABLED hide the icon and differ only in whether the title is enabled. Every other status shows
 * its own icon and tint with the title enabled. The constructor starts the tab in NORMAL, so the
 * icon stays hidden until a status with an icon is set.
 */
package com.example.ralranex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.example.ralranex.dataObject.login.BindingAccountViewStatus
import com.example.ralranex.databinding.TabWithIconBinding

class IconTab @JvmOverloads constructor(private val context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: TabWithIconBinding = TabWithIconBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setTabStatus(BindingAccountViewStatus.NORMAL)
    }

    fun setTitleText(@StringRes stringResId: Int) {
        binding.actvTitle.text = context.getString(stringResId)
    }

    private fun setIconResId(@DrawableRes resId: Int) {
        binding.acivIcon.setImageResource(resId)
    }

    private fun setIconTint(@ColorRes tint: Int) {
        binding.acivIcon.imageTintList = ContextCompat.getColorStateList(context, tint)
    }

    fun setTabStatus(status: BindingAccountViewStatus) {
        with(binding) {
            when (status) {
                BindingAccountViewStatus.NORMAL -> {
                    acivIcon.visibility = View.GONE
                    setIsEnabled(true)
                }

                BindingAccountViewStatus.DISABLED -> {
                    acivIcon.visibility = View.GONE
                    setIsEnabled(false)
                }

                else -> {
                    setIconResId(status.iconResId)
                    setIconTint(status.iconTint)
                    acivIcon.visibility = View.VISIBLE
                    setIsEnabled(true)
                }
            }
        }
    }

    /**
     * Every branch of setTabStatus calls this. It changes only the title's enabled flag, not the
     * icon or this container.
     */
    private fun setIsEnabled(value: Boolean) {
        binding.actvTitle.isEnabled = value
    }
}
