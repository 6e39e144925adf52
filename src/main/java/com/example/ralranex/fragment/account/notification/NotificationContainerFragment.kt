/*
 * Builds a notifications screen from a ViewPager2 and a TabLayout. Both are driven by the view
 * model's notificationTypeList, so the pages and the tabs line up by position. The system tab uses
 * its own inflated view, which holds a count badge. That badge is filled once during setup and
 * refilled whenever the app event bus reports a system notification as read. Both bindings are
 * held only while the view exists.
 */
package com.example.ralranex.fragment.account.notification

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
import com.example.ralranex.dataObject.NotificationType
import com.example.ralranex.databinding.FragmentNotificationContainerBinding
import com.example.ralranex.databinding.ViewCountTabBinding
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.viewModel.account.notification.NotificationContainerViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The notifications page: a system tab, whose tab shows the unread count, and an announcement tab,
 * each a NotificationFragment.
 */
@AndroidEntryPoint
class NotificationContainerFragment : Hilt_NotificationContainerFragment() {

    companion object {
        private const val ARG_KEY_TOOLBAR_TITLE = "arg_key_toolbar_title"

        /**
         * The title goes into the arguments so that a recreated fragment still has it;
         * onViewCreated reads it back with an empty default.
         */
        fun newInstance(title: String) =
            NotificationContainerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_TOOLBAR_TITLE, title)
                }
            }
    }

    private var _binding: FragmentNotificationContainerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Inflated with no parent so that it can become the system tab's custom view; it is nullable
     * so that onDestroyView can drop it.
     */
    private var systemTabBinding: ViewCountTabBinding? = null
    private val viewModel: NotificationContainerViewModel by viewModels()
    @Inject lateinit var appEventBus: AppEventBus

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNotificationContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar, arguments?.getString(ARG_KEY_TOOLBAR_TITLE, ""))

        // 系統分頁的 tab view
        systemTabBinding = ViewCountTabBinding.inflate(layoutInflater).also {
            it.actvTabName.text = getString(R.string.common_system)
        }
        // Fills the badge before setupVP2 hands the view to its tab, so the tab shows the count
        // from the start.
        updateUnreadCount()
        setupVP2()

        // A system notification read in the tab lowers the count.
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so collecting stops when the view is destroyed;
            // events of other kinds, and reads of announcements, leave the badge as it is.
            appEventBus.events.collect { event ->
                if (event is AppEvent.ReadNotificationEvent && event.type == NotificationType.SYSTEM) {
                    updateUnreadCount()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once these are null, a late updateUnreadCount finds no badge and does nothing.
        systemTabBinding = null
        _binding = null
    }

    private fun setupVP2() {
        val typeList = viewModel.notificationTypeList
        // Each page is a NotificationFragment made for the type at that position, hosted through
        // this fragment's child fragment manager.
        binding.vp2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = typeList.size

            override fun createFragment(position: Int): Fragment = NotificationFragment.newInstance(typeList[position])
        }
        // Uses the same typeList as the adapter, so each tab matches the page at its position.
        TabLayoutMediator(binding.tl, binding.vp2) { tab, position ->
            when (typeList[position]) {
                NotificationType.SYSTEM -> tab.customView = systemTabBinding?.root
                NotificationType.ANNOUNCEMENT -> tab.text = getString(R.string.common_announcement)
            }
        }.attach()
    }

    /**
     * Over 99 shows as more_than_99; no unread hides the count.
     */
    private fun updateUnreadCount() {
        val count = viewModel.getUnreadNotificationCount()
        systemTabBinding?.actvCount?.apply {
            // For example, 120 shows more_than_99, 5 shows "5", and 0 sets "0" but is hidden by
            // the next line.
            text = if (count > 99) getString(R.string.more_than_99) else count.toString()
            visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }
}
