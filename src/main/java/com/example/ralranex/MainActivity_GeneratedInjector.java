/*
 * Declares the one call that fills a MainActivity's injected members.
 */
package com.example.ralranex;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
