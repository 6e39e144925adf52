/*
 * Builds the bet record screen: a start and end date pair with quick range buttons, settle status
 * and game type spinners, and a two-page ViewPager2 holding the detail and summary pages. Each
 * filter change is written to BetRecordContainerViewModel and then announced by emitting
 * BetRecordSearchConditionChanged on the AppEventBus. The view model is created in onCreate, and
 * onViewCreated wires the dates, then the pager, then the spinners. The
 * setStartAndEndDateAtTheSameTime flag lets a quick button's two date writes yield one event. The
 * game type spinner is filled only after its list has been fetched.
 */
package com.example.ralranex.fragment.account.betRecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.example.ralranex.R
import com.example.ralranex.component.OutlinedSpinner
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.DateTime
import com.example.ralranex.dataObject.Result
import com.example.ralranex.databinding.FragmentBetRecordContainerBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.viewModel.account.betRecord.BetRecordContainerViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BetRecordContainerFragment : Hilt_BetRecordContainerFragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws through the !! below.
     */
    private var _binding: FragmentBetRecordContainerBinding? = null
    private val binding: FragmentBetRecordContainerBinding
        get() = _binding!!

    private lateinit var viewModel: BetRecordContainerViewModel

    @Inject lateinit var appEventBus: AppEventBus

    // Set by the quick options so that only one event is sent when both dates change together
    private var setStartAndEndDateAtTheSameTime = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the selected filters outlive view recreation, such as
        // returning from the back stack.
        viewModel = ViewModelProvider(this)[BetRecordContainerViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBetRecordContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key yields an empty title, while missing arguments yield null.
        setupToolbar(
            binding.toolbar, titleText = arguments?.getString(ARG_KEY_TOOLBAR_TITLE, "")
        )

        setupDates()
        setupContainerVP2()
        setupSpinner()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Anchors are computed once per view, so quick buttons reuse these instants. startDate holds
     * yesterday; the day offsets make inclusive spans, so if today is the 20th, -6 gives the 14th
     * (seven days) and -14 gives the 6th (fifteen days).
     */
    private fun setupDates() {
        val endDate = Calendar.getInstance()

        val startDate = Calendar.getInstance()
        startDate.add(Calendar.DAY_OF_YEAR, -1)

        val sevenDaysBeforeDate = Calendar.getInstance()
        sevenDaysBeforeDate.add(Calendar.DAY_OF_YEAR, -6)

        val fifteenDaysBeforeDate = Calendar.getInstance()
        fifteenDaysBeforeDate.add(Calendar.DAY_OF_YEAR, -14)

        binding.otiEndDate.setDate(endDate)
        // Defaults are pushed to the view model directly because the listeners are not registered
        // yet; the end date is read with DateTime.MAX, the start with the default argument.
        viewModel.setEndDate(binding.otiEndDate.getDate(DateTime.MAX))
        // The end's minimum and the start's maximum cross-limit each other so the start cannot
        // pass the end; each listener below moves the other field's bound.
        binding.otiEndDate.setMinDate(sevenDaysBeforeDate)

        binding.otiStartDate.setDate(sevenDaysBeforeDate)
        viewModel.setStartDate(binding.otiStartDate.getDate())
        binding.otiStartDate.setMaxDate(endDate)

        binding.otiEndDate.setListener(object : OutlinedTextInput.Listener{
            override fun onTextChanged(s: CharSequence) {
                viewModel.setEndDate(binding.otiEndDate.getDate(DateTime.MAX))
                // Reparses the shown text as yyyy-MM-dd; if it does not parse, the start's maximum
                // is left unchanged but the event is still sent.
                val originEndDate = DateHelper.getInstance().parse("yyyy-MM-dd", binding.otiEndDate.getDate())

                if(originEndDate != null){
                    // A fresh Calendar is built for each change rather than reusing the anchor
                    // instances above.
                    val cal = Calendar.getInstance()
                    cal.time = originEndDate
                    binding.otiStartDate.setMaxDate(cal)
                }

                sendConditionChangedEvent()
            }
        })

        binding.otiStartDate.setListener(object : OutlinedTextInput.Listener{
            override fun onTextChanged(s: CharSequence) {
                viewModel.setStartDate(binding.otiStartDate.getDate())
                val originStartDate = DateHelper.getInstance().parse("yyyy-MM-dd", binding.otiStartDate.getDate())

                if(originStartDate != null){
                    val cal = Calendar.getInstance()
                    cal.time = originStartDate
                    binding.otiEndDate.setMinDate(cal)
                }

                sendConditionChangedEvent()
            }
        })

        binding.qoToday.setOnClickListener {
            // Raised before two setDate calls; the first resulting text change clears it and
            // returns early, so only the second sends the event. The end is written before the
            // start, so for Today both become the same day.
            setStartAndEndDateAtTheSameTime = true
            binding.otiEndDate.setDate(endDate)
            binding.otiStartDate.setDate(endDate)
        }

        binding.qoYesterday.setOnClickListener {
            setStartAndEndDateAtTheSameTime = true
            binding.otiEndDate.setDate(startDate)
            binding.otiStartDate.setDate(startDate)
        }

        binding.qoSevenDaysBefore.setOnClickListener {
            setStartAndEndDateAtTheSameTime = true
            binding.otiEndDate.setDate(endDate)
            binding.otiStartDate.setDate(sevenDaysBeforeDate)
        }

        binding.qoFifteenDaysBefore.setOnClickListener {
            setStartAndEndDateAtTheSameTime = true
            binding.otiEndDate.setDate(endDate)
            binding.otiStartDate.setDate(fifteenDaysBeforeDate)
        }
    }

    private fun setupSpinner(){
        fetchGameTypeList()

        // The settle list is rebuilt from context, then bound; the listener reads the same list,
        // so positions match.
        viewModel.generateSettleStatusDataList(requireContext())
        binding.osSettleState.setAdapter(viewModel.settleStatusDDList)

        binding.osSettleState.setListener(object : OutlinedSpinner.Listener{
            override fun onItemSelected(position: Int) {
                // An entry whose data is null changes nothing and sends no event.
                viewModel.settleStatusDDList[position].data?.let {
                    viewModel.setSelectedSettleStatus(it)
                    sendConditionChangedEvent()
                }
            }
        })
    }

    private fun setupContainerVP2(){
        binding.vp2.apply {
            // Swiping is off, so the page changes only through the tabs.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@BetRecordContainerFragment){
                override fun getItemCount(): Int {
                    return 2
                }

                override fun createFragment(position: Int): Fragment {
                    return when(position) {
                        // Position 0 is the detail page and 1 the summary; any other position
                        // falls back to the detail page.
                        0  -> { BetRecordFragment.newInstance() }
                        1  -> { BetRecordSummaryFragment.newInstance() }
                        else -> { BetRecordFragment.newInstance() }
                    }
                }
            }

            registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The settle state filter applies only to the detail page, so it is hidden
                    // while the summary is shown.
                    when(position){
                        0 -> {
                            binding.actvSettleStateTitle.visibility = View.VISIBLE
                            binding.osSettleState.visibility = View.VISIBLE
                        }
                        1 -> {
                            binding.actvSettleStateTitle.visibility = View.GONE
                            binding.osSettleState.visibility = View.GONE
                        }
                    }
                }
            })
        }

        // The adapter must already be set when attach runs; tab titles follow the same 0 and 1
        // positions as createFragment.
        TabLayoutMediator(binding.tl, binding.vp2){ tab, position ->
            when(position){
                0 -> { tab.text = getString(R.string.bet_detail) }
                1 -> { tab.text = getString(R.string.bet_summary) }
            }
        }.attach()
    }

    private fun sendConditionChangedEvent(){
        // Consumes the flag for exactly one call, swallowing the first of a quick button's paired
        // updates.
        if(setStartAndEndDateAtTheSameTime){
            setStartAndEndDateAtTheSameTime = false
            return
        }

        // Launched in the view's lifecycle scope, so a pending emit is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            appEventBus.emit( AppEvent.BetRecordSearchConditionChanged )
        }
    }

    private fun fetchGameTypeList(){
        // Observed with the view lifecycle so no callback touches binding after onDestroyView;
        // each branch balances showLoading with dismissLoading.
        viewModel.fetchGameTypeList().observe(viewLifecycleOwner) { result ->
            when(result){
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = result.exception.message
                    )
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

                    // The game type spinner and its listener exist only after a successful fetch;
                    // on failure it stays unbound.
                    setupGameTypeSpinner()
                }
            }
        }
    }

    private fun setupGameTypeSpinner() {
        viewModel.generateGameTypeDataList(requireContext())
        binding.osGameType.setAdapter(viewModel.gameTypeDDList)

        binding.osGameType.setListener(object : OutlinedSpinner.Listener{
            override fun onItemSelected(position: Int) {
                // Same rule as the settle spinner: a null data entry is ignored and no event is
                // sent.
                viewModel.gameTypeDDList[position].data?.let {
                    viewModel.setSelectedGameType(it)
                    sendConditionChangedEvent()
                }
            }
        })
    }

    companion object {
        private const val ARG_KEY_TOOLBAR_TITLE = "arg_key_toolbar_title"

        /**
         * The title travels in the arguments Bundle so it survives recreation and is read back in
         * onViewCreated.
         */
        fun newInstance(toolbarTitle: String): BetRecordContainerFragment {
            val fragment = BetRecordContainerFragment()
            val args = Bundle()
            args.putString(ARG_KEY_TOOLBAR_TITLE, toolbarTitle)
            fragment.arguments = args

            return fragment
        }
    }
}
