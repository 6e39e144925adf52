/*
 * Renders a ranked list of ReferrerInfo entries, where a row's position is its rank. Positions 0
 * to 2 show a trophy image on a tinted card, and later positions show their 1-based number on a
 * transparent card. CommissionDetailAdapter creates one of these for each commission detail and
 * nests it inside that detail's row.
 */
package com.example.ralranex.adapter.account.referral

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.R
import com.example.ralranex.dataObject.account.referral.commission.ReferrerInfo
import com.example.ralranex.databinding.ItemCommissionReferrerBinding
import com.example.ralranex.toDecimalNotationString

class CommissionReferrerAdapter(
    private val referrerList: List<ReferrerInfo>
) : RecyclerView.Adapter<CommissionReferrerAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemCommissionReferrerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCommissionReferrerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = referrerList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        // getOrNull returns null past the end of the list, and then no view in the row is touched.
        val referrer = referrerList.getOrNull(position)

        referrer?.let {
            // The first three ranks get a trophy, the rest a plain rank number
            when (position) {
                // Every branch sets the card color and the visibility of both the trophy and the
                // rank-number views. A holder recycled from another rank keeps whatever its
                // previous bind left, so each of these must be reset.
                0 -> {
                    binding.root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.g1_7))
                    binding.mcvRankNumber.visibility = View.GONE
                    binding.acivTrophy.setImageResource(R.drawable.trophy1)
                    binding.acivTrophy.visibility = View.VISIBLE
                }
                1 -> {
                    binding.root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.g1_7))
                    binding.mcvRankNumber.visibility = View.GONE
                    binding.acivTrophy.setImageResource(R.drawable.trophy2)
                    binding.acivTrophy.visibility = View.VISIBLE
                }
                2 -> {
                    binding.root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.g1_7))
                    binding.mcvRankNumber.visibility = View.GONE
                    binding.acivTrophy.setImageResource(R.drawable.trophy3)
                    binding.acivTrophy.visibility = View.VISIBLE
                }
                else -> {
                    binding.root.setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                    binding.acivTrophy.visibility = View.GONE
                    // The rank shown is position plus one, so position 3 shows "4", the first row
                    // without a trophy.
                    binding.actvRankNumber.text = "${position + 1}"
                    binding.mcvRankNumber.visibility = View.VISIBLE
                }
            }

            // A null account shows as empty text rather than leaving the recycled row's previous
            // account.
            binding.actvReferrerAccount.text = it.account ?: ""
            binding.actvReferrerCommission.text = it.referrerCommission.toDecimalNotationString()
        }
    }
}
