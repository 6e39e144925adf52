/*
 * Shows promotions as RecyclerView rows, one per list item. Each row's picture is loaded with
 * Glide from API_SERVICE_ICON joined to the item's imageUrl, and a tap on a row is passed to the
 * optional listener. The adapter keeps the list it is given, and the item count is that list's
 * size.
 */
package com.example.ralranex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.dataObject.promotion.PromotionInfo
import com.example.ralranex.databinding.ItemPromotionBinding
import com.example.ralranex.tools.API_SERVICE_ICON

class PromotionAdapter(private val dataList: List<PromotionInfo>, private val listener: Listener? = null) : RecyclerView.Adapter<PromotionAdapter.ViewHolder>() {

    interface Listener {
        fun onItemClicked(promotionInfo: PromotionInfo)
    }

    inner class ViewHolder(val binding: ItemPromotionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemPromotionBinding = ItemPromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(itemPromotionBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding: ItemPromotionBinding = holder.binding
        val info: PromotionInfo = dataList[position]

        Glide.with(holder.itemView.context)
            .load(API_SERVICE_ICON + info.imageUrl)
            .into(binding.acivPic)

        // The click handler is set again on every bind, so a reused row always reports the item it
        // is showing now. When the listener is null, taps do nothing.
        binding.root.setOnClickListener {
            listener?.onItemClicked(info)
        }
    }
}
