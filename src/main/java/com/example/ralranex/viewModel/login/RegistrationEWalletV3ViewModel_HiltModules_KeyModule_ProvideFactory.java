/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean; every get() returns the true value from
 * the module, boxed.
 */
package com.example.ralranex.viewModel.login;

import dagger.internal.Factory;

public final class RegistrationEWalletV3ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationEWalletV3ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationEWalletV3ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the shared instance exists only after create() first loads this class, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final RegistrationEWalletV3ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationEWalletV3ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
