/*
 * Lists commission records, one row each. A row shows the referrer commission, the statistical
 * method with its total amount, the settlement time, the displayName and a status badge. Tapping a
 * row passes its CommissionRecord to the Listener supplied at construction, and
 * CommissionDetailAdapter takes a record of the same type. The badge uses the same status-to-color
 * mapping as ReferralBonusAdapter, and a record without status keeps the badge's space but hides
 * it.
 */
package com.example.ralranex.adapter.account.referral

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.R
import com.example.ralranex.dataObject.account.referral.ReferralStatus
import com.example.ralranex.dataObject.account.referral.commission.CommissionRecord
import com.example.ralranex.databinding.ItemReferralCommissionRecordBinding
import com.example.ralranex.toDecimalNotationString
import com.example.ralranex.tools.DateHelper

class ReferralCommissionAdapter(
    private val recordList: List<CommissionRecord>,
    private val listener: Listener
) : RecyclerView.Adapter<ReferralCommissionAdapter.ViewHolder>() {

    /**
     * Called from a row's click listener with the record bound to that row at the time of the tap.
     */
    interface Listener {
        fun onItemSelected(record: CommissionRecord)
    }

    inner class ViewHolder(val binding: ItemReferralCommissionRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemReferralCommissionRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = recordList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        // getOrNull returns null for an index outside the list, and then neither the views nor the
        // click listener are set.
        val record = recordList.getOrNull(position)

        record?.let {
            binding.apply {
                actvReferrerCommission.text = record.referrerCommission.toDecimalNotationString()
                // The " : " suffix is appended in code, so the layout shows the method as a
                // caption before the amount bound next.
                actvStatisticalMethod.text = "${record.statisticalMethods} : "
                actvTotalAmount.text = record.totalAmount.toDecimalNotationString()
                actvSettlementTime.text = DateHelper.getInstance().format(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS Z",
                    "yyyy/MM/dd HH:mm:ss",
                    record.settlementTime
                )
                // The record's displayName fills actvGameType.
                actvGameType.text = record.displayName

                // A recycled row may have been hidden for a record without status
                mcvRecordStatus.visibility = View.VISIBLE

                // As in ReferralBonusAdapter, each branch sets stroke, text color and label
                // together so a recycled row keeps none of its old badge. INACTIVE uses the
                // referral_not_up_to_standard label.
                when (record.status) {
                    ReferralStatus.PENDING -> {
                        mcvRecordStatus.strokeColor =
                            ContextCompat.getColor(context, R.color.bw7)
                        actvRecordStatus.setTextColor(ContextCompat.getColor(context, R.color.bw7))
                        actvRecordStatus.text = context.getString(R.string.referral_pending)
                    }

                    ReferralStatus.DECLINED -> {
                        mcvRecordStatus.strokeColor =
                            ContextCompat.getColor(context, R.color.alert_error)
                        actvRecordStatus.setTextColor(ContextCompat.getColor(context, R.color.alert_error))
                        actvRecordStatus.text = context.getString(R.string.referral_declined)
                    }

                    ReferralStatus.APPROVED -> {
                        mcvRecordStatus.strokeColor =
                            ContextCompat.getColor(context, R.color.win)
                        actvRecordStatus.setTextColor(ContextCompat.getColor(context, R.color.win))
                        actvRecordStatus.text = context.getString(R.string.referral_approved)
                    }

                    ReferralStatus.ACTIVE -> {
                        mcvRecordStatus.strokeColor =
                            ContextCompat.getColor(context, R.color.win)
                        actvRecordStatus.setTextColor(ContextCompat.getColor(context, R.color.win))
                        actvRecordStatus.text = context.getString(R.string.referral_active)
                    }

                    ReferralStatus.INACTIVE -> {
                        mcvRecordStatus.strokeColor =
                            ContextCompat.getColor(context, R.color.alert_error)
                        actvRecordStatus.setTextColor(ContextCompat.getColor(context, R.color.alert_error))
                        actvRecordStatus.text = context.getString(R.string.referral_not_up_to_standard)
                    }

                    null -> {
                        // INVISIBLE keeps the badge's space, so the row layout does not shift when
                        // a record has no status.
                        mcvRecordStatus.visibility = View.INVISIBLE
                    }
                }

                // The click listener is set again on each bind and replaces the one from the
                // holder's previous record, so a tap always reports the record currently shown.
                root.setOnClickListener {
                    listener.onItemSelected(record)
                }
            }
        }
    }
}
