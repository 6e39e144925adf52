/*
 * Declares injectAccountFragment, the single entry point for injecting an AccountFragment.
 */
package com.example.ralranex.fragment.account;

@SuppressWarnings("deprecation")
public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
