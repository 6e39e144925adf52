/*
 * Declares the one call that fills a BaseActivity's injected fields.
 */
package com.example.ralranex;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
