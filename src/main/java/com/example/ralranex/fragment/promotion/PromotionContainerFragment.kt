/*
 * Loads promotion data through a view model shared with the host activity and shows one tab page
 * per promotion category. onViewCreated sets up the toolbar, starts observing the fetch state and
 * then starts the fetch. On success, the ViewPager2 and its tabs are rebuilt from the view model's
 * categoryList, which both the adapter and the tab titles read. Loading, error and API exception
 * results show or dismiss the progress indicator and report the failure.
 */
package com.example.ralranex.fragment.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.ralranex.dataObject.Result
import com.example.ralranex.databinding.FragmentPromotionContainerBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.viewModel.promotion.PromotionContainerViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import ralranex.fragment.promotion.PromotionFragment

@AndroidEntryPoint
class PromotionContainerFragment : Hilt_PromotionContainerFragment() {
    /**
     * Scoped to the activity, so the category list outlives this fragment's view and is shared
     * with other fragments of that activity.
     */
    private val viewModel by activityViewModels<PromotionContainerViewModel>()

    // hide backing field for binding
    private var _binding: FragmentPromotionContainerBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance() = PromotionContainerFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPromotionContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar, navigationIconVisible = false)
        setupObservers()
        viewModel.fetchEssentialData(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view alive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Pushed on every resume, so coming back to this page records the visit again; nothing is
        // sent when the instance is null.
        cleverTapDefaultInstance?.pushEvent("Visit Promo page")
    }

    private fun setupObservers() {
        viewModel.fetchEssentialDataState().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    // Each success installs a new adapter, replacing any previous one.
                    updateContainerVP2()
                    dismissLoading()
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }
            }
        }
    }

    private fun updateContainerVP2() {
        // the view may already be destroyed when the data arrives
        with (_binding ?: return) {
            // The child fragment manager and view lifecycle tie the pages to this fragment's view
            // rather than to the activity.
            vp2.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                override fun getItemCount(): Int {
                    return viewModel.categoryList.size
                }

                override fun createFragment(position: Int): Fragment {
                    // An out-of-range position falls back to category id 0; for example, position
                    // 3 with three categories creates a PromotionFragment for id 0.
                    return PromotionFragment.newInstance(viewModel.categoryList.getOrNull(position)?.id ?: 0)
                }
            }

            TabLayoutMediator(tl, vp2) { tab, pos ->
                tab.text = viewModel.categoryList[pos].name
            }.attach()
        }
    }
}
