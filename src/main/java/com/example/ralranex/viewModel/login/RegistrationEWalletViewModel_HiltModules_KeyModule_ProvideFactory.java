/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so get() returns the module's true
 * value, boxed.
 */
package com.example.ralranex.viewModel.login;

import dagger.internal.Factory;

public final class RegistrationEWalletViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationEWalletViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationEWalletViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is built on the first create() call, and JVM class
   * initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final RegistrationEWalletViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationEWalletViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
