/*
 * Shows FAQ questions as collapsible rows whose expanded state lives on each FAQQuestion object,
 * so the state survives view recycling and rebinding. Binding sets the answer's visibility and the
 * arrow's angle straight from isExpanded. A tap toggles the views with a 300 ms arrow animation,
 * flips the flag and then notifies the optional listener.
 */
package com.example.ralranex.adapter.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.dataObject.account.FAQQuestion
import com.example.ralranex.databinding.ItemFaqBinding

class FAQAdapter(
    private val dataList: List<FAQQuestion>,
    private val listener: Listener? = null,
) : RecyclerView.Adapter<FAQAdapter.ViewHolder>() {

    interface Listener {
        fun onItemClicked(position: Int, question: FAQQuestion)
    }

    inner class ViewHolder(
        val binding: ItemFaqBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val question = dataList[position]
            actvTitle.text = question.question
            actvContent.text = question.answer
            actvContent.visibility = if (question.isExpanded) View.VISIBLE else View.GONE
            // 180 degrees means expanded and 0 means collapsed, matching the targets animated in
            // the click handler.
            acivArrow.rotation = if (question.isExpanded) 180f else 0f

            root.setOnClickListener {
                // The views are updated directly and no notify call is made. The flag is written
                // to the data object so a later rebind reproduces the same state.
                if (question.isExpanded) {
                    acivArrow.animate().rotation(0f).setDuration(300).start()
                    actvContent.visibility = View.GONE
                    question.isExpanded = false
                } else {
                    acivArrow.animate().rotation(180f).setDuration(300).start()
                    actvContent.visibility = View.VISIBLE
                    question.isExpanded = true
                }

                // The listener runs after the flag has flipped, so question.isExpanded already
                // holds the new state.
                listener?.onItemClicked(position, question)
            }
        }
    }
}
