/*
 * Declares one method that takes a TransactionRecordContainerFragment whose dependencies its
 * implementer injects.
 */
package com.example.ralranex.fragment.account.transactionRecord;

public interface TransactionRecordContainerFragment_GeneratedInjector {
  void injectTransactionRecordContainerFragment(
      TransactionRecordContainerFragment transactionRecordContainerFragment);
}
