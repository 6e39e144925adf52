/*
 * Dagger Factory that serves the EntryViewModel key flag; it delegates to KeyModule.provide() and
 * is shared as a single instance.
 */
package com.example.ralranex.viewModel.login;

import dagger.internal.Factory;

public final class EntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EntryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created on the first call to create() and never again, because the JVM runs the
   * holder's initialization only once.
   */
  private static final class InstanceHolder {
    private static final EntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
