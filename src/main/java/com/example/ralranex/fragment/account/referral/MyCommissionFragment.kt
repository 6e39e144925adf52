/*
 * Shows a paged list of referral commission records, filtered by a date range and a referral
 * status held in MyCommissionViewModel. onViewCreated sets the default dates, the status spinner
 * and the RecyclerView, then asks for the first page. Each fetch returns LiveData that is observed
 * here. The first result of any kind attaches the filter listeners, and success updates the list
 * by either swapping the adapter or notifying an inserted range. Scrolling past the end asks for
 * the next page, and the flag setStartAndEndDateAtTheSameTime lets a quick date option change both
 * dates and still fetch once.
 */
package com.example.ralranex.fragment.account.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.R
import com.example.ralranex.adapter.account.referral.ReferralCommissionAdapter
import com.example.ralranex.component.OutlinedSpinner
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.dataObject.DateTime
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.referral.commission.CommissionRecord
import com.example.ralranex.databinding.FragmentMyCommissionBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.toPx
import com.example.ralranex.viewModel.account.referral.MyCommissionViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class MyCommissionFragment : Hilt_MyCommissionFragment() {

    /**
     * Holds the selected dates, the status selection, the record list and the paging positions
     * that updateData reads.
     */
    private val viewModel : MyCommissionViewModel by viewModels()

    companion object{
        fun newInstance() = MyCommissionFragment()
    }

    private var _binding: FragmentMyCommissionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and it throws outside that window, so the
     * asynchronous callbacks below use _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Listeners are attached after the first fetch returns, so the setDate calls in setupDates do
     * not trigger extra fetches.
     */
    private var isListenersSet = false
    /**
     * Set by the quick date options before they change both dates, and cleared by the first
     * conditionsChanged call that follows.
     */
    private var setStartAndEndDateAtTheSameTime = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyCommissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setupToolbar(this)
        }
        // Dates go into the view model first, so the fetch started by conditionsChanged already
        // has its range.
        setupDates()
        setupSpinner()
        setupRV()

        // The flag is still false here, so this always fetches the first page.
        conditionsChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupDates() {
        binding.apply {
            // An offset of -6 gives seven days including today, so today the 20th gives a start of
            // the 14th. Likewise -14 gives fifteen days.
            val today = Calendar.getInstance()
            val yesterday = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, -1)
            }
            val sevenDaysBefore = Calendar.getInstance().apply{
                add(Calendar.DAY_OF_YEAR, -6)
            }
            val fifteenDaysBefore = Calendar.getInstance().apply{
                add(Calendar.DAY_OF_YEAR, -14)
            }
            otiEndDate.setDate(today)
            // The end bound is read with DateTime.MAX, while the start bound at 81 uses the
            // default getDate.
            viewModel.setEndDate(otiEndDate.getDate(DateTime.MAX))
            // The end date's minimum and the start date's maximum limit each other, so the pickers
            // cannot produce an inverted range.
            otiEndDate.setMinDate(sevenDaysBefore)

            otiStartDate.setDate(sevenDaysBefore)
            viewModel.setStartDate(otiStartDate.getDate())
            otiStartDate.setMaxDate(today)

            qoToday.setOnClickListener {
                // The end date is set first, so its listener consumes the flag and the start
                // date's change performs the single fetch.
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

    private fun setupSpinner(){
        binding.apply {
            viewModel.generateReferralStatusDataList(requireContext())
            osReferralState.setAdapter(viewModel.referralStatusList)
        }
    }

    private fun setupRV(){
        binding.rvRecords.apply {
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                    // The super call returns the distance actually scrolled. For example, asking
                    // for dy=40 and getting 10 leaves 30 unconsumed, which means the list hit its
                    // bottom.
                    val scrollRange = super.scrollVerticallyBy(dy, recycler, state)
                    // Scrolled past the end of the list: load the next page
                    if (dy - scrollRange > 0)
                        fetchReferralCommission()
                    return scrollRange
                }
            }
            // Marks the RecyclerView's own size as fixed, so adapter changes do not trigger a full
            // relayout.
            setHasFixedSize(true)
            addItemDecoration(
                ItemDecoration(
                    0, 0, 0,
                    8.toPx()
                )
            )
        }
    }

    private fun fetchReferralCommission(){
        // Each call creates new LiveData tied to viewLifecycleOwner, so its observer is dropped
        // when the view is destroyed.
        viewModel.fetchReferralCommission().observe(viewLifecycleOwner){ result ->
            when (result) {
                is Result.Error -> {
                    // Listeners are attached even on failure, so the user can still change the
                    // filters and retry.
                    setupListeners()
                    dismissLoading()
                    dialogHelper.showErrorMessage(context = requireContext(),
                        message = result.message)
                }

                is Result.Loading -> {
                    showLoading()
                }

                is Result.Success -> {
                    setupListeners()
                    // The list is refreshed before the loading indicator is hidden.
                    updateData()
                    dismissLoading()
                }

                is Result.APIException->{
                    setupListeners()
                    dismissLoading()
                    dialogHelper.showErrorMessage(context = requireContext(),
                        message = result.exception.message)
                }
            }
        }
    }

    private fun setupListeners(){
        if (!isListenersSet) {
            isListenersSet = true
            // The result can arrive after the view is gone, so nothing is attached when _binding
            // is null.
            _binding?.let { binding ->
                binding.apply {
                    otiEndDate.setListener(object : OutlinedTextInput.Listener {
                        override fun onTextChanged(s: CharSequence) {
                            // The start date's maximum is kept in step with the new end date.
                            viewModel.setEndDate(otiEndDate.getDate(DateTime.MAX))
                            // If the text does not parse as yyyy-MM-dd, the constraint stays
                            // unchanged but the fetch below still runs.
                            DateHelper.getInstance().parse("yyyy-MM-dd", otiEndDate.getDate())?.let {
                                otiStartDate.setMaxDate(
                                    Calendar.getInstance().apply{
                                        time = it
                                    })
                            }
                            conditionsChanged()
                        }
                    })

                    otiStartDate.setListener(object : OutlinedTextInput.Listener {
                        override fun onTextChanged(s: CharSequence) {
                            viewModel.setStartDate(otiStartDate.getDate())
                            DateHelper.getInstance().parse("yyyy-MM-dd", otiStartDate.getDate())?.let {
                                otiEndDate.setMinDate(Calendar.getInstance().apply{
                                    time = it
                                })
                            }
                            conditionsChanged()
                        }
                    })

                    osReferralState.setListener(object : OutlinedSpinner.Listener {
                        override fun onItemSelected(position: Int) {
                            // The selection goes to the view model before the refetch, so the new
                            // status applies to it.
                            viewModel.selectReferralStatus(position)
                            conditionsChanged()
                        }
                    })
                }
            }
        }
    }

    // When both dates are set together, skip the fetch for the first change and fetch on the second
    private fun conditionsChanged(){
        if (setStartAndEndDateAtTheSameTime){
            setStartAndEndDateAtTheSameTime = false
        }
        else{
            fetchReferralCommission()
        }
    }

    private fun updateData(){
        _binding?.apply{
            if (viewModel.commissionRecordList.isEmpty()){
                // Tells the current adapter that all previously shown items are gone, using the
                // count the view model kept, then swaps the list for the empty-state layout.
                rvRecords.adapter?.notifyItemRangeRemoved(0, viewModel.previousRecordListCount)
                rvRecords.visibility = View.GONE
                clListNoData.apply {
                    root.visibility = View.VISIBLE
                }
            }
            else{
                // A positive start position means a later page was appended. For example, a start
                // of 20 with 35 records notifies 15 items inserted at 20.
                if (viewModel.recordStartItemPosition > 0){
                    rvRecords.adapter?.notifyItemRangeInserted(viewModel.recordStartItemPosition,
                        viewModel.commissionRecordList.size - viewModel.recordStartItemPosition)
                }
                else{
                    // A start position of 0 means a fresh result set, so a new adapter is built
                    // over the view model's list.
                    rvRecords.adapter = ReferralCommissionAdapter(viewModel.commissionRecordList, object :
                        ReferralCommissionAdapter.Listener {
                        override fun onItemSelected(record: CommissionRecord) {
                            // Tapping a record opens its details in the home container on top of
                            // this fragment.
                            fragmentHelper.addFragment(requireActivity(), R.id.cl_home_container,
                                CommissionDetailsFragment.newInstance(record))
                        }
                    })
                }
                clListNoData.apply {
                    root.visibility = View.GONE
                }
                // The list is shown again in case an earlier empty result had hidden it.
                rvRecords.visibility = View.VISIBLE
            }
        }
    }
}
