/*
 * Shows a login and sign-up screen whose tab pages are built from field categories that
 * EntryViewModel fetches. On view creation it starts listening on AppEventBus, sets up the
 * toolbar, then observes the fetch, which drives the loading display, error handling or the pager
 * setup. A login event replaces this screen with MainPageFragment. The binding only exists between
 * onCreateView and onDestroyView. newInstance stores a starting tab index in the arguments, and
 * setupViewPager reads it.
 */
package ralranex.fragment.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.ralranex.R
import com.example.ralranex.adapter.login.LoginEntryPageAdapter
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.login.LoginFieldCategory
import com.example.ralranex.databinding.FragmentEntryBinding
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.viewModel.login.EntryViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ralranex.fragment.MainPageFragment
import javax.inject.Inject

@AndroidEntryPoint
class EntryFragment : Hilt_EntryFragment() {
    private val viewModel: EntryViewModel by viewModels()
    private var _binding: FragmentEntryBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    @Inject lateinit var appEventBus: AppEventBus

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEntryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Switch to the main page once a login event is published
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycle scope, so it stops when the view is
            // destroyed. Every event type except LoginEvent is ignored.
            appEventBus.events.collect { event ->
                when (event) {
                    is AppEvent.LoginEvent -> {
                        fragmentHelper.replaceFragment(
                            requireActivity(),
                            fragment = MainPageFragment.newInstance(event.openHomeType),
                            isNeedBackStack = false
                        )
                    }
                    else -> {}
                }
            }
        }

        setupToolbar()
        fetchInputFieldsData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference. Any later binding access throws.
        _binding = null
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // The centre icon is only set when the view model supplies a non-null URL.
            viewModel.logoImageUrl?.let { setCenterFlagIcon(it) }
            setupToolbar(this, navigationIconVisible = false)
        }
    }

    private fun setupViewPager(inputFields: List<LoginFieldCategory>) {
        // Swiping is disabled, so pages change only through tab taps or currentItem.
        binding.vp2Container.isUserInputEnabled = false
        val pageAdapter = LoginEntryPageAdapter(this, (ArrayList<LoginFieldCategory>().apply { addAll(inputFields) }))
        binding.vp2Container.adapter = pageAdapter

        // Set before the mediator attaches. With no arguments the pager stays on page 0. For
        // example, newInstance(1) opens on the sign-up tab.
        arguments?.let { binding.vp2Container.currentItem = it.getInt(TAB_INDEX) }

        // Only positions 0 and 1 get titles, so any extra category would produce an untitled tab.
        TabLayoutMediator(binding.tlContainer, binding.vp2Container) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.register_login)
                1 -> tab.text = getString(R.string.register_sign_up)
            }
        }.attach()
        // The container becomes visible only after a successful fetch reaches this point.
        binding.mcvContainer.visibility = View.VISIBLE
    }

    private fun fetchInputFieldsData() {
        viewModel.fetchRegPageV2().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    dismissLoading()
                    // Null data skips setupViewPager, so the pager gets no adapter and the
                    // container's visibility is not changed.
                    result.data?.let { inputFields ->
                        setupViewPager(inputFields)
                    }
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }
                is Result.APIException -> {
                    dismissLoading()
                    // The exception's message may be null.
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }
            }
        }
    }

    companion object {
        private const val TAB_INDEX = "tabIndex"

        fun newInstance(tabIndex: Int = 0): EntryFragment {
            return EntryFragment().apply {
                arguments = Bundle().apply {
                    putInt(TAB_INDEX, tabIndex)
                }
            }
        }
    }

}
