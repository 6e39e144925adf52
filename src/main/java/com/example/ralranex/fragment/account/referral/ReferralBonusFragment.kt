/*
 * Shows referral bonus records filtered by a date range and a referral status, with a running
 * total and a list that loads more as it is scrolled. onViewCreated seeds both date inputs and the
 * view model, fills the status spinner, builds the list and runs the first fetch. Input listeners
 * are attached only once a fetch has answered. After that, every change to a date or the status
 * goes through conditionsChanged, which decides whether to fetch again, and over-scrolling past
 * the list's end asks for another page. Each result is observed on the view lifecycle and drawn by
 * updateData from the view model's list and counters.
 */
package com.example.ralranex.fragment.account.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.adapter.account.referral.ReferralBonusAdapter
import com.example.ralranex.component.OutlinedSpinner
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.dataObject.DateTime
import com.example.ralranex.dataObject.Result
import com.example.ralranex.databinding.FragmentReferralBonusBinding
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.viewModel.account.referral.ReferralBonusViewModel
import com.example.ralranex.toDisplayString
import com.example.ralranex.toPx
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class ReferralBonusFragment : Hilt_ReferralBonusFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws outside that window, so callbacks that may arrive later use _binding?.let instead.
     */
    private var _binding: FragmentReferralBonusBinding? = null
    private val binding: FragmentReferralBonusBinding
        get() = _binding!!
    private val viewModel: ReferralBonusViewModel by viewModels()
    /**
     * Makes setupListeners attach listeners only once, even though every fetch result calls it.
     */
    private var isListenersSet: Boolean = false
    /**
     * Set by the quick date buttons, which change both dates one after the other; it lets the
     * first of the two resulting changes pass without a fetch so that only one request goes out.
     */
    private var setStartAndEndDateAtTheSameTime: Boolean = false

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReferralBonusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        setupDates()
        setupSpinner()
        setupRV()
        conditionsChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupDates() {
        with(binding) {
            val today = Calendar.getInstance()
            val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
            val sevenDaysBefore = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -6) } // 7 days include today
            val fifteenDaysBefore = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -14) } // 15 days include today

            // set max date
            otiEndDate.setDate(today)
            viewModel.setEndDate(otiEndDate.getDate(DateTime.MAX))
            // Each input bounds the other: the end may not go before the start, and the start may
            // not pass today, giving a default window of seven days including today.
            otiEndDate.setMinDate(sevenDaysBefore)

            // set min date
            otiStartDate.setDate(sevenDaysBefore)
            viewModel.setStartDate(otiStartDate.getDate())
            otiStartDate.setMaxDate(today)

            // Trace for qoToday: the end date is set first, and its listener calls
            // conditionsChanged, which sees the flag, clears it and skips. The start date change
            // then calls conditionsChanged again, which fetches once with both dates in place.
            qoToday.setOnClickListener {
                setStartAndEndDateAtTheSameTime = true
                otiEndDate.setDate(today)
                otiStartDate.setDate(today)
            }
            qoYesterday.setOnClickListener {
                setStartAndEndDateAtTheSameTime = true
                otiEndDate.setDate(yesterday)
                otiStartDate.setDate(yesterday)
            }
            qoSevenDaysBefore.setOnClickListener {
                setStartAndEndDateAtTheSameTime = true
                otiEndDate.setDate(today)
                otiStartDate.setDate(sevenDaysBefore)
            }
            qoFifteenDaysBefore.setOnClickListener {
                setStartAndEndDateAtTheSameTime = true
                otiEndDate.setDate(today)
                otiStartDate.setDate(fifteenDaysBefore)
            }
        }
    }

    private fun setupSpinner() {
        viewModel.run {
            binding.osReferralState.setAdapter(
                generateReferralStatusDataList(requireContext()).let {
                    referralStatusList
                }
            )
        }
    }

    private fun setupRV() {
        binding.rvRecords.run {
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                    val scrollRange = super.scrollVerticallyBy(dy, recycler, state)

                    // Check if the user can no longer scroll further (reached the end of the list)
                    val overScroll = dy - scrollRange
                    if (overScroll > 0) { // Positive value indicates the user cannot scroll further
                        fetchReferralBonus()
                    }

                    return scrollRange
                }
            }
            setHasFixedSize(true)
            addItemDecoration(ItemDecoration(topInDp = 8.toPx()))
        }
    }

    /**
     * Single gate for every filter change: it either swallows the first half of a paired date
     * update or fetches.
     */
    private fun conditionsChanged() {
        if (setStartAndEndDateAtTheSameTime) {
            setStartAndEndDateAtTheSameTime = false
        } else {
            fetchReferralBonus()
        }
    }

    private fun fetchReferralBonus() {
        // Each call observes a fresh LiveData tied to viewLifecycleOwner, so its observer goes
        // away when the view is destroyed.
        viewModel.fetchReferralBonus().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {
                    showLoading()
                }
                is Result.APIException -> {
                    // Failures attach the listeners too, so the user can change the filters and
                    // trigger another request.
                    setupListeners()
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }
                is Result.Error -> {
                    setupListeners()
                    dismissLoading()
                    handleApiErrorResult(result)
                }
                is Result.Success -> {
                    // Listeners are attached only after the first answer, failed or not. The setDate
                    // calls in setupDates therefore run before any listener exists, and the only
                    // initial fetch comes from onViewCreated.
                    setupListeners()
                    updateData()
                    dismissLoading()
                }
            }
        }
    }

    private fun setupListeners() {
        if (!isListenersSet) {
            isListenersSet = true
            // The answer can arrive after the view is gone, hence the nullable binding here.
            _binding?.let { binding ->
                with(binding) {
                    otiEndDate.setListener(object : OutlinedTextInput.Listener {
                        override fun onTextChanged(s: CharSequence?) {
                            // A new end date becomes the start picker's maximum, and a new start
                            // date becomes the end picker's minimum below. If the text does not
                            // parse as yyyy-MM-dd, the bound stays as it was.
                            viewModel.setEndDate(otiEndDate.getDate(DateTime.MAX))

                            // update start date max date
                            DateHelper
                                .getInstance()
                                .parse("yyyy-MM-dd", otiEndDate.getDate())
                                ?.let { endDate ->
                                    otiStartDate.setMaxDate(Calendar.getInstance().apply { time = endDate })
                                }

                            conditionsChanged()
                        }
                    })
                    otiStartDate.setListener(object : OutlinedTextInput.Listener {
                        override fun onTextChanged(s: CharSequence?) {
                            viewModel.setStartDate(otiStartDate.getDate())

                            // update end date min date
                            DateHelper
                                .getInstance()
                                .parse("yyyy-MM-dd", otiStartDate.getDate())
                                ?.let { startDate ->
                                    otiEndDate.setMinDate(Calendar.getInstance().apply { time = startDate })
                                }

                            conditionsChanged()
                        }
                    })
                    osReferralState.setListener(object : OutlinedSpinner.Listener {
                        override fun onItemSelected(position: Int) {
                            // The chosen position is stored in the view model before
                            // conditionsChanged, so a resulting fetch uses it.
                            viewModel.selectReferralStatus(position)
                            conditionsChanged()
                        }
                    })
                }
            }
        }
    }

    private fun updateData() {
        _binding?.let { binding ->
            binding.actvTotalReferrerBonus.text = viewModel.totalReferrerBonus.toDisplayString()
            binding.mcvTotalReferrerBonus.visibility = View.VISIBLE
            if (viewModel.bonusRecordList.isEmpty()) {
                // An empty result removes the rows shown last time, counted by
                // previousRecordListCount, and then shows the no-data view in place of the list.
                binding.rvRecords.adapter?.notifyItemRangeRemoved(0, viewModel.previousRecordListCount)
                binding.rvRecords.visibility = View.GONE
                binding.clListNoData.root.visibility = View.VISIBLE
            } else {
                // Example: 20 rows are shown and the next page brings the list to 35 with a start
                // of 20, so 15 rows are inserted at position 20. A start of 0 is treated as a
                // fresh query and gets a new adapter over the view model's list.
                if (viewModel.bonusStartItemPosition > 0) { // positive start position mean load next page
                    binding.rvRecords.adapter?.notifyItemRangeInserted(
                        viewModel.bonusStartItemPosition,
                        viewModel.bonusRecordList.size - viewModel.bonusStartItemPosition
                    )
                } else {
                    binding.rvRecords.adapter = ReferralBonusAdapter(viewModel.bonusRecordList)
                }
                binding.clListNoData.root.visibility = View.GONE
                binding.rvRecords.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Factory with no arguments; it does nothing beyond calling the constructor.
         */
        fun newInstance(): ReferralBonusFragment = ReferralBonusFragment()
    }
}
