/*
 * Declares one method that fills a given WithdrawalFragment's dependencies.
 */
package com.example.ralranex.fragment;

public interface WithdrawalFragment_GeneratedInjector {
  void injectWithdrawalFragment(WithdrawalFragment withdrawalFragment);
}
