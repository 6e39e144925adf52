/*
 * Declares injectMainPageFragment, the single entry point for injecting a MainPageFragment.
 */
package com.example.ralranex.fragment;

@SuppressWarnings("deprecation")
public interface MainPageFragment_GeneratedInjector {
  void injectMainPageFragment(MainPageFragment mainPageFragment);
}
