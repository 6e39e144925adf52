/*
 * A dropdown compound view that wraps the inflated spinner layout, adding an optional underline
 * and an arrow icon. setAdapter stores the GeneralDDL list and installs a DefaultSpinnerAdapter
 * over it. Each selection event marks exactly one stored item as selected before forwarding the
 * position to the Listener. Clicks on the root reach the inner spinner only while setIsEnabled has
 * left clicks allowed, and setIsEnabled expects setAdapter to have run first.
 */
package com.example.ralranex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.example.ralranex.R
import com.example.ralranex.adapter.DefaultSpinnerAdapter
import com.example.ralranex.databinding.LayoutSpinnerBinding
import com.example.ralranex.interfaces.GeneralDDL

class Spinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var listener: Listener? = null
    /**
     * Same list object handed to the adapter, so the isSelected flags written on selection are the
     * ones the adapter reads.
     */
    private var ddlDataList: List<GeneralDDL>? = null
    /**
     * Kept for colour lookups and for resolving item display names.
     */
    private val ctx = context
    private var isClickable = true

    private val binding by lazy {
        // Inflated on first access in init with attachToRoot true, so the layout's children become
        // children of this view.
        LayoutSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        attrs?.apply {
            val typedArray = context.obtainStyledAttributes(this, R.styleable.Spinner)
            // Defaults to true, so the underline shows unless the attribute is false, and GONE
            // then frees its space.
            binding.vUnderline.visibility = typedArray.getBoolean(
                R.styleable.Spinner_spinner_underline_visible,
                true
            ).run { if (this) View.VISIBLE else View.GONE }
            typedArray.recycle()
        }

        binding.acs.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // For position 2 in a four-item list, items 0, 1 and 3 become false and item 2
                // true, and this happens before the listener is called.
                ddlDataList?.forEachIndexed { index, item -> item.isSelected = (index == position) }
                listener?.onItemSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.root.setOnClickListener {
            // Gated by the flag from setIsEnabled, not by setSelectable.
            if (isClickable) binding.acs.performClick()
        }
    }

    //<editor-fold desc="Public API">
    fun setAdapter(ddlObjList: List<GeneralDDL>, showSelectedItemOnSpinner: Boolean = true) {
        ddlDataList = ddlObjList
        binding.acs.adapter =
            DefaultSpinnerAdapter(
                context = binding.acs.context,
                dataList = ddlObjList,
                showSelectedItemOnSpinner = showSelectedItemOnSpinner
            )

        // With zero or one item the arrow is INVISIBLE, which keeps its space in the layout.
        setArrowVisible(ddlObjList.size > 1)
    }

    private fun setArrowVisible(isVisible: Boolean) {
        binding.acivArrow.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setListener(newItemSelectListener: Listener?) {
        listener = newItemSelectListener
    }

    fun getSelectedItemText(): String {
        // Gives "" when nothing is selected, the display name for GeneralDDL items, and toString()
        // for anything else.
        return if (binding.acs.selectedItem == null) ""
        else if (binding.acs.selectedItem is GeneralDDL) {
            val selectedItem = binding.acs.selectedItem as GeneralDDL
            selectedItem.getDisplayName(ctx)
        } else binding.acs.selectedItem.toString()
    }

    fun getSelectedItemPosition(): Int {
        return binding.acs.selectedItemPosition
    }

    fun selectItemPosition(position: Int) {
        // The false argument requests no selection animation.
        binding.acs.setSelection(position, false)
    }

    /**
     * Changes the enabled state, alpha (0.6 when off) and arrow colour, but leaves the root-click
     * flag used by setIsEnabled untouched.
     */
    fun setSelectable(isSelectable: Boolean) {
        binding.apply {
            root.isEnabled = isSelectable
            acs.isEnabled = isSelectable
            acs.alpha = if (isSelectable) 1f else 0.6f
            acivArrow.setColorFilter(
                ContextCompat.getColor(
                    ctx,
                    if (isSelectable) R.color.t1_1 else R.color.t1_7
                )
            )
        }
    }

    interface Listener {
        fun onItemSelected(position: Int)
    }

    fun setIsEnabled(isEnable: Boolean) {
        isClickable = isEnable
        // The cast throws unless setAdapter has already installed a DefaultSpinnerAdapter.
        val adapter = binding.acs.adapter as DefaultSpinnerAdapter
        adapter.enabled = isEnable
        // Makes the adapter rebuild its rows so they pick up the new enabled flag.
        adapter.notifyDataSetChanged()
        binding.acivArrow.imageTintList =
            ContextCompat.getColorStateList(ctx, if (isEnable) R.color.t1_1 else R.color.t1_8)
    }
    //</editor-fold>
}
