/*
 * Declares injectHomeFragment, the single entry point for injecting a HomeFragment.
 */
package com.example.ralranex.fragment.home;

@SuppressWarnings("deprecation")
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
