/*
 * Hosts the main screen: a ViewPager2 with swiping disabled, a custom bottom bar, and a floating
 * action menu that appears only on the home page. Page changes happen only through
 * switchToFragment, which moves the pager and then sets the bottom bar's selected state. Deposit,
 * withdrawal, VIP and profile screens are added on top in cl_home_container instead of becoming
 * pager pages. The floating menu's items come from the view model's fetchFloatingMenuList
 * LiveData. Its visibility is recomputed both when that load succeeds and on every page change.
 */
package ralranex.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.example.ralranex.R
import com.example.ralranex.adapter.FloatingActionMenuAdapter
import com.example.ralranex.adapter.MainPageAdapter
import com.example.ralranex.component.FloatingActionMenu
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.home.AgentFloatingMenuPageType
import com.example.ralranex.dataObject.home.AgentFloatingMenuWebOpenType
import com.example.ralranex.dataObject.home.OpenHomeType
import com.example.ralranex.databinding.FragmentMainPageBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.fragment.DepositFragment
import com.example.ralranex.fragment.WebViewFragment
import com.example.ralranex.fragment.WithdrawalFragment
import com.example.ralranex.fragment.profile.ProfileContainerFragment
import com.example.ralranex.tools.API_SERVICE
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import com.example.ralranex.viewModel.MainPageViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainPageFragment : Hilt_MainPageFragment() {

    private var _binding: FragmentMainPageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<MainPageViewModel>()

    @Inject
    lateinit var appEventBus: AppEventBus

    /**
     * Pager indices shared by the pager calls, the bottom-bar selection and the floating-menu
     * visibility checks.
     */
    private var promosPosition = 0
    private val homePosition = 1
    private val accountPosition = 2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // lives on.
        _binding = null
    }

    private fun initView() {
        with(binding) {
            // On API 33+ the typed getParcelable overload is used, and below that the deprecated
            // untyped one with a safe cast. A missing arguments bundle, a missing key or a wrong
            // type all fall back to AUTO_LOGIN.
            val openHomeType = arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_KEY_OPEN_HOME_TYPE, OpenHomeType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(ARG_KEY_OPEN_HOME_TYPE) as? OpenHomeType
                }
            } ?: OpenHomeType.AUTO_LOGIN

            // With swiping off, the pager only moves through setCurrentItem, so the bottom bar
            // state cannot drift from the shown page.
            vp2Container.isUserInputEnabled = false
            vp2Container.adapter = MainPageAdapter(this@MainPageFragment, openHomeType)
            // Jumps straight to home without animation. adjustmentBottomBarStatus is not called
            // here, so the home button's selected state is set by hand on the next line.
            vp2Container.setCurrentItem(homePosition, false)
            imgvHomeMiddleLayer.isSelected = true
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            clBottomBar.clBottomBarDeposit.setOnSingleClickListener {
                // A selected tab returns early, so tapping the current tab does nothing.
                if (clBottomBar.imgvDeposit.isSelected) return@setOnSingleClickListener
                openDepositPage()
            }

            clBottomBar.clBottomBarPromos.setOnClickListener {
                if (clBottomBar.imgvPromos.isSelected) return@setOnClickListener
                switchToFragment(promosPosition)
            }

            clHomeBtn.setOnClickListener {
                // The event is emitted before the selected check, so a tap on home still reaches
                // subscribers even when home is already shown.
                viewLifecycleOwner.lifecycleScope.launch {
                    appEventBus.emit(AppEvent.HomeClickedEvent)
                }
                if (imgvHomeMiddleLayer.isSelected) return@setOnClickListener
                switchToFragment(homePosition)
            }

            clBottomBar.clBottomBarVip.setOnSingleClickListener {
                if (clBottomBar.imgvVip.isSelected) return@setOnSingleClickListener
                openVipPage()
            }

            clBottomBar.clBottomBarAccount.setOnClickListener {
                if (clBottomBar.imgvAccount.isSelected) return@setOnClickListener
                // A logged-out user is sent to logOut and the pager stays on its current page.
                val isLoggedIn = viewModel.isLoggedIn(requireContext())
                if (!isLoggedIn) {
                    logOut()
                    return@setOnClickListener
                }
                switchToFragment(accountPosition)
            }

            floatingMenuView.setOnFloatingMainBtnClickListener(object : FloatingActionMenu.OnFloatingMainBtnClickListener {
                override fun onShowMenu() {
                    binding.vFloatingMenuMask.apply {
                        // The mask is made visible first so that the fade from its current alpha
                        // up to 0.65 can be seen.
                        isVisible = true
                        animate().alpha(0.65f).setDuration(300)
                    }
                }

                override fun onHideMenu() {
                    binding.vFloatingMenuMask.apply {
                        animate().alpha(0f).setDuration(300).withEndAction {
                            // The mask is hidden only if its alpha is actually 0 when the end
                            // action runs, so it stays visible if its alpha has been raised again
                            // since.
                            if (alpha == 0f) {
                                isVisible = false
                            }
                        }
                    }
                }

            })
            // Tapping the dimmed mask outside the menu closes the menu, which in turn starts the
            // fade-out above.
            vFloatingMenuMask.setOnSingleClickListener(300) {
                floatingMenuView.hideMenu()
            }

            vp2Container.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // For example, if the menu list has items, page 1 shows the menu while pages 0
                    // and 2 hide it. With an empty list it stays hidden on every page.
                    if (position == homePosition && viewModel.floatingMenuList.isNotEmpty()) {
                        floatingMenuView.isVisible = true
                    } else {
                        floatingMenuView.isVisible = false
                    }
                }
            })
        }
    }

    private fun setupObservers() {
        // The LiveData is observed with viewLifecycleOwner, so updates stop when the view is
        // destroyed and start again with the next view.
        val liveData = viewModel.fetchFloatingMenuList()
        liveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showLoading()

                is Result.Success -> {
                    dismissLoading()
                    // The Success payload is not read here; setupFloatingMenu works from
                    // viewModel.floatingMenuList.
                    setupFloatingMenu()
                }

                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(context = requireContext(), message = result.exception.message)
                }

                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }
            }
        }
    }

    private fun setupFloatingMenu() {
        if (viewModel.floatingMenuList.isEmpty()) {
            binding.floatingMenuView.isVisible = false
        } else {
            // Respects the page shown when loading ends. If the user is on page 2 by then, the
            // menu stays hidden until the page callback shows it on return to home.
            binding.floatingMenuView.isVisible = binding.vp2Container.currentItem == homePosition
            binding.floatingMenuView.setFloatingMenuItems(viewModel.floatingMenuList, object : FloatingActionMenuAdapter.OnFloatingMenuItemClickListener {
                override fun onFloatingMenuItemClick(position: Int) {
                    // The menu closes before navigating. The clicked position then indexes
                    // directly into the same list that was handed to the menu.
                    binding.floatingMenuView.hideMenu()
                    viewModel.floatingMenuList[position].let { data ->
                        when (data.pageType) {
                            AgentFloatingMenuPageType.DEPOSIT -> openDepositPage()

                            AgentFloatingMenuPageType.WITHDRAW -> openWithdrawalPage()

                            AgentFloatingMenuPageType.PROMO -> switchToFragment(promosPosition)

                            AgentFloatingMenuPageType.VIP -> openVipPage()

                            AgentFloatingMenuPageType.HYPERLINK -> {
                                when (data.webOpen) {
                                    AgentFloatingMenuWebOpenType.GO_TO_PAGE -> {
                                        // A null link is ignored here, but an empty string still
                                        // opens the web view.
                                        data.hyperlink?.let {
                                            openWebView(titleText = data.displayWord, url = it)
                                        }
                                    }

                                    AgentFloatingMenuWebOpenType.NEW_TAB -> {
                                        data.hyperlink?.let {
                                            // Both null and empty links are skipped for the
                                            // external browser.
                                            if (it.isNotEmpty()) {
                                                openBrowser(linkUrl = it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    fun switchToFragment(position: Int) {
        // setCurrentItem animates by default. The page callback updates the floating menu, and the
        // next call updates the bottom bar.
        binding.vp2Container.setCurrentItem(position)
        adjustmentBottomBarStatus(position)
    }

    fun openVipPage() {
        // Logged-in users get the VipFragment screen. Others get a web page built from API_SERVICE
        // plus "app/vip?Device=Android", titled with the common_vip string.
        val fragment: Fragment = when (val isLoggedIn = viewModel.isLoggedIn(requireContext())) {
            true -> {
                VipFragment.newInstance()
            }

            false -> {
                WebViewFragment.newInstance(getString(R.string.common_vip), "${API_SERVICE}app/vip?Device=Android")
            }
        }
        // Added over the container, so the pager page and bottom bar selection stay unchanged.
        fragmentHelper.addFragment(requireActivity(), R.id.cl_home_container, fragment)
    }

    fun openDepositPage() {
        val isLoggedIn = viewModel.isLoggedIn(requireContext())
        if (!isLoggedIn) {
            logOut()
            return
        }

        // The level is null when envConfig or its system section is absent. canOpenPage decides
        // what that means.
        val level = viewModel.envConfig?.system?.depositVerifyCondition
        val hasAuthenticated = viewModel.canOpenPage(level)
        if (hasAuthenticated) {
            fragmentHelper.addFragment(requireActivity(), R.id.cl_home_container, DepositFragment.newInstance())
        } else {
            showPhoneOrMailVerificationDialog()
        }
    }

    /**
     * Uses the same login-then-verification gate as openDepositPage, but reads
     * withdrawVerifyCondition instead.
     */
    private fun openWithdrawalPage() {
        val isLoggedIn = viewModel.isLoggedIn(requireContext())
        if (!isLoggedIn) {
            logOut()
            return
        }

        val level = viewModel.envConfig?.system?.withdrawVerifyCondition
        val hasAuthenticated = viewModel.canOpenPage(level)
        if (hasAuthenticated) {
            fragmentHelper.addFragment(requireActivity(), R.id.cl_home_container, WithdrawalFragment.newInstance())
        } else {
            showPhoneOrMailVerificationDialog()
        }
    }

    private fun showPhoneOrMailVerificationDialog() {
        // The positive button dismisses the dialog and then opens ProfileContainerFragment, where
        // the user can verify a phone or email.
        dialogHelper.showErrorMessage(
            context = requireContext(),
            message = getString(R.string.field_label_verify_phone_or_email_first),
            positiveButtonText = getString(R.string.button_redirect_to_profile_page),
            positiveButtonClickListener = {
                it.dismiss()
                gotoPage(ProfileContainerFragment.newInstance())
            }
        )
    }

    private fun gotoPage(fragment: Fragment) {
        fragmentHelper.addFragment(requireActivity(), R.id.cl_home_container, fragment)
    }

    /**
     * Each position selects exactly one of promos, home or account. For example, position 2 clears
     * promos and home, selects account, and shows vBottomSpace.
     */
    private fun adjustmentBottomBarStatus(position: Int) = with(binding) {
        /* The Promos
         */
        clBottomBar.imgvPromos.isSelected = (position == promosPosition)
        clBottomBar.txtPromos.isSelected = (position == promosPosition)

        imgvHomeMiddleLayer.isSelected = (position == homePosition)

        /* The Account
         */
        clBottomBar.imgvAccount.isSelected = (position == accountPosition)
        clBottomBar.txtAccount.isSelected = (position == accountPosition)
        // The extra bottom space is shown only while the account page is selected.
        if (clBottomBar.imgvAccount.isSelected) {
            vBottomSpace.isVisible = true
        } else {
            vBottomSpace.isVisible = false
        }
    }

    fun getBottomBarHeight(): Int {
        // Returns 0 until the bar has been laid out, and throws once the view is destroyed.
        return binding.clBottomBar.root.height
    }

    companion object {
        /**
         * The key written by newInstance and read back in initView.
         */
        private const val ARG_KEY_OPEN_HOME_TYPE = "arg_key_open_home_type"
        fun newInstance(openHomeType: OpenHomeType): MainPageFragment {
            return MainPageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_KEY_OPEN_HOME_TYPE, openHomeType)
                }
            }
        }
    }

}
