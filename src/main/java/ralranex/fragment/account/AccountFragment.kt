/*
 * Shows the signed-in player's account page (avatar, name, wallet balance, VIP progress and gifts,
 * and a server-driven menu) and routes taps to deposit, withdrawal, profile and menu pages.
 * AccountViewModel holds all data: the fragment starts fetches (essential data in onViewCreated
 * when logged in; VIP info, balance and unread count on every onResume) and draws whatever its
 * LiveData fields emit. Each request reports Loading, APIException, Error or Success, observed
 * with viewLifecycleOwner so handlers run only while a view exists. Events from AppEventBus
 * trigger a balance reload and a badge redraw. The menu adapter, avatar adapter and picker dialog
 * are built once and reused, while the binding lives only as long as the view.
 */
package ralranex.fragment.account

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.ralranex.R
import com.example.ralranex.adapter.account.AccountMenuAdapter
import com.example.ralranex.adapter.account.AvatarPickerAdapter
import com.example.ralranex.adapter.account.VIPGiftAdapter
import com.example.ralranex.component.Wallet
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.MenuDetail
import com.example.ralranex.dataObject.account.PlayerInfo
import com.example.ralranex.dataObject.vip.GiftApplyStatus
import com.example.ralranex.dataObject.vip.VIPBonusStatus
import com.example.ralranex.databinding.DialogAvatarPickerBinding
import com.example.ralranex.databinding.FragmentAccountBinding
import com.example.ralranex.fragment.DepositFragment
import com.example.ralranex.fragment.WithdrawalFragment
import com.example.ralranex.fragment.account.ContactUsFragment
import com.example.ralranex.fragment.account.LicenseFragment
import com.example.ralranex.fragment.account.MyPromotionFragment
import com.example.ralranex.fragment.account.MyRebateFragment
import com.example.ralranex.fragment.account.betRecord.BetRecordContainerFragment
import com.example.ralranex.fragment.account.faq.FAQContainerFragment
import com.example.ralranex.fragment.account.kyc.KycContainerFragment
import com.example.ralranex.fragment.account.notification.NotificationContainerFragment
import com.example.ralranex.fragment.account.referral.ReferralFragment
import com.example.ralranex.fragment.account.transactionRecord.TransactionRecordContainerFragment
import com.example.ralranex.fragment.profile.ProfileContainerFragment
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import com.example.ralranex.tools.API_SERVICE
import com.example.ralranex.setColorFilter
import com.example.ralranex.toDisplayString
import com.example.ralranex.toPx
import com.example.ralranex.viewModel.account.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ralranex.fragment.VipFragment

@AndroidEntryPoint
class AccountFragment: Hilt_AccountFragment() {

    companion object {
        /**
         * Takes no arguments, so the page needs no Bundle to rebuild itself.
         */
        fun newInstance() = AccountFragment()
    }

    /**
     * Set only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so code that may run without a view reads _binding with safe calls instead.
     */
    private var _binding: FragmentAccountBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var appEventBus: AppEventBus
    /**
     * Scoped to this fragment, so the view model and its LiveData outlive each view. That is why
     * onDestroyView clears its values and why adapters kept here are reattached rather than
     * rebuilt.
     */
    private val viewModel: AccountViewModel by viewModels()
    /**
     * Built from the first non-empty menu list and kept across view recreation; later menu
     * emissions reattach it instead of rebuilding it.
     */
    private var menuAdapter : AccountMenuAdapter? = null
    /**
     * Shared by the picker dialog and setupPlayerInfo so the marked avatar follows reloaded player
     * info. It stays null until the picker is first opened.
     */
    private var avatarPickerAdapter : AvatarPickerAdapter? = null
    /**
     * Created on the first avatar tap and shown again on later taps.
     */
    private var avatarPickerDialog : AlertDialog? = null

    // ************************************ Fragment Implement Start ************************************ //
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so collection stops in onDestroyView and restarts with the
        // next view. Every event triggers a balance reload, whatever its payload, and redraws the
        // unread badge from the count that the notification pages keep in the data manager.
        viewLifecycleOwner.lifecycleScope.launch {
            // Refresh the wallet whenever an app-wide event is published
            appEventBus.events.collect { reloadBalance(); updateUnreadNotificationCount() }
        }
        // Runs once per view, so decorations and listeners added in these setup calls are not
        // stacked, while data-driven parts are redrawn by the observers.
        setupBG()
        setupVIPGiftRV()
        setupClickListeners()
        // Observers only receive values once the view lifecycle is started, so data the view model
        // already holds is drawn at that point.
        setupObservers()

        // Guests get no essential-data fetch, so the log-out button shown on its Success never
        // appears for them.
        if (viewModel.isLoggedIn(requireContext())) { viewModel.fetchEssentialData() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so VIP info, balance and unread count are refreshed each time the
        // page becomes active; fetchEssentialData is not repeated here.
        viewModel.fetchVIPInfo()
        reloadBalance()
        reloadUnreadCount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData hands its latest value to each new observer, so values still held by the
        // longer-lived view model would reach the next view's observers.
        viewModel.clearLiveDataValue()
        // Dropping the binding lets the destroyed view tree be freed while the fragment instance
        // stays alive.
        _binding = null
    }
    // ************************************ Fragment Implement End ************************************ //

    private fun setupBG() = binding.vBgDecoration.apply {
        // getDrawable may return null, in which case the background is left unchanged. Otherwise
        // the drawable is tinted with primary1 before being set.
        ContextCompat.getDrawable(requireContext(), R.drawable.account_bg_decoration)?.let {
            it.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primary1))
            background = it
        }
    }

    private fun setupVIPGiftRV() {
        // Added once per view, while the gift adapter itself is replaced on each VIP status
        // emission.
        binding.rvVipGifts.addItemDecoration(ItemDecoration(1.5f.toPx(), 0, 1.5f.toPx(), 4.toPx()))
    }

    private fun setupClickListeners() {
        binding.acivAvatar.setOnSingleClickListener {
            // The id is used only when the picker adapter is first created; later selection
            // changes reach it through setupPlayerInfo.
            showAvatarPickerDialog(viewModel.getCurrentAvatarId())
        }
        binding.wallet.setListener(object : Wallet.Listener {
            override fun onClickDeposit() {
                // The condition comes from env config and is null when config or its system part
                // is missing, leaving the decision to canOpenPage. A refusal shows the dialog that
                // redirects to the profile page.
                if (viewModel.canOpenPage(viewModel.envConfig?.system?.depositVerifyCondition)) {
                    fragmentHelper.addFragment(requireActivity(), R.id.cl_home_container, DepositFragment.newInstance())
                } else { showPhoneOrMailVerificationDialog() }
            }
            override fun onClickWithdraw() {
                if (viewModel.canOpenPage(viewModel.envConfig?.system?.withdrawVerifyCondition)) {
                    fragmentHelper.addFragment(requireActivity(), R.id.cl_home_container, WithdrawalFragment.newInstance())
                } else { showPhoneOrMailVerificationDialog() }
            }
        })
        binding.actvLogOut.setOnSingleClickListener { logOut() }
    }

    private fun setupObservers() {
        // Loading shows the spinner and every other branch dismisses it. APIException shows the
        // exception message, Error goes to the shared handler, and only Success reveals log-out.
        viewModel.fetchEssentialDataState().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> { showLoading() }
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }
                is Result.Success -> {
                    dismissLoading()
                    _binding?.actvLogOut?.visibility = View.VISIBLE
                }
            }
        }

        // Runs quietly with no spinner. Loading and Success draw nothing here because the VIP data
        // itself arrives through vipBonusStatusLiveData.
        viewModel.fetchVIPInfoLiveData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.APIException -> {
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }
                is Result.Error -> {
                    handleApiErrorResult(result)
                }
                is Result.Success -> {}
            }
        }
        // Null emissions, such as values after clearing, are ignored, so the view keeps what it
        // already shows.
        viewModel.vipBonusStatusLiveData.observe(viewLifecycleOwner) { vipBonusStatus ->
            vipBonusStatus?.let { setupVIPLevel(it) }
        }
        viewModel.playerInfoLiveData.observe(viewLifecycleOwner) { playerInfo ->
            playerInfo?.let { setupPlayerInfo(it) }
        }
        // The emitted value is not read; it only triggers a badge redraw from the count the view
        // model reports.
        viewModel.unreadNotificationLiveData.observe(viewLifecycleOwner) { unreadNotification ->
            unreadNotification?.let { updateUnreadNotificationCount() }
        }
        viewModel.envInfoMenuListLiveData.observe(viewLifecycleOwner) { envInfoMenuList ->
            envInfoMenuList?.takeIf { it.isNotEmpty() }?.let { setupMenuRV(it[0].menuDetailList) }
        }

        // Loading shows no spinner here, but every outcome dismisses one, so a spinner left by
        // another request is also closed.
        viewModel.reloadDataState().observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> {}
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.Success -> {
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Runs from an observer, so it reads _binding with a safe call. Returning false from both
     * listener callbacks lets Glide do its default handling and place the result or error into
     * acivAvatar.
     */
    private fun setupPlayerInfo(playerInfo: PlayerInfo) = _binding?.apply {
        Glide.with(requireContext())
            .load(viewModel.getAvatarUrl(playerInfo.avatar))
            .circleCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
            })
            .into(acivAvatar)
        // Keeps the picker's selected avatar in step with the server. It does nothing before the
        // picker has been built.
        avatarPickerAdapter?.setCurrentAvatarId(playerInfo.avatar)
        actvUserName.text = playerInfo.account
        // A null joinedDays is passed to the string resource as an empty string.
        actvMembershipDesc.text = getString(R.string.management_you_have_joined, playerInfo.joinedDays?.toString() ?: "")
        wallet.setName(playerInfo.account)
    }

    /**
     * Uses the rule for the current level vip and for vip + 1. At level 3, rule 3 fills the
     * current badge and wallet label, and rule 4 fills the next badge, the remaining amounts and
     * the progress bars. If there is no rule for vip + 1, the whole next-level block is skipped.
     */
    private fun setupVIPLevel(vipBonusStatus: VIPBonusStatus) = _binding?.apply {
        viewModel.getVIPRule(vipBonusStatus.vip)?.let {
            ovlbNowVipLevel.setVipLevelText(it.displayName)
            ovlbNowVipLevel.visibility = View.VISIBLE
            wallet.setVIPLevel(it.displayName)
        }
        viewModel.getVIPRule(vipBonusStatus.vip.inc())?.let {
            ovlbNextVipLevel.setVipLevelText(it.displayName)
            ovlbNextVipLevel.visibility = View.VISIBLE
            // Within the next-level block, the max level shows "0" for both remaining amounts
            // instead of the computed differences.
            val isTheMaxVIPLevel = viewModel.isTheMaxVIPLevel(vipBonusStatus.vip)
            actvVipDepositValue.text = if (isTheMaxVIPLevel) "0" else vipBonusStatus.getDepositDifferenceToNextLevel(it.deposit).toDisplayString()
            actvVipTurnoverValue.text = if (isTheMaxVIPLevel) "0" else vipBonusStatus.getTurnoverDifferenceToNextLevel(it.turnover).toDisplayString()
            clVipLevelDesc.visibility = View.VISIBLE
            acivVipLevelDescBottomTriangle.visibility = View.VISIBLE

            // VIPBonusStatus computes the percentage from the next level's deposit requirement and
            // the max level. The same number drives both the indicator and its label, and the
            // turnover block below works the same way.
            vipBonusStatus.getDepositPercentageToNextLevel(it.deposit, viewModel.getMaxVIPLevel())
                .let { progress ->
                    lpiDeposit.setProgress(progress)
                    lpiDeposit.visibility = View.VISIBLE
                    actvDepositProgress.text = getString(R.string.deposit_percentage, progress.toString())
                    actvDepositProgress.visibility = View.VISIBLE
                }
            vipBonusStatus.getTurnoverPercentageToNextLevel(it.turnover, viewModel.getMaxVIPLevel())
                .let { progress ->
                    lpiTurnover.setProgress(progress)
                    lpiTurnover.visibility = View.VISIBLE
                    actvTurnoverProgress.text = getString(R.string.turnover_percentage, progress.toString())
                    actvTurnoverProgress.visibility = View.VISIBLE
                }
        }
        // A new adapter is created on every status emission, so the gift list is replaced as a
        // whole. Tapping a gift applies it by its code.
        rvVipGifts.adapter = VIPGiftAdapter(
            vipBonusStatus.giftApplyStatusList,
            object: VIPGiftAdapter.Listener {
                override fun onItemClicked(giftApplyStatus: GiftApplyStatus) {
                    applyVIPGift(giftApplyStatus.code)
                }
            }
        )
        rvVipGifts.visibility = View.VISIBLE
        wallet.visibility = View.VISIBLE
    }

    private fun setupMenuRV(menuList: List<MenuDetail>?) = _binding?.apply {
        rvMenu.apply {
            menuList?.let {
                // The adapter is built only once; later lists, even with other items, do not
                // rebuild it while menuAdapter is set.
                if (menuAdapter == null) {
                    menuAdapter = AccountMenuAdapter(
                        it.mapNotNull { menuDetail ->
                                when (menuDetail.menuCode) {
                                    MenuDetail.MenuCode.REFER_A_FRIEND.codeName -> if (viewModel.envConfig?.display?.referralSetting == true) menuDetail else null
                                    MenuDetail.MenuCode.KYC.codeName -> if (viewModel.envConfig?.display?.showKyc == true) menuDetail else null
                                    else -> menuDetail
                                }
                            }.toMutableList(),
                        viewModel.getUnreadNotificationCount(),
                        object : AccountMenuAdapter.Listener {
                            override fun onItemClicked(position: Int, menuCode: String, displayName: String, hyperlink: String?) {
                                // Codes not listed here fall through, and the tap does nothing.
                                when (menuCode) {
                                    MenuDetail.MenuCode.PROFILE.codeName -> gotoPage(ProfileContainerFragment.newInstance())
                                    MenuDetail.MenuCode.VIP.codeName -> gotoPage(VipFragment.newInstance())
                                    MenuDetail.MenuCode.BET_RECORDS.codeName -> gotoPage(BetRecordContainerFragment.newInstance(displayName))
                                    MenuDetail.MenuCode.TRANSACTION_RECORD.codeName -> gotoPage(TransactionRecordContainerFragment.newInstance(displayName))
                                    MenuDetail.MenuCode.MY_PROMOTION.codeName -> gotoPage(MyPromotionFragment.newInstance(displayName))
                                    MenuDetail.MenuCode.NOTIFICATIONS.codeName -> gotoPage(NotificationContainerFragment.newInstance(displayName))
                                    MenuDetail.MenuCode.MY_REBATE.codeName -> gotoPage(MyRebateFragment.newInstance(displayName))
                                    MenuDetail.MenuCode.FAQ.codeName -> gotoPage(FAQContainerFragment.newInstance(displayName))
                                    // About-us and terms load pages built from API_SERVICE with
                                    // Device=android appended.
                                    MenuDetail.MenuCode.ABOUT_US.codeName -> openWebView(displayName, "${API_SERVICE}app/about-us?Device=android", false, true)
                                    // Opens the browser only when an affiliate URL is configured
                                    // and non-empty; otherwise the tap does nothing.
                                    MenuDetail.MenuCode.AFFILIATE.codeName -> viewModel.envConfig?.display?.affiliateUrl?.takeIf { it.isNotEmpty() }?.let { openBrowser(it) }
                                    MenuDetail.MenuCode.TERMS_AND_CONDITIONS.codeName -> openWebView(displayName, "${API_SERVICE}app/terms?Device=android", false, true)
                                    MenuDetail.MenuCode.LICENSE.codeName -> gotoPage(LicenseFragment.newInstance(displayName))
                                    MenuDetail.MenuCode.CONTACT_US.codeName -> gotoPage(ContactUsFragment.newInstance(displayName))
                                    // Showing the item depends on the display flag, but opening it
                                    // also requires canOpenReferralPage; otherwise an error dialog
                                    // is shown with an empty title.
                                    MenuDetail.MenuCode.REFER_A_FRIEND.codeName -> {
                                        if (viewModel.canOpenReferralPage()) { gotoPage(ReferralFragment.newInstance(displayName)) }
                                        else {
                                            dialogHelper.showErrorMessage(
                                                requireContext(),
                                                "",
                                                getString(R.string.referral_not_qualified)
                                            )
                                        }
                                    }
                                    MenuDetail.MenuCode.KYC.codeName -> gotoPage(KycContainerFragment.newInstance(displayName))
                                    // An item without a hyperlink does nothing when tapped.
                                    MenuDetail.MenuCode.HYPERLINK.codeName -> hyperlink?.let { openBrowser(it) }
                                }
                            }
                        }
                    )
                }

                // Assigned on every call so that a recreated RecyclerView gets the kept adapter.
                menuAdapter?.let { adapter = it }
                // setupMenuRV runs on each menu emission against the same view, so this guard
                // stops spacing from stacking up.
                if (itemDecorationCount == 0) addItemDecoration(ItemDecoration(bottom = 12.toPx()))
            }

            vMenuTitleDecoration.visibility = View.VISIBLE
            actvMenuTitle.visibility = View.VISIBLE
            nsvMenu.visibility = View.VISIBLE
        }
    }

    /**
     * The safe cast makes this a no-op when there is no view or the menu adapter is not attached
     * yet. It is called from the event collector and the unread observer.
     */
    internal fun updateUnreadNotificationCount() =
        (_binding?.rvMenu?.adapter as? AccountMenuAdapter)?.setNotificationUnreadCount(viewModel.getUnreadNotificationCount())

    private fun showAvatarPickerDialog(currentAvatarId: Int) {
        // Built once and reused. Inside apply, dismiss() refers to this AlertDialog.
        if (avatarPickerDialog == null) {
            avatarPickerDialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create().apply {
                val bindingDialog = DialogAvatarPickerBinding.inflate(LayoutInflater.from(requireContext()), null, false)

                bindingDialog.acivClose.setOnSingleClickListener { dismiss() }
                // The adapter starts with the avatar id passed on first open; afterwards
                // setupPlayerInfo moves its selection.
                if (avatarPickerAdapter == null) {
                    avatarPickerAdapter = AvatarPickerAdapter(
                        currentAvatarId,
                        viewModel.avatarBaseUrl,
                        object : AvatarPickerAdapter.Listener {
                            override fun onItemClicked(avatarId: Int) {
                                dismiss()
                                // Qualified with this@AccountFragment because the receiver here is
                                // the listener object inside the dialog's apply.
                                this@AccountFragment.changeAvatar(avatarId)
                            }
                        }
                    )
                }
                bindingDialog.rvAvatarContainer.apply {
                    adapter = avatarPickerAdapter
                    addItemDecoration(ItemDecoration(bottom = 12.toPx()))
                }
                setView(bindingDialog.root)
                // Outside touches do not close the dialog, leaving the close icon, a selection or
                // the back key.
                setCanceledOnTouchOutside(false)
            }
        }
        avatarPickerDialog?.show()
    }

    internal fun changeAvatar(avatarId: Int) {
        // Each call observes a new LiveData from the view model. Success only requests
        // reloadPlayerInfo, and the new avatar arrives through playerInfoLiveData and
        // setupPlayerInfo.
        viewModel.changeAvatar(avatarId).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.Loading -> { showLoading() }
                is Result.Success -> { viewModel.reloadPlayerInfo() }
            }
        }
    }

    private fun applyVIPGift(code: String) {
        // Success reloads the balance, then, when the response has data, reloads VIP status and
        // shows its message.
        viewModel.applyVIPGift(code).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.Loading -> { showLoading() }
                is Result.Success -> {
                    reloadBalance()
                    it.data?.let { response ->
                        viewModel.reloadVIPBonusStatus()
                        // A null or empty server message is shown as an empty string.
                        dialogHelper.showSuccessMessage(requireContext(), message = response.message.takeIf { !it.isNullOrEmpty() } ?: "")
                    }
                }
            }
        }
    }

    private fun showPhoneOrMailVerificationDialog() {
        // Both deposit and withdrawal refusals land here. The positive button closes the dialog
        // and opens the profile page.
        dialogHelper.showErrorMessage(
            requireContext(),
            message = getString(R.string.field_label_verify_phone_or_email_first),
            positiveButtonText = getString(R.string.button_redirect_to_profile_page),
            positiveButtonClickListener = { dialog ->
                dialog.dismiss()
                gotoPage(ProfileContainerFragment.newInstance())
            }
        )
    }

    /**
     * Every menu destination is added into cl_home_container of the host activity.
     */
    private fun gotoPage(fragment: Fragment) = fragmentHelper.addFragment(requireActivity(), R.id.cl_home_container, fragment)

    internal fun reloadBalance() {
        // No spinner on Loading. On Success the wallet text is rebuilt from the view model's
        // balance before any spinner is dismissed.
        viewModel.fetchUserBalance().observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.Loading -> {}
                is Result.Success -> {
                    updateWalletInfo()
                    dismissLoading()
                }
            }
        }
    }

    private fun reloadUnreadCount() {
        // Failures are reported without a spinner. Success draws nothing here, since the count
        // reaches the badge through unreadNotificationLiveData.
        viewModel.fetchUnreadCount().observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> { dialogHelper.showErrorMessage(requireContext(), message = it.exception.message) }
                is Result.Error -> { handleApiErrorResult(it) }
                is Result.Loading -> {}
                is Result.Success -> {}
            }
        }
    }

    private fun updateWalletInfo() {
        _binding?.wallet?.apply {
            // A null balance leaves the wallet text unchanged. The currency label is prefixed with
            // a space, so currency "USD" and balance text "100" give "USD 100", while missing
            // currency gives " 100".
            viewModel.playerBalance?.let { playerBalance ->
                setValue("${viewModel.envConfig?.system?.currencyDisplay ?: ""} ${playerBalance.balance.toDisplayString()}")
            }
        }
    }

}
