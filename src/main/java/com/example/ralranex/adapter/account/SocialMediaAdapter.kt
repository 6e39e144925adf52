/*
 * Shows social media entries as icon-and-label rows. Each icon URL is API_SERVICE_ICON with the
 * entry's imageUrl appended, loaded into the row by Glide, and a tap on a row hands that entry to
 * the optional listener.
 */
package com.example.ralranex.adapter.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.dataObject.account.SocialMediaInfo
import com.example.ralranex.databinding.ItemSocialMediaBinding
import com.example.ralranex.tools.API_SERVICE_ICON

class SocialMediaAdapter(
    private val dataList: List<SocialMediaInfo>,
    private val listener: Listener? = null
) : RecyclerView.Adapter<SocialMediaAdapter.ViewHolder>() {

    interface Listener {
        fun onItemClicked(info: SocialMediaInfo)
    }

    inner class ViewHolder(val binding: ItemSocialMediaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSocialMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val data = dataList[position]

        with(binding) {
            // The prefix is concatenated as-is, so imageUrl must be the path part that follows
            // API_SERVICE_ICON.
            Glide.with(holder.itemView.context)
                .load(API_SERVICE_ICON + data.imageUrl)
                .into(acivIcon)

            actvTitle.text = data.display

            // With no listener supplied, the row still takes clicks but nothing happens.
            root.setOnClickListener {
                listener?.onItemClicked(data)
            }
        }
    }
}
