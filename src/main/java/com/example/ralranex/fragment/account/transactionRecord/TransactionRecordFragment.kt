/*
 * Shows a paged list of transaction records for one request value passed in as a fragment
 * argument, filtered by a date range read from an activity-scoped container view model. The list
 * reloads from page one on every resume and whenever the app event bus reports a changed search
 * condition, and scrolling past the end loads the next page. Each fetch yields Result states that
 * show loading, report errors or refresh the recycler view. The adapter is built once from the
 * view model's record list and afterwards is only notified of full reloads or appended ranges.
 */
package com.example.ralranex.fragment.account.transactionRecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.toPx
import com.example.ralranex.adapter.account.TransactionRecordAdapter
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.Result
import com.example.ralranex.databinding.FragmentTransactionRecordBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.viewModel.account.transactionRecord.TransactionRecordContainerViewModel
import com.example.ralranex.viewModel.account.transactionRecord.TransactionRecordViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TransactionRecordFragment : Hilt_TransactionRecordFragment() {

    companion object {
        private const val ARG_KEY_REQUEST_VALUE = "arg_key_request_value"
        /**
         * The request value goes in the arguments bundle so onCreate can read it back whenever the
         * framework recreates the fragment.
         */
        fun newInstance(requestValue: String) =
            TransactionRecordFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_REQUEST_VALUE, requestValue)
                }
            }
    }

    private var _binding: FragmentTransactionRecordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: TransactionRecordViewModel by viewModels()
    /**
     * Taken from the activity's ViewModelProvider, so its date range is shared with everything
     * else scoped to that activity.
     */
    private lateinit var containerViewModel: TransactionRecordContainerViewModel
    @Inject
    lateinit var appEventBus: AppEventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { it ->
            val data = it.getString(ARG_KEY_REQUEST_VALUE, "")
            data?.let { viewModel.setRequestValue(it) }
        }
        val activity = requireActivity()
        // Set in onCreate so it exists before onResume triggers the first fetch.
        containerViewModel = ViewModelProvider(activity)[TransactionRecordContainerViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransactionRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is bound to the view lifecycle and stops at onDestroyView; only
        // search-condition changes restart paging.
        viewLifecycleOwner.lifecycleScope.launch {
            appEventBus.events.collect { event ->
                when (event) {
                    is AppEvent.TransactionRecordSearchConditionChanged -> {
                        fetchFirstPageRecordList()
                    }
                    else -> {
                        // Ignore
                    }
                }

            }
        }

        setupRV()
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen reloads from the first page.
        fetchFirstPageRecordList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupRV() {
        binding.rv.apply {
            // Load the next page when the list is scrolled past its end
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun scrollVerticallyBy(
                    dy: Int,
                    recycler: RecyclerView.Recycler,
                    state: RecyclerView.State
                ): Int {
                    val scrolled = super.scrollVerticallyBy(dy, recycler, state)
                    // A positive leftover means the list hit its end while scrolling down: for
                    // example, dy 30 with only 10 scrolled leaves 20, which triggers the next
                    // page.
                    if (dy - scrolled > 0) {
                        fetchRecordList()
                    }
                    return scrolled
                }
            }

            // Tells the recycler view that content changes do not alter its own size.
            setHasFixedSize(true)
            addItemDecoration(
                ItemDecoration(
                    right = 8.toPx()
                )
            )
        }
    }

    /**
     * Resets the page counter before fetching, so the result is treated as a first page in
     * updateRV.
     */
    fun fetchFirstPageRecordList() {
        viewModel.resetCurrentPage()
        fetchRecordList()
    }

    private fun fetchRecordList() {
        // Each call observes a new LiveData, and the date strings are read at call time, so the
        // container's current range applies.
        viewModel.fetchRecordList(containerViewModel.startDateString, containerViewModel.endDateString).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    // Errors carrying an exception show its message in a dialog; other errors go
                    // to the base fragment's handler.
                    dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                }

                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }

                is Result.Loading -> {
                    showLoading()
                }

                is Result.Success -> {
                    dismissLoading()
                    updateRV()
                }
            }
        }
    }

    private fun updateRV() {
        // If the view is already gone, no views are touched, but the view model is still told the
        // update finished.
        _binding?.let {
            if (viewModel.recordList.isEmpty()) {
                it.rv.isVisible = false
                it.clNoData.root.isVisible = true
            } else {
                it.clNoData.root.isVisible = false
                it.rv.isVisible = true
                if (it.rv.adapter != null) {
                    if (viewModel.isFirstPage()) {
                        it.rv.adapter?.notifyDataSetChanged()
                    } else {
                        // Later pages only append; with 20 records and an insert position of 10,
                        // ten items are announced at position 10.
                        val insertPosition = viewModel.dataInsertPosition()
                        it.rv.adapter?.notifyItemRangeInserted(
                            insertPosition,
                            viewModel.recordList.size - insertPosition
                        )
                    }
                } else {
                    // The first non-empty result creates the adapter with the record list and
                    // currency unit; later results only notify it.
                    it.rv.adapter =
                        TransactionRecordAdapter(viewModel.recordList, viewModel.currencyUnit)
                }
            }
        }
        viewModel.adapterUpdateCompleted()
    }

}
