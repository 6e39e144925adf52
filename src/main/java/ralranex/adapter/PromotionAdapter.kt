/*
 * Shows a fixed list of PromotionInfo items as RecyclerView rows. Each row loads its image with
 * Glide and reports clicks to an optional Listener.
 */
package ralranex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.dataObject.promotion.PromotionInfo
import com.example.ralranex.databinding.ItemPromotionBinding
import com.example.ralranex.tools.API_SERVICE_ICON

class PromotionAdapter(
    private val dataList: List<PromotionInfo>,
    private val listener: Listener? = null
) : RecyclerView.Adapter<PromotionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        return ViewHolder(
            ItemPromotionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val info = dataList[position]
            // ConstraintLayout parses dimensionRatio from a string. The cast requires acivPic to
            // sit directly in a ConstraintLayout.
            info.imageRatio?.let {
                (acivPic.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = it.toString()
            }
            Glide.with(holder.itemView.context)
                .load(API_SERVICE_ICON + info.imageUrl)
                .into(acivPic)
            // The click handler captures this row's info and does nothing when no listener was
            // passed.
            root.setOnClickListener {
                listener?.onItemClicked(info)
            }
        }
    }

    inner class ViewHolder(val binding: ItemPromotionBinding) : RecyclerView.ViewHolder(binding.root)

    interface Listener {
        fun onItemClicked(promotionInfo: PromotionInfo)
    }
}
