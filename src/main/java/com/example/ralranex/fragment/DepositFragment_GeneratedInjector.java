/*
 * Declares one method that fills a given DepositFragment's dependencies.
 */
package com.example.ralranex.fragment;

public interface DepositFragment_GeneratedInjector {
  void injectDepositFragment(DepositFragment depositFragment);
}
