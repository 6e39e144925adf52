/*
 * Shows a list of banners, one image per row, and passes taps to an optional listener. Each bind
 * loads the banner's imageUrl, appended to API_SERVICE_ICON, with Glide. When imageUrl is null it
 * clears the view instead, so a recycled row does not keep an earlier banner's picture.
 */
package com.example.ralranex.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.dataObject.home.Banner
import com.example.ralranex.databinding.ItemHomeBannerBinding
import com.example.ralranex.tools.API_SERVICE_ICON

/**
 * dataList is only read by index and size, and the adapter makes no notify calls of its own, so
 * changes to the list show only after the holder of this adapter notifies it.
 */
class BannerAdapter(private val dataList: List<Banner>,
                    private val listener: Listener? = null) : RecyclerView.Adapter<BannerAdapter.ViewHolder>(){
    inner class ViewHolder(val binding: ItemHomeBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bannerList = dataList[position]
        bannerList.imageUrl?.let {
            Glide.with(holder.itemView.context)
                .load(API_SERVICE_ICON + it)
                .into(holder.binding.acivPic)
        } ?: run {
            Glide.with(holder.itemView.context).clear(holder.binding.acivPic)
            holder.binding.acivPic.setImageDrawable(null)
        }

        // The tap reports the banner bound in this call. With no listener passed, taps do nothing.
        holder.itemView.setOnClickListener {
            listener?.onClickBanner(bannerList)
        }
    }

    interface Listener {
        fun onClickBanner(banner: Banner)
    }
}
