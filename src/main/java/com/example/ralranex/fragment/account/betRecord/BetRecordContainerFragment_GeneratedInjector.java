/*
 * Declares one method that fills a given BetRecordContainerFragment's dependencies.
 */
package com.example.ralranex.fragment.account.betRecord;

public interface BetRecordContainerFragment_GeneratedInjector {
  void injectBetRecordContainerFragment(BetRecordContainerFragment betRecordContainerFragment);
}
