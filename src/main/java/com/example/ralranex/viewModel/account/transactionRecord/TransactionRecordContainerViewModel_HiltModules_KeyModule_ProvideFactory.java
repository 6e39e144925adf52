/*
 * Serves KeyModule's flag for TransactionRecordContainerViewModel as a Dagger Factory. get() boxes
 * the constant from provide(), and create() returns one shared instance because the factory holds
 * no state.
 */
package com.example.ralranex.viewModel.account.transactionRecord;

import dagger.internal.Factory;

public final class TransactionRecordContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransactionRecordContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransactionRecordContainerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on the first call to create(), and class
   * initialization makes every thread see that same object.
   */
  private static final class InstanceHolder {
    private static final TransactionRecordContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionRecordContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
