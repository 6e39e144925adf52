/*
 * Hosts the main screen: a ViewPager2 holding the promos, home and account pages, a bottom bar
 * that either switches those pages or adds deposit, VIP and similar fragments over
 * cl_home_container, and a floating action menu filled from the view model. The OpenHomeType
 * stored by newInstance is read back in initView and handed to MainPageAdapter, and the pager
 * starts on the home page without animation. onViewCreated runs initView before the listeners and
 * observers, so the pager already has its adapter and start page when they attach. Page changes go
 * through switchToFragment, which keeps the bottom-bar selected flags in step with the pager, and
 * those flags make a tap on the current tab do nothing.
 */
package com.example.ralranex.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.example.ralranex.R
import com.example.ralranex.adapter.FloatingActionMenuAdapter
import com.example.ralranex.adapter.MainPageAdapter
import com.example.ralranex.component.FloatingActionMenu
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.home.AgentFloatingMenuPageType
import com.example.ralranex.dataObject.home.AgentFloatingMenuWebOpenType
import com.example.ralranex.dataObject.home.OpenHomeType
import com.example.ralranex.databinding.FragmentMainPageBinding
import com.example.ralranex.fragment.profile.ProfileContainerFragment
import com.example.ralranex.tools.API_SERVICE
import com.example.ralranex.tools.ClickUtils
import com.example.ralranex.viewModel.MainPageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainPageFragment : BaseFragment() {

    companion object {
        private const val ARG_KEY_OPEN_HOME_TYPE = "arg_key_open_home_type"

        /**
         * Stores the open type as a Parcelable argument so it comes back with the fragment's
         * arguments; initView falls back to AUTO_LOGIN when it is absent.
         */
        fun newInstance(openHomeType: OpenHomeType): MainPageFragment {
            return MainPageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_KEY_OPEN_HOME_TYPE, openHomeType)
                }
            }
        }
    }

    private var _binding: FragmentMainPageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    private val viewModel: MainPageViewModel by viewModels()

    // ViewPager 各子頁面的索引
    private var promosPosition = 0
    private val homePosition = 1
    private val accountPosition = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupClickListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so this fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    private fun initView() {
        // 1. 獲取從外部傳進來的參數，預設為 AUTO_LOGIN
        val openHomeType = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The class-typed overload exists only from API 33; below that, the untyped call
                // with an as? cast gives null for a wrong type, which then falls back to
                // AUTO_LOGIN.
                args.getParcelable(ARG_KEY_OPEN_HOME_TYPE, OpenHomeType::class.java)
            } else {
                @Suppress("DEPRECATION")
                (args.getParcelable(ARG_KEY_OPEN_HOME_TYPE) as? OpenHomeType)
            }
        } ?: OpenHomeType.AUTO_LOGIN

        // 2. 設定ViewPager基本行為
        binding.vp2Container.isUserInputEnabled = false

        // 3. 傳入參數初始化 Adapter
        binding.vp2Container.adapter = MainPageAdapter(this, openHomeType)

        // 4. 設置起始頁為 HOME (索引 1)，且不播放切換動畫
        binding.vp2Container.setCurrentItem(homePosition, false)

        // 5. 設置初始的底部狀態
        binding.imgvHomeMiddleLayer.isSelected = true
    }

    private fun setupClickListeners() {
        // Deposit adds an overlay fragment instead of changing the pager page, so it never calls
        // switchToFragment.
        ClickUtils.setOnSingleClickListener(binding.clBottomBarDeposit) {
            if (binding.imgvDeposit.isSelected) return@setOnSingleClickListener
            openDepositPage()
        }
        binding.clBottomBarPromos.setOnClickListener {
            if (binding.imgvPromos.isSelected) return@setOnClickListener
            switchToFragment(promosPosition)
        }
        binding.clHomeBtn.setOnClickListener {
            if (binding.imgvHomeMiddleLayer.isSelected) return@setOnClickListener
            switchToFragment(homePosition)
        }
        ClickUtils.setOnSingleClickListener(binding.clBottomBarVip) {
            if (binding.imgvVip.isSelected) return@setOnSingleClickListener
            openVipPage()
        }
        binding.clBottomBarAccount.setOnClickListener {
            if (binding.imgvAccount.isSelected) return@setOnClickListener
            // An account tap without a login goes to logOut, and the pager stays on its current
            // page.
            if (!viewModel.isLoggedIn(requireContext())) {
                logOut()
                return@setOnClickListener
            }
            switchToFragment(accountPosition)
        }

        binding.floatingMenuView.setOnFloatingMainBtnClickListener(object :
            FloatingActionMenu.OnFloatingMainBtnClickListener {
            override fun onShowMenu() {
                // The mask is made visible before the fade, so the animation from its current
                // alpha up to 0.65 over 300 ms can be seen.
                binding.vFloatingMenuMask.apply {
                    visibility = View.VISIBLE
                    animate().alpha(0.65f).setDuration(300)
                }
            }

            override fun onHideMenu() {
                binding.vFloatingMenuMask.apply {
                    animate().alpha(0f).setDuration(300).withEndAction {
                        // Sets the mask to GONE only if alpha is still 0 when the fade ends, so
                        // the mask is not hidden once its alpha has been raised again.
                        if (alpha == 0f) visibility = View.GONE
                    }
                }
            }
        })

        // Tapping the dimmed mask closes the menu.
        ClickUtils.setOnSingleClickListener(binding.vFloatingMenuMask, 300) {
            binding.floatingMenuView.hideMenu()
        }

        // 註冊 ViewPager2 切換監聽器
        binding.vp2Container.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // This callback is registered after initView has already selected the home page, so
            // the first visibility is set by setupFloatingMenu once the list loads; this callback
            // handles later page changes.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 只有在首頁 (HOME) 且有選單資料時才顯示
                binding.floatingMenuView.visibility = if (
                    position == homePosition && viewModel.floatingMenuList.isNotEmpty()
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })
    }

    /**
     * 註冊數據監聽
     */
    private fun setupObservers() {
        // Each Result state drives the loading indicator; only Success builds the menu, and it
        // reads the list from viewModel.floatingMenuList rather than from the result.
        viewModel.fetchFloatingMenuList().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    // API exceptions show their message in a dialog, while plain errors go to the
                    // shared handleApiErrorResult.
                    dialogHelper.showErrorMessage(
                        context = requireContext(),
                        message = result.exception.message
                    )
                }

                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }

                is Result.Loading -> showLoading()

                is Result.Success -> {
                    dismissLoading()
                    setupFloatingMenu()
                }
            }
        }
    }

    /**
     * 設置懸浮選單
     */
    private fun setupFloatingMenu() {
        // An empty list hides the menu and registers no items, so onPageSelected also keeps it
        // hidden on every page.
        if (viewModel.floatingMenuList.isEmpty()) {
            binding.floatingMenuView.visibility = View.GONE
        } else {
            // Shown only while the pager is on home, the same rule onPageSelected applies.
            binding.floatingMenuView.visibility =
                if (binding.vp2Container.currentItem == homePosition) View.VISIBLE else View.GONE
            binding.floatingMenuView.setFloatingMenuItems(
                viewModel.floatingMenuList,
                object : FloatingActionMenuAdapter.OnFloatingMenuItemClickListener {
                    override fun onFloatingMenuItemClick(position: Int) {
                        binding.floatingMenuView.hideMenu()

                        // The position indexes the list passed to setFloatingMenuItems, so the
                        // item is read from viewModel.floatingMenuList at click time.
                        val item = viewModel.floatingMenuList[position]
                        when (item.pageType) {
                            AgentFloatingMenuPageType.DEPOSIT -> openDepositPage()
                            AgentFloatingMenuPageType.WITHDRAW -> openWithdrawalPage()
                            // PROMO changes the pager page instead of adding an overlay, so the
                            // bottom bar is updated as well.
                            AgentFloatingMenuPageType.PROMO -> switchToFragment(promosPosition)
                            AgentFloatingMenuPageType.VIP -> openVipPage()
                            AgentFloatingMenuPageType.HYPERLINK -> {
                                // NEW_TAB skips links that are null or empty, while GO_TO_PAGE
                                // skips only null links and passes displayWord along with the
                                // link.
                                when (item.webOpen) {
                                    AgentFloatingMenuWebOpenType.NEW_TAB -> {
                                        item.hyperlink?.takeIf { it.isNotEmpty() }
                                            ?.let { openBrowser(it) }
                                    }

                                    AgentFloatingMenuWebOpenType.GO_TO_PAGE -> {
                                        item.hyperlink?.let {
                                            openWebView(item.displayWord, it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * 切換顯示的子頁面
     */
    fun switchToFragment(position: Int) {
        // Because swiping is disabled in initView, page changes come from setCurrentItem calls
        // such as this one, and the bottom bar is updated right after to match.
        binding.vp2Container.setCurrentItem(position)
        adjustmentBottomBarStatus(position)
    }

    /**
     * 跳轉至 Vip 頁面
     */
    fun openVipPage() {
        // Logged-out users get a WebViewFragment loading the VIP page from API_SERVICE with
        // Device=Android, and logged-in users get VipFragment; both are added over
        // cl_home_container.
        val fragment = if (!viewModel.isLoggedIn(requireContext())) {
            WebViewFragment.newInstance(
                getString(R.string.vip),
                "${API_SERVICE}app/vip?Device=Android"
            )
        } else {
            VipFragment.newInstance()
        }

        fragmentHelper.addFragment(
            activity = requireActivity(),
            layoutId = R.id.cl_home_container,
            fragment = fragment
        )
    }

    /**
     * 跳轉至 Deposit 頁面
     */
    private fun openDepositPage() {
        // Logged-out users are sent to logOut and never reach the verification check.
        if (!viewModel.isLoggedIn(requireContext())) {
            logOut()
            return
        }

        // A null config or missing system section passes null to canOpenPage, which decides
        // whether the page may still open.
        val verifyCondition = viewModel.getEnvConfig()?.system?.depositVerifyCondition
        if (viewModel.canOpenPage(verifyCondition)) {
            fragmentHelper.addFragment(
                activity = requireActivity(),
                layoutId = R.id.cl_home_container,
                fragment = DepositFragment.newInstance()
            )
        } else {
            showPhoneOrMailVerificationDialog()
        }
    }

    /**
     * 跳轉至 Withdrawal 頁面
     */
    private fun openWithdrawalPage() {
        if (!viewModel.isLoggedIn(requireContext())) {
            logOut()
            return
        }

        // Same flow as openDepositPage, reading withdrawVerifyCondition and adding
        // WithdrawalFragment.
        val verifyCondition = viewModel.getEnvConfig()?.system?.withdrawVerifyCondition
        if (viewModel.canOpenPage(verifyCondition)) {
            fragmentHelper.addFragment(
                activity = requireActivity(),
                layoutId = R.id.cl_home_container,
                fragment = WithdrawalFragment.newInstance()
            )
        } else {
            showPhoneOrMailVerificationDialog()
        }
    }

    /**
     * 顯示驗證提示框
     */
    private fun showPhoneOrMailVerificationDialog() {
        // The callback dismisses the dialog and then adds ProfileContainerFragment, the page named
        // by btnCancelText.
        dialogHelper.showErrorMessage(
            context = requireContext(),
            message = getString(R.string.capital_please_verify_your_phone_number_or_email_first),
            btnCancelText = getString(R.string.redirect_to_profile_page),
            callback = {
                it.dismiss()
                gotoPage(ProfileContainerFragment.newInstance())
            }
        )
    }

    /**
     * Adds the fragment over cl_home_container, the same container the deposit, withdrawal and VIP
     * pages use.
     */
    private fun gotoPage(fragment: Fragment) {
        fragmentHelper.addFragment(
            activity = requireActivity(),
            layoutId = R.id.cl_home_container,
            fragment = fragment
        )
    }

    /**
     * 調整底部按鈕選中狀態與UI
     */
    private fun adjustmentBottomBarStatus(position: Int) {
        // Each flag comes from an equality test, so positions 0 to 2 select exactly one tab group
        // and any other position selects none; the deposit and VIP icons are left untouched. For
        // example, position 2 selects imgvAccount and txtAccount, clears promos and home, and
        // makes vBottomSpace VISIBLE.
        binding.imgvPromos.isSelected = position == promosPosition
        binding.txtPromos.isSelected = position == promosPosition
        binding.imgvHomeMiddleLayer.isSelected = position == homePosition
        binding.imgvAccount.isSelected = position == accountPosition
        binding.txtAccount.isSelected = position == accountPosition

        // 切換到「帳戶」頁面時，自動將底部工具列下方的空間拉高
        binding.vBottomSpace.visibility = if (binding.imgvAccount.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
