/*
 * Shows each entry of one CommissionRecord's commissionDetailList as its own row, and every row
 * repeats the record's displayName. Each row holds a nested list of referrers built with
 * CommissionReferrerAdapter, which the arrow opens and closes. The expanded flag is stored on the
 * detail object, not on the view holder. When RecyclerView rebinds a recycled row, the list
 * visibility and arrow angle are restored from that data.
 */
package com.example.ralranex.adapter.account.referral

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.dataObject.account.referral.commission.CommissionRecord
import com.example.ralranex.databinding.ItemCommissionDetailBinding
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.toDecimalNotationString
import com.example.ralranex.toPx
import com.example.ralranex.tools.DateHelper

class CommissionDetailAdapter(private val record: CommissionRecord) :
    RecyclerView.Adapter<CommissionDetailAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemCommissionDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCommissionDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * A null detail list counts as zero rows, so the adapter shows nothing instead of failing.
     */
    override fun getItemCount(): Int = record.commissionDetailList?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        record.commissionDetailList?.let { commissionDetailList ->
            val detail = commissionDetailList.getOrNull(position)

            detail?.let { detail ->
                binding.apply {
                    actvTotalReferrerCommission.text = detail.totalReferrerCommission.toDecimalNotationString()
                    actvDisplayName.text = record.displayName ?: ""
                    actvCommissionMethod.text = "${detail.commissionMethod} : "
                    actvTotalAmount.text = detail.totalAmount.toDecimalNotationString()
                    actvSettlementTime.text = DateHelper.getInstance().format(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS Z",
                        "yyyy/MM/dd HH:mm:ss",
                        detail.settlementTime
                    )
                    // The percent sign is appended after the formatted rate, so the rate value is
                    // used as the number shown and is not scaled here.
                    actvCommissionRate.text = "${detail.commissionRate.toDecimalNotationString()}%"
                    actvDownlineLevel.text = detail.downLineLevel ?: ""

                    // A new CommissionReferrerAdapter is built on every bind. When
                    // referrerInfoList is null the adapter is set to null, which clears any list a
                    // recycled row still showed.
                    rvReferrers.adapter = detail.referrerInfoList?.let { referrerInfoList ->
                        CommissionReferrerAdapter(referrerInfoList)
                    }

                    // Recycled rows already carry the spacing decoration
                    if (rvReferrers.itemDecorationCount == 0) {
                        rvReferrers.addItemDecoration(ItemDecoration(bottom = 4.toPx()))
                    }

                    // Both values are set from detail.isExpanded on every bind, so a recycled row
                    // does not keep the previous detail's expanded state.
                    rvReferrers.visibility = if (detail.isExpanded) View.VISIBLE else View.GONE
                    acivArrow.rotation = if (detail.isExpanded) 180f else 0f

                    // The listener is replaced on each bind and captures this row's detail, so a
                    // tap toggles the detail now shown. The arrow turns over 300 ms while
                    // visibility changes at once, and writing isExpanded back makes later rebinds
                    // match.
                    acivArrow.setOnClickListener {
                        if (detail.isExpanded) {
                            acivArrow.animate()
                                .rotation(0f)
                                .setDuration(300)
                                .start()
                            rvReferrers.visibility = View.GONE
                            detail.isExpanded = false
                        } else {
                            acivArrow.animate()
                                .rotation(180f)
                                .setDuration(300)
                                .start()
                            rvReferrers.visibility = View.VISIBLE
                            detail.isExpanded = true
                        }
                    }
                }
            }
        }
    }
}
