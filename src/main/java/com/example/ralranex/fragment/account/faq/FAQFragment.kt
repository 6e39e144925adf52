/*
 * Shows a searchable list of FAQ questions, taking an optional FAQInfo from its arguments and
 * handing it to a fragment-scoped FAQViewModel. Filter text reaches the view model two ways:
 * search events from the injected AppEventBus while the view exists, and the activity-scoped
 * FAQContainerViewModel's filterText on every resume. The view model's question list LiveData
 * drives the screen, switching between the RecyclerView and the no-data layout. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.example.ralranex.fragment.account.faq

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.ralranex.adapter.account.FAQAdapter
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.account.FAQInfo
import com.example.ralranex.dataObject.account.FAQQuestion
import com.example.ralranex.databinding.FragmentFaqBinding
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.viewModel.account.faq.FAQContainerViewModel
import com.example.ralranex.viewModel.account.faq.FAQViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FAQFragment : Hilt_FAQFragment() {

    companion object {

        private const val ARG_KEY_FAQ_INFO = "arg_key_faq_info"

        /**
         * A Bundle is always attached, even when info is null, so arguments is non-null in
         * onCreate; with a null info it simply holds no FAQInfo entry and the view model is left
         * unset.
         */
        fun newInstance(info: FAQInfo?) : FAQFragment {
            val f = FAQFragment()
            val arg = Bundle()
            info?.let {
                arg.putParcelable(ARG_KEY_FAQ_INFO, it)
            }
            f.arguments = arg
            return f
        }

    }

    /*
    Block: Variable
     */

    private var _binding: FragmentFaqBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the observer uses _binding
     * directly so a late update is skipped instead.
     */
    private val binding get() = _binding!!

    @Inject lateinit var appEventBus: AppEventBus

    // ViewModel
    internal val viewModel: FAQViewModel by viewModels()
    private lateinit var containerViewModel: FAQContainerViewModel

    /*
    Block: Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 added the typed getParcelable; older versions need the deprecated untyped
            // call with a safe cast.
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_KEY_FAQ_INFO, FAQInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_KEY_FAQ_INFO) as? FAQInfo
            }
            info?.let { viewModel.setFAQInfo(it) }
        }
        requireActivity().run {
            // Scoped to the activity, so filterText is shared with other fragments of the same
            // activity rather than owned by this one.
            containerViewModel = ViewModelProvider(this)[FAQContainerViewModel::class.java]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFaqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Register App Event Bus
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection stops when the view is destroyed and
            // restarts with the next view.
            appEventBus.events.collect { event ->
                when (event) {
                    is AppEvent.SearchFAQEvent -> viewModel.filterQuestionList(event.text)
                    else -> { }
                }
            }
        }

        // Observer Data Source
        setupObserver()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the shared filter text each time the fragment resumes.
        viewModel.filterQuestionList(text = containerViewModel.filterText)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /*
    Block: Observer
     */

    private fun setupObserver() {
        viewModel.questionListLiveData.observe(viewLifecycleOwner) { questionList ->
            _binding?.run {
                if (!questionList.isNullOrEmpty()) {
                    clNoData.root.visibility = View.GONE
                    rv.visibility = View.VISIBLE
                    // notifyDataSetChanged returns Unit, so the let block runs only when rv has no
                    // adapter yet, which creates FAQAdapter from this first non-empty list.
                    rv.adapter?.notifyDataSetChanged() ?: let {
                        rv.adapter = FAQAdapter(
                            questionList,
                            object : FAQAdapter.Listener {
                                override fun onItemClicked(position: Int, question: FAQQuestion) {

                                }
                            }
                        )
                    }
                } else {
                    // Covers both a null and an empty list.
                    rv.visibility = View.GONE
                    clNoData.root.visibility = View.VISIBLE
                }
            }
        }
    }

}
