/*
 * Shows the KYC verification levels as tabbed ViewPager2 pages, each hosting a KycLevelFragment.
 * When the view is created it sets the toolbar title from the fragment arguments, starts the KYC
 * record fetch and starts observing the view model. The fetch observer only drives the loading
 * indicator and error dialogs. The pager and tabs are built later, when the view model publishes a
 * KycRecord on kycLevelTitleAndDescLiveData. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package com.example.ralranex.fragment.account.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.ralranex.R
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.kyc.KycRecord
import com.example.ralranex.databinding.FragmentKcyContainerBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.viewModel.account.kyc.KycViewModel
import com.google.android.material.tabs.TabLayoutMediator

class KycContainerFragment : BaseFragment() {

    private var _binding: FragmentKcyContainerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentKcyContainerBinding
        get() = _binding!!

    private val viewModel by viewModels<KycViewModel>()

    companion object {
        private const val ARG_KEY_TOOLBAR_TITLE = "arg_key_toolbar_title"

        // The title goes into the arguments Bundle, so it is still available when the system
        // recreates the fragment.
        fun newInstance(toolbarTitle: String): KycContainerFragment {
            val fragment = KycContainerFragment()
            val args = Bundle().apply {
                putString(ARG_KEY_TOOLBAR_TITLE, toolbarTitle)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKcyContainerBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops it from holding the old view hierarchy after the view is
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty title if the key is missing, but the title is null when the
        // fragment has no arguments at all.
        val toolbarTitle = arguments?.getString(ARG_KEY_TOOLBAR_TITLE, "")
        setupToolbar(binding.toolbar, toolbarTitle)
        fetchKycRecordList()
        setupObservers()
    }

    private fun fetchKycRecordList() {
        viewModel.fetchKycRecordList(false).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    dismissLoading()
                }
            }
        }
    }

    private fun setupObservers() {
        viewModel.kycLevelTitleAndDescLiveData.observe(viewLifecycleOwner) { kycRecord ->
            kycRecord?.let { setupContainerVP2(it) }
        }

        // The emitted value is ignored, so every emission shows the same size-limit dialog.
        viewModel.uploadedSizeReachedLimitLiveData.observe(viewLifecycleOwner) {
            dialogHelper.showErrorMessage(requireContext(), message = getString(R.string.image_size_exceeds_limit))
        }
    }

    private fun setupContainerVP2(kycRecord: KycRecord) {
        with(binding) {
            // With swiping off, pages change only when a tab is selected.
            vp2.isUserInputEnabled = false
            // Throws if level is null. ViewPager2 also rejects a limit of 0, so a level of 0 fails
            // here.
            vp2.offscreenPageLimit = kycRecord.level!!
            vp2.adapter = object : FragmentStateAdapter(this@KycContainerFragment) {
                override fun getItemCount(): Int =
                    kycRecord.level!!

                override fun createFragment(position: Int): Fragment =
                    when (position) {
                        0 -> {
                            KycLevelFragment.newInstance(1, kycRecord.level1Description)
                        }

                        1 -> {
                            KycLevelFragment.newInstance(2, kycRecord.level2Description)
                        }

                        else -> {
                            KycLevelFragment.newInstance(1, kycRecord.level1Description)
                        }
                    }
            }
            // Tabs past position 1 get no text.
            TabLayoutMediator(tabLayout, vp2) { tab, position ->
                when (position) {
                    0 -> {
                        tab.text = kycRecord.level1Name
                    }

                    1 -> {
                        tab.text = kycRecord.level2Name
                    }
                }
            }.attach()
        }
    }
}
