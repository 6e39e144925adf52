/*
 * Shows a list of floating menu entries, each with a text label and one icon. The icon is either a
 * bundled drawable picked by icon type or a remote image loaded with Glide. onBindViewHolder uses
 * the item's imageType to pick one of two ImageViews in the row, hides the other, and fills the
 * visible one. A tap on a row passes the bound position to the OnFloatingMenuItemClickListener
 * given to the constructor, through ClickUtils' single-click wrapper. The list is held as given
 * and is never changed here.
 */
package com.example.ralranex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.ralranex.R
import com.example.ralranex.dataObject.home.AgentFloatingMenuData
import com.example.ralranex.dataObject.home.AgentFloatingMenuImageDefaultType
import com.example.ralranex.dataObject.home.AgentFloatingMenuImageType
import com.example.ralranex.databinding.ItemFloatingActionMenuBinding
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.tools.ClickUtils

class FloatingActionMenuAdapter(
    private val dataList: List<AgentFloatingMenuData>,
    private var itemClickListener: OnFloatingMenuItemClickListener
) : RecyclerView.Adapter<FloatingActionMenuAdapter.MenuViewHolder>() {

    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        context = parent.context
        return MenuViewHolder(ItemFloatingActionMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val binding = holder.binding
        val data = dataList[position]

        binding.actvFloatingMenuText.setText(data.displayWord)

        // Only DEFAULT and UPLOAD change the row's icons; for any other imageType both icon views
        // keep whatever state the recycled holder last had.
        when (data.imageType) {
            AgentFloatingMenuImageType.DEFAULT -> {
                // Holders are recycled, so the other icon view must be hidden on every bind;
                // otherwise a row last bound to an UPLOAD item could still show its remote image
                // next to the default icon.
                updateIconVisibility(binding.acivFloatingMenuUploadIcon, binding.acivFloatingMenuDefaultIcon)
                binding.acivFloatingMenuDefaultIcon.setBackgroundResource(R.drawable.bg_floation_btn_circle)
                setDefaultMenuIcon(binding.acivFloatingMenuDefaultIcon, data.imageDefault)
            }
            AgentFloatingMenuImageType.UPLOAD -> {
                updateIconVisibility(binding.acivFloatingMenuDefaultIcon, binding.acivFloatingMenuUploadIcon)
                // If the remote load fails, Glide shows the circle background drawable in the
                // upload view.
                val requestOptions = RequestOptions()
                    .error(R.drawable.bg_floation_btn_circle)

                // The URL is plain string concatenation with no separator added: for
                // imageUploadUrl "a.png" the request goes to API_SERVICE_ICON followed directly by
                // "a.png".
                Glide.with(binding.acivFloatingMenuUploadIcon.context)
                    .load(API_SERVICE_ICON + data.imageUploadUrl)
                    .apply(requestOptions)
                    .into(binding.acivFloatingMenuUploadIcon)
            }
            else -> {

            }
        }

        // with(ClickUtils) brings the setOnSingleClickListener extension into scope; the callback
        // reports the position this bind call received, not a value read at click time.
        with(ClickUtils) {
            holder.itemView.setOnSingleClickListener {
                itemClickListener.onFloatingMenuItemClick(position)
            }
        }
    }

    /**
     * Argument order matters: the first view is hidden and the second is shown, so swapping them
     * shows the wrong icon.
     */
    private fun updateIconVisibility(goneView: View, visibleView: View) {
        goneView.visibility = View.GONE
        visibleView.visibility = View.VISIBLE
    }

    /**
     * Maps each default icon type to a bundled drawable and loads it through Glide; a null type
     * loads nothing, so the view keeps its previous image over the circle background set by the
     * caller.
     */
    private fun setDefaultMenuIcon(imageView: ImageView, iconId: AgentFloatingMenuImageDefaultType?) {
        val drawableRes = when (iconId) {
            AgentFloatingMenuImageDefaultType.WHATSAPP -> R.drawable.whatsapp
            AgentFloatingMenuImageDefaultType.ZALO -> R.drawable.zalo
            AgentFloatingMenuImageDefaultType.EMAIL -> R.drawable.email
            AgentFloatingMenuImageDefaultType.LINE -> R.drawable.line
            AgentFloatingMenuImageDefaultType.YOUTUBE -> R.drawable.youtube
            AgentFloatingMenuImageDefaultType.WECHAT -> R.drawable.wechat
            AgentFloatingMenuImageDefaultType.TIKTOK -> R.drawable.tiktok
            AgentFloatingMenuImageDefaultType.TELEGRAM -> R.drawable.telegram
            AgentFloatingMenuImageDefaultType.CS -> R.drawable.cs
            AgentFloatingMenuImageDefaultType.INSTAGRAM -> R.drawable.instergram
            AgentFloatingMenuImageDefaultType.DISCORD -> R.drawable.discord
            AgentFloatingMenuImageDefaultType.FACEBOOK -> R.drawable.facebook
            AgentFloatingMenuImageDefaultType.VIP -> R.drawable.home_vip_active
            AgentFloatingMenuImageDefaultType.DEPOSIT -> R.drawable.home_deposit_active
            AgentFloatingMenuImageDefaultType.WITHDRAW -> R.drawable.withdraw
            AgentFloatingMenuImageDefaultType.PROMO -> R.drawable.promos
            AgentFloatingMenuImageDefaultType.RTP -> R.drawable.rtp
            AgentFloatingMenuImageDefaultType.TWITTER -> R.drawable.x
            null -> null
        }

        drawableRes?.let {
            Glide.with(imageView.context)
                .load(it)
                .into(imageView)
        }
    }

    override fun getItemCount() = dataList.size

    inner class MenuViewHolder(val binding: ItemFloatingActionMenuBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Only the position is passed back, so the receiver has to index its own copy of the list to
     * find the tapped entry.
     */
    interface OnFloatingMenuItemClickListener {
        fun onFloatingMenuItemClick(position: Int)
    }
}
