/*
 * Declares one method that fills a given BaseFragment's dependencies.
 */
package com.example.ralranex.fragment;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
