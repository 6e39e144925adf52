/*
 * Shows a web page in a WebView, taking the toolbar title, URL and flags from fragment arguments
 * that newInstance packs. onViewCreated sets up the toolbar and the WebView, then loads the URL.
 * The chrome client moves a fullscreen custom view into the activity's decor view, hides the
 * system bars and forces landscape. handleHideCustomView undoes all of this and runs from both the
 * WebView callback and onDestroyView, sharing fullScreenView, fullScreenCallback and
 * originalOrientation with the show path. For game pages, stopping the fragment emits a
 * balance-changed event on the app event bus.
 */
package com.example.ralranex.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.databinding.FragmentWebviewBinding
import com.example.ralranex.tools.AppEventBus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment() {

    /**
     * Holds the activity's requested orientation from before fullscreen was entered, so
     * handleHideCustomView can restore it. It only matters while fullScreenView is non-null.
     */
    private var originalOrientation: Int = 0
    private var _binding: FragmentWebviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Non-null exactly while a fullscreen custom view is attached to the decor view. Both the show
     * and hide paths use it as their guard.
     */
    private var fullScreenView: View? = null
    private var fullScreenCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * Copied from the arguments in onViewCreated, defaulting to false.
     */
    private var shouldFollowTheme = false

    @Inject
    lateinit var appEventBus: AppEventBus

    companion object {
        private const val ARG_KEY_TOOLBAR_TITLE = "arg_key_toolbar_title"
        private const val ARG_KEY_URL = "arg_key_url"
        private const val ARG_KEY_IS_OPEN_GAME_PAGE = "arg_key_open_game_page"
        private const val ARG_KEY_SHOULD_FOLLOW_THEME = "arg_key_should_follow_theme"

        /**
         * Puts every value in the arguments Bundle so the framework can restore it after
         * recreating the fragment through its no-argument constructor.
         */
        fun newInstance(
            toolbarTitle: String,
            url: String,
            isOpenGamePage: Boolean = false,
            shouldFollowTheme: Boolean = false,
        ) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_KEY_TOOLBAR_TITLE, toolbarTitle)
                putString(ARG_KEY_URL, url)
                putBoolean(ARG_KEY_IS_OPEN_GAME_PAGE, isOpenGamePage)
                putBoolean(ARG_KEY_SHOULD_FOLLOW_THEME, shouldFollowTheme)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is null when the fragment has no arguments.
        setupToolbar(
            binding.toolbar,
            arguments?.getString(ARG_KEY_TOOLBAR_TITLE, "")
        )

        // Settings and clients are installed before loadUrl so that they already apply to the
        // first page.
        setupWebView()

        shouldFollowTheme = arguments?.getBoolean(ARG_KEY_SHOULD_FOLLOW_THEME) ?: false

        arguments?.getString(ARG_KEY_URL)?.let { url ->
            binding.wv.loadUrl(url)
        }
    }


    override fun onStop() {
        super.onStop()

        // onStop runs before onDestroyView, so viewLifecycleOwner is still available to launch the
        // emit.
        arguments?.let { bundle ->
            val isOpenGamePage = bundle.getBoolean(ARG_KEY_IS_OPEN_GAME_PAGE, false)
            if (isOpenGamePage) {
                viewLifecycleOwner.lifecycleScope.launch {
                    appEventBus.emit(AppEvent.BalanceChangedEvent)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, because handleHideCustomView touches binding.wv.
        handleHideCustomView()
        _binding = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding.wv) {
            settings.apply {
                javaScriptCanOpenWindowsAutomatically = true
                // Cached pages are used only while still valid; otherwise the network is used.
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                javaScriptEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                setSupportZoom(true) // Allow zoom
                useWideViewPort = true
                loadWithOverviewMode = true
            }

            visibility = View.VISIBLE
            webChromeClient = object : WebChromeClient() {
                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    // While one view is already fullscreen, a second request is declined by
                    // reporting it hidden at once. This keeps only one custom view attached.
                    if (fullScreenView != null) {
                        callback?.onCustomViewHidden()
                        return
                    }

                    val activity = requireActivity()
                    // Assumes the decor view is a FrameLayout; any other type throws a
                    // ClassCastException here.
                    val decorView = activity.window.decorView as FrameLayout

                    originalOrientation = activity.requestedOrientation
                    fullScreenView = view
                    fullScreenCallback = callback

                    // -1 is MATCH_PARENT for both width and height, so the custom view covers the
                    // window.
                    decorView.addView(fullScreenView, FrameLayout.LayoutParams(-1, -1))

                    // API 30 and above use the insets controller; older versions fall back to the
                    // system UI flags.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val controller = activity.window.insetsController
                        controller?.hide(WindowInsets.Type.systemBars())
                        controller?.systemBarsBehavior =
                            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    } else {
                        activity.window.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    }

                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    // The WebView is hidden while fullscreen so only the custom view shows, and it
                    // is made visible again on hide.
                    this@with.visibility = View.GONE
                }

                override fun onHideCustomView() {
                    handleHideCustomView()
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    showLoading()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Every navigation is reloaded in this same WebView. Returning true tells the
                    // WebView the load was handled here.
                    view?.loadUrl(request?.url.toString())
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    dismissLoading()
                }
            }
        }
    }

    private fun handleHideCustomView() {
        // Returns early when detached or when nothing is fullscreen, so a second call, from either
        // path, does nothing.
        if (!isAdded || activity == null || fullScreenView == null) return

        val activity = requireActivity()
        val decorView = activity.window.decorView as FrameLayout

        fullScreenView?.let { decorView.removeView(it) }
        fullScreenView = null
        // The WebView is told the view is gone only after it has been removed from the decor view.
        fullScreenCallback?.onCustomViewHidden()
        fullScreenCallback = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = activity.window.insetsController
            controller?.show(WindowInsets.Type.systemBars())
        } else {
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }

        activity.requestedOrientation = originalOrientation
        binding.wv.visibility = View.VISIBLE
    }
}
