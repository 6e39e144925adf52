/*
 * Shows each GameVOS as a row with its vendor name, game type name and game name, plus a picture
 * that Glide loads from API_SERVICE_ICON joined with the item's gameImageUrl.
 */
package com.example.ralranex.adapter.promoAllowed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.dataObject.promoAllowed.GameVOS
import com.example.ralranex.databinding.ItemCampaignVosBinding
import com.example.ralranex.tools.API_SERVICE_ICON

class CampaignGameVOSAdapter(private val dataList: List<GameVOS>) : RecyclerView.Adapter<CampaignGameVOSAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemCampaignVosBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The row is inflated with attachToRoot false because RecyclerView adds the row view to
         * the list itself.
         */
        return ViewHolder(
            ItemCampaignVosBinding.inflate(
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
            actvVendorName.text = data.gameVendorName
            actvGameType.text = data.gameTypeName
            // A null gameImageUrl becomes an empty suffix, and no error drawable is set here,
            // unlike the vendor channel chips.
            Glide.with(holder.itemView.context).load("$API_SERVICE_ICON${data.gameImageUrl?: ""}").into(acivGamePic)
            actvGameName.text = data.name
        }
    }

}
