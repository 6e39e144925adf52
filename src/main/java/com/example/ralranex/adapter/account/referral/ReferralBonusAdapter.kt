/*
 * Lists referral bonus records, one row each. A row shows the account, whether friend referral is
 * allowed, the bonus, the registration date and a status badge. The badge's stroke and text color
 * are set together from the record's ReferralStatus. Positive states use win, negative ones use
 * alert_error, and pending uses bw7. A record with no status keeps the badge's space but hides it.
 * The list is held as given at construction and has no method to replace it.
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
import com.example.ralranex.dataObject.account.referral.bonus.ReferralBonusRecord
import com.example.ralranex.databinding.ItemReferralBonusRecordBinding
import com.example.ralranex.toDisplayString
import com.example.ralranex.tools.DateHelper

class ReferralBonusAdapter(
    private val recordList: List<ReferralBonusRecord>,
) : RecyclerView.Adapter<ReferralBonusAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemReferralBonusRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemReferralBonusRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = recordList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        // getOrNull returns null for an index outside the list, and then nothing in the row is
        // bound.
        val record = recordList.getOrNull(position)

        record?.let {
            binding.apply {
                actvAccount.text = record.account

                // Comparing with true treats both false and null as blocked, so only an explicit
                // true shows the active label. Both branches set the color as well as the text, so
                // a recycled row never keeps the other branch's color.
                if (record.allowFriendReferral == true) {
                    actvAccountStatus.setTextColor(ContextCompat.getColor(context, R.color.win))
                    // The escaped character is placed before the label as part of the same text,
                    // so it takes the text color set just above.
                    actvAccountStatus.text = "\u2B24 ${context.getString(R.string.referral_active)}"
                } else {
                    actvAccountStatus.setTextColor(ContextCompat.getColor(context, R.color.alert_error))
                    actvAccountStatus.text = "\u2B24 ${context.getString(R.string.referral_block)}"
                }

                actvReferrerBonus.text = record.referralBonus.toDisplayString()
                // The second pattern here has no time of day, unlike the one the commission
                // adapters pass for settlement time.
                actvRegisteredDate.text = DateHelper.getInstance().format(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS Z",
                    "MM/dd/yyyy",
                    record.registered
                )

                // A recycled row may have been hidden for a record without status
                mcvRecordStatus.visibility = View.VISIBLE

                // Each branch sets stroke color, text color and label together, so none of them
                // carries over from a recycled row. ACTIVE and APPROVED share win, and DECLINED
                // and INACTIVE share alert_error. INACTIVE is labelled with
                // referral_not_up_to_standard, not with an inactive string.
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
                        // INVISIBLE rather than GONE keeps the badge's space in the layout, so
                        // rows with and without a status keep the same arrangement.
                        mcvRecordStatus.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
