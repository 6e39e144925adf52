package com.example.ralranex.fragment.login

import android.webkit.WebViewClient

/**
 * Keeps the Turnstile challenge's page loads inside the sign-up form's WebView instead of handing
 * them to a browser.
 */
internal class CloudflareWebViewClient : WebViewClient()
