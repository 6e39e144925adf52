/*
 * Shows notification records as expandable rows, each with a bell icon chosen by read state, a
 * formatted creation time, a title, and a content and reply section that stays hidden until the
 * row is expanded. The expanded flag lives on each Record (isExpanded), so onBindViewHolder
 * restores the right state when a view is recycled, and the row click both changes the views
 * directly and flips that flag. Row and reply taps are passed to the optional Listener along with
 * the position and record captured at bind time.
 */
package com.example.ralranex.adapter.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.R
import com.example.ralranex.dataObject.NotificationType
import com.example.ralranex.dataObject.account.notification.Record
import com.example.ralranex.databinding.ItemNotificationBinding
import com.example.ralranex.tools.ClickUtils
import com.example.ralranex.tools.DateHelper

class NotificationAdapter(
    private val dataList: MutableList<Record>,
    private val notificationType: NotificationType,
    private val listener: Listener? = null
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    interface Listener {
        fun onItemClicked(position: Int, record: Record)
        fun onReplyClicked(position: Int, record: Record)
    }

    inner class ViewHolder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        // The list is mutable, and each record's isExpanded is written from the click handler
        // below, so the records themselves hold the per-row UI state.
        val data = dataList[position]

        data.run {
            with(binding) {
                // A null isRead fails the == true test, so unknown read state shows the bell_a
                // drawable, the same as unread.
                acivBell.setImageResource(if (data.isRead == true) R.drawable.bell else R.drawable.bell_a)

                actvDate.text = DateHelper.getInstance().format(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS Z",
                    "yyyy-MM-dd HH:mm:ss",
                    createdTime
                )

                actvTitle.text = title
                actvContent.text = content

                actvContent.visibility = if (isExpanded) View.VISIBLE else View.GONE
                // The reply button needs all three conditions: the row is expanded, the adapter is
                // for SYSTEM notifications and the record's isReply is true; a null isReply hides
                // it.
                actvReply.visibility = if (isExpanded && notificationType == NotificationType.SYSTEM && isReply == true) View.VISIBLE else View.GONE

                acivArrow.rotation = if (isExpanded) 180f else 0f

                // The reply label gets the count in parentheses only when it is positive. For
                // example, unreadCount 3 gives the label followed by " (3)", while 0 or null gives
                // the bare label.
                unreadCount?.let {
                    actvReply.text = if (it > 0)
                        "${context.getString(R.string.notification_button_reply)} ($it)"
                    else
                        context.getString(R.string.notification_button_reply)
                } ?: run { actvReply.text = context.getString(R.string.notification_button_reply) }

                // Expanding animates the arrow to 180 degrees over 300 ms and collapsing animates
                // it back to 0, mirroring the static rotation set above. Storing the new
                // isExpanded keeps a later rebind consistent with what the user sees.
                root.setOnClickListener {
                    if (isExpanded) {
                        acivArrow.animate().rotation(0f).setDuration(300).start()
                        actvContent.visibility = View.GONE
                        actvReply.visibility = View.GONE
                        isExpanded = false
                    } else {
                        acivArrow.animate().rotation(180f).setDuration(300).start()
                        actvContent.visibility = View.VISIBLE
                        // This repeats the bind-time reply rule without the isExpanded term,
                        // because the row is becoming expanded at this point.
                        actvReply.visibility = if (notificationType == NotificationType.SYSTEM && isReply == true) View.VISIBLE else View.GONE
                        isExpanded = true
                    }

                    listener?.onItemClicked(position, data)
                }

                with(ClickUtils) {
                    actvReply.setOnSingleClickListener {
                        listener?.onReplyClicked(position, data)
                    }
                }
            }
        }
    }
}
