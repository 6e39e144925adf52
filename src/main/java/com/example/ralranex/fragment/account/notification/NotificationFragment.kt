/*
 * Shows one list of notifications, either system or announcement, chosen by the type passed in the
 * arguments and read once in onCreate. The view model owns the record lists and the fetching, and
 * the fragment reacts to its LiveData by showing or hiding loading, reporting errors and telling
 * the RecyclerView what changed. System notifications load page by page as the user scrolls past
 * either end of the list. Tapping an unread system item marks it read on the server, then
 * refreshes the unread count, and a reply tap may also open the reply screen.
 */
package com.example.ralranex.fragment.account.notification

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.R
import com.example.ralranex.adapter.account.NotificationAdapter
import com.example.ralranex.dataObject.NotificationType
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.account.notification.Record
import com.example.ralranex.databinding.FragmentNotificationBinding
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.viewModel.account.notification.NotificationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment() {

    private var _binding: FragmentNotificationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so code that can run after the
     * view is gone goes through _binding instead.
     */
    private val binding get() = _binding!!
    private val viewModel: NotificationViewModel by viewModels()
    @Inject lateinit var appEventBus: AppEventBus

    /**
     * Stays SYSTEM when no arguments are set or the stored value is not a NotificationType.
     */
    private var pageType: NotificationType = NotificationType.SYSTEM

    companion object {
        private const val ARG_KEY_PAGE_TYPE = "arg_key_toolbar_title"

        /**
         * Stores the type as a Serializable in the arguments so it survives the fragment being
         * recreated by the system.
         */
        fun newInstance(type: NotificationType) =
            NotificationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_KEY_PAGE_TYPE, type)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed getSerializable overload is used, and older versions cast the
            // untyped result instead; a missing key or a wrong type yields null and falls back to
            // SYSTEM.
            pageType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_KEY_PAGE_TYPE, NotificationType::class.java)
            } else {
                it.getSerializable(ARG_KEY_PAGE_TYPE) as? NotificationType
            } ?: NotificationType.SYSTEM
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager and observers must be in place before the first fetch, because the
        // results are delivered through them.
        setupRV()
        setupObservers()

        // Types other than SYSTEM and ANNOUNCEMENT fetch nothing and also get no layout manager in
        // setupRV.
        when(pageType) {
            NotificationType.SYSTEM -> {
                fetchSystemNotificationFirstPageData()
            }
            NotificationType.ANNOUNCEMENT -> {
                // Announcements arrive as one LiveData result rather than through the paging
                // observers, so loading, errors and the list update are handled right here.
                viewModel.fetchAnnouncementNotifications().observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is Result.APIException -> {
                            dismissLoading()
                            dialogHelper.showErrorMessage(
                                requireContext(),
                                message = result.exception.message,
                            )
                        }
                        is Result.Error -> {
                            dismissLoading()
                            handleApiErrorResult(result)
                        }
                        is Result.Loading -> showLoading()
                        is Result.Success -> {
                            dismissLoading()
                            updateRV()
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    private fun setupRV() {
        binding.rv.apply {
            when(pageType){
                NotificationType.SYSTEM -> {
                    // Paging is driven from scrollVerticallyBy rather than a scroll listener, so
                    // the part of a scroll that could not be applied shows that the list is
                    // already at an edge.
                    layoutManager = object : LinearLayoutManager(requireContext()){
                        override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                            val orig = super.scrollVerticallyBy(dy, recycler, state)
                            // For example, dy = 30 with only 10 pixels scrolled leaves 20, so the
                            // bottom was reached; dy = -25 with 0 scrolled leaves -25, so the top
                            // was reached. This runs on every scroll step at an edge, so the fetch
                            // calls can repeat while the user keeps dragging.
                            val leftOverDy = dy - orig

                            if (leftOverDy > 0){ // Load Page Data (scroll down)
                                viewModel.fetchSystemNotifications()
                            }
                            else if (leftOverDy < 0){ // Refresh Latest Page Data (scroll up)
                                fetchSystemNotificationFirstPageData()
                            }

                            return orig
                        }
                    }
                }
                NotificationType.ANNOUNCEMENT -> {
                    layoutManager = LinearLayoutManager(requireContext())
                }
                else -> Unit
            }
            // Tells the RecyclerView that content changes do not alter its own size, which lets it
            // skip relayouts of itself.
            setHasFixedSize(true)
        }
    }

    private fun setupObservers() {
        // Only shows the indicator; it is hidden by the completion, error or Result callbacks.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoading()
            }
        }

        // Fires once a system page is fully loaded and is the one place the paged list is pushed
        // to the adapter.
        viewModel.systemNotificationDataCompleteLiveData.observe(viewLifecycleOwner) { isDataFullyLoaded ->
            if (isDataFullyLoaded) {
                dismissLoading()
                updateRV()
            }
        }

        // A null message is ignored, so clearing the error does not dismiss anything.
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) { message ->
            message?.let {
                dismissLoading()
                dialogHelper.showErrorMessage(
                    context = requireContext(),
                    message = it,
                )
            }
        }

        // The count value is not used; each change only emits a read event, launched in the view's
        // scope so it is cancelled when the view is destroyed.
        viewModel.unreadSystemNotificationCountLiveData.observe(viewLifecycleOwner) { _ ->
            viewLifecycleOwner.lifecycleScope.launch {
                appEventBus.emit(AppEvent.ReadNotificationEvent(NotificationType.SYSTEM))
            }
        }
    }

    private fun fetchSystemNotificationFirstPageData() {
        // Resets paging before the fetch so the request starts again from the first page.
        viewModel.initSystemNotificationPage()
        viewModel.fetchSystemNotifications()
    }

    private fun updateRV() {
        // Returns quietly when the view is already destroyed, since responses can arrive after
        // onDestroyView.
        val rv = _binding?.rv ?: return

        when(pageType){
            NotificationType.SYSTEM -> {
                rv.adapter?.let {
                    // The first page replaces the whole list, so every row is redrawn. Later pages
                    // report the rows inserted from the position the view model gives.
                    when(viewModel.isFirstPage()){
                        true -> it.notifyDataSetChanged()
                        // For example, if the adapter now holds 30 items and the new page starts
                        // at 20, rows 20 to 29 are reported as inserted.
                        false -> viewModel.dataInsertPosition().let { start -> it.notifyItemRangeInserted(start, it.itemCount - start) }
                    }
                } ?: (NotificationAdapter(
                    viewModel.systemNotificationRecordList,
                    NotificationType.SYSTEM,
                    object : NotificationAdapter.Listener {
                        // The adapter holds the view model's list itself, so later pages and the
                        // read flags set here show up once the adapter is notified.
                        override fun onItemClicked(position: Int, record: Record) {
                            if (record.isRead != null){
                                // Only records explicitly marked unread and not flagged as replies
                                // trigger a read call; a null isRead does nothing.
                                if (record.isRead == false && record.isReply != true){
                                    viewModel.readNotification(record.id).observe(viewLifecycleOwner) { result ->
                                        when (result) {
                                            is Result.APIException -> {
                                                dismissLoading()
                                                dialogHelper.showErrorMessage(
                                                    requireContext(),
                                                    message = result.exception.message,
                                                )
                                            }
                                            is Result.Error -> {
                                                dismissLoading()
                                                handleApiErrorResult(result)
                                            }
                                            is Result.Loading -> showLoading()
                                            is Result.Success -> {
                                                dismissLoading()
                                                // The record object is updated in place, which the
                                                // adapter sees because it shares the list.
                                                record.isRead = true
                                                rv.adapter?.notifyItemChanged(position)
                                                fetchUnreadCount()
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        override fun onReplyClicked(position: Int, record: Record) {
                            // Records without an unread count ignore the reply tap entirely.
                            val unreadCount = record.unreadCount ?: return
                            // Marks the record read first when it is not yet read, including a
                            // null flag, or when it has unread messages and a non-empty message
                            // list; otherwise it opens the reply screen at once.
                            if (record.isRead != true || (unreadCount > 0 && record.messageList.isNotEmpty())
                            ) {
                                viewModel.readNotification(record.id)
                                    .observe(viewLifecycleOwner) { result ->
                                        when (result) {
                                            is Result.APIException -> {
                                                dismissLoading()
                                                dialogHelper.showErrorMessage(
                                                    requireContext(),
                                                    message = result.exception.message,
                                                )
                                            }
                                            is Result.Error -> {
                                                dismissLoading()
                                                handleApiErrorResult(result)
                                            }
                                            is Result.Loading -> showLoading()
                                            is Result.Success -> {
                                                dismissLoading()
                                                record.isRead = true
                                                rv.adapter?.notifyItemChanged(position)
                                                // Opening the reply screen waits until the unread
                                                // count refresh succeeds, so a failed read or count
                                                // request leaves the user on this list.
                                                fetchUnreadCount(
                                                    gotoReplyPage = true,
                                                    record = record
                                                )
                                            }
                                        }
                                    }
                            }
                            else {
                                gotoNotificationReply(record)
                            }
                        }

                    }
                )).also { rv.adapter = it }
                // Runs after both the first-time adapter creation and later notifications, so the
                // view model learns that every page it delivered has been applied.
                viewModel.adapterUpdateCompleted()
            }
            NotificationType.ANNOUNCEMENT -> {
                rv.adapter?.let {
                    it.notifyDataSetChanged()
                } ?: (NotificationAdapter(viewModel.announcementNotificationRecordList, NotificationType.ANNOUNCEMENT)).also {
                    rv.adapter = it
                }
            }
            else -> Unit
        }
    }

    /**
     * Each call observes a new LiveData returned by the view model, and the reply screen opens
     * only when gotoReplyPage is true and a record was passed.
     */
    private fun fetchUnreadCount(gotoReplyPage: Boolean = false, record: Record? = null) {
        viewModel.fetchUnreadCount().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = result.exception.message,
                    )
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    dismissLoading()
                    if (gotoReplyPage) {
                        record?.let { gotoNotificationReply(it) }
                    }
                }
            }
        }
    }

    private fun gotoNotificationReply(record: Record) {
        // Missing titles or creation times are passed as empty strings, and the reply screen is
        // added into the activity's cl_home_container.
        fragmentHelper.addFragment(
            activity = requireActivity(),
            containerResId = R.id.cl_home_container,
            fragment = NotificationReplyFragment.newInstance(
                id = record.id,
                title = record.title ?: "",
                date = record.createdTime ?: ""
            ),
        )
    }
}
