/*
 * Shows a license screen: a toolbar titled from the fragment arguments, plus an image, title and
 * license text read from LicenseViewModel's envConfig display settings. The image URL is
 * API_SERVICE_ICON followed by the configured image path, and Glide loads it. Build the fragment
 * with newInstance so that the title argument is set. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.example.ralranex.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.example.ralranex.databinding.FragmentLicenseBinding
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.tools.ClickUtils
import com.example.ralranex.viewModel.account.LicenseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LicenseFragment : Hilt_LicenseFragment() {
    private var _binding: FragmentLicenseBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<LicenseViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLicenseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A bundle without the key gives an empty title, but with no arguments bundle at all null
        // is passed.
        setupToolbar(binding.toolbar, arguments?.getString(ARG_KEY_TOOLBAR_TITLE, ""))
        setLicenseInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment can outlive its view.
        _binding = null
    }

    private fun setLicenseInfo() = with(binding) {
        // Without env config or display settings nothing is bound, and the views keep their layout
        // defaults.
        val uiConfig = viewModel.envConfig?.display ?: return@with
        Glide.with(requireContext())
            .load(API_SERVICE_ICON + uiConfig.licenseImageUrl)
            .into(acivLicensePic)
        // The image only becomes clickable when a license link is configured.
        uiConfig.licenseLink?.let { licenseLink ->
            with(ClickUtils) {
                acivLicensePic.setOnSingleClickListener {
                    openBrowser(licenseLink)
                }
            }
        }
        // A null title is shown as empty text.
        actvLicenseTitle.text = uiConfig.licenseTitle ?: ""
        actvLicenseContent.text = uiConfig.license
    }

    companion object {
        private const val ARG_KEY_TOOLBAR_TITLE = "arg_key_toolbar_title"
        fun newInstance(toolbarTitle: String): LicenseFragment {
            val args = Bundle()
            args.putString(ARG_KEY_TOOLBAR_TITLE, toolbarTitle)
            val fragment = LicenseFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
