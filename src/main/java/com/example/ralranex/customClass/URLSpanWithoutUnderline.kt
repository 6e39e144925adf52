/*
 * Clickable URL span drawn with the usual link styling but no underline.
 */
package com.example.ralranex.customClass

import android.text.TextPaint
import android.text.style.URLSpan

class URLSpanWithoutUnderline(val url: String) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Must come after super, which turns the underline on.
                ds.isUnderlineText = false
        }
}
