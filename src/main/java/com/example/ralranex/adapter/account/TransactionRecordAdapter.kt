/*
 * Shows a read-only list of transaction records with ID, time, type, amount, fee, crypto amount,
 * exchange rate, remark and payment status, and offers no click handling. Optional fields that are
 * null or empty show "-" so every row keeps the same layout. The status text is tinted with a
 * color resource chosen by each record.
 */
package com.example.ralranex.adapter.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.dataObject.account.transaction.Record
import com.example.ralranex.databinding.ItemTransactionRecordBinding
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.toDisplayString

/**
 * amountUnit is fixed for the whole list and is added only to the amount, not to the fee or
 * exchange rate.
 */
class TransactionRecordAdapter(
    private val dataList: List<Record>,
    private val amountUnit: String
) : RecyclerView.Adapter<TransactionRecordAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemTransactionRecordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTransactionRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val data = dataList[position]

            actvTaxId.text = data.txId
            // The first pattern describes the incoming timestamp, which carries milliseconds and a
            // zone offset, and the second is the shorter display form without them.
            actvDateTime.text = DateHelper.getInstance().format(
                "yyyy-MM-dd'T'HH:mm:ss.SSS Z",
                "yyyy-MM-dd HH:mm:ss",
                data.transactionTime
            )
            actvTransactionType.text = data.type
            // For example, a unit of "USD" gives the formatted amount, one space, then "USD".
            actvTransactionAmount.text = "${data.amount.toDisplayString()} $amountUnit"
            actvTransactionFee.text = data.fee.toDisplayString()

            // cryptoAmount is a string shown as it arrives, and both null and "" fall back to "-".
            if (data.cryptoAmount.isNullOrEmpty()) {
                actvCryptoAmount.text = "-"
            }
            else {
                actvCryptoAmount.text = data.cryptoAmount
            }

            // exchangeRate is formatted through toDisplayString when it is present, and shows "-"
            // only when it is null.
            data.exchangeRate?.let {
                actvExchangeRate.text = it.toDisplayString()
            } ?: run {
                actvExchangeRate.text = "-"
            }

            if (data.remark.isNullOrEmpty()) {
                actvTransactionRemark.text = "-"
            }
            else {
                actvTransactionRemark.text = data.remark
            }

            actvTransactionStatus.run {
                // statusTextColorResId must be a color resource id, because ContextCompat.getColor
                // resolves it against the row's context.
                setTextColor(ContextCompat.getColor(holder.itemView.context, data.statusTextColorResId))
                text = data.paymentStatus
            }
        }
    }
}
