/*
 * Shows withdrawal channels as a single-choice list. Which row is selected is kept in the adapter,
 * not in the data. onBindViewHolder draws each row as selected or unselected by comparing its
 * position with selectedPosition. A tap on an unselected row first tells the listener, then moves
 * the selection and asks RecyclerView to rebind only the affected rows.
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
import com.example.ralranex.dataObject.payment.withdrawal.SubBindingType
import com.example.ralranex.databinding.ItemFinancialChannelBinding
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.toPx

class WithdrawalCryptoCurrencyAdapter(
    private val dataList: List<SubBindingType>,
    private val listener: Listener? = null
) : RecyclerView.Adapter<WithdrawalCryptoCurrencyAdapter.ViewHolder>() {

    interface Listener {
        fun onItemSelected(bindingType: SubBindingType)
    }

    /**
     * A value of -1 means nothing is selected yet, which is the state when the adapter is created.
     */
    private var selectedPosition = -1

    inner class ViewHolder(val binding: ItemFinancialChannelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFinancialChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val binding = holder.binding
        val context = holder.itemView.context
        val data = dataList[position]

        // The icon is hidden when there is no image path. When a path exists but loading fails,
        // Glide shows ic_drawable_error instead.
        if (!data.imageUrl.isNullOrEmpty()) {
            Glide.with(context)
                .load(API_SERVICE_ICON + data.imageUrl)
                .error(R.drawable.ic_drawable_error)
                .into(binding.acivIcon)
            binding.acivIcon.visibility = View.VISIBLE
        }
        else {
            binding.acivIcon.visibility = View.GONE
        }

        // A null displayName shows as empty text.
        binding.actvTitle.text = data.displayName ?: ""
        // The shared item layout's value field is always hidden in this list.
        binding.actvValue.visibility = View.GONE

        with(binding) {
            // The selected row gets a 2.toPx() stroke in m1_8 and shows the check icons. Every
            // other row gets a 1.toPx() stroke in g1_8 and hides them, so recycled views never
            // keep a stale highlight.
            if (selectedPosition == position) {
                mcvContainer.strokeWidth = 2.toPx()
                mcvContainer.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.m1_8)))
                acivCheckBg.visibility = View.VISIBLE
                acivCheck.visibility = View.VISIBLE
            }
            else {
                mcvContainer.strokeWidth = 1.toPx()
                mcvContainer.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.g1_8)))
                acivCheckBg.visibility = View.GONE
                acivCheck.visibility = View.GONE
            }

            root.setOnClickListener {
                // Tapping the row that is already selected does nothing, so once something is
                // chosen the selection cannot be cleared by tapping. The listener runs before the
                // highlight moves.
                if (selectedPosition != position) {
                    listener?.onItemSelected(data)
                    selectPosition(position)
                }
            }
        }
    }

    override fun getItemCount() = dataList.size

    /**
     * The first selection only needs the new row refreshed. After that, both rows are refreshed.
     * For example, with row 2 selected, a tap on row 5 sets selectedPosition to 5 and notifies
     * rows 2 and 5, and rebinding row 2 then draws the unselected style.
     */
    private fun selectPosition(position: Int) {
        val lastSelectedPosition = selectedPosition
        if (lastSelectedPosition < 0) {
            selectedPosition = position
            notifyItemChanged(position)
        }
        else {
            selectedPosition = position
            notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
    }
}
