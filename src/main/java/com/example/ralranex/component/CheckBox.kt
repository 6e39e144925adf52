/*
 * An AppCompatCheckBox that, on every construction, swaps in a selector box drawable, sets the
 * text color, adds 6.toPx() of start padding before the label and centers content vertically,
 * overriding matching XML attributes because init runs after the superclass reads them.
 */
package com.example.ralranex.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.example.ralranex.R
import com.example.ralranex.toPx

class CheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {
    init {
        buttonDrawable = ContextCompat.getDrawable(context, R.drawable.selector_check_box)
        setTextColor(ContextCompat.getColor(context, R.color.t1_1))
        setPaddingRelative(6.toPx(), 0, 0, 0)
        gravity = Gravity.CENTER_VERTICAL
    }
}
