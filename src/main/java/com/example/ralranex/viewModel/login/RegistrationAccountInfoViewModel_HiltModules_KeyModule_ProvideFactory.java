/*
 * Dagger Factory that returns the RegistrationAccountInfoViewModel key flag; it delegates to
 * KeyModule.provide() and is handed out as one shared instance.
 */
package com.example.ralranex.viewModel.login;

import dagger.internal.Factory;

public final class RegistrationAccountInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationAccountInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationAccountInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy singleton: the JVM creates INSTANCE on the first create() call and reuses it for every
   * later call.
   */
  private static final class InstanceHolder {
    private static final RegistrationAccountInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationAccountInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
