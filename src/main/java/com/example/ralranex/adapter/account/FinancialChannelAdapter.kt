/*
 * Shows payment channels as a single-choice list in which each row shows an icon, a name and a
 * deposit range. The chosen row is tracked only in selectedPosition. onBindViewHolder reads it to
 * draw the highlight, and a tap on a row that is not chosen reports the channel to the Listener,
 * then calls selectPosition, which updates it and asks RecyclerView to rebind the rows involved.
 * updateData replaces the whole list and clears the choice.
 */
package com.example.ralranex.adapter.account

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.dataObject.payment.PaymentChannel
import com.example.ralranex.databinding.ItemFinancialChannelBinding
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.toDisplayString
import com.example.ralranex.toPx

class FinancialChannelAdapter(
    private val dataList: ArrayList<PaymentChannel>,
    private val listener: Listener? = null
) : RecyclerView.Adapter<FinancialChannelAdapter.ViewHolder>() {

    /**
     * Adapter position of the highlighted row, where -1 means nothing is chosen yet; it starts at
     * -1 and updateData resets it to -1.
     */
    private var selectedPosition: Int = -1

    inner class ViewHolder(val binding: ItemFinancialChannelBinding) : RecyclerView.ViewHolder(binding.root)

    interface Listener {
        fun onItemSelected(channel: PaymentChannel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFinancialChannelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    // Get the size of the dataset
    override fun getItemCount(): Int {
        return dataList.size
    }

    // Set the content of a list item for a particular position.
    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val context = holder.itemView.context

        val item = dataList[position]

        // Payment Icon
        if (!item.imageUrl.isNullOrEmpty()) {
            Glide.with(context)
                .load("$API_SERVICE_ICON${item.imageUrl}")
                .error(R.drawable.ic_drawable_error)
                .into(binding.acivIcon)
            binding.acivIcon.visibility = View.VISIBLE
        } else binding.acivIcon.visibility = View.GONE


        binding.actvTitle.text = item.displayName ?: ""

        // Both limits go through toDisplayString and are joined as "min - max", for example a
        // minimum of 10 and a maximum of 500 give "10 - 500" if toDisplayString prints them as
        // plain numbers.
        binding.actvValue.text = "${item.minimumDepositAmount.toDisplayString()} - ${item.maximumDepositAmount.toDisplayString()}"

        // Both branches set stroke width, stroke colour and check visibility, so a recycled view
        // never keeps the highlight from the row it showed before.
        if (selectedPosition == position) {
            binding.mcvContainer.strokeWidth = 2.toPx()
            binding.mcvContainer.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.m1_8)))
            binding.acivCheckBg.visibility = View.VISIBLE
            binding.acivCheck.visibility = View.VISIBLE
        } else {
            binding.mcvContainer.strokeWidth = 1.toPx()
            binding.mcvContainer.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.g1_8)))
            binding.acivCheckBg.visibility = View.GONE
            binding.acivCheck.visibility = View.GONE
        }

        // Tapping the row that is already chosen does nothing, so a choice can be moved to another
        // row but never cleared by tapping.
        binding.root.setOnClickListener {
            if (selectedPosition != position) {
                // The listener is told before the highlight moves, and it gets the item captured
                // when this row was bound.
                listener?.onItemSelected(item)
                selectPosition(position)
            }
        }
    }

    private fun selectPosition(position: Int) {
        // On the first choice there is no earlier row to clear, so only the new row is rebound.
        if (selectedPosition < 0) {
            selectedPosition = position
            notifyItemChanged(selectedPosition)
        } else {
            val oldSelectedPosition = selectedPosition
            selectedPosition = position
            // Rebinding the old row removes its highlight. For example, with row 2 chosen, a tap
            // on row 5 sets selectedPosition to 5 and rebinds rows 2 and 5.
            notifyItemChanged(oldSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    fun updateData(list: List<PaymentChannel>) {
        // dataList is the ArrayList given to the constructor, so clearing and refilling it also
        // changes that caller's list.
        dataList.clear()
        dataList.addAll(list)
        // The old index would point at a different channel in the new list, so the choice is
        // cleared before the full rebind.
        selectedPosition = -1
        notifyDataSetChanged()
    }
}
