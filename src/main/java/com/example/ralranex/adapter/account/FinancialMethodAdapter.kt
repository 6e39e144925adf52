/*
 * Shows deposit payment methods as a single-choice list, where each row has an icon and a display
 * name. The chosen row is kept in selectedPosition, which onBindViewHolder reads to draw the
 * highlight. A tap on a row that is not chosen calls the Listener first and then selectPosition,
 * which rebinds the affected rows. The list is a read-only List fixed at construction, so neither
 * the items nor the choice can be reset from outside.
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
import com.example.ralranex.dataObject.payment.deposit.PaymentMethod
import com.example.ralranex.databinding.ItemFinancialMethodBinding
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.toPx

class FinancialMethodAdapter(
    private val dataList: List<PaymentMethod>,
    private val listener: Listener? = null
) : RecyclerView.Adapter<FinancialMethodAdapter.ViewHolder>() {

    /**
     * Adapter position of the chosen row, where -1 means no choice has been made yet.
     */
    private var selectedPosition: Int = -1

    inner class ViewHolder(val binding: ItemFinancialMethodBinding) : RecyclerView.ViewHolder(binding.root)

    interface Listener {
        fun onItemSelected(paymentMethod: PaymentMethod)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFinancialMethodBinding.inflate(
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
        Glide.with(context)
            .load("$API_SERVICE_ICON${item.imageUrl}")
            .error(R.drawable.ic_drawable_error)
            .into(binding.acivIcon)

        // The icon is always requested from API_SERVICE_ICON plus imageUrl, even when imageUrl is
        // empty, and Glide shows ic_drawable_error if the load fails.
        binding.actvTitle.text = item.displayName

        // Every property touched by the chosen-row branch is reset in the other branch, because
        // view holders are reused across positions.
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

        // A tap on the chosen row is ignored, so a choice can only move to another row and never
        // be cleared.
        binding.root.setOnClickListener {
            if (selectedPosition != position) {
                listener?.onItemSelected(item)
                selectPosition(position)
            }
        }
    }

    private fun selectPosition(position: Int) {
        // With no earlier choice, only the newly chosen row needs rebinding.
        if (selectedPosition < 0) {
            selectedPosition = position
            notifyItemChanged(selectedPosition)
        } else {
            val oldSelectedPosition = selectedPosition
            selectedPosition = position
            // The previous row is rebound so it loses its stroke and check mark. For example,
            // changing the choice from 0 to 3 rebinds rows 0 and 3.
            notifyItemChanged(oldSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
    }
}
