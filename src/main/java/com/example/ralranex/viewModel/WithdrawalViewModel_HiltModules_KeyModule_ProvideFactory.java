/*
 * Wraps the KeyModule flag for WithdrawalViewModel as a Dagger Factory that is shared by all
 * callers. Both get and the static provide delegate to KeyModule.provide, so the value is always
 * true.
 */
package com.example.ralranex.viewModel;

import dagger.internal.Factory;

public final class WithdrawalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WithdrawalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WithdrawalViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's field is created by JVM class initialization the first time create reads it,
   * which gives exactly one instance.
   */
  private static final class InstanceHolder {
    private static final WithdrawalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
