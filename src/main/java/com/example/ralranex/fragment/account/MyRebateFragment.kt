/*
 * Shows a paged list of rebate records, filtered by a date range and a status chip, with a claim
 * action on each record. onViewCreated wires up the date inputs, chips, list and observers, then
 * asks the view model for the essential data. Any filter change resets the page and refetches
 * through fetchFirstPageRecordList. Results come back as LiveData of Result and drive the loading
 * indicator, error dialogs and list refreshes. The record list lives in the view model and is
 * handed to the adapter once, so later refreshes only notify the adapter.
 */
package com.example.ralranex.fragment.account

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.example.ralranex.R
import com.example.ralranex.adapter.account.MyRebateAdapter
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.dataObject.DateTime
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.rebate.ExplanationInfo
import com.example.ralranex.dataObject.account.rebate.Record
import com.example.ralranex.databinding.FragmentMyRebateBinding
import com.example.ralranex.getAttrColor
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.toPx
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.viewModel.account.MyRebateViewModel
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class MyRebateFragment : Hilt_MyRebateFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentMyRebateBinding? = null
    private val binding get() = _binding!!

    private val viewModel : MyRebateViewModel by viewModels()

    companion object {
        private const val ARG_KEY_TOOLBAR_TITLE = "arg_key_toolbar_title"
        // The title travels in the arguments Bundle, so it is restored when the system recreates
        // the fragment.
        fun newInstance(toolbarTitle : String) = MyRebateFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_KEY_TOOLBAR_TITLE, toolbarTitle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyRebateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing title falls back to an empty string; with no arguments at all, null is passed.
        setupToolbar(binding.toolbar, arguments?.getString(ARG_KEY_TOOLBAR_TITLE, ""))
        setupDates()
        setupChipGroup()
        setupRV()
        setupObservers()

        // Runs after setupDates has pushed the default range into the view model. Completion is
        // reported through essentialDataCompleteLiveData, not through a returned LiveData.
        viewModel.fetchEssentialData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupChipGroup() {
        val cg = binding.cg
        // The first chip is checked before the listener is attached, so this default selection
        // neither sets a status nor fetches. Its highlight style is therefore applied by hand
        // below.
        cg.check(cg.getChildAt(0).id)
        (cg.getChildAt(0) as? Chip)?.apply {
            setTextAppearance(R.style.DesTitle_Bold)
            setTextColor(ContextCompat.getColor(requireContext(), cg.context.getAttrColor(R.attr.diff_home_max_rebate_text_color)))
        }
        // Every chip is first reset to the plain style. Each checked chip is then highlighted,
        // pushes its label as the status and refetches from page one.
        cg.setOnCheckedStateChangeListener { group, checkedIds ->
            for (i in 0..group.childCount) {
                (group.getChildAt(i) as? Chip)?.apply {
                    setTextAppearance(R.style.DesTitle)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.t1_4))
                }
            }
            checkedIds.forEach {
                (group.findViewById<Chip>(it)).apply {
                    setTextAppearance(R.style.DesTitle_Bold)
                    setTextColor(ContextCompat.getColor(requireContext(), cg.context.getAttrColor(R.attr.diff_home_max_rebate_text_color)))
                    // The status comes from the chip's visible text, so the view model works from
                    // the label rather than an id.
                    viewModel.setStatusString(requireContext(), text.toString())
                    fetchFirstPageRecordList()
                }
            }
        }
    }

    private fun setupDates() {
        binding.apply {
            // The default range is seven days inclusive: if today is the 10th, the start becomes
            // the 4th (10 minus 6).
            val endCal = Calendar.getInstance()
            val startCal = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, -6)
            }
            otiEndDate.setDate(endCal)
            // The end date is read with DateTime.MAX while the start date uses the default form.
            viewModel.setEndDate(otiEndDate.getDate(DateTime.MAX))

            // Each input bounds the other: the end cannot fall before the start, and the start
            // cannot pass the end.
            otiEndDate.setMinDate(startCal)
            otiStartDate.setDate(startCal)
            viewModel.setStartDate(otiStartDate.getDate())

            otiStartDate.setMaxDate(endCal)

            // The listeners are attached only after the initial dates are set, so those first
            // setDate calls cannot reach this refetch.
            otiEndDate.setListener(object : OutlinedTextInput.Listener {

                override fun onTextChanged(s: CharSequence) {
                    viewModel.setEndDate(otiEndDate.getDate(DateTime.MAX))

                    // If the text does not parse as yyyy-MM-dd, the start input's max bound stays
                    // unchanged, but the list is still refetched.
                    DateHelper.getInstance().parse("yyyy-MM-dd", otiEndDate.getDate())?.let {
                        otiStartDate.setMaxDate(Calendar.getInstance().apply {
                            time = it
                        })
                    }

                    fetchFirstPageRecordList()
                }

            })

            otiStartDate.setListener(object : OutlinedTextInput.Listener {

                override fun onTextChanged(s: CharSequence) {
                    viewModel.setStartDate(otiStartDate.getDate())

                    DateHelper.getInstance().parse("yyyy-MM-dd", otiStartDate.getDate())?.let {
                        otiEndDate.setMinDate(Calendar.getInstance().apply {
                            time = it
                        })
                    }
                    fetchFirstPageRecordList()
                }

            })
        }
    }

    private fun setupRV() {
        binding.rvRebate.apply {
            // Scrolling past the end loads the next page
            layoutManager = object : androidx.recyclerview.widget.LinearLayoutManager(requireContext()) {
                // super returns the distance actually scrolled. Any shortfall against dy means the
                // list hit its bottom, for example dy 30 and scrolled 12 gives 18, which requests
                // another page. Upward scrolls give a negative dy and never trigger a fetch.
                override fun scrollVerticallyBy(dy: Int, recycler: androidx.recyclerview.widget.RecyclerView.Recycler, state: androidx.recyclerview.widget.RecyclerView.State): Int {
                    val scrollRange = super.scrollVerticallyBy(dy, recycler, state)
                    val overScroll = dy - scrollRange
                    if (overScroll > 0) {
                        fetchRebateHistoryList()
                    }
                    return scrollRange
                }
            }
            setHasFixedSize(true)
            addItemDecoration(ItemDecoration(bottom = 8.toPx()))
        }
    }

    private fun setupObservers() {
        // Only a true value is acted on; hiding the indicator is left to the completion and error
        // paths.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) showLoading()
        }

        viewModel.essentialDataCompleteLiveData.observe(viewLifecycleOwner) {
            if (it) {
                dismissLoading()
                updateExplanation()
                updateRV()
            }
        }

        // Null messages are skipped, so clearing the error in the view model shows nothing.
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            it?.let {
                dismissLoading()
                dialogHelper.showErrorMessage(requireContext(), message = it)
            }
        }
    }

    private fun fetchRebateHistoryList() {
        // Each call returns a fresh LiveData tied to the view lifecycle. Page tracking stays in
        // the view model, and this method only reacts to the outcome.
        viewModel.fetchRebateHistoryList().observe(viewLifecycleOwner) { res ->
            when (res) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = res.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(res)
                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    dismissLoading()
                    updateRV()
                }
                else -> {  }
            }
        }
    }

    private fun updateExplanation() {
        // Returns early once the view is gone, since binding would throw.
        if (_binding == null) return

        // The explanation icon and text appear only when the view model holds info, and both open
        // the same dialog.
        viewModel.explanationInfo?.let { info ->
            binding.apply {
                acivRebateExplanationIcon.visibility = View.VISIBLE
                actvRebateExplanation.visibility = View.VISIBLE
                acivRebateExplanationIcon.setOnClickListener { showExplanationDialog(info) }
                actvRebateExplanation.setOnClickListener { showExplanationDialog(info) }
            }
        } ?: run {
            binding.apply {
                acivRebateExplanationIcon.visibility = View.GONE
                actvRebateExplanation.visibility = View.GONE
            }
        }
    }

    private fun showExplanationDialog(info: ExplanationInfo) {
        // Each content line is prefixed with a newline, so ["A","B"] gives "\nA\nB" and the
        // message starts on a blank line. Null contents give an empty message.
        var explanationString = ""
        info.contents?.forEach {
            explanationString += "\n$it"
        }

        dialogHelper.showMessage(requireContext(), getString(R.string.common_my_rebate), message = explanationString, messageGravity = Gravity.START)
    }

    private fun updateRV() {
        if (_binding == null) return

        binding.apply {
            // An empty list swaps the RecyclerView for the no-data layout.
            if (viewModel.rebateRecordList.isEmpty()) {
                rvRebate.visibility = View.GONE
                clNoData.root.visibility = View.VISIBLE
            } else {
                clNoData.root.visibility = View.GONE
                rvRebate.visibility = View.VISIBLE

                // The adapter is created once, over the view model's list. Later updates only
                // notify it, which depends on that same list instance being changed in place.
                rvRebate.adapter?.let {
                    rvRebate.adapter?.notifyDataSetChanged()
                } ?: run {
                    rvRebate.adapter = MyRebateAdapter(viewModel.rebateRecordList, object: MyRebateAdapter.Listener {
                        override fun onClaimClicked(record: Record) {
                            claim(record.rebateId)
                        }
                    })
                }
            }
        }
        // Tells the view model that the refreshed data has been shown.
        viewModel.adapterUpdateCompleted()
    }

    private fun claim(rebateId : Int) {
        viewModel.claimRebate(rebateId).observe(viewLifecycleOwner) { res ->
            when (res) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = res.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(res)
                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    // A successful claim reloads from page one so the record's new state appears.
                    // Loading is not dismissed here; the following fetch handles it.
                    fetchFirstPageRecordList()
                }
                else -> {  }
            }
        }
    }

    private fun fetchFirstPageRecordList() {
        // The page counter must be reset before fetching, or the request would continue from the
        // last loaded page.
        viewModel.resetCurrentPage()
        fetchRebateHistoryList()
    }

}
