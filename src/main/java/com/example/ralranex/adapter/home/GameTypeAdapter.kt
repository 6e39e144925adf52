/*
 * Shows game type tabs and tracks the selected one both by lastSelectedPosition and by each
 * GameType's isSelected flag. A tap on a tab other than the last selected one first reports the
 * old and new positions to the listener, then calls select. select moves the flag and rebinds the
 * old and new rows, which swaps them between the hover icon and the plain icon.
 * setGameTypePaddingValue supplies optional per-row left padding and rebinds every row.
 */
package com.example.ralranex.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.dataObject.home.GameType
import com.example.ralranex.databinding.ItemHomeGameTypeBinding
import com.example.ralranex.tools.API_DOMAIN

class GameTypeAdapter(private val gameTypeList: List<GameType>,
                      private var listener: Listener) : RecyclerView.Adapter<GameTypeAdapter.ViewHolder>() {
    /**
     * -1 means nothing has been selected yet, so select has no old row to clear.
     */
    private var lastSelectedPosition = -1
    private var gameTypePaddingList: MutableList<Int> = mutableListOf()

    inner class ViewHolder(val binding: ItemHomeGameTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeGameTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return gameTypeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        val gameType = gameTypeList[position]

        // Hidden first so a recycled row loses its flag when the type has neither. withHot wins
        // when both are set.
        binding.acivFlagIcon.visibility = View.GONE

        when {
            gameType.withHot -> {
                binding.acivFlagIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.hot))
                binding.acivFlagIcon.visibility = View.VISIBLE
            }
            gameType.withNew -> {
                binding.acivFlagIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_new))
                binding.acivFlagIcon.visibility = View.VISIBLE
            }
        }

        // The icon follows lastSelectedPosition, while isSelected below follows the model flag;
        // select updates both together.
        if (lastSelectedPosition == position) {
            Glide.with(context)
                .load(API_DOMAIN + "icon/" + gameType.appIconHoverCode)
                .into(binding.acivGameTypeIcon)
        } else {
            Glide.with(context)
                .load(API_DOMAIN + "icon/" + gameType.appIconCode)
                .into(binding.acivGameTypeIcon)
        }

        binding.acivGameTypeIcon.isSelected = gameType.isSelected

        holder.itemView.setOnClickListener {
            // Tapping the selected tab does nothing. The listener runs before select, so it sees
            // the previous position, which is -1 before any selection.
            if (lastSelectedPosition != position) {
                listener.onClickItem(lastSelectedPosition, position, gameType)
                select(position)
            }
        }

        // Rows past the end of the padding list are not given padding here, so a recycled row
        // keeps the padding from its earlier bind.
        if (gameTypePaddingList.isNotEmpty() && position < gameTypePaddingList.size) {
            holder.itemView.setPadding(gameTypePaddingList[position], 0, 0, 0)
        }
    }

    interface Listener {
        fun onClickItem(oldPosition: Int, position: Int, gameType: GameType)
    }

    /**
     * Positions at or past itemCount are ignored. Example: selecting 2 after 0 clears item 0's
     * flag, sets item 2's, and rebinds rows 0 and 2.
     */
    fun select(position: Int) {
        if (position < itemCount) {
            if (lastSelectedPosition >= 0) {
                gameTypeList[lastSelectedPosition].isSelected = false

                notifyItemChanged(lastSelectedPosition)
            }

            gameTypeList[position].isSelected = true

            notifyItemChanged(position)

            lastSelectedPosition = position
        }
    }

    /**
     * The whole list is replaced and every row is rebound, since any row's left padding may have
     * changed.
     */
    fun setGameTypePaddingValue(paddingOffsetList: List<Int>) {
        gameTypePaddingList.clear()
        gameTypePaddingList.addAll(paddingOffsetList)

        notifyDataSetChanged()
    }
}
