/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so each get() returns the module's true
 * value, boxed.
 */
package com.example.ralranex.viewModel.login;

import dagger.internal.Factory;

public final class RegistrationCryptoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationCryptoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationCryptoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is created on the first create() call, and JVM class
   * initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final RegistrationCryptoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationCryptoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
