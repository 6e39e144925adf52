/*
 * Shows each GameType from the fixed list as a row with an icon loaded through Glide and the game
 * type name as its title.
 */
package com.example.ralranex.adapter.promoAllowed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.dataObject.promoAllowed.GameType
import com.example.ralranex.databinding.ItemCampaignGameTypeBinding
import com.example.ralranex.tools.API_DOMAIN

class CampaignGameTypeAdapter(private val dataList: List<GameType>) : RecyclerView.Adapter<CampaignGameTypeAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemCampaignGameTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The row is inflated with attachToRoot false because RecyclerView attaches the row view
         * itself.
         */
        return ViewHolder(
            ItemCampaignGameTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val item = dataList[position]
            // The icon URL is API_DOMAIN followed by "icon/" and the icon code, and a null
            // iconCode adds an empty suffix rather than the text "null".
            Glide.with(holder.itemView.context).load("${API_DOMAIN}icon/${item.iconCode?: ""}").into(acivIcon)
            actvTitle.text = item.gameTypeName
        }
    }

}
