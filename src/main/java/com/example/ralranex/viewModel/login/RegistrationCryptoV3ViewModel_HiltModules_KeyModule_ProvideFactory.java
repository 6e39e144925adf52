/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean; get() boxes the true that the module
 * returns.
 */
package com.example.ralranex.viewModel.login;

import dagger.internal.Factory;

public final class RegistrationCryptoV3ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationCryptoV3ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationCryptoV3ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the shared instance is built on the first create() call, and class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final RegistrationCryptoV3ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationCryptoV3ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
