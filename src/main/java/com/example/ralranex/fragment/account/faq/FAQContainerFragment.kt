/*
 * Shows FAQ entries as tabs over a ViewPager2 and forwards search input. onCreate obtains an
 * activity-scoped view model. onViewCreated sets the toolbar title from the arguments, wires the
 * search field and starts the fetch. The observed result toggles loading, and on success builds
 * the pager adapter and tab mediator, both reading viewModel.faqList. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.example.ralranex.fragment.account.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.FAQInfo
import com.example.ralranex.databinding.FragmentFaqContainerBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.viewModel.account.faq.FAQContainerViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class FAQContainerFragment : Hilt_FAQContainerFragment() {
    companion object {
        /**
         * Key under which newInstance stores the toolbar title, read back in onViewCreated.
         */
        private const val ARG_KEY_TOOLBAR_TITLE = "arg_key_toolbar_title"

        fun newInstance(toolbarTitle: String): FAQContainerFragment {
            return FAQContainerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_TOOLBAR_TITLE, toolbarTitle)
                }
            }
        }
    }

    private var _binding: FragmentFaqContainerBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var appEventBus: AppEventBus

    private lateinit var viewModel: FAQContainerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so any fragment of the same activity asking for this class gets
        // the same instance, and its faqList outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(FAQContainerViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFaqContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty string when the key is absent, but is null when no arguments were
        // set.
        val toolbarTitle = arguments?.getString(ARG_KEY_TOOLBAR_TITLE, "")
        val toolbar = binding.toolbar
        setupToolbar(toolbar, toolbarTitle)
        setupTextInput()
        fetchFAQList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupTextInput() {
        val otiSearch = binding.otiSearch
        otiSearch.setSearchListener(object : OutlinedTextInput.SearchListener {
            override fun onSearchClicked(text: String) {
                viewModel.searchText(otiSearch.text)
                // Launched in the view's lifecycle scope, so a pending emission is cancelled once
                // the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    appEventBus.emit(AppEvent.SearchFAQEvent(text))
                }
            }
        })
    }

    private fun fetchFAQList() {
        // Observing with viewLifecycleOwner removes the observer in onDestroyView; every new view
        // calls fetchFAQList again.
        viewModel.fetchFAQList().observe(viewLifecycleOwner, { result: Result<BaseResponse<List<FAQInfo>>> ->
            when (result) {
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    dismissLoading()
                    // The success payload itself is not read here; the pages are built from
                    // viewModel.faqList.
                    updateContainerVP2()
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        context = requireContext(),
                        message = result.exception.message
                    )
                }
            }
        })
    }

    /**
     * Each call replaces the adapter and attaches a new tab mediator to the same TabLayout.
     */
    private fun updateContainerVP2() {
        // The view may already be destroyed when the result arrives
        val binding = _binding ?: return
        // Using childFragmentManager makes each page fragment a child of this fragment, tied to
        // the view lifecycle.
        binding.vp2.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount(): Int {
                return viewModel.faqList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Yields null instead of throwing when position is past the end of the list.
                val faq = viewModel.faqList.getOrNull(position)
                return FAQFragment.newInstance(faq)
            }
        }
        // Tabs follow the adapter's count, so a three-entry faqList gives tabs 0 to 2, each titled
        // with that entry's title.
        TabLayoutMediator(binding.tl, binding.vp2) { tab, position ->
            tab.text = viewModel.faqList[position].title
        }.attach()
    }
}
