/*
 * Shows a fixed set of 20 avatars and marks the one whose id equals currentAvatarId. Avatar ids
 * are 1-based while adapter positions are 0-based. Position p therefore loads avatarBaseUrl + (p +
 * 1) and reports id p + 1 when tapped. setCurrentAvatarId redraws both the old row and the new
 * row.
 */
package com.example.ralranex.adapter.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.databinding.ItemAvatarBinding

class AvatarPickerAdapter(
    private var currentAvatarId: Int = -1,
    private val avatarBaseUrl: String,
    private val listener: Listener? = null
): RecyclerView.Adapter<AvatarPickerAdapter.ViewHolder>() {

    interface Listener{
        fun onItemClicked(avatarId: Int)
    }

    inner class ViewHolder(
        val binding: ItemAvatarBinding
    ): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with (holder.binding) {

            Glide.with(holder.itemView.context)
                .load(avatarBaseUrl + (position + 1))
                .circleCrop()
                .into(acivAvatar)

            // The checkmark shows where position equals id - 1, so id 3 marks position 2. The
            // default id of -1 marks no row.
            acivSelected.visibility = if (position == currentAvatarId -1) View.VISIBLE else View.GONE

            root.setOnClickListener {
                listener?.onItemClicked(position +1)
            }
        }
    }

    fun setCurrentAvatarId(id: Int) {
        val previousAvatarId = currentAvatarId
        this.currentAvatarId = id
        // The old row is refreshed only if a real id (above 0) was set, so the default -1 never
        // asks to redraw position -2.
        if (previousAvatarId > 0) notifyItemChanged(previousAvatarId - 1)
        notifyItemChanged(currentAvatarId - 1)
    }

    override fun getItemCount(): Int = 20
}
