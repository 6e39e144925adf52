/*
 * Lists VIP levels as cards and tracks at most one selected row. The selected row gets a highlight
 * card color plus matching icon tint and text color. All other rows use the default colors, and
 * every row but the last shows an arrow. Tapping an unselected row first notifies the optional
 * Listener, then moves the selection and redraws only the rows whose look changed.
 */
package com.example.ralranex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.example.ralranex.R
import com.example.ralranex.dataObject.vip.Rule
import com.example.ralranex.databinding.ItemVipLevelBinding

class VipLevelAdapter(
    private val dataList: List<Rule>,
    private val listener: Listener? = null
) : RecyclerView.Adapter<VipLevelAdapter.ViewHolder>() {

    /**
     * -1 means no row is selected, so at first every row is drawn with the default colors.
     */
    private var selectedPosition: Int = -1

    inner class ViewHolder(val binding: ItemVipLevelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemVipLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val context = holder.itemView.context
        val data = dataList[position]

        binding.actvVipLevel.setText(data.displayName)

        if (position == selectedPosition) {
            binding.mcv.setCardBackgroundColor(ContextCompat.getColor(context, R.color.m1_8))
            binding.acivVipIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.t1_13)
            binding.actvVipLevel.setTextColor(ContextCompat.getColor(context, R.color.t1_13))
        } else {
            binding.mcv.setCardBackgroundColor(ContextCompat.getColor(context, R.color.g1_8))
            binding.acivVipIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.t1_1)
            binding.actvVipLevel.setTextColor(ContextCompat.getColor(context, R.color.t1_1))
        }

        // The last row hides its arrow, so the arrows connect neighbouring levels and the list
        // ends without one.
        if (position == dataList.size - 1) {
            binding.acivArrow.visibility = View.GONE
        } else {
            binding.acivArrow.visibility = View.VISIBLE
        }

        binding.root.setOnClickListener {
            // Tapping the row that is already selected does nothing, and the listener is not
            // called again.
            if (selectedPosition != position) {
                listener?.onItemSelected(position, data)
                selectPosition(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The first selection redraws one row; later ones redraw the old and the new row. Example:
     * with row 2 selected, tapping row 4 sets previous to 2, then rebinds row 2 to default colors
     * and row 4 to highlight colors.
     */
    private fun selectPosition(position: Int) {
        if (selectedPosition < 0) {
            selectedPosition = position
            notifyItemChanged(position)
        } else {
            val previous = selectedPosition
            selectedPosition = position
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
        }
    }

    interface Listener {
        fun onItemSelected(position: Int, rule: Rule)
    }
}
