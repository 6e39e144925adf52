/*
 * Declares one method that takes a TransactionRecordFragment whose dependencies its implementer
 * injects.
 */
package com.example.ralranex.fragment.account.transactionRecord;

public interface TransactionRecordFragment_GeneratedInjector {
  void injectTransactionRecordFragment(TransactionRecordFragment transactionRecordFragment);
}
