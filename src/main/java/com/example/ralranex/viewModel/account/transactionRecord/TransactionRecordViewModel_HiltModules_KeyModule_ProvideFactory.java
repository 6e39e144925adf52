/*
 * Dagger Factory for the TransactionRecordViewModel key flag. It delegates to KeyModule.provide()
 * and is handed out as a single shared instance.
 */
package com.example.ralranex.viewModel.account.transactionRecord;

import dagger.internal.Factory;

public final class TransactionRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the same object, since the factory has no fields that could differ between
   * callers.
   */
  public static TransactionRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransactionRecordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested class delays creating INSTANCE until create() first touches it, and the JVM creates
   * it exactly once.
   */
  private static final class InstanceHolder {
    private static final TransactionRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
