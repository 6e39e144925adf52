/*
 * Exposes KeyModule's constant true for VipViewModel as a Dagger Factory<Boolean>. create()
 * returns one shared, lazily built factory, and get() boxes the value.
 */
package com.example.ralranex.viewModel;

import dagger.internal.Factory;

public final class VipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VipViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
