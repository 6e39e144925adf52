/*
 * Lists bet records, one per row, copying the id, vendor channel and amounts into text views.
 * Amounts are formatted with toDisplayString. DateHelper reformats the transaction and settle
 * times from a timestamp with milliseconds and a zone offset into "yyyy-MM-dd HH:mm:ss". The list
 * is fixed at construction.
 */
package com.example.ralranex.adapter.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.dataObject.account.bet.Record
import com.example.ralranex.databinding.ItemBetRecordBinding
import com.example.ralranex.toDisplayString
import com.example.ralranex.tools.DateHelper

class BetRecordAdapter(
    private val dataList: List<Record>,
) : RecyclerView.Adapter<BetRecordAdapter.ViewHolder>() {

    inner class ViewHolder(
        val binding: ItemBetRecordBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemBetRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val record = dataList[position]
            actvBetId.text = record.betId
            actvVendorChannel.text = record.vendorChannel
            actvBetAmount.text = record.amount.toDisplayString()
            actvBetPayout.text = record.payout.toDisplayString()
            actvBetWin.text = record.winAmount.toDisplayString()
            actvBetLoss.text = record.lossAmount.toDisplayString()
            actvBetJackpot.text = record.jackpot.toDisplayString()
            // The input pattern expects milliseconds, then a space, then a numeric offset such as
            // +0800. The output pattern drops the milliseconds and the offset.
            actvBetTransactionTime.text = DateHelper.getInstance().format(
                "yyyy-MM-dd'T'HH:mm:ss.SSS Z",
                "yyyy-MM-dd HH:mm:ss",
                record.transactionTime
            )
            actvBetSettleTime.text = DateHelper.getInstance().format(
                "yyyy-MM-dd'T'HH:mm:ss.SSS Z",
                "yyyy-MM-dd HH:mm:ss",
                record.settleTime
            )
        }
    }
}
