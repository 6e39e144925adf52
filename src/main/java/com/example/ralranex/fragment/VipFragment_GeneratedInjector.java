/*
 * Declares injectVipFragment, the single entry point for injecting a VipFragment.
 */
package com.example.ralranex.fragment;

@SuppressWarnings("deprecation")
public interface VipFragment_GeneratedInjector {
  void injectVipFragment(VipFragment vipFragment);
}
