/*
 * Shows a bet-record summary list in a RecyclerView, fetched with the date range and game type
 * kept in the parent fragment's shared container view model. A fetch starts on every resume and
 * whenever the app event bus emits BetRecordSearchConditionChanged. Results come back through the
 * view model's LiveData state, which toggles loading and then shows either the list or the no-data
 * panel. containerViewModel is set in onCreate, before any fetch reads its fields.
 */
package com.example.ralranex.fragment.account.betRecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.ralranex.adapter.account.BetRecordSummaryAdapter
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.Result
import com.example.ralranex.databinding.FragmentBetRecordBinding
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.toPx
import com.example.ralranex.viewModel.account.betRecord.BetRecordContainerViewModel
import com.example.ralranex.viewModel.account.betRecord.BetRecordSummaryViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BetRecordSummaryFragment : Hilt_BetRecordSummaryFragment() {

    private var _binding: FragmentBetRecordBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, which is why updateRV uses
     * _binding?.run instead.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var appEventBus: AppEventBus
    private val viewModel: BetRecordSummaryViewModel by viewModels()
    private lateinit var containerViewModel: BetRecordContainerViewModel

    companion object {
        fun newInstance(): BetRecordSummaryFragment {
            return BetRecordSummaryFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the parent fragment so sibling fragments share the same search conditions;
        // this throws IllegalStateException if the fragment is not hosted as a child.
        containerViewModel = ViewModelProvider(requireParentFragment())[BetRecordContainerViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBetRecordBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so it is cancelled in onDestroyView and
        // started again when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            appEventBus.events.collect { event ->
                when (event) {
                    is AppEvent.BetRecordSearchConditionChanged -> {
                        fetchReportList()
                    }
                    else -> {}
                }
            }
        }
        setupRV()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on each resume so the list matches the container's current conditions when the
        // screen returns.
        fetchReportList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // region SetupUI & Observer
    private fun setupRV() {
        binding.rv.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Adds 8.toPx() of bottom spacing under each row.
            addItemDecoration(ItemDecoration(bottom = 8.toPx()))
        }
    }

    /**
     * Internal visibility lets other code in the module request a refresh with the container's
     * current filters.
     */
    internal fun fetchReportList() {
        viewModel.fetchSummaryRecordList(
            containerViewModel.startDateString,
            containerViewModel.endDateString,
            containerViewModel.selectedGameTypeId
        )
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.fetchGameReportDataState().observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    dismissLoading()
                    updateRV()
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                }
            }
        }
    }
    // endregion

    private fun updateRV() {
        _binding?.run {
            // An empty result hides the list and shows the no-data layout instead.
            if (viewModel.recordList.isEmpty()) {
                rv.isVisible = false
                clNoData.root.isVisible = true
            } else {
                clNoData.root.isVisible = false
                rv.isVisible = true
                // The first non-empty result creates the adapter over viewModel.recordList, and
                // later results reuse it and redraw every row with notifyDataSetChanged.
                when (val adapter = rv.adapter) {
                    null -> {
                        rv.adapter = BetRecordSummaryAdapter(viewModel.recordList)
                    }
                    else -> adapter.notifyDataSetChanged()

                }
            }
        }
    }
}
