/*
 * Exposes PromotionContainerViewModel_HiltModules.KeyModule.provide as a stateless
 * Factory<Boolean>. Both get and the static provide delegate to it, so each call yields true.
 */
package com.example.ralranex.viewModel.promotion;

import dagger.internal.Factory;

public final class PromotionContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PromotionContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder once, on first access, so all callers share the one
    // instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PromotionContainerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PromotionContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
