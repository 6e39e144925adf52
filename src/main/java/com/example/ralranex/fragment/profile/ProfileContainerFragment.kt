/*
 * Hosts a three-tab profile screen: a ViewPager2 pages between profile, change-password and wallet
 * pages, and TabLayoutMediator labels the matching tabs. The view binding is created in
 * onCreateView, used in onViewCreated to set up the toolbar and pager, and cleared in
 * onDestroyView, so it may only be read between those calls. Each time the screen pauses, it emits
 * a VIP bonus status event on the shared bus.
 */
package com.example.ralranex.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.ralranex.R
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.databinding.FragmentProfileContainerBinding
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.viewModel.profile.ProfileContainerViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileContainerFragment : Hilt_ProfileContainerFragment() {

    private var _binding: FragmentProfileContainerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null at those
     * times.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var appEventBus: AppEventBus
    private val viewModel: ProfileContainerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProfileContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        setupContainerVP2()
    }

    override fun onPause() {
        super.onPause()

        // Runs in the view lifecycle scope, so the emit is cancelled if the view is destroyed
        // while it is still suspended.
        viewLifecycleOwner.lifecycleScope.launch {
            appEventBus.emit(AppEvent.VIPBonusStatusChangedEvent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be collected while the fragment itself stays
        // alive, for example on the back stack.
        _binding = null
    }

    private fun setupContainerVP2() = with(binding) {
        // Built on this fragment, so pages are hosted by the child fragment manager and the view
        // lifecycle.
        vp2.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount(): Int = 3
            override fun createFragment(position: Int): Fragment {
                // Positions outside 0..2 fall back to the profile page, but with an item count of
                // 3 that branch is not reached.
                return when (position) {
                    0 -> ProfileFragment.newInstance()
                    1 -> ChangePasswordFragment.newInstance()
                    2 -> WalletFragment.newInstance()
                    else -> ProfileFragment.newInstance()
                }
            }
        }
        // Tab titles follow the same 0..2 order as createFragment, and attach keeps tab selection
        // and paging in sync.
        TabLayoutMediator(binding.tl, binding.vp2) { tab, pos ->
            when (pos) {
                0 -> tab.text = getString(R.string.profile_profile)
                1 -> tab.text = getString(R.string.profile_change_password)
                2 -> tab.text = getString(R.string.profile_bank_card_wallet)
            }
        }.attach()
    }

    companion object {
        fun newInstance() = ProfileContainerFragment()
    }

}
