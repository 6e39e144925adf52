/*
 * Shows bet records page by page in a RecyclerView, filtered by the date range, settle status and
 * game type id held in a view model shared with the parent fragment. Two paths load page one:
 * onResume, and an app event saying the filter changed. Both reset the page first. A custom layout
 * manager asks for the next page whenever a downward scroll hits the bottom. Every fetch reports
 * through the LiveData watched in setupObservers, which toggles loading and, on success, fills the
 * list or shows the empty-data view.
 */
package com.example.ralranex.fragment.account.betRecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.toPx
import com.example.ralranex.adapter.account.BetRecordAdapter
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.Result
import com.example.ralranex.databinding.FragmentBetRecordBinding
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.viewModel.account.betRecord.BetRecordContainerViewModel
import com.example.ralranex.viewModel.account.betRecord.BetRecordViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class BetRecordFragment : Hilt_BetRecordFragment() {

    private var _binding: FragmentBetRecordBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView; updateRV reads _binding instead
     * so it can skip work when the view is gone.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<BetRecordViewModel>()
    private lateinit var containerViewModel: BetRecordContainerViewModel

    @Inject lateinit var appEventBus: AppEventBus

    companion object {
        fun newInstance(): BetRecordFragment = BetRecordFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using the parent fragment as owner means any fragment using that same owner gets this
        // same instance, and so the same filter values; requireParentFragment throws if this
        // fragment is not nested.
        containerViewModel = ViewModelProvider(requireParentFragment()).get(BetRecordContainerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBetRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 接收到此广播时, 代表投注纪录筛选条件有更新, 无论表单是否显示都需要刷新表单纪录
        viewLifecycleOwner.lifecycleScope.launch {
            // The scope belongs to viewLifecycleOwner, so collecting stops with the view, and
            // events sent while no view exists are not handled here.
            appEventBus.events.collect { event ->
                if (event is AppEvent.BetRecordSearchConditionChanged) {
                    fetchFirstPageRecordList()
                }
            }
        }

        setupRV()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()

        // 加载第一页数据
        fetchFirstPageRecordList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupRV() {
        binding.rv.apply {

            // 实现滚动监听, LinearLayoutManager 或其子类可以 override scrollVerticallyBy, 来监听垂直方向滚动
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun scrollVerticallyBy(
                    dy: Int,
                    recycler: RecyclerView.Recycler,
                    state: RecyclerView.State
                ): Int {
                    val scrolled = super.scrollVerticallyBy(dy, recycler, state)
                    // The part of dy the list could not move. For example, dy = 30 with 12
                    // consumed leaves 18, meaning the end was reached. Scrolling up makes both
                    // values non-positive and the remainder never above zero.
                    val unscrolledY = dy - scrolled

                    // 往下滑, 并且触底了
                    if (unscrolledY > 0) {
                        // Runs on each scroll step that reaches the bottom, without resetting the
                        // page.
                        fetchRecordList()
                    }

                    return scrolled
                }
            }

            setHasFixedSize(true)
            addItemDecoration(ItemDecoration(spaceBottom = 8.toPx()))
        }
    }

    // 重置 page 后抓取第一页纪录 (筛选条件更新或 onResume 时调用)
    fun fetchFirstPageRecordList() {
        // The reset must come first so the following fetch uses page one.
        viewModel.resetCurrentPage()
        fetchRecordList()
    }

    // 依目前筛选条件抓取纪录 (不负责重置 page)
    private fun fetchRecordList() {
        viewModel.fetchRecordList(
            containerViewModel.startDateString,
            containerViewModel.endDateString,
            containerViewModel.selectedSettleStatus,
            containerViewModel.selectedGameTypeId
        )
    }

    private fun setupObservers() {
        viewModel.fetchRecordListState().observe(viewLifecycleOwner) { result ->

            when (result) {
                is Result.Loading -> {
                    showLoading()
                }

                is Result.Success -> {
                    dismissLoading()
                    updateRV()
                }

                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }

                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }
            }
        }
    }

    private fun updateRV() {
        _binding?.apply {
            if (viewModel.recordList.isEmpty()) {
                rv.visibility = View.GONE
                clNoData.root.visibility = View.VISIBLE
            } else {
                clNoData.root.visibility = View.GONE
                rv.visibility = View.VISIBLE

                // 第一页时整体刷新, 其余页只通知新增位置
                rv.adapter?.apply {
                    if (viewModel.isFirstPage()) notifyDataSetChanged()
                    else viewModel.dataInsertPosition().let { start -> notifyItemRangeInserted(start, itemCount - start) }
                } ?: run {
                    // Only the first non-empty success builds the adapter; later successes only
                    // notify it.
                    rv.adapter = BetRecordAdapter(viewModel.recordList)    // 直接导入 viewModel.recordList
                }
            }
        }

        // Runs after every success, whether the list was empty or not, and even if the view update
        // was skipped.
        viewModel.adapterUpdateCompleted()
    }
}
