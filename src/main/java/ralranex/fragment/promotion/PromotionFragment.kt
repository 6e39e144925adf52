/*
 * Shows the promotions of one campaign category in a list, or a no-data view when the category has
 * none. The category id is stored in the arguments bundle by newInstance, read back in onCreate,
 * and used in onViewCreated to fetch content from a view model shared with the host activity. The
 * view binding exists only between onCreateView and onDestroyView. Tapping an item passes a detail
 * fragment for it to fragmentHelper.
 */
package ralranex.fragment.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.example.ralranex.R
import com.example.ralranex.dataObject.promotion.PromotionInfo
import com.example.ralranex.databinding.FragmentPromotionBinding
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.toPx
import com.example.ralranex.viewModel.promotion.PromotionContainerViewModel
import dagger.hilt.android.AndroidEntryPoint
import ralranex.adapter.PromotionAdapter

@AndroidEntryPoint
class PromotionFragment : Hilt_PromotionFragment() {

    private var _binding: FragmentPromotionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so every fragment in the same activity gets this same instance.
     */
    private val viewModel: PromotionContainerViewModel by activityViewModels()
    private var campaignCategoryId: Int = 0

    companion object {
        private const val ARG_CAMPAIGN_CATEGORY_ID = "arg_campaign_category_id"

        /**
         * Storing the id in arguments lets it be restored when the system recreates the fragment.
         */
        fun newInstance(campaignCategoryId: Int): PromotionFragment {
            return PromotionFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CAMPAIGN_CATEGORY_ID, campaignCategoryId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the id stays 0, and getInt also gives 0 when the key is absent.
        arguments?.let {
            campaignCategoryId = it.getInt(ARG_CAMPAIGN_CATEGORY_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentPromotionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRV()
        updateRV()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    private fun setupRV() {
        val decoration = ItemDecoration(bottom = 8.toPx())
        binding.rv.addItemDecoration(decoration)
    }

    private fun updateRV(): ArrayList<PromotionInfo> {
        val contents = viewModel.getContentListByCategoryId(campaignCategoryId)
        // An empty list hides the RecyclerView and shows the no-data layout; otherwise the two are
        // swapped.
        if (contents.isEmpty()) {
            binding.rv.visibility = View.GONE
            binding.clNoData.root.visibility = View.VISIBLE
        } else {
            binding.clNoData.root.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE

            val adapter = PromotionAdapter(dataList = contents, listener = object :
                PromotionAdapter.Listener {
                override fun onItemClicked(promotionInfo: PromotionInfo) {
                    // Handle promotion item click
                    this@PromotionFragment.fragmentHelper.addFragment(
                        this@PromotionFragment.requireActivity(),
                        R.id.cl_home_container,
                        PromotionDetailFragment.newInstance(promotionInfo)
                    )
                }
            })

            // A new adapter is created on every call, replacing any earlier one.
            binding.rv.adapter = adapter
        }
        return contents
    }
}
