/*
 * Serves the RegistrationBankV3ViewModel key flag as a Dagger Factory; the flag comes from
 * KeyModule.provide(), and a single instance is shared.
 */
package com.example.ralranex.viewModel.login;

import dagger.internal.Factory;

public final class RegistrationBankV3ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into the Boolean that Factory<Boolean> requires.
    return provide();
  }

  public static RegistrationBankV3ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationBankV3ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built once, on the first use of create(), through JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final RegistrationBankV3ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationBankV3ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
