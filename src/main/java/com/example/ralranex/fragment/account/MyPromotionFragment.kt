/*
 * Lists promotions fetched through MyPromotionViewModel and opens dialogs for each row's actions.
 * On view creation the fragment sets up the toolbar and list spacing, then observes the fetch
 * result. On success it builds the adapter from the view model's promotionList and currencyUnit.
 * Row callbacks do one of three things: fetch a wallet's allowed games and pick one of three list
 * dialogs by the view model's campaignType, show a notice message, or open an expiry dialog with a
 * one-second countdown. The view model holds the fetched data and the countdown timer, so the
 * fragment reads its fields only after a Success result and stops the timer before starting
 * another and when the expiry dialog closes.
 */
package com.example.ralranex.fragment.account

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.example.ralranex.R
import com.example.ralranex.adapter.account.MyPromotionAdapter
import com.example.ralranex.adapter.promoAllowed.CampaignGameTypeAdapter
import com.example.ralranex.adapter.promoAllowed.CampaignGameVOSAdapter
import com.example.ralranex.adapter.promoAllowed.CampaignVendorChannelAdapter
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.PromotionInfo
import com.example.ralranex.dataObject.promoAllowed.CampaignType
import com.example.ralranex.databinding.DialogAllowedGamesBinding
import com.example.ralranex.databinding.DialogPromotionExpiryTimeBinding
import com.example.ralranex.databinding.FragmentMyPromotionBinding
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.toDisplayString
import com.example.ralranex.toPx
import com.example.ralranex.viewModel.account.MyPromotionViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException

@AndroidEntryPoint
class MyPromotionFragment : Hilt_MyPromotionFragment() {

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so late callbacks read _binding directly instead.
     */
    private var _binding: FragmentMyPromotionBinding? = null
    private val binding get() = _binding!!
    private val viewModel by viewModels<MyPromotionViewModel>()
    companion object {
        private const val ARG_KEY_TOOLBAR_TITLE = "arg_key_toolbar_title"

        // Stores the toolbar title in the arguments bundle; onViewCreated reads it back under the
        // same key and falls back to an empty string if it is absent.
        fun newInstance(toolbarTitle: String) : MyPromotionFragment {
            return MyPromotionFragment().apply {
                arguments = bundleOf(ARG_KEY_TOOLBAR_TITLE to toolbarTitle)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyPromotionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: spacing is added before the fetch, whose success handler attaches the
     * adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar, arguments?.getString(ARG_KEY_TOOLBAR_TITLE, ""))
        setupRV()
        fetchPromotionList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be released while the fragment instance lives
        // on, for example on the back stack.
        _binding = null
    }

    private fun setupRV() {
        // Only spacing is set here, 8 converted by toPx; the adapter is attached later in updateRV
        // once data has arrived.
        binding.rv.addItemDecoration(
            ItemDecoration(space = 8.toPx())
        )
    }

    private fun fetchPromotionList() {
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed. Loading
        // shows the spinner and every other state dismisses it. API exceptions show their message,
        // and other errors go to the shared handler.
        viewModel.fetchPromotionWalletList().observe(viewLifecycleOwner) { result ->
            when(result) {
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    dismissLoading()
                    // The Success payload is not used here; updateRV reads the list the view model
                    // stored.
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
        // Returns without touching views when the view is gone, so a late result cannot reach the
        // throwing binding getter.
        val binding = _binding ?: return
        // Both visibilities are set in each branch, so a later result can switch between the list
        // and the no-data view in either direction.
        if (viewModel.promotionList.isEmpty()) {
            binding.rv.visibility = View.GONE
            binding.clNoData.root.visibility = View.VISIBLE
        } else {
            binding.clNoData.root.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
            binding.rv.adapter = MyPromotionAdapter(
                dataList = viewModel.promotionList,
                priceUnit = viewModel.currencyUnit,
                listener = object : MyPromotionAdapter.Listener {
                    // Each callback runs on the fragment: a wallet id starts the allowed-games
                    // request, a notice string is shown as a plain message, and a promotion opens
                    // the expiry dialog.
                    override fun onAllowTypeButtonClicked(walletId: Int) {
                        fetchAllowedGameList(walletId = walletId)
                    }

                    override fun onNoticeIconClicked(infoMessage: String) {
                        dialogHelper.showMessage(requireContext(), message = infoMessage)
                    }

                    override fun onTimeIconClicked(promotionInfo: PromotionInfo) {
                        showBonusExpiredTimeDialog(promotionInfo)
                    }
                }
            )
        }
    }

    /**
     * Shows the bonus amount and, when bonusExpiredTime is non-null, a live countdown in
     * actvExpiryTime; with a null expiry that text view keeps its layout text. Touching outside
     * does not close it.
     */
    private fun showBonusExpiredTimeDialog(promotionInfo: PromotionInfo) {
        val dialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()
        val binding = DialogPromotionExpiryTimeBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        binding.acivClose.setOnClickListener { dialog.dismiss() }
        promotionInfo.bonusExpiredTime?.let { startCountDownTimer(tv = binding.actvExpiryTime, clickExpireTime = it) }
        binding.actvDeleteAmount.text = promotionInfo.bonus.toDisplayString()
        dialog.setView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        // Stops the countdown whichever way the dialog closes, so the timer does not keep writing
        // to a detached text view.
        dialog.setOnDismissListener { viewModel.stopCountDownTimer() }
        dialog.show()
    }

    private fun startCountDownTimer(tv: AppCompatTextView, displayText: String = "00:00:00", clickExpireTime: String) {
        return try {
            // The pattern needs milliseconds and a zone after a space. A null parse result returns
            // before any existing timer is stopped.
            val endTime = DateHelper.getInstance().parse("yyyy-MM-dd'T'HH:mm:ss.SSS Z", clickExpireTime)?.time ?: return
            // 先把已有的計時器移除
            viewModel.stopCountDownTimer()
            // Example: an end time 90,500 ms ahead gives leftTime 90500. A past end time gives a
            // negative value, so the text becomes displayText and no timer starts. A value of
            // exactly zero still starts a timer.
            val leftTime = endTime - System.currentTimeMillis()
            // 終始時間在合理區間時才啟動timer
            if (leftTime < 0) {
                tv.setText(displayText)
                return
            }
            // 依照時間差來計算(起始時間, 更新時間)
            viewModel.setCountDownTimer(object : CountDownTimer(leftTime, 1000) {
                override fun onFinish() {
                    tv.setText(displayText)
                    cancel()
                    viewModel.stopCountDownTimer()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Formatting of the remaining time is left to dayCalculate, which takes a
                    // Context, hence requireContext here.
                    tv.text = viewModel.dayCalculate(requireContext(), millisUntilFinished)
                }
            }.start())
        } catch (ignore: ParseException) {
            ignore.printStackTrace()
        }
    }

    /**
     * Each click starts a new request and attaches a new observer to the LiveData it returns.
     */
    private fun fetchAllowedGameList(walletId: Int) {
        viewModel.fetchAllowedGameList(walletId = walletId)
            .observe(viewLifecycleOwner) { result ->
                when(result) {
                    is Result.Loading -> showLoading()
                    is Result.Success -> {
                        dismissLoading()
                        // The dialog is chosen from the campaignType the view model holds after
                        // the fetch; any other type shows nothing.
                        when (viewModel.campaignType) {
                            CampaignType.GAME_TYPE -> showGameTypeDialog()
                            CampaignType.VENDOR_CHANNEL -> showVendorChannelDialog()
                            CampaignType.GAME_VOS -> showGameVOSDialog()
                            else -> {}
                        }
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

    private fun showGameTypeDialog() {
        // Each of the three dialogs returns without showing anything when its list is null. They
        // differ only in the list field, the adapter and the header visibility.
        val gameTypeList = viewModel.campaign?.gameTypeList ?: return
        val dialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()
        val binding = DialogAllowedGamesBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        binding.acivClose.setOnClickListener { dialog.dismiss() }
        binding.clTableLayoutHeader.visibility = View.GONE
        binding.rv.adapter = CampaignGameTypeAdapter(dataList = gameTypeList)
        dialog.setView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showVendorChannelDialog() {
        val vendorChannelList = viewModel.campaign?.vendorChannelList ?: return
        val dialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()
        val binding = DialogAllowedGamesBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        binding.acivClose.setOnClickListener { dialog.dismiss() }
        binding.clTableLayoutHeader.visibility = View.GONE
        binding.rv.adapter = CampaignVendorChannelAdapter(dataList = vendorChannelList)
        dialog.setView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showGameVOSDialog() {
        val gameVosList = viewModel.campaign?.gameVosList ?: return
        val dialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()
        val binding = DialogAllowedGamesBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        binding.acivClose.setOnClickListener { dialog.dismiss() }
        // Only the GAME_VOS table shows the column header row.
        binding.clTableLayoutHeader.visibility = View.VISIBLE
        binding.rv.adapter = CampaignGameVOSAdapter(dataList = gameVosList)
        dialog.setView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
