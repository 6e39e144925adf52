/*
 * Lists game channel records and, once every expected record is present, adds one footer row
 * saying there are no more games. totalSize is the expected record count: getItemCount adds the
 * footer only when recordList has reached it, and getItemViewType treats every position at or past
 * totalSize as the footer. Each game row shows its image, an optional NEW or HOT tag, the title
 * and, when an rtp value is present, the value split into whole and decimal parts with a bar sized
 * from it. Taps on a game row go to the listener.
 */
package com.example.ralranex.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.dataObject.home.GameChannelRecord
import com.example.ralranex.dataObject.home.GameChannelTagType
import com.example.ralranex.databinding.ItemGameRecordBinding
import com.example.ralranex.databinding.ItemListEndBinding
import com.example.ralranex.tools.API_SERVICE_ICON

/**
 * Example: with totalSize 50 and 20 records the list has 20 rows and no footer; with 50 records it
 * has 51 rows and position 50 is the footer. With an empty list and totalSize 0, the footer is the
 * only row.
 */
class GameRecordAdapter(private val recordList: List<GameChannelRecord>,
                        private val totalSize: Int,
                        private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only the ordinals are used, as the view type ints: onCreateViewHolder builds a record row
     * for GAME and a footer for any other value.
     */
    enum class ViewType {
        GAME,
        END,
    }

    inner class ViewHolder(val binding: ItemGameRecordBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ListEndViewHolder(val binding: ItemListEndBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        return if (position >= totalSize) {
            ViewType.END.ordinal
        } else {
            ViewType.GAME.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.GAME.ordinal) {
            val binding = ItemGameRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        } else {
            val binding = ItemListEndBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ListEndViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // Once every record is loaded, one extra row shows the list end footer
        return if (recordList.size >= totalSize) {
            recordList.size + 1
        } else {
            recordList.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context

        // Both the view type and the holder class are checked, so a holder of the other kind is
        // skipped rather than cast.
        if (getItemViewType(position) == ViewType.GAME.ordinal) {
            if (holder is ViewHolder) {
                val binding = holder.binding
                val gameRecordData = recordList[position]

                // A null imgUrl becomes an empty suffix, so Glide is given API_SERVICE_ICON alone
                // rather than having the view cleared.
                Glide.with(context)
                    .load(API_SERVICE_ICON + gameRecordData.imgUrl.orEmpty())
                    .into(binding.sivPic)

                // Every branch sets the tag icon's visibility, so a recycled row never keeps a tag
                // from an earlier record.
                when (gameRecordData.tag) {
                    GameChannelTagType.NEW -> {
                        binding.acivTagIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_new))
                        binding.acivTagIcon.visibility = View.VISIBLE
                    }

                    GameChannelTagType.HOT -> {
                        binding.acivTagIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.hot))
                        binding.acivTagIcon.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.acivTagIcon.visibility = View.GONE
                    }
                }

                binding.actvTitle.text = gameRecordData.name

                // Example: rtp 96.5 becomes "96.5", giving integral part "96", decimal part ".5"
                // and a bar 0.965 of its constrained width. rtp 97 becomes "97.0", giving "97" and
                // ".0". A Double's string form has a dot for every finite value, so the hidden
                // branch below is reached only for values such as NaN or Infinity.
                gameRecordData.rtp?.let {
                    val rptValue: Double = it.toDouble()
                    if (rptValue.toString().contains(".")) {
                        val valueArray = rptValue.toString().split(".")
                        binding.actvRtpValueDecimalPlaces.text = ".${valueArray[1]}"
                        binding.actvRtpValueIntegralPart.text = valueArray[0]

                        // matchConstraintPercentWidth takes a fraction, so the percent value is
                        // divided by 100.
                        val rptProgressConstraintLayoutParams = binding.vRptProgress.layoutParams as ConstraintLayout.LayoutParams
                        rptProgressConstraintLayoutParams.matchConstraintPercentWidth = (rptValue / 100).toFloat()
                        binding.vRptProgress.layoutParams = rptProgressConstraintLayoutParams

                        binding.clRtp.visibility = View.VISIBLE
                        binding.acivRtpIcon.visibility = View.VISIBLE
                        binding.actvRtpRateTitle.visibility = View.VISIBLE
                        binding.actvRtpPercentageSign.visibility = View.VISIBLE
                        binding.actvRtpValueDecimalPlaces.visibility = View.VISIBLE
                        binding.actvRtpValueIntegralPart.visibility = View.VISIBLE

                        // The title is tied above the rtp block only while the block is shown.
                        // Both hidden branches unset bottomToTop, so a recycled row does not keep
                        // that constraint.
                        val titleConstraintLayoutParams = binding.actvTitle.layoutParams as ConstraintLayout.LayoutParams
                        titleConstraintLayoutParams.bottomToTop = binding.clRtp.id
                        binding.actvTitle.layoutParams = titleConstraintLayoutParams
                    } else {
                        // INVISIBLE rather than GONE keeps the rtp views' space in the layout.
                        binding.clRtp.visibility = View.INVISIBLE
                        binding.acivRtpIcon.visibility = View.INVISIBLE
                        binding.actvRtpRateTitle.visibility = View.INVISIBLE
                        binding.actvRtpPercentageSign.visibility = View.INVISIBLE
                        binding.actvRtpValueDecimalPlaces.visibility = View.INVISIBLE
                        binding.actvRtpValueIntegralPart.visibility = View.INVISIBLE

                        val titleConstraintLayoutParams = binding.actvTitle.layoutParams as ConstraintLayout.LayoutParams
                        titleConstraintLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                        binding.actvTitle.layoutParams = titleConstraintLayoutParams
                    }
                } ?: apply {
                    binding.clRtp.visibility = View.INVISIBLE
                    binding.acivRtpIcon.visibility = View.INVISIBLE
                    binding.actvRtpRateTitle.visibility = View.INVISIBLE
                    binding.actvRtpPercentageSign.visibility = View.INVISIBLE
                    binding.actvRtpValueDecimalPlaces.visibility = View.INVISIBLE
                    binding.actvRtpValueIntegralPart.visibility = View.INVISIBLE

                    val titleConstraintLayoutParams = binding.actvTitle.layoutParams as ConstraintLayout.LayoutParams
                    titleConstraintLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    binding.actvTitle.layoutParams = titleConstraintLayoutParams
                }

                // The listener is set again on each bind, so a recycled row reports the record it
                // currently shows.
                holder.itemView.setOnClickListener {
                    listener.onClickItem(gameRecordData)
                }
            }
        } else {
            if (holder is ListEndViewHolder) {
                holder.binding.actvMessage.text = context.getString(R.string.no_more_games)
            }
        }
    }

    interface Listener {
        fun onClickItem(record: GameChannelRecord)
    }
}
