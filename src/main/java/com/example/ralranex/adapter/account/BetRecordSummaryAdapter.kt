/*
 * Renders a bet report in which every record but the last is a per-vendor line and the last record
 * is the totals row. getItemViewType picks the layout purely by position, giving the final index
 * REPORT_SUMMARY. onCreateViewHolder then inflates the matching binding by comparing enum
 * ordinals, so the caller must put the summary record at the end of the list. Both row kinds show
 * bet count, bet total and revenue, and colour the revenue by its sign. List rows also show the
 * record index and vendor channel.
 */
package com.example.ralranex.adapter.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.R
import com.example.ralranex.dataObject.account.bet.Record
import com.example.ralranex.databinding.ItemBetRecordReportListBinding
import com.example.ralranex.databinding.ItemBetRecordReportSummaryBinding
import com.example.ralranex.toDisplayString

class BetRecordSummaryAdapter(
    private val dataList: List<Record>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ReportListViewHolder(
        val binding: ItemBetRecordReportListBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class ReportSummaryViewHolder(
        val binding: ItemBetRecordReportSummaryBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The ordinals serve as the view-type integers in both onCreateViewHolder and
     * onBindViewHolder. Both compare against the same constants, so reordering them changes the
     * numbers but not the matching.
     */
    enum class ViewType {
        REPORT_LIST, REPORT_SUMMARY,
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the REPORT_LIST ordinal falls through to the summary layout.
        return if (viewType == ViewType.REPORT_LIST.ordinal) { // list
            val binding = ItemBetRecordReportListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ReportListViewHolder(binding)
        } else {    // summary
            val binding = ItemBetRecordReportSummaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ReportSummaryViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A one-record list has lastIndex 0, so its only row is drawn as the summary. An empty
        // list gives no rows at all.
        return if (position == dataList.lastIndex) {
            ViewType.REPORT_SUMMARY.ordinal
        } else ViewType.REPORT_LIST.ordinal
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with (holder.itemView.context) {
            val viewType = getItemViewType(position)
            if (viewType == ViewType.REPORT_LIST.ordinal) {
                // The type check guards the cast; if the holder does not match the view type, the
                // row is left as it was.
                if (holder is ReportListViewHolder) {
                    with (holder.binding) {
                        val record = dataList[position]
                        // The title joins the win and loss strings with a slash.
                        actvBetWinLoseTitle.text = "${getString(R.string.common_win)}/${
                            getString(R.string.common_loss)
                        }"
                        actvIndex.text = "# ${record.index}"
                        actvType.text = record.vendorChannel
                        actvBetCount.text = record.betCount
                        actvBetAomunt.text = record.bets.toDisplayString()
                        actvBetWinLose.text = record.revenue.toDisplayString()
                        // Zero or positive revenue uses alert_error and negative revenue uses win,
                        // so -50 is shown in win and 0 in alert_error. A null revenue skips
                        // colouring, so a recycled view keeps its earlier colour.
                        record.revenue?.let {
                            if (it >= 0)
                                actvBetWinLose.setTextColor(ContextCompat.getColor(root.context, R.color.alert_error))
                            else
                                actvBetWinLose.setTextColor(ContextCompat.getColor(root.context, R.color.win))
                        }
                    }
                }
            } else {
                if (holder is ReportSummaryViewHolder){
                    with (holder.binding) {
                        val record = dataList[position]
                        actvBetWinLoseTitle.text = "${getString(R.string.common_win)}/${
                            getString(R.string.common_loss)
                        }"
                        actvBetCount.text = record.betCount
                        actvBetAmount.text = record.bets.toDisplayString()
                        actvBetWinLose.text = record.revenue.toDisplayString()
                        // The same sign rule as list rows applies to the totals row.
                        record.revenue?.let {
                            if (it >= 0)
                                actvBetWinLose.setTextColor(ContextCompat.getColor(root.context, R.color.alert_error))
                            else
                                actvBetWinLose.setTextColor(ContextCompat.getColor(root.context, R.color.win))
                        }
                    }
                }
            }
        }
    }
}
