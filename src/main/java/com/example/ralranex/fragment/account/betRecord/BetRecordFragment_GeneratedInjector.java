/*
 * Declares one method that fills a given BetRecordFragment's dependencies.
 */
package com.example.ralranex.fragment.account.betRecord;

public interface BetRecordFragment_GeneratedInjector {
  void injectBetRecordFragment(BetRecordFragment betRecordFragment);
}
