/*
 * Exposes KeyModule's constant true for DepositViewModel as a Dagger Factory<Boolean>. create()
 * returns one shared, lazily built factory, and get() boxes the primitive returned by provide().
 */
package com.example.ralranex.viewModel;

import dagger.internal.Factory;

public final class DepositViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DepositViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DepositViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DepositViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepositViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
