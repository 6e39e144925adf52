/*
 * Shows the promotions passed in when the fragment is created, or an empty-state view if there are
 * none, and opens a detail screen for a tapped item. newInstance stores the list in the arguments
 * bundle, and onCreate copies it into the view model. onViewCreated then adds row spacing and
 * builds the adapter from the view model's list. The binding exists only from onCreateView until
 * onDestroyView.
 */
package com.example.ralranex.fragment.promotion

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.example.ralranex.adapter.PromotionAdapter
import com.example.ralranex.dataObject.promotion.PromotionInfo
import com.example.ralranex.databinding.FragmentPromotionBinding
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.R
import com.example.ralranex.toPx
import com.example.ralranex.viewModel.promotion.PromotionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PromotionFragment : Hilt_PromotionFragment() {

    companion object {
        private const val ARG_KEY_PROMOTION_INFO_LIST = "arg_key_promotion_info_list"

        fun newInstance(promotionInfoList: ArrayList<PromotionInfo>): PromotionFragment {
            val instance = PromotionFragment()
            val arg = Bundle()
            arg.putParcelableArrayList(ARG_KEY_PROMOTION_INFO_LIST, promotionInfoList)
            instance.arguments = arg
            return instance
        }
    }
    private var _binding: FragmentPromotionBinding? = null
    /**
     * Reading this throws outside the span from onCreateView to onDestroyView, because _binding is
     * null then.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<PromotionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 33 (TIRAMISU) and later, the typed getter is used; older versions use the
        // deprecated untyped one. If the key is missing, the view model's list is not changed.
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList<PromotionInfo>(ARG_KEY_PROMOTION_INFO_LIST, PromotionInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelableArrayList<PromotionInfo>(ARG_KEY_PROMOTION_INFO_LIST)
            }?.let {
                viewModel.promotionInfoList = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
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

        // Cleared so the fragment stops holding the destroyed view hierarchy.
        _binding = null
    }

    private fun setupRV() {
        with (binding) {
            rv.addItemDecoration(ItemDecoration(0, 0 , 0, 8.toPx()))
        }
    }

    private fun updateRV() = with(binding) {
        viewModel.promotionInfoList.also {
            if (it.isEmpty()) {
                rv.isGone = true
                clNoData.root.isVisible = true
            } else {
                clNoData.root.isGone = true
                rv.isVisible = true
                rv.adapter = PromotionAdapter(viewModel.promotionInfoList, object : PromotionAdapter.Listener {
                    override fun onItemClicked(promotionInfo: PromotionInfo) {
                        // Adds a PromotionDetailFragment for the tapped promotion into
                        // R.id.cl_home_container of the host activity, using fragmentHelper.
                        fragmentHelper.addFragment(requireActivity(), R.id.cl_home_container, PromotionDetailFragment.newInstance(promotionInfo))
                    }
                })
            }
        }
    }
}
