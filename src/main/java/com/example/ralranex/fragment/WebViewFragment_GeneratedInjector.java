/*
 * Declares one method that fills a given WebViewFragment's dependencies.
 */
package com.example.ralranex.fragment;

public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
