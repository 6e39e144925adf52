/*
 * Shows withdrawal methods as cards and lets the user pick exactly one of them. Each card has an
 * icon and a display name. The selected row is tracked in selectedPosition. A click first tells
 * the listener which method was chosen, then calls selectPosition, which rebinds the old and new
 * rows so onBindViewHolder redraws their stroke and check marks.
 */
package com.example.ralranex.adapter.account

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.dataObject.payment.withdrawal.WithdrawalBindingType
import com.example.ralranex.databinding.ItemFinancialMethodBinding
import com.example.ralranex.toPx
import com.example.ralranex.tools.API_SERVICE_ICON

class WithdrawalMethodAdapter(
    private val dataList: List<WithdrawalBindingType>,
    private val listener: Listener? = null,
) : RecyclerView.Adapter<WithdrawalMethodAdapter.ViewHolder>() {

    /**
     * -1 means nothing is selected yet; selectPosition checks for a negative value to decide
     * whether an earlier row also needs redrawing.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFinancialMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewHolder(binding)

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val type = dataList[position]
        with(holder.binding) {
            // The icon URL is the API_SERVICE_ICON prefix joined directly to the item's imageUrl,
            // and ic_drawable_error is shown if loading fails.
            Glide.with(context)
                .load(API_SERVICE_ICON+type.imageUrl)
                .error(R.drawable.ic_drawable_error).into(this.acivIcon)

            actvTitle.text = type.displayName

            // Both branches set the stroke width, stroke colour and both check views because
            // holders are reused. Without the else branch, a holder that last showed the selected
            // row would keep its 2px accent stroke.
            if(selectedPosition == position) {
                mcvContainer.strokeWidth = 2.toPx()
                mcvContainer.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.m1_8)))
                acivCheckBg.visibility = View.VISIBLE
                acivCheck.visibility = View.VISIBLE
            }else {
                mcvContainer.strokeWidth = 1.toPx()
                mcvContainer.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.g1_8)))
                acivCheckBg.visibility = View.GONE
                acivCheck.visibility = View.GONE
            }

            // The position is captured at bind time. The listener hears the choice before the
            // highlight moves, and tapping the row that is already selected does nothing.
            root.setOnClickListener {
                if(selectedPosition != position) {
                    listener?.onItemSelected(type)
                    selectPosition(position)
                }
            }
        }
    }
    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(val binding: ItemFinancialMethodBinding) : RecyclerView.ViewHolder(binding.root)
    interface Listener {
        fun onItemSelected(withdrawalMethod: WithdrawalBindingType)
    }

    /**
     * The first selection redraws one row. Later ones redraw both rows. For example, with row 1
     * selected, tapping row 3 sets selectedPosition to 3 and rebinds rows 1 and 3.
     */
    private fun selectPosition(position:Int) {
        if(selectedPosition < 0) {
            selectedPosition = position
            notifyItemChanged(position)
        }else {
            val formerPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(formerPosition)
            notifyItemChanged(selectedPosition)
        }
    }
}
