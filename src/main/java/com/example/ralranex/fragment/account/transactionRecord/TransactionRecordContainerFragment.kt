/*
 * Lets the user pick a start and end date for transaction records and shows one tab page per
 * record type loaded through an activity-scoped view model. onViewCreated sets up the toolbar and
 * seeds both date inputs and their shared limits. It then requests the record-type list, and only
 * a successful result builds the ViewPager2 adapter and tabs. Each date edit stores the new bound
 * in the view model and posts a search-condition event on the app event bus. The quick-option
 * buttons set both dates but skip the event for the first of the two changes.
 */
package com.example.ralranex.fragment.account.transactionRecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.ralranex.R
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.DateTime
import com.example.ralranex.dataObject.Result
import com.example.ralranex.databinding.FragmentTransactionRecordContainerBinding
import com.example.ralranex.databinding.ViewCountTabBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.viewModel.account.transactionRecord.TransactionRecordContainerViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TransactionRecordContainerFragment : Hilt_TransactionRecordContainerFragment() {

    private var _binding: FragmentTransactionRecordContainerBinding? = null
    /**
     * Non-null accessor that is only valid between onCreateView and onDestroyView; using it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject lateinit var appEventBus: AppEventBus

    private lateinit var viewModel: TransactionRecordContainerViewModel
    private var systemTabBinding: ViewCountTabBinding? = null

    // 為 true 表示正在同時設定開始和結束日期，
    // 下一次日期變更時不發送 [AppEvent.TransactionRecordSearchConditionChanged]
    private var setStartAndEndDateAtTheSameTime = false

    companion object {
        private const val ARG_KEY_TOOLBAR_TITLE = "arg_key_toolbar_title"

        /**
         * The title goes into the arguments Bundle, which Android restores when it recreates the
         * fragment.
         */
        fun newInstance(toolbarTitle: String): TransactionRecordContainerFragment {
            val fragment = TransactionRecordContainerFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_KEY_TOOLBAR_TITLE, toolbarTitle)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the dates and the record-type list are kept in the same view
        // model instance across this fragment's view recreations.
        viewModel = ViewModelProvider(requireActivity())[TransactionRecordContainerViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransactionRecordContainerBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 系統分頁的 tab view
        systemTabBinding = ViewCountTabBinding.inflate(LayoutInflater.from(requireContext())).also {
            it.actvTabName.text = getString(R.string.common_system)
        }

        binding.toolbar.run {
            // The title is null when no arguments were supplied, and the default when the key is
            // absent.
            setupToolbar(this, arguments?.getString(ARG_KEY_TOOLBAR_TITLE, ""))
        }

        setupDates()
        fetchRecordTypeList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the fragment holds no views after its view is gone;
        // updateContainerVP2 checks _binding for this reason.
        _binding = null
    }

    private fun setupDates() = binding.run {

        // 今日
        val today = Calendar.getInstance()

        // 昨日
        val yesterday = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }

        // 七日 - 從六天前算到今天共七天（包括今天）
        val sevenDaysAgo = Calendar.getInstance().apply {
            // Example: if today is the 10th, subtracting 6 gives the 4th, and the 4th through the
            // 10th is seven days.
            add(Calendar.DAY_OF_YEAR, -6)
        }

        // 十五日 - 從十四天前算到今天共十五天（包括今天）
        val fifteenDaysAgo = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -14)
        }

        // 初始設定日期
        otiEndDate.run {

            setDate(today)
            // The end bound is read with DateTime.MAX while the start bound uses getDate's
            // default.
            viewModel.setEndDate(getDate(DateTime.MAX))

            // Matches the initial start date so the end cannot be set before it.
            minDate = sevenDaysAgo
        }

        // 初始設定日期
        otiStartDate.run {
            // These initial values are set before the listeners below are attached, so they store
            // dates without posting any event.
            setDate(sevenDaysAgo)
            viewModel.setStartDate(getDate())

            // 起始日期最大不超過今天
            maxDate = today
        }

        otiEndDate.setListener(object : OutlinedTextInput.Listener {
            override fun onTextChanged(text: CharSequence) {
                viewModel.setEndDate(otiEndDate.getDate(DateTime.MAX))

                // 結束日期不能小於開始日期
                DateHelper.getInstance().parse("yyyy-MM-dd", otiEndDate.getDate())?.let { endDate ->
                    otiStartDate.maxDate = Calendar.getInstance().apply {
                        time = endDate
                    }
                }

                sendConditionChangedEvent()
            }
        })

        otiStartDate.setListener(object : OutlinedTextInput.Listener {
            override fun onTextChanged(text: CharSequence) {
                viewModel.setStartDate(otiStartDate.getDate())

                // 開始時間不得大過結束時間
                DateHelper.getInstance().parse("yyyy-MM-dd", otiStartDate.getDate())?.let { startDate ->
                    otiEndDate.minDate = Calendar.getInstance().apply {
                        time = startDate
                    }
                }

                sendConditionChangedEvent()
            }
        })

        // 快速選項會同時設定開始和結束日期，
        // 只在第二次日期變更後發送一次查詢條件改變的事件
        qoToday.setOnClickListener {
            // The flag must be set before either setDate call. The first resulting text change
            // clears it without posting, and only the second one posts the event.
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
            otiStartDate.setDate(sevenDaysAgo)
        }
        qoFifteenDaysBefore.setOnClickListener {
            setStartAndEndDateAtTheSameTime = true
            otiEndDate.setDate(today)
            otiStartDate.setDate(fifteenDaysAgo)
        }
    }

    private fun fetchRecordTypeList() {
        // Loading shows the spinner and every other handled result hides it. Only Success builds
        // the pages.
        viewModel.fetchRecordType().observe(viewLifecycleOwner) { recordTypeResult ->
            when (recordTypeResult) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = recordTypeResult.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(recordTypeResult)
                }
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    dismissLoading()
                    updateContainerVP2()
                }
                else -> {}
            }
        }
    }

    /**
     * 初始化交易紀錄 container 的 tab layout 和 view pager 2
     */
    private fun updateContainerVP2() {
        // If the view has already been destroyed when the result arrives, nothing is built.
        _binding?.run {

            // View pager 2
            vp2.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

                // 共幾頁
                override fun getItemCount(): Int = viewModel.recordTypeList.size

                // 產生指定頁面
                override fun createFragment(position: Int): Fragment {

                    // A null requestValue is passed to the page as an empty type.
                    val type = viewModel.recordTypeList[position].requestValue
                    return TransactionRecordFragment.newInstance(type ?: "")
                }
            }

            // TabLayout
            TabLayoutMediator(tl, vp2) { tab, position ->
                tab.text = viewModel.recordTypeList[position].getLocaleDisplayName(requireContext())
            }.attach()
        }

    }

    /**
     * 當日期輸入框內容改變後，發送一個 [AppEvent.TransactionRecordSearchConditionChanged] 事件
     */
    private fun sendConditionChangedEvent() {

        // This call consumes the flag, so only the next text change is skipped.
        if (setStartAndEndDateAtTheSameTime) {
            setStartAndEndDateAtTheSameTime = false
        } else {
            // Emitting in the view lifecycle scope means the coroutine is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                appEventBus.emit(AppEvent.TransactionRecordSearchConditionChanged)
            }
        }
    }

}
