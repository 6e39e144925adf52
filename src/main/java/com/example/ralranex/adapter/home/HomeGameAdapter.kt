/*
 * Feeds a RecyclerView from one flat list of game channels, where entries flagged isSection become
 * section headers and the rest become game cards. A card shows the name, type code, a NEW/HOT
 * flag, a maintenance window, an optional rebate badge and two Glide images. Taps go to the
 * ItemClickListener unless the channel is in maintenance. The host passes the list's height
 * through setRecyclerViewHeight, and card binds record a card's measured height, so a header in
 * the last position can stretch to fill the leftover space.
 */
package com.example.ralranex.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.dataObject.home.GameChannel
import com.example.ralranex.dataObject.home.GameChannelDisplayType
import com.example.ralranex.dataObject.home.GameChannelTagType
import com.example.ralranex.databinding.ItemGameListSectionHeaderBinding
import com.example.ralranex.databinding.ItemHomeGameBinding
import com.example.ralranex.tools.API_DOMAIN
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.tools.DateHelper

/**
 * rebateDisplay is a switch for the whole list: when false, the rebate badge stays hidden even for
 * channels that carry rebate text.
 */
class HomeGameAdapter(
    private val channelList: List<GameChannel>,
    private val rebateDisplay: Boolean,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Last non-zero measured height of a card, captured in onBindViewHolder; it is 0 until a bound
     * card has already been laid out.
     */
    private var contentItemHeight: Int = 0
    /**
     * Height of the hosting RecyclerView, set from outside; it stays 0 until setRecyclerViewHeight
     * is called.
     */
    private var recyclerViewHeight: Int = 0

    /**
     * The ordinals of these values are the integer view types returned by getItemViewType and
     * compared in onCreateViewHolder and onBindViewHolder.
     */
    enum class ViewType {
        SECTION_HEADER,
        CHANNEL;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.SECTION_HEADER.ordinal) {
            val view = ItemGameListSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SectionHeaderViewHolder(view)
        } else {
            val view = ItemHomeGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GameViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The isSection flag alone decides the row kind, so headers and cards share one list and
        // one position space.
        return if (channelList[position].isSection) ViewType.SECTION_HEADER.ordinal else ViewType.CHANNEL.ordinal
    }

    override fun getItemCount(): Int {
        return channelList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val channel = channelList[position]
        val context = holder.itemView.context
        val backgroundUrl = API_DOMAIN + "icon/" + channel.appIconBgCode
        val portraitUrl = API_SERVICE_ICON + channel.appPrimaryUrl
        if (getItemViewType(position) == ViewType.SECTION_HEADER.ordinal) {
            // 將剩餘空間填入最後一個分區空間(填入背景)
            holder.itemView.layoutParams.height = if (itemCount - 1 != position) {
                // Every header not in the final position shrinks to 1 pixel, so it stays in the
                // list but takes almost no space.
                1
            } else {
                // A header in the final position takes the remaining height: with
                // recyclerViewHeight 1200 and contentItemHeight 300 it becomes 900. Both values
                // are read at bind time.
                recyclerViewHeight - contentItemHeight
            }
        } else {
            // The safe cast returns without binding if the holder is not a GameViewHolder.
            val gameViewHolder = (holder as? GameViewHolder) ?: return
            val binding = gameViewHolder.binding ?: return
            // 取得遊戲項目高度
            if (holder.itemView.measuredHeight > 0) {
                // measuredHeight is 0 for a view that has not been measured yet, such as a newly
                // inflated holder, so only a card that has been laid out updates the value.
                contentItemHeight = holder.itemView.measuredHeight
            }

            binding.actvName.text = channel.name
            // The type code is wrapped in dashes, so a code SLOT shows as "- SLOT -".
            binding.actvVendorType.text = "- ${channel.gameTypeCode} -"
            when (channel.tag) {
                GameChannelTagType.NEW -> {
                    binding.acivFlagIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_new))
                    binding.acivFlagIcon.visibility = View.VISIBLE
                }
                GameChannelTagType.HOT -> {
                    binding.acivFlagIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.hot))
                    binding.acivFlagIcon.visibility = View.VISIBLE
                }
                else -> {
                    // Hiding the flag here clears any flag left over from the channel this
                    // recycled view showed before.
                    binding.acivFlagIcon.visibility = View.GONE
                }
            }
            if (channel.display == GameChannelDisplayType.MAINTAIN) {
                binding.clMaintenance.visibility = View.VISIBLE

                // Both timestamps are needed; if either is null or empty, the time text is cleared
                // rather than showing half a range.
                if (channel.maintainStartTime.isNullOrEmpty() || channel.maintainEndTime.isNullOrEmpty()) {
                    binding.actvMaintenanceTime.text = ""
                } else {
                    // Each timestamp is parsed with the millisecond and zone-offset pattern,
                    // reformatted as month/day hour:minute, and the two are joined as start ~ end.
                    binding.actvMaintenanceTime.text =
                        DateHelper.getInstance()
                            .format("yyyy-MM-dd'T'HH:mm:ss.SSS Z", "MM/dd HH:mm", channel.maintainStartTime) +
                                " ~ " +
                                DateHelper.getInstance()
                                    .format("yyyy-MM-dd'T'HH:mm:ss.SSS Z", "MM/dd HH:mm", channel.maintainEndTime)
                }
            } else {
                binding.clMaintenance.visibility = View.GONE
            }

            // 返水
            if (channel.rebateWord.isEmpty()) {
                // With no rebate text, all six badge views are hidden with INVISIBLE, which keeps
                // their layout space so the rest of the card does not shift.
                binding.acivMaxRebateTitleEndTriangle.visibility = View.INVISIBLE
                binding.vMaxRebateTitleRectangleBg.visibility = View.INVISIBLE
                binding.actvMaxRebateTitle.visibility = View.INVISIBLE
                binding.acivMaxRebateValueEndTriangle.visibility = View.INVISIBLE
                binding.vMaxRebateValueRectangleBg.visibility = View.INVISIBLE
                binding.actvMaxRebateValue.visibility = View.INVISIBLE
            } else {
                // The text is set even when rebateDisplay is false, so only the visibility changes
                // below decide whether it shows.
                binding.actvMaxRebateValue.text = channel.rebateWord
                if (rebateDisplay) {
                    binding.acivMaxRebateTitleEndTriangle.visibility = View.VISIBLE
                    binding.vMaxRebateTitleRectangleBg.visibility = View.VISIBLE
                    binding.actvMaxRebateTitle.visibility = View.VISIBLE
                    binding.acivMaxRebateValueEndTriangle.visibility = View.VISIBLE
                    binding.vMaxRebateValueRectangleBg.visibility = View.VISIBLE
                    binding.actvMaxRebateValue.visibility = View.VISIBLE
                } else {
                    binding.acivMaxRebateTitleEndTriangle.visibility = View.INVISIBLE
                    binding.vMaxRebateTitleRectangleBg.visibility = View.INVISIBLE
                    binding.actvMaxRebateTitle.visibility = View.INVISIBLE
                    binding.acivMaxRebateValueEndTriangle.visibility = View.INVISIBLE
                    binding.vMaxRebateValueRectangleBg.visibility = View.INVISIBLE
                    binding.actvMaxRebateValue.visibility = View.INVISIBLE
                }
            }

            // Each bind loads into the same ImageViews, so Glide replaces the recycled card's
            // earlier request with the new channel's images.
            Glide.with(context).load(backgroundUrl).into(binding.acivBackground)
            Glide.with(context).load(portraitUrl).into(binding.acivPortrait)
            // The listener is reassigned on every bind so it captures the current channel; taps on
            // a channel in maintenance are dropped.
            holder.itemView.setOnClickListener {
                if (channel.display != GameChannelDisplayType.MAINTAIN) {
                    listener.onClick(channel)
                }
            }
        }
    }

    class SectionHeaderViewHolder(view: ItemGameListSectionHeaderBinding) : RecyclerView.ViewHolder(view.root)

    class GameViewHolder(val binding: ItemHomeGameBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the tapped GameChannel; it is not called for channels whose display is MAINTAIN.
     */
    interface ItemClickListener {
        fun onClick(channel: GameChannel)
    }

    /**
     * This affects only headers bound after the call; headers already on screen keep their height
     * until they are rebound.
     */
    fun setRecyclerViewHeight(height: Int) {
        this.recyclerViewHeight = height
    }

}
