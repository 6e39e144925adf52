/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so each get() returns the boxed true
 * that the module supplies.
 */
package com.example.ralranex.viewModel.login;

import dagger.internal.Factory;

public final class RegistrationBankViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationBankViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationBankViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is created when create() first touches this class, and JVM
   * class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final RegistrationBankViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationBankViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
