package com.example.ralranex

import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.dataObject.DateTime
import com.example.ralranex.dataObject.DisplayDouble
import java.io.Serializable
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlin.math.sqrt

/**
 * On older versions the untyped result is cast with as?, so a stored value of another type yields
 * null instead of throwing.
 */
inline fun <reified T : Serializable> Bundle.serializable(key: String) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(
        key,
        T::class.java
    ) else @Suppress("DEPRECATION") getSerializable(key) as? T


// Scrolls so the target item ends up `offset` pixels below the top; reports the scroll duration to the listener.
fun RecyclerView.smoothScrollToPositionWithOffset(
    position: Int,
    offset: Int,
    listener: (duration: Int) -> Unit
) {
    val smoothScroller = object : LinearSmoothScroller(this.context) {
        override fun onTargetFound(
            targetView: View,
            state: RecyclerView.State,
            action: Action
        ) {
            super.onTargetFound(targetView, state, action)
            // Snap preference -1 aligns the item's top with the list top; subtracting offset below
            // then scrolls that much less. For example, an item at 500px with offset 100 gives dy
            // = -500 and scrolls 400, so the item lands at 100px.
            val dx: Int = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
            val dy: Int = calculateDyToMakeVisible(
                targetView, -1
            )
            // Duration is based on the straight-line distance, e.g. dx 0 and dy -300 give 300.
            val distance: Int = sqrt((dx * dx + dy * dy).toDouble()).toInt()
            val time: Int = calculateTimeForDeceleration(distance)
            listener.invoke(time)
            // With zero time the default action from super is kept.
            if (time > 0) {
                action.update(
                    -dx,
                    -dy - offset,
                    time,
                    mDecelerateInterpolator
                )
            }
        }
    }

    smoothScroller.targetPosition = position
    // With no layout manager set, no scroll starts and the listener is never invoked.
    this.layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * Uses the system display metrics rather than a Context's, and truncates the result. For example,
 * 16f at density 2.0 gives 32.
 */
fun Float.toPx(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()
fun Int.toPx(): Int = toFloat().toPx()


inline fun <reified T : Parcelable> Bundle.parcelable(key: String) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(
        key,
        T::class.java
    ) else @Suppress("DEPRECATION") getParcelable(key) as? T


inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayList(
        key,
        T::class.java
    ) else @Suppress("DEPRECATION") getParcelableArrayList(key)

// Builds an HTTP Basic authorization header value from the string.
fun String.encodeToString(): String? =
    try {
        // NO_WRAP keeps the older encoder from inserting line breaks, matching the java.util
        // encoder's single-line output.
        val encoded = this.toByteArray(Charsets.UTF_8)
        "Basic " + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) java.util.Base64.getEncoder()
            .encodeToString(
                encoded
            ) else android.util.Base64.encodeToString(
            encoded,
            android.util.Base64.NO_WRAP
        )
    } catch (e: Exception) {
        null
    }


/**
 * takeLast(6) drops the alpha byte, so 0xFF336699 gives "#336699". Shorter hex strings are not
 * padded: 0xFF gives "#ff".
 */
fun Int.toHexString(): String = "#${Integer.toHexString(this).takeLast(6)}"


fun Drawable.setColorFilter(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) colorFilter =
        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
    else @Suppress("DEPRECATION") setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}


/**
 * "1,234.5" becomes 1234.5; blank or unparseable text becomes null.
 */
fun String?.toDoubleValue() = if (this.isNullOrEmpty()) null else this.replace(",", "").toDoubleOrNull()
/**
 * A null receiver yields value 0.0 with text "0.0".
 */
fun Double?.toDisplayDouble() = DisplayDouble(this ?: 0.0, this?.toString()?.toDecimalWithAllAfterPoint() ?: "0.0")


/**
 * Only the canonical form passes: "1234" fails because the canonical form is "1,234", and
 * "1,234.50" fails because trailing zeros are stripped.
 */
fun String?.isCorrectDecimalDisplayString() = if (this.isNullOrEmpty()) true else this == this.toDecimalWithAllAfterPoint()

fun Double?.toDisplayString() = this?.toString()?.toDecimalWithAllAfterPoint() ?: "0"

// Groups the integer part with thousands separators and keeps every fractional digit.
fun String?.toDecimalWithAllAfterPoint() =
    if (this.isNullOrEmpty()) "0" else try {
        // toPlainString avoids exponent notation. For example, "1234.500" becomes "1234.5"; the
        // integer part "1234" is grouped to "1,234" and joined with "5". Unparseable input falls
        // to the catch and returns "".
        val stringVal = BigDecimal(this.replace(",", "")).stripTrailingZeros()
            .toPlainString()
        if (stringVal.contains("."))
            stringVal.split(".")
                .let { it[0].toDoubleOrNull().toDecimalNotationString() + "." + it[1] }
        else stringVal.toDoubleOrNull().toDecimalNotationString()
    } catch (e: Exception) {
        ""
    }

/**
 * The default pattern keeps at most two decimals, so callers needing every fractional digit go
 * through toDecimalWithAllAfterPoint, which only formats the integer part here.
 */
fun Double?.toDecimalNotationString(format: String = "#,###.##") =
    this?.let {
        val decimalFormatter = DecimalFormat(format, DecimalFormatSymbols(Locale.US))
        decimalFormatter.format(it)
    } ?: "0"

/**
 * Going through BigDecimal strings gives 0.1.multiply(3.0) = 0.3 rather than 0.30000000000000004.
 * A parse failure yields "0", i.e. 0.0.
 */
fun Double.multiply(times: Double) = this.toString().multiply(times.toString()).toDouble()
fun String.multiply(times: String) =
    try {
        BigDecimal(this.replace(",", ""))
            .multiply(BigDecimal(times.replace(",", "")))
            .stripTrailingZeros()
            .toPlainString()
    } catch (e: Exception) {
        "0"
    }

/**
 * Same string round trip as multiply: 0.1.add(0.2) gives exactly 0.3.
 */
fun Double.add(value: Double) = this.toString().add(value.toString()).toDouble()
fun String.add(value: String) =
    try {
        BigDecimal(this.replace(",", ""))
            .add(BigDecimal(value.replace(",", "")))
            .stripTrailingZeros()
            .toPlainString()
    } catch (e: Exception) {
        "0"
    }


/**
 * Mutates and returns the receiver. MIN moves it to 00:00:00 of the same day, MAX to 23:59:59, and
 * NONE leaves it unchanged.
 */
fun Calendar.dateTimeOf(dateTime: DateTime) = this.apply {
    when (dateTime) {
        DateTime.MIN -> {
            val year: Int = this.get(Calendar.YEAR)
            val month: Int = this.get(Calendar.MONTH)
            val day: Int = this.get(Calendar.DAY_OF_MONTH)
            // Resetting to 0 first clears milliseconds, which set(year, month, day, h, m, s) would
            // otherwise leave untouched.
            this.timeInMillis = 0L
            this.set(year, month, day, 0, 0, 0)
        }

        DateTime.MAX -> {
            val year: Int = this.get(Calendar.YEAR)
            val month: Int = this.get(Calendar.MONTH)
            val day: Int = this.get(Calendar.DAY_OF_MONTH)
            this.timeInMillis = 0L
            this.set(year, month, day, 23, 59, 59)
        }

        DateTime.NONE -> {}
    }
}


fun Context.hideKeyboard(view: View) {
    val inputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 hides the keyboard regardless of how it was shown; the view only supplies the window
    // token.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}


/**
 * Returns the resolved resource id, not a color int. If the attribute does not resolve to a
 * resource, resourceId stays at TypedValue's default of 0.
 */
fun Context.getAttrColor(@AttrRes attrResId: Int) = TypedValue().let {
    theme.resolveAttribute(attrResId, it, true)
    it.resourceId
}
