/*
 * Shows a list of social media contact entries and opens the link of the entry the user taps.
 * newInstance stores the toolbar title in the arguments, and onViewCreated reads it back, adds
 * item spacing, then starts the view model's fetch. The observer turns Loading into the loading
 * indicator, dismisses it on every other result, and reports the two error kinds in different
 * ways. On success the adapter is built from the view model's socialMediaInfoList, not from the
 * result value. The binding exists only between onCreateView and onDestroyView.
 */
package com.example.ralranex.fragment.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.example.ralranex.adapter.account.SocialMediaAdapter
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.SocialMediaInfo
import com.example.ralranex.databinding.FragmentContactUsBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.toPx
import com.example.ralranex.viewModel.account.ContactUsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactUsFragment : Hilt_ContactUsFragment() {

    private val viewModel: ContactUsViewModel by viewModels()
    private var _binding: FragmentContactUsBinding? = null
    /**
     * Throws if read outside the view's lifetime, so code that may run later checks _binding
     * instead.
     */
    private val binding: FragmentContactUsBinding
        get() = _binding!!

    companion object {

        private const val ARG_KEY_TOOLBAR_TITLE = "arg_key_toolbar_title"

        /**
         * Keeping the title in the arguments Bundle lets it survive when the system recreates the
         * fragment.
         */
        fun newInstance(toolbarTitle: String): ContactUsFragment {
            return ContactUsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_TOOLBAR_TITLE, toolbarTitle)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContactUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes null when there are no arguments, and an empty string when the key is missing.
        setupToolbar(binding.toolbar, arguments?.getString(ARG_KEY_TOOLBAR_TITLE, ""))
        setupRV()
        fetchSocialMediaInfoList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, while the fragment itself may live on.
        _binding = null
    }

    private fun setupRV() {
        binding.rv.addItemDecoration(
            ItemDecoration(
            left = 4.toPx(),
            right = 4.toPx(),
            bottom = 8.toPx()
        ))
    }

    private fun fetchSocialMediaInfoList() {
        // Each onViewCreated starts a new fetch, and viewLifecycleOwner stops delivery once the
        // view is destroyed.
        viewModel.fetchSocialMediaList().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    dismissLoading()
                    // The Success payload is not read here; updateRV takes the list straight from
                    // the view model.
                    updateRV()
                }
            }
        }
    }

    private fun updateRV() {
        // Skips the update if the view has already been torn down.
        if (_binding == null) {
            return
        }

        binding.rv.adapter = SocialMediaAdapter(viewModel.socialMediaInfoList, object : SocialMediaAdapter.Listener {
            override fun onItemClicked(info: SocialMediaInfo) {
                // Entries without a hyperlink do nothing when tapped.
                val hyperlink = info.hyperlink ?: return
                try {
                    var uri = Uri.parse(hyperlink)
                    val intent = when (uri.scheme) {
                        "mailto" -> {
                            Intent(Intent.ACTION_SENDTO)
                        }
                        else -> {
                            // A bare Gmail address is opened as a mail link
                            if (hyperlink.contains("@gmail")) {
                                uri = Uri.parse("mailto:$hyperlink")
                                Intent(Intent.ACTION_SENDTO)
                            } else {
                                // Any other link, for example an https address, is opened with a
                                // viewing app.
                                Intent(Intent.ACTION_VIEW)
                            }
                        }
                    }

                    intent.data = uri
                    // Throws if no installed app handles the intent, which the catch below turns
                    // into an error dialog.
                    startActivity(intent)
                } catch (ex: Exception) {
                    // Shows the generic error with no message for any failure while parsing or
                    // launching.
                    dialogHelper.showErrorMessage(requireContext(), message = null)
                }
            }
        })
    }
}
