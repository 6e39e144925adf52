/*
 * Shows a fixed list of DenyAccessIpData as rows of title, description and flag icon, one row per
 * entry in list order.
 */
package com.example.ralranex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.dataObject.DenyAccessIpData
import com.example.ralranex.databinding.ItemIpDeniedInfoBinding

class DenyAccessIpAdapter(
    private val dataList: List<DenyAccessIpData>
) : RecyclerView.Adapter<DenyAccessIpAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemIpDeniedInfoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemIpDeniedInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Each bind overwrites all three views, so a recycled row keeps nothing from its previous
     * entry.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            val data = dataList[position]
            actvTitle.setText(data.title)
            actvDesc.setText(data.desc)
            acivFlagIcon.setImageResource(data.imgResId)
        }
    }

    /**
     * The list is used as given; the adapter offers no way to change it.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }
}
