/*
 * Adapts PromotionDetailViewModel_HiltModules.KeyModule.provide to Factory<Boolean>. Both get and
 * the static provide delegate there, so each result is true, autoboxed in get.
 */
package com.example.ralranex.viewModel.promotion;

import dagger.internal.Factory;

public final class PromotionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PromotionDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns a single stateless instance, created once when the JVM first loads InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PromotionDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PromotionDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
