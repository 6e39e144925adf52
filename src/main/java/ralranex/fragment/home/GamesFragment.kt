/*
 * Shows a games screen with an auto-advancing banner pager, a channel spinner, a group spinner, a
 * search box and a two-column grid of game records, all backed by GamesViewModel. Arguments packed
 * by newInstance are copied into the view model in onCreate, and onViewCreated then wires the
 * views. Picking a channel fetches its groups. Picking a group, searching, or dragging past the
 * grid's bottom fetches game info. Each fetch returns Result LiveData observed on the view
 * lifecycle, which toggles loading and routes failures to the shared error handlers, while banner
 * links and game records open a web view.
 */
package ralranex.fragment.home

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.ralranex.toPx
import com.example.ralranex.adapter.home.BannerAdapter
import com.example.ralranex.adapter.home.GameRecordAdapter
import com.example.ralranex.component.OutlinedSpinner
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.home.Banner
import com.example.ralranex.dataObject.home.BannerLinkType
import com.example.ralranex.dataObject.home.GameChannel
import com.example.ralranex.dataObject.home.GameChannelRecord
import com.example.ralranex.databinding.FragmentGamesBinding
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.viewModel.home.GamesViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects this fragment, and the viewModels delegate scopes GamesViewModel to it, so view
 * model state survives view recreation.
 */
@AndroidEntryPoint
class GamesFragment : Hilt_GamesFragment() {
    // ViewModel
    private val viewModel by viewModels<GamesViewModel>()

    // Binding
    private var _binding : FragmentGamesBinding? = null
    /**
     * Throws if read outside onCreateView..onDestroyView, so delayed callbacks below use
     * _binding?.let instead.
     */
    private val binding get() = _binding!!

    // Variables
    private var isCountDownStarted = false

    /**
     * With no arguments bundle, nothing is pushed into the view model and its lists stay as the
     * view model initialises them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments
        arguments?.let { bundle ->
            viewModel.setBannerList(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the type-checked overload; older releases fall back to the
                // untyped getter.
                bundle.getParcelableArrayList(ARG_KEY_BANNER_LIST, Banner::class.java)
            } else {
                bundle.getParcelableArrayList(ARG_KEY_BANNER_LIST)
            })
            viewModel.setGameChannelList(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList(ARG_KEY_GAME_CHANNEL_LIST, GameChannel::class.java)
            } else {
                bundle.getParcelableArrayList(ARG_KEY_GAME_CHANNEL_LIST)
            })
            // On older releases the safe cast yields null when the entry is missing or not a
            // GameChannel, which later disables the preselection and blanks the title.
            viewModel.defaultGameChannel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_KEY_DEFAULT_GAME_CHANNEL, GameChannel::class.java)
            } else {
                bundle.getParcelable<Parcelable>(ARG_KEY_DEFAULT_GAME_CHANNEL) as? GameChannel
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentGamesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title falls back to an empty string when no default channel was supplied.
        setupToolbar(
            toolbar = binding.toolbar,
            titleText = viewModel.defaultGameChannel?.gameTypeName ?: ""
        )
        // The page-change callback is registered here, before setupViews attaches the banner
        // adapter and starts the first countdown.
        setupBannerVP2()
        setupRV()
        setupViews()
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
        // Leaving the view destroys viewLifecycleOwner's scope, which cancels any pending
        // countdown before it can clear the flag. Resetting the flag here lets a recreated view
        // start auto-scrolling again.
        isCountDownStarted = false
    }

    // <editor-fold desc="Setup">
    private fun setupBannerVP2() {
        // Every page change, whether a swipe or the automatic one, requests a new countdown.
        // Because the flag is cleared just before the automatic setCurrentItem, the selection it
        // causes starts the next cycle, forming a loop.
        binding.vp2Banner.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                autoScrollBanner()
            }
        })
    }

    private fun setupRV() {
        // RecyclerView
        binding.rvGames.apply {
            // Layout Manager
            layoutManager = object: GridLayoutManager(requireContext(), 2) {
                // Wraps the grid's scrolling to detect attempts to scroll beyond the end of the
                // content.
                override fun scrollVerticallyBy(
                    dy: Int,
                    recycler: RecyclerView.Recycler?,
                    state: RecyclerView.State?
                ): Int {
                    val scrolledY = super.scrollVerticallyBy(dy, recycler, state)

                    // The leftover distance is positive only when a downward scroll was cut short.
                    // For example, dy 30 with only 12 consumed leaves 18, so more game info is
                    // fetched. Upward or fully consumed scrolls leave zero or less.
                    if ((dy - scrolledY) > 0) {
                        fetchGameInfo()
                    }

                    return scrolledY
                }
            }.apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The END view type spans both columns, and every other item takes one.
                        // With no adapter attached yet, each position gets span 1.
                        return if (adapter?.getItemViewType(position) == GameRecordAdapter.ViewType.END.ordinal) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
            setHasFixedSize(true)

            // Item Decoration
            ItemDecoration(
                start = 4.toPx(),
                bottom = 8.toPx(),
                end = 4.toPx()
            ).let { addItemDecoration(it) }
        }
    }

    private fun setupViews() {
        // Game banners
        binding.vp2Banner.adapter = BannerAdapter(
            dataList = viewModel.bannerList,
            listener = object: BannerAdapter.Listener {
                override fun onClickBanner(banner: Banner) {
                    // Only LINK banners respond to taps. They open the banner's linkData in a web
                    // view with an empty title.
                    if (banner.linkType == BannerLinkType.LINK) {
                        openWebView(
                            titleText = "",
                            url = banner.linkData,
                            isOpenGamePage = false
                        )
                    }
                }
            }
        )
        // Starts the first countdown directly. The guard flag keeps a page-selection callback from
        // starting a second one alongside it.
        autoScrollBanner()

        // Game channels OS
        val gameChannels = viewModel.gameChannelList
        binding.osGameChannels.apply {
            setListener(object: OutlinedSpinner.Listener {
                override fun onItemSelected(position: Int) {
                    // The position indexes the channel list captured at setup. The chosen channel
                    // is stored before its groups are fetched, so the fetch uses it.
                    viewModel.setCurrentGameChannel(gameChannels[position])

                    fetchGameGroup()
                }
            })
            // The adapter is set after the listener is attached.
            setAdapter(gameChannels)
        }

        // Preselects the first channel whose code matches the default's. If none matches, no
        // selection is made here.
        viewModel.defaultGameChannel?.let { defaultGameChannel ->
            for ((index, item) in gameChannels.withIndex()) {
                if (item.code == defaultGameChannel.code) {
                    binding.osGameChannels.selectItemPosition(index)

                    break
                }
            }
        }

        // Game group OS
        binding.osGroups.setListener(object: OutlinedSpinner.Listener {
            override fun onItemSelected(position: Int) {
                // A position outside the group list stores an empty group code instead of failing.
                viewModel.setCurrentGameGroupCode(viewModel.gameGroupList.getOrNull(position)?.code ?: "")

                fetchGameInfo()
            }
        })
    }

    private fun setupClickListeners() {
        binding.otiGameSearch.apply {
            setSearchListener(object : OutlinedTextInput.SearchListener {
                override fun onSearchClicked(text: String) {
                    // The search text is stored in the view model before the fetch, which then
                    // uses it.
                    viewModel.setSearchName(text)

                    fetchGameInfo()
                }
            })
        }
    }
    // <editor-fold>

    // <editor-fold desc="Functions">
    // Game banner
    private fun autoScrollBanner() {
        // Does nothing once the view is gone, and only one countdown runs at a time.
        _binding?.let { binding ->
            // If already started, do nothing
            if (isCountDownStarted) return

            isCountDownStarted = true

            // Scroll to next banner after set delay
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // Each banner stays visible for 3000 ms before advancing.
                delay(3000)

                var nextItem = binding.vp2Banner.currentItem + 1

                // Wraps past the last banner. For example, with 3 banners and the current item at
                // 2, next is 3, which is not below 3, so it becomes 0.
                if (nextItem >= viewModel.bannerList.size) {
                    nextItem = 0
                }

                // ViewPager2 is changed on the main thread. The flag drops first so the resulting
                // onPageSelected passes the guard.
                withContext(Dispatchers.Main) {
                    isCountDownStarted = false

                    binding.vp2Banner.setCurrentItem(nextItem, true)
                }
            }
        }
    }

    // API
    private fun fetchGameGroup() {
        // A new observer is attached per call. On success only the group spinner is refreshed from
        // gameGroupList.
        viewModel.fetchGameGroup().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showLoading()

                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        context = requireContext(),
                        message = result.exception.message
                    )
                }

                is Result.Error -> {
                    // Common error handling
                    dismissLoading()

                    handleApiErrorResult(result)
                }

                is Result.Success -> updateGameGroupOS()
            }
        }
    }

    private fun updateGameGroupOS() {
        _binding?.let { binding ->
            binding.osGroups.setAdapter(viewModel.gameGroupList)
        }
    }

    private fun fetchGameInfo() {
        // Drives the loading indicator and error dialogs for game-info requests. On success the
        // grid is refreshed before loading is dismissed.
        viewModel.fetchGameInfo().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showLoading()

                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        context = requireContext(),
                        message = result.exception.message
                    )
                }

                is Result.Error -> {
                    // Common error handling
                    dismissLoading()

                    handleApiErrorResult(result)
                }

                is Result.Success -> {
                    updateGameInfo()
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Rebuilds the channel, group, grid and no-data visibility from the view model's current
     * lists.
     */
    private fun updateGameInfo() {
        _binding?.let { binding ->
            // Game channel OS
            binding.osGameChannels.visibility = View.VISIBLE

            // Game group OS
            binding.osGroups.visibility = if (viewModel.gameGroupList.isEmpty()) {
                // INVISIBLE rather than GONE keeps the group spinner's space, so the layout does
                // not shift when groups are empty.
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

            // With no records, the adapter is told to remove previousRecordListCount items from
            // position 0. The grid is then hidden and the no-data view shown.
            if (viewModel.gameChannelRecordList.isEmpty()) {
                // No records available
                // RecyclerView
                binding.rvGames.adapter?.let {
                    it.notifyItemRangeRemoved(0, viewModel.previousRecordListCount)
                }
                binding.rvGames.visibility = View.GONE

                // No data
                binding.clNoData.root.visibility = View.VISIBLE
            } else {
                // Records available
                // RecyclerView
                if (viewModel.gameInfoStartItemPosition > 0) {
                    // A positive start position means records were appended to the list the
                    // adapter already holds. For example, start 20 with 40 items notifies 20
                    // insertions at 20.
                    binding.rvGames.adapter?.let {
                        it.notifyItemRangeInserted(
                            viewModel.gameInfoStartItemPosition,
                            it.itemCount - viewModel.gameInfoStartItemPosition
                        )
                    }
                } else {
                    // A start position of zero or less builds a fresh adapter over the record list
                    // and total size. This replaces any previous adapter.
                    binding.rvGames.adapter = GameRecordAdapter(
                        recordList = viewModel.gameChannelRecordList,
                        totalSize = viewModel.gameInfoTotalSize,
                        listener = object: GameRecordAdapter.Listener {
                            override fun onClickItem(record: GameChannelRecord) {
                                fetchGameUrl(record)
                            }
                        }
                    )
                }
                binding.clNoData.root.visibility = View.GONE
                binding.rvGames.visibility = View.VISIBLE
            }
        }
    }

    private fun fetchGameUrl(channelRecord: GameChannelRecord) {
        // The record id is sent as a string. Each tap registers its own observer.
        viewModel.fetchGameUrl(channelRecord.id.toString()).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showLoading()

                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        context = requireContext(),
                        message = result.exception.message
                    )
                }

                is Result.Error -> {
                    // Common error handling
                    dismissLoading()

                    handleApiErrorResult(result)
                }

                is Result.Success -> {
                    dismissLoading()
                    // The web view opens only when the nested URL is non-null. It uses the record
                    // name as the title, or an empty one.
                    result.data?.data?.let { url ->
                        openWebView(
                            titleText = channelRecord.name ?: "",
                            url = url,
                            isOpenGamePage = true
                        )
                    }
                }
            }
        }
    }
    // <editor-fold>

    // <editor-fold desc="Companion Objects">
    companion object {
        /**
         * These keys link newInstance to onCreate, so both must read and write the same names.
         */
        private const val ARG_KEY_BANNER_LIST = "arg_key_banner_list"
        private const val ARG_KEY_GAME_CHANNEL_LIST = "arg_key_game_channel_list"
        private const val ARG_KEY_DEFAULT_GAME_CHANNEL = "arg_key_default_game_channel"

        /**
         * Packs the banners, the channels and the default channel into the arguments. onCreate
         * then reads them back and hands them to the view model.
         */
        fun newInstance(
            bannerList: ArrayList<Banner>,
            channelList: ArrayList<GameChannel>,
            defaultGameChannel: GameChannel,
        ): GamesFragment {
            return GamesFragment().apply {
                val bundle = Bundle()
                bundle.putParcelableArrayList(ARG_KEY_BANNER_LIST, bannerList)
                bundle.putParcelableArrayList(ARG_KEY_GAME_CHANNEL_LIST, channelList)
                bundle.putParcelable(ARG_KEY_DEFAULT_GAME_CHANNEL, defaultGameChannel)
                arguments = bundle
            }
        }
    }
    // <editor-fold>
}
