/*
 * Drives the VIP screen: it asks VipViewModel for VIP rules and the user's bonus status, then
 * fills a current/next level summary, a horizontal list of levels, per-level perks and a list of
 * claimable promotions. Results come back as LiveData of Result, and each branch toggles loading
 * and error dialogs. currentVipLevelPosition is shared state: setupCurrentVIPLevel seeds it from
 * the user's level, list clicks and the next-level button move it, and selectVIPLevel redraws the
 * detail cards for it. Claiming a bonus reloads the status, which runs setupCurrentVIPLevel again.
 * Leaving the screen and a successful claim each emit an app-wide event on AppEventBus.
 */
package ralranex.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.example.ralranex.R
import com.example.ralranex.toDisplayString
import com.example.ralranex.toPx
import com.example.ralranex.adapter.VipLevelAdapter
import com.example.ralranex.component.VipExclusiveInfo
import com.example.ralranex.component.VipLevelInfo
import com.example.ralranex.component.VipPromotion
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.vip.GiftApplyStatus
import com.example.ralranex.dataObject.vip.Rule
import com.example.ralranex.databinding.FragmentVipBinding
import com.example.ralranex.tools.API_DOMAIN
import com.example.ralranex.tools.API_SERVICE
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.viewModel.VipViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Hilt injects appEventBus before the fragment is used, so the field is usable from onViewCreated
 * onward.
 */
@AndroidEntryPoint
class VipFragment : Hilt_VipFragment() {
    /**
     * Takes no arguments, so the fragment needs no Bundle and every piece of its data comes from
     * the view model.
     */
    companion object {
        fun newInstance(): VipFragment =
            VipFragment()
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is cleared there so
     * the fragment does not keep a destroyed view tree.
     */
    private var _binding: FragmentVipBinding? = null

    private val viewModel: VipViewModel by viewModels()
    @Inject lateinit var appEventBus: AppEventBus

    /**
     * Throws if read while _binding is null, so code that can run after the view is gone (posted
     * callbacks, late results) reads _binding instead.
     */
    private val binding
        get() = _binding!!

    /**
     * Index into the rule list, not a VIP level value; it starts at 0 and keeps its last value
     * when no rule matches the user's level.
     */
    private var currentVipLevelPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVipBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners and observers are attached before fetchEssentialData so the Loading and later
     * states of the fetch reach the observer on this view's lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar = binding.toolbar)
        setupOnClickListeners()
        setupObservers()
        viewModel.fetchEssentialData()
    }

    /**
     * Runs on every pause, even without a change, so other screens listening for
     * VIPBonusStatusChangedEvent refresh after the user leaves this one.
     */
    override fun onPause() {
        super.onPause()
        viewLifecycleOwner.lifecycleScope.launch {
            appEventBus.emit(appEvent = AppEvent.VIPBonusStatusChangedEvent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    private fun setupOnClickListeners() {
        binding.apply {
            actvToNextLevel.setOnClickListener {
                // The index moves only while it is below the top level; then the matching item is
                // clicked so the adapter's selection path runs as for a user tap.
                if (!viewModel.isTheMaxVIPLevel(vipLevelPosition = currentVipLevelPosition)) {
                    currentVipLevelPosition++

                    (rvVipLevels.findViewHolderForLayoutPosition(currentVipLevelPosition) as? VipLevelAdapter.ViewHolder)
                        ?.itemView?.performClick()
                    // If that item was not yet laid out, the holder lookup above gives null and
                    // nothing is clicked; scrolling still brings the new index into view.
                    rvVipLevels.scrollToPosition(currentVipLevelPosition)
                }
            }
            actvVipDetails.setOnClickListener {
                // The Device=Android query parameter is appended to API_SERVICE to build the page
                // address.
                val url = API_SERVICE + "app/vip?Device=Android"
                openWebView(
                    titleText = this@VipFragment.getString(R.string.common_vip),
                    url = url,
                )
            }
        }
    }

    private fun setupObservers() {
        // Success carries no data here; setupCurrentVIPLevel reads vipInfo and vipBonusStatus from
        // the view model instead.
        viewModel.fetchEssentialDataState().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showLoading()

                is Result.Success -> {
                    setupCurrentVIPLevel()
                    dismissLoading()
                }

                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result = result)
                }

                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(context = requireContext(), message = result.exception.message)
                }
            }
        }
    }

    /**
     * Builds the top summary, the level list and the promotions list from view-model state,
     * returning without changes if either vipInfo or vipBonusStatus is null. It runs after the
     * first fetch and after each status reload, so every container is rebuilt rather than appended
     * to.
     */
    private fun setupCurrentVIPLevel() {
        _binding?.let { binding ->
            val vipInfo = viewModel.vipInfo ?: return
            val vipStatus = viewModel.vipBonusStatus ?: return
            vipInfo.ruleList?.let { ruleList ->
                for (ruleItem in ruleList.withIndex()) {
                    // Matches on the rule's vip value, not its position; e.g. rules with vip 0, 1,
                    // 2 and a status vip of 1 set the index to 1, so the current card shows rule 1
                    // and the next card shows rule 2.
                    if (vipStatus.vip == ruleItem.value.vip) {
                        currentVipLevelPosition = ruleItem.index
                        break
                    }
                }

                binding.vliCurrent.setVipLevel(levelText = ruleList[currentVipLevelPosition].displayName)
                // At the top level only the current card is shown, as an icon; the else branch
                // reads ruleList[index + 1], which depends on isTheMaxVIPLevel being false
                // whenever a following rule exists.
                if (viewModel.isTheMaxVIPLevel(vipLevelPosition = currentVipLevelPosition)) {
                    binding.vliCurrent.setType(type = VipLevelInfo.Type.ICON)
                    binding.vliCurrent.setVisibility(View.VISIBLE)
                    binding.acivToNextLevelArrow.setVisibility(View.GONE)
                    binding.vliNext.setVisibility(View.GONE)
                    binding.actvToNextLevel.setVisibility(View.GONE)
                } else {
                    binding.vliCurrent.setType(type = VipLevelInfo.Type.NORMAL_INFO)
                    binding.vliCurrent.setDeposit(
                        value = ruleList[currentVipLevelPosition].deposit.toDisplayString(),
                    )
                    binding.vliCurrent.setDepositNoteVisibility(visibility = View.GONE)
                    binding.vliCurrent.setTurnover(
                        value = ruleList[currentVipLevelPosition].turnover.toDisplayString(),
                    )
                    binding.vliCurrent.setVisibility(View.VISIBLE)
                    binding.acivToNextLevelArrow.setVisibility(View.VISIBLE)
                    binding.vliNext.setType(type = VipLevelInfo.Type.NORMAL_INFO)
                    binding.vliNext.setVipLevel(levelText = ruleList[currentVipLevelPosition + 1].displayName)
                    binding.vliNext.setDeposit(
                        value = ruleList[currentVipLevelPosition + 1].deposit.toDisplayString(),
                    )
                    binding.vliNext.setDepositNoteVisibility(visibility = View.GONE)
                    binding.vliNext.setTurnover(
                        value = ruleList[currentVipLevelPosition + 1].turnover.toDisplayString(),
                    )
                    binding.vliNext.setVisibility(View.VISIBLE)
                    binding.actvToNextLevel.setVisibility(View.VISIBLE)
                }

                // A new adapter is created on each call, so a reload drops any earlier selection
                // state held by the list.
                binding.rvVipLevels.setAdapter(
                    VipLevelAdapter(
                        dataList = ruleList,
                        listener = object : VipLevelAdapter.Listener {
                            override fun onItemSelected(position: Int, rule: Rule) {
                                selectVIPLevel(position = position, rule = rule)
                            }
                        },
                    )
                )
                binding.rvVipLevels.setVisibility(View.VISIBLE)
                binding.rvVipLevels.scrollToPosition(currentVipLevelPosition)
                // Deferred to the main looper because the list has not laid out its items yet, so
                // the holder for the current index cannot be found at this point.
                autoSelectCurrentVIPLevel(handler = Handler(Looper.getMainLooper()))
            }

            // Cleared first so a reload after claiming a bonus does not add a second copy of every
            // promotion.
            binding.llcVipPromotionsContainer.removeAllViews()
            for (giftItem in vipStatus.giftApplyStatusList) {
                binding.llcVipPromotionsContainer.addView(
                    VipPromotion(requireContext()).apply {
                        withGiftApplyStatus(status = giftItem)
                        setListener(object : VipPromotion.Listener {
                            override fun onButtonClicked(info: GiftApplyStatus?) {
                                info?.let {
                                    // A null status from the promotion view is ignored; otherwise
                                    // its code is sent to the claim request.
                                    applyVIPBonus(code = info.code)
                                }
                            }
                        })
                        layoutParams = LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            // Only a bottom gap, 8 converted by toPx, separates stacked promotion
                            // cards.
                            setMargins(0, 0, 0, 8.toPx())
                        }
                    }
                )
            }
            // The promotions card is shown even when giftApplyStatusList is empty.
            binding.mcvVipPromotionsContainer.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Clicks the list item at currentVipLevelPosition once the list is not computing layout,
     * re-posting itself to the same handler until then. Any exception inside the posted block is
     * swallowed, and a null holder clicks nothing.
     */
    private fun autoSelectCurrentVIPLevel(handler: Handler) {
        _binding?.rvVipLevels?.let { rv ->
            handler.post {
                try {
                    if (rv.isComputingLayout) {
                        autoSelectCurrentVIPLevel(handler = handler)
                    } else {
                        (rv.findViewHolderForLayoutPosition(currentVipLevelPosition) as? VipLevelAdapter.ViewHolder)
                            ?.itemView
                            ?.performClick()
                    }
                } catch (_: Exception) {}
            }
        }
    }

    /**
     * Handles a level chosen in the list: it records the index, redraws the perks grid and shows
     * the progress card only for levels above the user's own. The next-level button is hidden once
     * the chosen index is the top level.
     */
    private fun selectVIPLevel(position: Int, rule: Rule) {
        currentVipLevelPosition = position

        _binding?.let { binding ->
            setVIPExclusiveLayout(rule = rule)

            viewModel.vipBonusStatus?.let { status ->
                if (position > status.vip) {
                    binding.actvNextVipLevel.text = " : ${rule.displayName}"
                    // The percentage comes from the status object using the chosen rule's deposit
                    // and the top level; the same number feeds the label and the progress bar
                    // below.
                    val depositPercentage = status.getDepositPercentageToNextLevel(
                        nextLevelRequiredDeposit = rule.deposit,
                        maxVIPLevel = viewModel.maxVIPLevel,
                    )
                    binding.actvDepositProgressPercentage.text = getString(
                        R.string.deposit_percentage,
                        depositPercentage.toString(),
                    )
                    // The remaining deposit is formatted with toDisplayString before being placed
                    // in the string resource.
                    binding.actvDepositToNextLevelRequired.text = getString(
                        R.string.vip_additional_deposit_required,
                        status.getDepositDifferenceToNextLevel(nextLevelRequiredDeposit = rule.deposit).toDisplayString(),
                    )
                    binding.lpiDeposit.progress = depositPercentage
                    // Turnover follows the same steps as deposit, with its own percentage and
                    // remaining amount.
                    val turnoverPercentage = status.getTurnoverPercentageToNextLevel(
                        nextLevelRequiredTurnover = rule.turnover,
                        maxVIPLevel = viewModel.maxVIPLevel,
                    )
                    binding.actvTurnoverProgressPercentage.text = getString(
                        R.string.turnover_percentage,
                        turnoverPercentage.toString(),
                    )
                    binding.actvTurnoverToNextLevelRequired.text = getString(
                        R.string.vip_more_to_level_up,
                        status.getTurnoverDifferenceToNextLevel(nextLevelRequiredTurnover = rule.turnover).toDisplayString(),
                    )
                    binding.lpiTurnover.progress = turnoverPercentage
                    binding.mcvToNextVipLevelInfo.setVisibility(View.VISIBLE)
                } else {
                    binding.mcvToNextVipLevelInfo.setVisibility(View.GONE)
                }
            }

            // Set again here because a list tap can move the index without going through the
            // next-level button.
            binding.actvToNextLevel.setVisibility(
                if (viewModel.isTheMaxVIPLevel(vipLevelPosition = position)) View.GONE else View.VISIBLE,
            )

            binding.mcvVipExclusiveContainer.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Each call observes a new LiveData returned by the view model, so one observer is added per
     * claim on this view's lifecycle.
     */
    private fun applyVIPBonus(code: String) {
        viewModel.applyVIPBonus(code = code).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(context = requireContext(), message = result.exception.message)
                }

                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result = result)
                }

                is Result.Loading -> showLoading()

                is Result.Success -> {
                    // The status is reloaded only when the response has data, and that reload
                    // rebuilds the screen through setupCurrentVIPLevel.
                    result.data?.let { response ->
                        reloadVIPBonusStatus()
                        dialogHelper.showSuccessMessage(
                            context = requireContext(),
                            message = if (response.message.isNullOrEmpty()) "" else response.message,
                        )
                    }
                    // The balance event is emitted on every Success, with or without response
                    // data.
                    viewLifecycleOwner.lifecycleScope.launch {
                        appEventBus.emit(appEvent = AppEvent.BalanceChangedEvent)
                    }
                }
            }
        }
    }

    /**
     * Fetches the bonus status again; on Success the whole layout is rebuilt from the refreshed
     * view-model state.
     */
    private fun reloadVIPBonusStatus() {
        viewModel.reloadVIPBonusStatus().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(context = requireContext(), message = result.exception.message)
                }

                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result = result)
                }

                is Result.Loading -> showLoading()

                is Result.Success -> {
                    // Loading is dismissed after the rebuild, so the indicator stays up while the
                    // views are recreated.
                    setupCurrentVIPLevel()
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Replaces the perks grid with one tile for each non-null field of the rule among
     * maxDailyWithdraw, levelUpBonus, birthdayBonus and luckyBonus, so a rule with none of them
     * leaves the grid empty.
     */
    private fun setVIPExclusiveLayout(rule: Rule) {
        _binding?.let { binding ->
            binding.glVipExclusiveContainer.removeAllViews()

            rule.maxDailyWithdraw?.let {
                binding.glVipExclusiveContainer.addView(
                    VipExclusiveInfo(requireContext()).apply {
                        // The icon address is built by appending a path to API_DOMAIN.
                        setPicUrl(API_DOMAIN + "icon/app-vip-withdrawal")
                        setTitleText(value = rule.maxDailyWithdraw.toDisplayString())
                        setSubtitleText(value = requireContext().getString(R.string.vip_maximum_daily_withdrawal))
                        layoutParams = GridLayout.LayoutParams().apply {
                            // Width 0 with a column weight of 1 lets the grid split free width
                            // evenly between tiles in a row.
                            width = 0
                            height = GridLayout.LayoutParams.WRAP_CONTENT
                            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                            setMargins(6, 6, 6, 6)
                        }
                    }
                )
            }
            rule.levelUpBonus?.let {
                binding.glVipExclusiveContainer.addView(
                    VipExclusiveInfo(requireContext()).apply {
                        // Same tile layout as the withdrawal tile, showing the level-up bonus
                        // amount.
                        setPicUrl(API_DOMAIN + "icon/app-vip-level-up")
                        setTitleText(value = rule.levelUpBonus.toDisplayString())
                        setSubtitleText(value = requireContext().getString(R.string.vip_level_up_bonus))
                        layoutParams = GridLayout.LayoutParams().apply {
                            width = 0
                            height = GridLayout.LayoutParams.WRAP_CONTENT
                            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                            setMargins(6, 6, 6, 6)
                        }
                    }
                )
            }
            rule.birthdayBonus?.let {
                binding.glVipExclusiveContainer.addView(
                    VipExclusiveInfo(requireContext()).apply {
                        // Same tile layout again, showing the birthday bonus amount.
                        setPicUrl(API_DOMAIN + "icon/app-vip-birthday")
                        setTitleText(value = rule.birthdayBonus.toDisplayString())
                        setSubtitleText(value = requireContext().getString(R.string.vip_birthday_bonus))
                        layoutParams = GridLayout.LayoutParams().apply {
                            width = 0
                            height = GridLayout.LayoutParams.WRAP_CONTENT
                            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                            setMargins(6, 6, 6, 6)
                        }
                    }
                )
            }
            rule.luckyBonus?.let {
                binding.glVipExclusiveContainer.addView(
                    VipExclusiveInfo(requireContext()).apply {
                        // Last tile, shown only when luckyBonus is set, with the monthly-bonus
                        // subtitle.
                        setPicUrl(API_DOMAIN + "icon/app-vip-birthday")
                        setTitleText(value = rule.luckyBonus.toDisplayString())
                        setSubtitleText(value = requireContext().getString(R.string.vip_monthly_bonus))
                        layoutParams = GridLayout.LayoutParams().apply {
                            width = 0
                            height = GridLayout.LayoutParams.WRAP_CONTENT
                            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                            setMargins(6, 6, 6, 6)
                        }
                    }
                )
            }
        }
    }
}
