/*
 * Drives the home screen: a banner carousel, an announcement marquee, either a wallet or a login
 * board depending on login state, a game-type tab strip kept in step with a grid of game channels,
 * a draggable red envelope button and a popup ad dialog. onCreateView inflates the binding, and
 * onViewCreated wires listeners and observers before asking HomeViewModel for its essential data.
 * The Success state of that request runs setupViews, which fills every section from the view
 * model's fields. onResume refreshes the balance for logged-in users and the red envelope info
 * each time the screen returns. Each network call returns LiveData of Result, handled as Loading,
 * Success, Error or APIException. The binding, the banner auto-scroll flag and the tab-sync flag
 * are internal, so helper classes in the module share them.
 */
package ralranex.fragment.home

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.adapter.home.BannerAdapter
import com.example.ralranex.adapter.home.GameTypeAdapter
import com.example.ralranex.adapter.home.HomeGameAdapter
import com.example.ralranex.component.Wallet
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.envConfig.LoginRegisterButtonStyle
import com.example.ralranex.dataObject.home.Banner
import com.example.ralranex.dataObject.home.BannerLinkType
import com.example.ralranex.dataObject.home.GameChannel
import com.example.ralranex.dataObject.home.GameType
import com.example.ralranex.dataObject.home.OpenHomeType
import com.example.ralranex.dataObject.home.RedEnvelopesStatus
import com.example.ralranex.databinding.DialogBannerMessageBinding
import com.example.ralranex.databinding.FragmentHomeBinding
import com.example.ralranex.fragment.DepositFragment
import com.example.ralranex.fragment.WithdrawalFragment
import com.example.ralranex.fragment.home.AdAnimationFragment
import com.example.ralranex.fragment.profile.ProfileContainerFragment
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.smoothScrollToPositionWithOffset
import com.example.ralranex.toDisplayString
import com.example.ralranex.toPx
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import com.example.ralranex.viewModel.MainViewModel
import com.example.ralranex.viewModel.home.HomeViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject
import ralranex.fragment.MainPageFragment
import ralranex.fragment.login.EntryFragment
import ralranex.fragment.promotion.PromotionDetailFragment

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Holds the view binding from onCreateView until onDestroyView, and is null outside that
     * window. Code that may run after the view is gone reads it through _binding?.run, so it does
     * nothing then.
     */
    internal var _binding: FragmentHomeBinding? = null

    /**
     * Non-null shortcut for code that runs only while the view exists; reading it before
     * onCreateView or after onDestroyView throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so it is the same instance that other fragments of that
     * activity obtain. It is set in onCreate.
     */
    private lateinit var activityViewModel: MainViewModel

    /**
     * Read from the arguments in onCreate and passed to getAvailableAdList, which decides which
     * popup ads to show for this way of opening home.
     */
    private lateinit var openHomeType: OpenHomeType

    /**
     * Layout position of the floating red envelope, captured once after the first layout pass.
     * resetEnvelopeImgPosition moves the button back here.
     */
    private var initialFloatingImgX: Float = 0f

    private var initialFloatingImgY: Float = 0f

    /**
     * Screen size in pixels, taken from display metrics in setupFloatingRedEnvelope. It bounds
     * where the envelope can be dragged.
     */
    private var screenWidth: Int = 0

    private var screenHeight: Int = 0

    /**
     * Height of the parent's bottom bar, subtracted from the drag range so the envelope cannot be
     * dropped under the bar. It is 0 when the parent is not a MainPageFragment.
     */
    private var bottomBarHeight: Int = 0

    /**
     * Main-thread handler and runnable that page the popup ad dialog. Both are created in
     * showBannerMessage and cleared by the dialog's dismiss listener.
     */
    internal var dialogBannerAutoScrollHandler: Handler? = null

    private var dialogBannerAutoScrollRunnable: Runnable? = null

    /**
     * Starts true and is set to false in this file when a game-type tab is tapped. While it is
     * false, the selectedGameTypeIndex observer does not move the tab strip. Because it is
     * internal, other code in the module can set it back.
     */
    internal var shouldSyncScroll: Boolean = true

    private var gameTypeAdapter: GameTypeAdapter? = null

    /**
     * Guards the home banner auto-scroll so that only one loop is launched per view. onDestroyView
     * resets it so a recreated view can start its own loop.
     */
    internal var isCountDownStarted: Boolean = false

    /**
     * Scoped to this fragment, so it lives as long as the fragment and outlives each view.
     */
    internal val viewModel: HomeViewModel by viewModels()

    /**
     * Hilt injects this field when the fragment attaches, so it is ready by the time onViewCreated
     * collects from it.
     */
    @Inject
    lateinit var appEventBus: AppEventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than at construction, because requireActivity throws before the
        // fragment is attached.
        activityViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        // On API 33 and above the typed getParcelable is used. Older releases fall back to the
        // untyped call and a safe cast. A missing argument or one of another type defaults to
        // AUTO_LOGIN.
        openHomeType =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ARG_KEY_OPEN_HOME_TYPE, OpenHomeType::class.java)
            } else {
                arguments?.getParcelable<Parcelable>(ARG_KEY_OPEN_HOME_TYPE) as? OpenHomeType
            })
                ?: OpenHomeType.AUTO_LOGIN
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed. It is relaunched with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            appEventBus.events.collect(HomeFragmentEventCollector(this@HomeFragment))
        }
        // Listeners and observers are all in place before fetchEssentialData starts the request.
        // Its Loading and Success states therefore drive the spinner and setupViews.
        setupToolbar()
        setupBannerVP2()
        setupRVs()
        setupClickListeners()
        setupObservers()
        setupFloatingRedEnvelope()

        viewModel.fetchEssentialData(requireContext())
    }

    /**
     * Runs on every return to the screen, so the balance and the red envelope state are refreshed.
     * The balance is skipped for users who are not logged in.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.isLoggedIn(requireContext())) {
            reloadBalance()
        }
        fetchRedEnvelopeInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be collected. Resetting the flag lets the next
        // view start its banner auto-scroll again.
        _binding = null
        isCountDownStarted = false
    }

    /**
     * Shows the logo only when the view model has a URL for it, then applies the shared toolbar
     * setup with the navigation icon hidden.
     */
    private fun setupToolbar() = with(binding.toolbar) {
        viewModel.logoImageUrl?.let { setStartFlagIcon(it) }
        setupToolbar(toolbar = this, navigationIconVisible = false)
    }

    private fun setupBannerVP2() {
        // Each page change calls autoScrollBanner. The isCountDownStarted guard turns every call
        // after the first into a no-op, so the loop is launched once per view.
        binding.vp2Banner.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                autoScrollBanner()
            }
        })
    }

    private fun setupRVs() {
        with(binding) {
            // Adds 9dp below each game-type tab, and column and right spacing of 3dp to each game
            // cell. This runs once per view, so the decorations do not stack.
            rvGameType.addItemDecoration(
                ItemDecoration(
                    spaceBottom = 9.toPx()
                )
            )
            rvGameList.addItemDecoration(ItemDecoration(spaceColumn = 3.toPx(), spaceRight = 3.toPx()))
        }
    }

    /**
     * Launches runBannerAutoScroll on Dispatchers.IO with the current binding as its receiver. It
     * is tied to the view lifecycle scope, so the loop is cancelled when the view goes away. With
     * no view, nothing happens.
     */
    private fun autoScrollBanner() {
        _binding?.run {
            if (isCountDownStarted) return
            isCountDownStarted = true
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                runBannerAutoScroll(this@run)
            }
        }
    }

    private fun setupClickListeners() = with(binding) {
        // Builds one message from every announcement, each prefixed by the escaped glyph and
        // separated by a blank line. For entries "A" and "B" the message is glyph+" A", a blank
        // line, then glyph+" B". An empty list gives an empty message.
        actvAnnounceMessage.setOnSingleClickListener {
            var message = ""
            viewModel.marqueeInfoList.forEach { marqueeInfo ->
                if (message.isNotEmpty()) message += "\n\n"
                message += "\u2B24 ${marqueeInfo.announcementWord}"
            }
            dialogHelper.showMessage(
                context = requireContext(),
                message = message,
                messageGravity = Gravity.START
            )
        }
        // Deposit and withdrawal taps both go through a verification check before the page opens;
        // see openDepositPage.
        wallet.setListener(object : Wallet.Listener {
            override fun onClickDeposit() {
                openDepositPage()
            }

            override fun onClickWithdraw() {
                openWithdrawalPage()
            }
        })
    }

    private fun setupObservers() {
        // The Success branch calls setupViews before dismissLoading, so the loading indicator
        // stays up until every section has been filled.
        viewModel.fetchEssentialDataState().observe(viewLifecycleOwner) {
            when (it) {
                is Result.Error<*> -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }

                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                }

                is Result.Loading -> showLoading()
                is Result.Success<*> -> {
                    setupViews()
                    dismissLoading()
                }
            }
        }
        // A null or empty popup list is ignored. Otherwise getAvailableAdList filters the list
        // against openHomeType, and the dialog opens only when something remains.
        viewModel.bannerPopupListLiveData.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe
            viewModel.getAvailableAdList(requireContext(), it, openHomeType).let { bannerList ->
                if (bannerList.isNotEmpty()) showBannerMessage(bannerList)
            }
        }
        // Keeps the tab strip in step with the selected type index. The tab is highlighted, and
        // the strip scrolls only when the tab is not fully visible. For example, with tabs 2 to 5
        // fully shown, index 7 scrolls and index 3 does not.
        viewModel.selectedGameTypeIndex.observe(viewLifecycleOwner) { index ->
            if (shouldSyncScroll.not()) return@observe
            _binding?.run {
                rvGameType.apply {
                    gameTypeAdapter?.select(index)
                    when (val layoutManager = layoutManager) {
                        is LinearLayoutManager -> {
                            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                            val last = layoutManager.findLastCompletelyVisibleItemPosition()
                            if (index < first || index > last) {
                                smoothScrollToPosition(index)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs when the essential data arrives and fills each section from the view model's current
     * fields. Its order matters: the game-type adapter must exist before setupGameList, and the
     * tab widths are measured only after the strip has laid out.
     */
    private fun setupViews() {
        _binding?.run {
            // An empty banner list hides the pager. Otherwise the pager gets an adapter and its
            // auto-scroll starts.
            when (viewModel.bannerList.isEmpty()) {
                true -> vp2Banner.isVisible = false
                false -> {
                    vp2Banner.isVisible = true
                    vp2Banner.adapter =
                        BannerAdapter(viewModel.bannerList, object : BannerAdapter.Listener {
                            override fun onClickBanner(banner: Banner) {
                                // Guests who tap a banner are sent through logOut. For logged-in
                                // users, only LINK banners react, by opening their linkData in a
                                // web view.
                                if (!viewModel.isLoggedIn(requireContext())) {
                                    logOut()
                                    return
                                }
                                when (banner.linkType) {
                                    BannerLinkType.LINK -> openWebView(
                                        titleText = "", banner.linkData, isOpenGamePage = false
                                    )

                                    else -> {}
                                }
                            }
                        })
                    autoScrollBanner()
                }
            }
            when (viewModel.marqueeInfoList.isEmpty()) {
                true -> clAnnounceMarquee.isVisible = false
                false -> {
                    // Each announcement is padded with runs of spaces so that entries scroll apart
                    // from each other. Setting isSelected is what lets a TextView marquee run.
                    var text = ""
                    viewModel.marqueeInfoList.forEach { item ->
                        text += "             ${item.announcementWord}                            "
                    }
                    actvAnnounceMessage.apply {
                        this.text = text
                        isSelected = true
                    }
                    clAnnounceMarquee.isVisible = true
                }
            }
            // Update Toolbar UI
            if (viewModel.isLoggedIn(requireContext())) {
                // The wallet becomes visible only when vipInfo is present. The VIP level is filled
                // in only when a rule is also present.
                viewModel.vipInfo?.let {
                    wallet.setName(viewModel.getAccount(requireContext()))
                    // Update Wallet Info
                    viewModel.vipRule?.let { rule ->
                        wallet.setVIPLevel(rule.displayName)
                    }
                    wallet.isVisible = true
                }
                // The balance text is the currency label, a space, then the formatted balance. For
                // currency "USD" and balance 12.5 it reads "USD " followed by the display string
                // of 12.5. With no currency label, the text starts with a space.
                viewModel.playerBalance?.let {
                    wallet.setValue(
                        StringBuilder().apply {
                            append(viewModel.envConfig?.system?.currencyDisplay ?: "")
                            append(" ${it.balance.toDisplayString()}")
                        }.toString()
                    )
                }

                // Hide login/sign-up buttons
                binding.toolbar.setHeaderLoginSignUpVisible(false)
            } else {
                // Guests see one of three layouts depending on the configured button style.
                // COMBINED shows one board button that opens EntryFragment with its default tab.
                // SEPARATED shows two 100dp board buttons for tab 1 (sign up) and tab 0 (login).
                // SEPARATED_HEADER hides the board and puts both buttons in the toolbar. A null or
                // other style changes nothing.
                when (viewModel.envConfig?.display?.mobileLoginRegisterButtonStyle) {
                    LoginRegisterButtonStyle.COMBINED -> {
                        // Hide login/sign-up buttons
                        binding.toolbar.setHeaderLoginSignUpVisible(false)

                        binding.mcvLoginBoard.apply {
                            root.isVisible = true
                            acbSignUp.text =
                                StringBuilder().apply {
                                    append(getString(R.string.register_login))
                                    append(" / ")
                                    append(getString(R.string.register_sign_up))
                                }.toString()
                            acbSignUp.setOnSingleClickListener {
                                fragmentHelper.replaceFragment(
                                    activity = requireActivity(),
                                    fragment = EntryFragment.newInstance(),
                                    isNeedBackStack = false
                                )
                            }
                            // The combined label is longer, so this button gets explicit padding
                            // and acbLogin is hidden to leave the single button alone on the
                            // board.
                            acbSignUp.setPadding(
                                16.toPx(), 7.toPx(), 16.toPx(), 7.toPx()
                            )
                            acbLogin.isVisible = false
                        }
                    }

                    LoginRegisterButtonStyle.SEPARATED -> {
                        binding.mcvLoginBoard.apply {
                            root.isVisible = true
                            acbSignUp.text = getString(R.string.register_sign_up)
                            acbSignUp.setOnSingleClickListener {
                                fragmentHelper.replaceFragment(
                                    activity = requireActivity(),
                                    fragment = EntryFragment.newInstance(
                                        tabIndex = 1
                                    ),
                                    isNeedBackStack = false
                                )
                            }
                            // Both board buttons get a fixed 100dp width here, so they are the
                            // same size whatever their label length.
                            acbSignUp.layoutParams.width = 100.toPx()
                            acbLogin.text = getString(R.string.register_login)
                            acbLogin.setOnSingleClickListener {
                                fragmentHelper.replaceFragment(
                                    activity = requireActivity(),
                                    fragment = EntryFragment.newInstance(
                                        tabIndex = 0
                                    ),
                                    isNeedBackStack = false
                                )
                            }
                            acbLogin.layoutParams.width = 100.toPx()
                        }

                        // Hide login/sign-up buttons
                        binding.toolbar.setHeaderLoginSignUpVisible(false)
                    }

                    LoginRegisterButtonStyle.SEPARATED_HEADER -> {
                        // Hide the login board
                        binding.mcvLoginBoard.root.isVisible = false

                        // Show login/sign-up buttons in Toolbar
                        binding.toolbar.apply {
                            setHeaderLoginSignUpVisible(true)
                            setHeaderLoginClickListener {
                                fragmentHelper.replaceFragment(
                                    activity = requireActivity(),
                                    fragment = EntryFragment.newInstance(
                                        tabIndex = 0
                                    ),
                                    isNeedBackStack = false
                                )
                            }
                            setHeaderSignUpClickListener {
                                fragmentHelper.replaceFragment(
                                    activity = requireActivity(),
                                    fragment = EntryFragment.newInstance(
                                        tabIndex = 1
                                    ),
                                    isNeedBackStack = false
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
            // A tap on a tab first sets shouldSyncScroll to false, so the index changes caused by
            // scrolling the game list cannot move the tab strip back. It then scrolls the list to
            // the first channel of that type, at zero offset. When the type has no channel index,
            // the list does not move.
            gameTypeAdapter = GameTypeAdapter(viewModel.gameTypeList, object : GameTypeAdapter.Listener {
                override fun onClickItem(oldPosition: Int, position: Int, gameType: GameType) {
                    shouldSyncScroll = false
                    viewModel.getChannelIndexByGameTypeName(gameType.name)?.let {
                        binding.rvGameList.smoothScrollToPositionWithOffset(
                            position = it, offset = 0, listener = ScrollOffsetCallback(this@HomeFragment)
                        )
                    }
                }
            })
            rvGameType.apply {
                adapter = gameTypeAdapter
                // Posted so that it runs after the strip has laid out its children. Only the item
                // views attached at that moment are measured, so the padding list has one entry
                // per attached child rather than one per game type.
                post {
                    val allItemViewWidthList = mutableListOf<Int>()
                    for (index in 0 until childCount) {
                        val itemView = getChildAt(index) ?: continue
                        calculateOffset(view = itemView, rv = this).toInt()
                            .also { allItemViewWidthList.add(it) }
                    }
                    gameTypeAdapter?.setGameTypePaddingValue(allItemViewWidthList)
                    // Assumes selectedGameTypeIndex already holds a value by the time the strip
                    // lays out.
                    gameTypeAdapter?.select(viewModel.selectedGameTypeIndex.value!!)
                }
            }
            setupGameList()
        }
    }

    private fun setupGameList() {
        _binding?.run {
            rvGameList.run {
                // The listener is registered on the view tree observer, so it is called on every
                // global layout of the list, not once.
                viewTreeObserver.addOnGlobalLayoutListener(GameListGlobalLayoutListener(rv = this@run,this@HomeFragment))
                adapter = HomeGameAdapter(
                    viewModel.formattedChannelList,
                    viewModel.rebateDisplay,
                    object : HomeGameAdapter.ItemClickListener {
                        override fun onClick(channel: GameChannel) {
                            // Guests are sent through logOut. A channel without both a type code
                            // and a vendor code is ignored. A channel that has games opens
                            // GamesFragment with all channels of the same type. Otherwise a game
                            // URL is fetched and opened.
                            if (!viewModel.isLoggedIn(requireContext())) {
                                logOut()
                                return
                            }
                            val vendor = channel.gameVendorCode
                            val type = channel.gameTypeCode
                            if (type.isNullOrEmpty() || vendor.isNullOrEmpty()) return
                            if (channel.hasGames) {
                                fragmentHelper.addFragment(
                                    activity = requireActivity(), containerResId = R.id.cl_home_container, fragment = GamesFragment.newInstance(
                                        bannerList= viewModel.bannerList,
                                        channelList= viewModel
                                            .getChannelsByGameType(channel.gameTypeCode),
                                        defaultGameChannel=channel
                                    )
                                )
                            } else {
                                fetchGameUrl(
                                    gameName= channel.name, gameTypeCode= type, gameVendorCode= vendor
                                )
                            }
                        }
                    }
                ).also {
                    (layoutManager as GridLayoutManager).spanSizeLookup =
                        GameSpanSizeLookup(it)
                }
                // Added after the adapter, so scrolling is tracked only once the list has content.
                addOnScrollListener(GameListScrollListener(rv = this, this@HomeFragment))
            }
        }
    }

    /**
     * Shown when deposit or withdrawal is not allowed yet. The positive button closes the dialog
     * and adds the profile page over the home container.
     */
    private fun showPhoneOrMailVerificationDialog() {
        dialogHelper.showErrorMessage(
            context = requireContext(),
            message = getString(R.string.field_label_verify_phone_or_email_first),
            positiveButtonText = getString(R.string.button_redirect_to_profile_page),
            positiveButtonClickListener = {
                it.dismiss()
                gotoPage(page = ProfileContainerFragment.newInstance())
            })
    }

    private fun gotoPage(page: Fragment) {
        fragmentHelper.addFragment(
            activity = requireActivity(), containerResId = R.id.cl_home_container, fragment = page
        )
    }

    /**
     * Gives a padding value that peaks when the view's bottom edge sits at the midpoint of
     * rv.height + view.height, and falls off linearly with distance. The center uses integer
     * division before converting to float. Example: rv 1000 and view 100 give center 550. A bottom
     * at 550 gives 60. A bottom at 100 gives 60 - (450/550)*60, about 10.9, which truncates to 10.
     * A bottom at 1100 gives 0.
     */
    private fun calculateOffset(view: View, rv: RecyclerView,offset: Int = 60): Float {
        val viewBottom = view.bottom
        val center = ((rv.height + view.height) / 2).toFloat()
        return offset - (Math.abs(center - viewBottom) / center) * offset
    }

    /**
     * Loading shows the spinner and every other state dismisses it. On Success with a URL, the
     * game opens in a web view titled with the game name, or an empty title. A Success without a
     * URL only dismisses the spinner.
     */
    private fun fetchGameUrl(gameName: String?, gameTypeCode: String, gameVendorCode: String) {
        viewModel.fetchGameUrl(gameTypeCode = gameTypeCode, gameVendorCode = gameVendorCode)
            .observe(viewLifecycleOwner) {
                when (it) {
                    is Result.APIException -> {
                        dismissLoading()
                        dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                    }

                    is Result.Error -> {
                        dismissLoading()
                        handleApiErrorResult(it)
                    }

                    is Result.Loading -> showLoading()
                    is Result.Success -> {
                        dismissLoading()
                        it.data?.data?.let { url ->
                            openWebView(titleText= gameName ?: "", url= url, isOpenGamePage= true)
                        }
                    }
                }
            }
    }

    /**
     * Runs quietly: Loading shows no spinner, and errors reach the shared error handlers. On
     * Success the wallet text is redrawn from viewModel.playerBalance.
     */
    internal fun reloadBalance() {
        viewModel.fetchUserBalance().observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> dialogHelper.showErrorMessage(
                    requireContext(), message = it.exception.message
                )

                is Result.Error -> handleApiErrorResult(it)
                is Result.Loading -> {}
                is Result.Success -> {
                    updateWalletInfo()
                }
            }
        }
    }

    /**
     * Uses the same "currency balance" format as setupViews. It does nothing when the view is gone
     * or no balance is loaded.
     */
    private fun updateWalletInfo() {
        _binding?.run {
            viewModel.playerBalance?.let { balance ->
                wallet.setValue(
                    StringBuilder().apply {
                        append(viewModel.envConfig?.system?.currencyDisplay ?: "")
                        append(" ${balance.balance.toDisplayString()}")
                    }.toString()
                )
            }
        }
    }

    private fun showBannerMessage(bannerList: List<Banner>) {
        // Record the ids of the shown ads
        val adIds = mutableListOf<Int>()
        // Ads without an id are skipped. The ids are saved before the dialog is shown, so the ads
        // count as shown even if the dialog is closed at once.
        bannerList.forEach {
            it.id?.let { id ->
                adIds.add(id)
            }
        }
        viewModel.saveShownAdList(requireContext(), adIds)

        val dialogView = DialogBannerMessageBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )
        // Uses the MessageDialog style. The dialog is not shown until its view, close handlers and
        // dismiss cleanup are all in place.
        val dialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()
        dialogView.acivCloseIcon.setOnSingleClickListener(onClick = BannerMessageCloseListener(dialog))
        dialogView.vp2Banners.adapter =
            BannerAdapter(bannerList, object : BannerAdapter.Listener {
                override fun onClickBanner(banner: Banner) {
                    when (banner.linkType) {
                        BannerLinkType.LINK -> {
                            openWebView(titleText= "",url= banner.linkData,isOpenGamePage= false)
                            dialog.dismiss()
                        }

                        else -> {}
                    }
                }
            })
        // Shows or hides the arrows for the page being scrolled: the first page shows only the
        // right arrow, the last only the left, and middle pages both. With a single banner the
        // arrows keep their layout state.
        dialogView.vp2Banners.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    if (bannerList.size > 1) {
                        when (position) {
                            0 -> {
                                dialogView.acivBannerDialogLeft.isVisible = false
                                dialogView.acivBannerDialogRight.isVisible = true
                            }
                            bannerList.lastIndex -> {
                                dialogView.acivBannerDialogLeft.isVisible = true
                                dialogView.acivBannerDialogRight.isVisible = false
                            }
                            else -> {
                                dialogView.acivBannerDialogLeft.isVisible = true
                                dialogView.acivBannerDialogRight.isVisible = true
                            }
                        }
                    }
                }
            })
        // The empty configure block leaves every tab without a label; the mediator only keeps the
        // tabs' count and selection matched to the pages.
        TabLayoutMediator(dialogView.tl, dialogView.vp2Banners) { _, _ ->
        }.attach()
        dialogView.actvButton.text = getString(R.string.common_close)
        dialogView.actvButton.setOnSingleClickListener(
            onClick= BannerDialogButtonListener(dialog)
        )
        dialog.setView(dialogView.root)
        // Taps outside do not close the dialog, so it closes only through its close controls or a
        // banner link.
        dialog.setCanceledOnTouchOutside(false)
        // Removes the pending page step and clears both fields. The next dialog then creates a
        // fresh handler and a runnable bound to its own view.
        dialog.setOnDismissListener {
            dialogBannerAutoScrollRunnable?.let {
                dialogBannerAutoScrollHandler?.removeCallbacks(it)
                dialogBannerAutoScrollRunnable = null
                dialogBannerAutoScrollHandler = null
            }
        }
        dialog.show()
        // The handler runs on the main looper, so paging the dialog's ViewPager2 happens on the UI
        // thread. Each field is created only when it is null.
        if (dialogBannerAutoScrollHandler == null) dialogBannerAutoScrollHandler = Handler(Looper.getMainLooper())
        if (dialogBannerAutoScrollRunnable == null) {
            dialogBannerAutoScrollRunnable = BannerAutoScrollRunnable(
                    binding = dialogView, bannerList = bannerList, fragment=this@HomeFragment
                )
        }
        // The first automatic page change comes 3000 ms after the dialog appears.
        dialogBannerAutoScrollHandler!!.postDelayed(dialogBannerAutoScrollRunnable!!,3000)
    }

    /**
     * condition can be null when envConfig or its system section is missing; canOpenPage decides
     * what a null condition allows. A refusal shows the verification prompt instead of the page.
     */
    private fun openDepositPage() {
        viewModel.envConfig?.system?.depositVerifyCondition.let { condition ->
            if (viewModel.canOpenPage(condition = condition)) {
                fragmentHelper.addFragment(
                    activity= requireActivity(), containerResId= R.id.cl_home_container, fragment= DepositFragment.newInstance()
                )
            } else {
                showPhoneOrMailVerificationDialog()
            }
        }
    }

    private fun openWithdrawalPage() {
        viewModel.envConfig?.system?.withdrawVerifyCondition.let { condition ->
            if (viewModel.canOpenPage(condition = condition)) {
                fragmentHelper.addFragment(
                    activity= requireActivity(), containerResId= R.id.cl_home_container, fragment= WithdrawalFragment.newInstance()
                )
            } else {
                showPhoneOrMailVerificationDialog()
            }
        }
    }

    /**
     * Sets up the draggable floating red envelope. A drag moves it within the screen, a short
     * touch counts as a tap, and its close icon hides it.
     */
    private fun setupFloatingRedEnvelope() = with(binding.clFloatingImg) {
        // INVISIBLE keeps the view in layout so that its position can be read, without it showing
        // on screen.
        root.visibility = View.INVISIBLE
        // Init Vars
        val displayMetrics = resources.displayMetrics
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        var dX = 0f
        var dY = 0f
        var downTime = 0L
        var lastAction = MotionEvent.ACTION_UP
        val clickThresholdMs = 200L
        // Runs after layout, so root.x and root.y hold the laid-out position. The view is then set
        // to GONE until fetchRedEnvelopeInfo enables it.
        root.post {
            bottomBarHeight = (parentFragment as? MainPageFragment)?.getBottomBarHeight() ?: 0
            initialFloatingImgX = root.x
            initialFloatingImgY = root.y
            root.isVisible = false
        }
        root.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores the gap between the view and the finger, so the view keeps the same
                    // offset from the finger while it is dragged.
                    dX = view.x - event.rawX
                    dY = view.y - event.rawY
                    downTime = System.currentTimeMillis()
                    lastAction = MotionEvent.ACTION_DOWN
                }

                MotionEvent.ACTION_MOVE -> {
                    val newX = event.rawX + dX
                    val newY = event.rawY + dY
                    val viewWidth = view.width
                    val viewHeight = view.height
                    // Keeps the view fully on screen and above the bottom bar. For a 1080x2340
                    // screen, a 200px view and a 150px bar, x stays in 0..880 and y in 0..1990.
                    val clampedX = newX.coerceIn(
                        /* minimumValue = */ 0f, /* maximumValue = */ (screenWidth - viewWidth).toFloat()
                    )
                    val clampedY = newY.coerceIn(
                        /* minimumValue = */ 0f, /* maximumValue = */ (screenHeight - viewHeight - bottomBarHeight).toFloat()
                    )
                    // A zero duration makes the animation move the view at once, on every move
                    // event.
                    view.animate().x(clampedX).y(clampedY).setDuration(0).start()
                    lastAction = MotionEvent.ACTION_MOVE
                }

                MotionEvent.ACTION_UP -> {
                    // A press without movement counts as a tap when released within 200 ms. A
                    // press with movement counts only within 150 ms (0.75 of the threshold). Any
                    // other earlier action is not a tap.
                    val isClick = when (lastAction) {
                        MotionEvent.ACTION_DOWN -> {
                            System.currentTimeMillis() - downTime < clickThresholdMs
                        }

                        MotionEvent.ACTION_MOVE -> {
                            System.currentTimeMillis() - downTime < clickThresholdMs * 0.75f
                        }

                        else -> {
                            false
                        }
                    }
                    if (isClick) {
                        // The listener returns true and so consumes every event, so the click
                        // handler runs only through this manual performClick.
                        root.performClick()
                    }
                    lastAction = MotionEvent.ACTION_UP
                }
            }
            true
        }
        // Logged-in users claim an envelope. Guests are sent to EntryFragment, which replaces the
        // current page without a back-stack entry.
        root.setOnSingleClickListener {
            if (viewModel.isLoggedIn(requireContext())) {
                receiveRedEnvelope()
            } else {
                fragmentHelper.replaceFragment(
                    activity = requireActivity(),
                    fragment= EntryFragment.newInstance(),
                    isNeedBackStack = false
                )
            }
        }
        // Setting isVisible to false makes the view GONE. The next fetch then moves it back to its
        // initial position before showing it.
        acivFloatingImgClose.setOnClickListener {
            root.isVisible = false
        }
    }

    private fun fetchRedEnvelopeInfo() {
        viewModel.fetchFloatingEnvelope().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> dialogHelper.showErrorMessage(
                    requireContext(), message = result.exception.message
                )

                is Result.Error -> handleApiErrorResult(result)
                is Result.Loading -> {}
                is Result.Success -> {
                    result.data?.data?.let { data ->
                        binding.let {
                            // Loads the icon from the service path and falls back to the bundled
                            // red envelope drawable on error.
                            Glide.with(requireContext())
                                .load(API_SERVICE_ICON + data.redEnvelopeIconPath)
                                .error(R.drawable.redenvelope)
                                .into(it.clFloatingImg.acivFloatingImg)
                            // Checked before the visibility is updated, so an envelope that was
                            // hidden or closed reappears at its starting spot. A still-visible one
                            // keeps its dragged position.
                            if (it.clFloatingImg.root.visibility == View.GONE) {
                                resetEnvelopeImgPosition()
                            }
                            // Only an explicit true shows the icon; false or null hides it. The
                            // count label is updated only when a count is sent.
                            when (data.enableRedEnvelopeIcon) {
                                true -> it.clFloatingImg.root.isVisible = true
                                else -> it.clFloatingImg.root.isVisible = false
                            }
                            data.redEnvelopeCount?.let { count ->
                                it.clFloatingImg.actvEnvelopeCount.text = count.toString()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun resetEnvelopeImgPosition() = with(binding.clFloatingImg.root) {
        x = initialFloatingImgX
        y = initialFloatingImgY
    }

    private fun receiveRedEnvelope() {
        viewModel.receiveRedEnvelopes().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        requireContext(), message = result.exception.message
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
                    result.data?.data?.let { data ->
                        when (data.status) {
                            // On success, the envelope info is fetched again so the icon and count
                            // are updated. The reward animation is added with the bonus, or 0 when
                            // none is sent, and the balance is reloaded. Statuses other than
                            // SUCCESS and FAIL are ignored.
                            RedEnvelopesStatus.SUCCESS -> {
                                fetchRedEnvelopeInfo()
                                requireActivity().let {
                                    fragmentHelper.addFragment(
                                        activity= it, containerResId= R.id.cl_home_container, fragment= AdAnimationFragment.newInstance(
                                            redEnvelopeIconPath= viewModel.redEnvelopeIconPath, redEnvelopeBonus= result.data?.data?.bonus ?: 0
                                        )
                                    )
                                }
                                reloadBalance()
                            }

                            RedEnvelopesStatus.FAIL -> {
                                // Prefers campaignId and otherwise falls back to activityUrl, with
                                // an empty activityUrl treated as absent. When both are absent,
                                // the positive button reads "cancel", only closes the message, and
                                // no extra cancel button is shown.
                                val rewardId = data.campaignId ?: data.activityUrl.takeIf { !it.isNullOrEmpty() }
                                dialogHelper.showMessage(
                                    context = requireContext(), title = "", message = data.errorMessage, positiveButtonText = if (!rewardId.isNullOrEmpty()) getString(
                                            R.string.red_envelops_red_envelops_page
                                        ) else getString(R.string.common_cancel), positiveButtonClickListener = {
                                        it.dismiss()
                                        if (rewardId.isNullOrEmpty()) {
                                            return@showMessage
                                        }
                                        fetchPromoList(campaignId = rewardId)
                                    }, negativeButtonVisible = !rewardId.isNullOrEmpty()
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the promotion list and opens the detail page of the entry whose id, turned into a
     * string, equals campaignId. For example, id 42 matches "42". When nothing matches or the list
     * is null, only the spinner is dismissed.
     */
    internal fun fetchPromoList(campaignId: String?) {
        viewModel.fetchPromoList().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        requireContext(), message = result.exception.message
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
                    result.data?.data?.run {
                        this.find { it.id.toString() == campaignId }?.let {
                            fragmentHelper.addFragment(
                                activity = requireActivity(), containerResId = R.id.cl_home_container, fragment = PromotionDetailFragment.newInstance(
                                    promotionInfo = it
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The fragment is meant to be built through newInstance, which stores openHomeType under the
     * key that onCreate reads back.
     */
    companion object {
        private const val ARG_KEY_OPEN_HOME_TYPE = "arg_key_open_home_type"

        fun newInstance(openHomeType: OpenHomeType): HomeFragment = HomeFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_KEY_OPEN_HOME_TYPE, openHomeType)
            }
        }
    }
}
