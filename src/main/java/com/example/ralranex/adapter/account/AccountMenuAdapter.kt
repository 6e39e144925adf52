/*
 * Binds a fixed list of account menu entries into rows that each show a name and a Glide-loaded
 * icon; only the notifications entry can also show an unread badge. While binding, the adapter
 * remembers which row holds the notifications entry. setNotificationUnreadCount then stores the
 * new count and redraws just that row. Until that row has been bound once, the remembered position
 * stays -1, so only the stored count changes. Row taps go to the optional Listener with the
 * entry's position, code, name and link.
 */
package com.example.ralranex.adapter.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.dataObject.account.MenuDetail
import com.example.ralranex.databinding.ItemAccountMenuBinding
import com.example.ralranex.tools.API_DOMAIN
import com.example.ralranex.tools.API_SERVICE_ICON

class AccountMenuAdapter(
    private val menuList: List<MenuDetail>,
    private var unreadCount: Int,
    private var listener: Listener? = null
): RecyclerView.Adapter<AccountMenuAdapter.ViewHolder>() {

    /**
     * Stays -1 until onBindViewHolder meets the notifications entry; setNotificationUnreadCount
     * skips the refresh while it is negative.
     */
    private var notificationsItemPosition = -1

    interface Listener {
        fun onItemClicked(position: Int, menuCode: String, displayName:String, hyperlink: String?)
    }

    inner class ViewHolder(
        val binding: ItemAccountMenuBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAccountMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with (holder.itemView.context){
            val menu = menuList[position]
            with (holder.binding){
                actvName.text = menu.displayName

                if (menu.menuCode == MenuDetail.MenuCode.NOTIFICATIONS.codeName) {
                    notificationsItemPosition = holder.adapterPosition
                }
                // The badge shows the count as text up to 99 and the more_than_99 string above
                // that, so 120 shows that string. A count of 0 or less hides the badge, as does
                // any other entry. The else branch also clears a badge that a recycled holder may
                // still carry from the notifications row.
                if (menu.menuCode == MenuDetail.MenuCode.NOTIFICATIONS.codeName && unreadCount > 0) {
                    actvQuantity.visibility = View.VISIBLE
                    actvQuantity.text =
                        if (unreadCount > 99) getString(R.string.more_than_99)
                        else unreadCount.toString()
                } else actvQuantity.visibility = View.GONE

                // icon
                Glide.with(root.context)
                    .load(if (menu.menuCode == MenuDetail.MenuCode.HYPERLINK.codeName) {
                        // Hyperlink entries build the icon URL from API_SERVICE_ICON plus
                        // iconImageUrl; every other entry uses API_DOMAIN + "icon/" + iconCode.
                        // Loading and failure show the same drawable.
                        API_SERVICE_ICON + menu.iconImageUrl
                    } else API_DOMAIN + "icon/" + menu.iconCode)
                    .placeholder(R.drawable.ic_drawable_error)
                    .error(R.drawable.ic_drawable_error)
                    .into(acivIcon)

                root.setOnClickListener {
                    // The click reports the position captured when this row was bound.
                    listener?.onItemClicked(position, menu.menuCode, menu.displayName, menu.hyperlink)
                }
            }
        }
    }

    override fun getItemCount(): Int = menuList.size

    fun setNotificationUnreadCount(count:Int){
        this.unreadCount = count
        if (notificationsItemPosition >= 0) notifyItemChanged(notificationsItemPosition)
    }
}
