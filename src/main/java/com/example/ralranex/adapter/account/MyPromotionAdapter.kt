/*
 * Shows the user's promotions, where each row has a serial number, icon, type, name, bonus amount
 * in priceUnit, turnover figures and two status icons. onBindViewHolder computes the display
 * values straight from each PromotionInfo, with no selection or other shared state. Taps on the
 * allowed-games button, the time icon and the notice icon are passed to the Listener, which
 * receives the wallet id, the whole item or the remark text respectively.
 */
package com.example.ralranex.adapter.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.dataObject.account.PromotionInfo
import com.example.ralranex.dataObject.promotion.AllowGameType
import com.example.ralranex.databinding.ItemMyPromotionBinding
import com.example.ralranex.tools.API_DOMAIN
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.toDisplayString
import java.util.Date

class MyPromotionAdapter(
    private val dataList: List<PromotionInfo>,
    private val priceUnit: String,
    private val listener: Listener? = null
) : RecyclerView.Adapter<MyPromotionAdapter.ViewHolder>() {

    // Provide a direct reference to each of the views with data items
    inner class ViewHolder(val binding: ItemMyPromotionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks for taps inside a row. The adapter only passes values on, and the listener decides
     * what to show.
     */
    interface Listener {
        fun onAllowTypeButtonClicked(walletId: Int)
        fun onTimeIconClicked(promotionInfo: PromotionInfo)
        fun onNoticeIconClicked(infoMessage: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMyPromotionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    // Get the size of the dataset
    override fun getItemCount(): Int {
        return dataList.size
    }

    // Set the content of a list item for a particular position.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding

        // The serial number is position + 1, so the first row shows "1".
        val item = dataList[position]

        // Serial No
        binding.actvSerialId.text = "${position + 1}"

        // Promotion Icon
        Glide.with(context).load("${API_DOMAIN}icon/" + (item.iconCode ?: "")).into(binding.acivIcon)

        // Promotion Type
        binding.actvPromotionType.text = item.createTypeDisplay ?: ""

        // Promotion Name
        binding.actvPromotionName.text = item.name

        // Allow Type
        binding.actvAllowGamesButton.text = item.allowTypeDisplay ?: ""
        // When every game type is allowed there is nothing to pick, so the button is disabled; its
        // text still shows allowTypeDisplay.
        binding.actvAllowGamesButton.isEnabled = item.allowType != AllowGameType.ALL

        // Promotion Amount
        binding.actvPromotionPrice.text = (item.bonus?.let { bonus ->
            item.cash?.let {
                // The shown amount is cash plus bonus only when both are non-null; if either is
                // null, null is handed to toDisplayString. For example, cash 100 and bonus 20 give
                // 120.
                it + bonus
            }
        }).toDisplayString()
        binding.actvPromotionPriceUnit.text = priceUnit

        // Ceiling
        binding.actvPromotionTurnoverValueCeiling.text = item.wagerRequirement.toDisplayString()

        // Amount Required for Claim
        binding.actvPromotionTurnoverValue.text = item.effectiveStake.toDisplayString()

        // Expiring Soon Icon
        binding.acivTime.visibility = if (item.bonusExpiredTime.isNullOrEmpty() || DateHelper.getInstance().hasTheDatePassed(dateString = item.bonusExpiredTime)) View.INVISIBLE else {
            // Expiry strings are read as a date and time with milliseconds and a zone offset; rows
            // with no expiry time, or one already past, take the INVISIBLE branch above and never
            // reach this point.
            val expiryDate = DateHelper.getInstance().parse("yyyy-MM-dd'T'HH:mm:ss.SSS Z", item.bonusExpiredTime)
            expiryDate?.let {
                // Milliseconds left from now until expiry. This is positive here, because past
                // dates were filtered out before.
                val expiryDuration = it.time - Date().time
                // 86400000 ms is 24 hours. For example, an expiry 3 hours away gives 10,800,000
                // ms, which is below the limit, so the icon gets the alert_error tint and the
                // solid clock.
                if (expiryDuration < 86400000L) {
                    // Near Expiry
                    binding.acivTime.imageTintList = ContextCompat.getColorStateList(context, R.color.alert_error)
                    binding.acivTime.setImageResource(R.drawable.time_thin_solid)
                } else {
                    // More than a day left
                    binding.acivTime.imageTintList = ContextCompat.getColorStateList(context, R.color.t1_1)
                    binding.acivTime.setImageResource(R.drawable.time_thin)
                }
            }
            // INVISIBLE rather than GONE is used when hiding, so the row layout keeps the icon's
            // space whether or not it shows.
            View.VISIBLE
        }

        // Info Message
        binding.acivNotice.visibility = if (item.remark.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        // Listeners are set again on every bind, so each tap reports the item this holder
        // currently shows.
        binding.actvAllowGamesButton.setOnClickListener {
            listener?.onAllowTypeButtonClicked(item.id)
        }

        binding.acivTime.setOnClickListener {
            listener?.onTimeIconClicked(item)
        }

        binding.acivNotice.setOnClickListener {
            // A null remark is passed on as an empty string, although the notice icon is only
            // visible when the remark is non-empty.
            listener?.onNoticeIconClicked(item.remark ?: "")
        }
    }
}
