/*
 * Receives a token from JavaScript in a WebView page and posts it as a CloudFlareTokenEvent on the
 * shared app event bus.
 */
package com.example.ralranex.fragment.login

import android.webkit.JavascriptInterface
import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.tools.AppEventBus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class JavaScriptInterface(val appEventBus: AppEventBus) {

    @Suppress("UNUSED")
    @JavascriptInterface
    fun onCFTokenReceived(token: String) {
        // GlobalScope ties this emit to no screen's lifecycle.
        GlobalScope.launch {
            appEventBus.emit(AppEvent.CloudFlareTokenEvent(token))
        }
    }

}
