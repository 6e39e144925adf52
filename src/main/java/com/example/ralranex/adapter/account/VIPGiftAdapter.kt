/*
 * Shows VIP gifts as rows whose title and circle-icon backgrounds are drawables chosen by each
 * GiftApplyStatus. Only gifts whose status is NOT_APPLIED pass taps to the listener; taps on any
 * other gift are swallowed.
 */
package com.example.ralranex.adapter.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.dataObject.vip.GiftApplyStatus
import com.example.ralranex.databinding.ItemVipGiftBinding

class VIPGiftAdapter(
    private val dataList: List<GiftApplyStatus>,
    private val listener: Listener? = null
) : RecyclerView.Adapter<VIPGiftAdapter.ViewHolder>() {

    interface Listener {
        fun onItemClicked(giftApplyStatus: GiftApplyStatus)
    }

    inner class ViewHolder(val binding: ItemVipGiftBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemVipGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val data = dataList[position]

        with(binding) {
            // backgroundResId and circleIconBackgroundResId must be drawable resource ids, because
            // they are resolved through ContextCompat.getDrawable on every bind.
            actvGiftTitle.background = ContextCompat.getDrawable(holder.itemView.context, data.backgroundResId)
            acivGiftCircleIcon.background = ContextCompat.getDrawable(holder.itemView.context, data.circleIconBackgroundResId)
            actvGiftTitle.text = data.display

            // The status is read when the tap happens, from the record captured at bind time.
            root.setOnClickListener {
                // Any status other than NOT_APPLIED returns early, so those rows still look
                // clickable but never reach the listener.
                if (data.status != GiftApplyStatus.Status.NOT_APPLIED) {
                    return@setOnClickListener
                }
                listener?.onItemClicked(data)
            }
        }
    }
}
