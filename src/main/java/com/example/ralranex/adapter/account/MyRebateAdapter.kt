/*
 * Shows rebate records as rows of date, period, amount and status. onBindViewHolder reformats the
 * rebate date and then switches on the record's Status: CLAIM shows a claim button wired to
 * Listener.onClaimClicked, and the other three statuses hide the button and show a coloured text
 * label instead. The list is fixed at construction and no state is kept between binds.
 */
package com.example.ralranex.adapter.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.R
import com.example.ralranex.dataObject.account.rebate.Record
import com.example.ralranex.dataObject.account.rebate.Status
import com.example.ralranex.databinding.ItemRebateBinding
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.toDisplayString

class MyRebateAdapter(
    private val dataList: List<Record>,
    private val listener: Listener? = null
) : RecyclerView.Adapter<MyRebateAdapter.ViewHolder>() {

    // Provide a direct reference to each of the views with data items
    inner class ViewHolder(val binding: ItemRebateBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Called only from the claim button, which is visible only for records whose status is CLAIM.
     */
    interface Listener {
        fun onClaimClicked(record: Record)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRebateBinding.inflate(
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
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding

        val item = dataList[position]

        // rebateDate is parsed as a date and time with milliseconds and a zone offset, then
        // reformatted to show the day only, as in "2024-03-15"; the parsing and its failure case
        // are handled inside DateHelper.
        binding.actvDate.text = DateHelper.getInstance().format(
            "yyyy-MM-dd'T'HH:mm:ss.SSS Z",
            "yyyy-MM-dd",
            item.rebateDate
        )
        binding.actvRebatePeriod.text = item.period
        binding.actvAmount.text = item.amount.toDisplayString()

        // Each branch sets the visibility of both the button and the label, so a recycled row
        // never shows both or neither.
        when (item.status) {
            Status.CLAIM -> {
                // The click listener is attached only in this branch. In the other branches the
                // button is GONE, so it cannot be tapped.
                binding.actvStatusButton.setOnClickListener {
                    listener?.onClaimClicked(item)
                }
                binding.actvStatusButton.visibility = View.VISIBLE
                binding.actvStatus.visibility = View.GONE
            }
            // CLAIMED and RELEASED use the t1_1 text colour, while EXPIRED uses alert_error. Each
            // branch sets the colour so a recycled label is always recoloured.
            Status.CLAIMED -> {
                binding.actvStatus.text = context.getString(R.string.vip_claimed)
                binding.actvStatus.setTextColor(ContextCompat.getColor(context, R.color.t1_1))
                binding.actvStatus.visibility = View.VISIBLE
                binding.actvStatusButton.visibility = View.GONE
            }
            Status.EXPIRED -> {
                binding.actvStatus.text = context.getString(R.string.common_expired)
                binding.actvStatus.setTextColor(ContextCompat.getColor(context, R.color.alert_error))
                binding.actvStatus.visibility = View.VISIBLE
                binding.actvStatusButton.visibility = View.GONE
            }
            Status.RELEASED -> {
                binding.actvStatus.text = context.getString(R.string.common_released)
                binding.actvStatus.setTextColor(ContextCompat.getColor(context, R.color.t1_1))
                binding.actvStatus.visibility = View.VISIBLE
                binding.actvStatusButton.visibility = View.GONE
            }
        }
    }
}
