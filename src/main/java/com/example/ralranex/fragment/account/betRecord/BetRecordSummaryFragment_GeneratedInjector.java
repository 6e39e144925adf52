/*
 * Declares one method that fills a given BetRecordSummaryFragment's dependencies.
 */
package com.example.ralranex.fragment.account.betRecord;

public interface BetRecordSummaryFragment_GeneratedInjector {
  void injectBetRecordSummaryFragment(BetRecordSummaryFragment betRecordSummaryFragment);
}
