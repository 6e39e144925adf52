/*
 * Declares one method that fills a given MyRebateFragment's dependencies.
 */
package com.example.ralranex.fragment.account;

public interface MyRebateFragment_GeneratedInjector {
  void injectMyRebateFragment(MyRebateFragment myRebateFragment);
}
