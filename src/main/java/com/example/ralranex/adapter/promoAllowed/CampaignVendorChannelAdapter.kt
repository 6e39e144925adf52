/*
 * Shows each VendorChannel as a collapsible section, with a header holding an icon, the game type
 * title and an arrow, and below it one ChipVos view per entry of vosList, all added to cg. The
 * expanded state is kept in the data object's isExpanded field rather than in the holder. Each
 * bind rebuilds cg and restores the state, so a recycled holder shows the right content, and a
 * header click toggles both the views and that field.
 */
package com.example.ralranex.adapter.promoAllowed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.dataObject.promoAllowed.VendorChannel
import com.example.ralranex.databinding.ChipVosBinding
import com.example.ralranex.databinding.ItemCampaignVendorChannelBinding
import com.example.ralranex.tools.API_DOMAIN

class CampaignVendorChannelAdapter(private val dataList: List<VendorChannel>) : RecyclerView.Adapter<CampaignVendorChannelAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemCampaignVendorChannelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCampaignVendorChannelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val data = dataList[position]
            Glide.with(holder.itemView.context).load("${API_DOMAIN}icon/${data.iconCode?: ""}").into(acivIcon)
            actvTitle.text = data.gameType
            // A recycled holder still holds the views of the item it showed before, so without
            // this the new item's entries would be appended after the old ones.
            cg.removeAllViews()
            data.vosList.forEach {
                // The view is inflated with no parent, and cg.addView below attaches it.
                val vosBinding = ChipVosBinding.inflate(LayoutInflater.from(holder.itemView.context), null, false)
                // If the load fails, the chip shows R.drawable.controller instead.
                Glide.with(holder.itemView.context).load("${API_DOMAIN}icon/${it.icon?: ""}").error(R.drawable.controller).into(vosBinding.acivIcon)
                vosBinding.actvName.text = it.gameVendorName
                cg.addView(vosBinding.root)
            }
            // The state is applied without animation on bind, so the arrow snaps to 180° when
            // expanded and 0° when collapsed, matching the stored flag.
            if(data.isExpanded) {
                cg.visibility = View.VISIBLE
                acivArrow.rotation = 180F
            } else {
                cg.visibility = View.GONE
                acivArrow.rotation = 0F
            }
            // The listener captures this bind's data object. A click animates the arrow over 300
            // ms but switches cg's visibility at once, and it writes the new state back to
            // isExpanded so it survives scrolling. No notify call is made, so only this holder's
            // views change.
            clHeader.setOnClickListener {
                if(data.isExpanded) {
                    acivArrow.animate().rotation(0f).setDuration(300).start()
                    cg.visibility = View.GONE
                    data.isExpanded = false
                } else {
                    acivArrow.animate().rotation(180f).setDuration(300).start()
                    cg.visibility = View.VISIBLE
                    data.isExpanded = true
                }
            }
        }
    }

}
