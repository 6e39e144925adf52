/*
 * Exposes KeyModule's constant true for ExActionViewModel as a Dagger Factory<Boolean>. create()
 * hands out one shared, lazily built factory, and get() boxes the value from provide().
 */
package com.example.ralranex.viewModel;

import dagger.internal.Factory;

public final class ExActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExActionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExActionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ExActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
