/*
 * Adapts a list of GeneralDDL entries to an Android Spinner: getView draws the collapsed selection
 * and getDropDownView draws each row of the open list. Both use the same item layout and reuse
 * convertView when one is given. Icons come from a resource id, a server path loaded with Glide,
 * or both, and iconVisible hides them per item. The public enabled flag restyles the collapsed
 * view and makes it consume touches when false. In the dropdown, isSelected and isSelectable drive
 * the highlight, the check mark and whether a row consumes taps.
 */
package com.example.ralranex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.interfaces.GeneralDDL
import com.example.ralranex.tools.API_SERVICE_ICON

class DefaultSpinnerAdapter(
    private val context: Context,
    resource: Int = 0,
    private val dataList: List<GeneralDDL>,
    private val showSelectedItemOnSpinner: Boolean,
    var enabled: Boolean = true,
    textColor: Int? = null
) : ArrayAdapter<GeneralDDL>(context, resource, dataList) {

    /**
     * Text color of the collapsed view while enabled, falling back to t1_1 when none is passed.
     */
    private val _textColor = textColor ?: this.context.getColor(R.color.t1_1)

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val ddl = dataList[position]
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_spinner_default_dropdown, parent, false)
        view.findViewById<AppCompatTextView>(R.id.actv_display_name).run {
            // When this is false, the text is never set here, so the collapsed view keeps the
            // layout's text or a reused view's text.
            if(showSelectedItemOnSpinner) {
                text = ddl.getDisplayName(this@DefaultSpinnerAdapter.context)
            }
            if(enabled) {
                setTextColor(_textColor)
            }
            else {
                setTextColor(ContextCompat.getColor(this@DefaultSpinnerAdapter.context, R.color.t1_8))
            }
        }
        view.findViewById<AppCompatImageView>(R.id.aciv_icon).run {
            // A resource icon is set first, then a non-empty iconUrl loads over it through Glide,
            // with the error drawable shown if that load fails.
            if (ddl.iconResId > 0) {
                setImageResource(ddl.iconResId)
            }

            if (ddl.iconUrl.isNotEmpty()) {
                Glide.with(this@DefaultSpinnerAdapter.context)
                    .load(API_SERVICE_ICON.plus(ddl.iconUrl))
                    .error(R.drawable.ic_drawable_error)
                    .into(this)
            }

            isVisible = ddl.iconVisible
            // A disabled spinner greys the icon with a tint as well as the text with t1_8.
            if(enabled) {
                imageTintList = ContextCompat.getColorStateList(this@DefaultSpinnerAdapter.context, android.R.color.transparent)
            }
            else {
                imageTintList = ContextCompat.getColorStateList(this@DefaultSpinnerAdapter.context, R.color.transparent2)
            }
        }
        // A clickable view consumes its own touches, so a disabled view absorbs taps instead of
        // passing them on, while an enabled view leaves touches to its parent.
        if(enabled) {
            view.isClickable = false
        }
        else {
            view.isClickable = true
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val ddl = dataList[position]
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_spinner_default_dropdown, parent, false)
        view.setBackgroundResource(R.drawable.bg_spinner_dropdown)
        view.backgroundTintList = ContextCompat.getColorStateList(context, if(ddl.isSelected) R.color.g1_6 else R.color.g1_7)
        view.findViewById<AppCompatTextView>(R.id.actv_display_name).text = ddl.getDisplayName(context)
        view.findViewById<AppCompatImageView>(R.id.aciv_icon).run {
            // Cancels any Glide load still pending from the item this view was last used for, so
            // an old icon cannot land in this row.
            Glide.with(this@DefaultSpinnerAdapter.context).clear(this)
            if (ddl.iconResId > 0) {
                setImageResource(ddl.iconResId)
            }

            if (ddl.iconUrl.isNotEmpty()) {
                Glide.with(this@DefaultSpinnerAdapter.context)
                    .load(API_SERVICE_ICON.plus(ddl.iconUrl))
                    .error(R.drawable.ic_drawable_error)
                    .into(this)
            }

            isVisible = ddl.iconVisible
        }
        // The check mark appears only on the selected row, and the row tint is set again here
        // alongside it.
        view.findViewById<AppCompatImageView>(R.id.aciv_check).run {
            if (ddl.isSelected) {
                view.backgroundTintList = ContextCompat.getColorStateList(this@DefaultSpinnerAdapter.context, R.color.g1_6)
                isVisible = true
            }
            else {
                view.backgroundTintList = ContextCompat.getColorStateList(this@DefaultSpinnerAdapter.context, R.color.g1_7)
                isVisible = false
            }
        }
        // Unselectable rows get dimmed text and are made clickable, so they consume the tap
        // themselves instead of letting the dropdown list handle it as an item click.
        if(ddl.isSelectable) {
            view.findViewById<AppCompatTextView>(R.id.actv_display_name).setTextColor(ContextCompat.getColor(context, R.color.t1_1))
            view.isClickable = false
        } else {
            view.findViewById<AppCompatTextView>(R.id.actv_display_name).setTextColor(ContextCompat.getColor(context, R.color.t1_7))
            view.isClickable = true
        }
        return view
    }
}
