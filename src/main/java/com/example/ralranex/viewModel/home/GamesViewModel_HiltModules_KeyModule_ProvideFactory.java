/*
 * Exposes the GamesViewModel key flag as a stateless, shared Dagger Factory that delegates to
 * KeyModule.provide().
 */
package com.example.ralranex.viewModel.home;

import dagger.internal.Factory;

public final class GamesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GamesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GamesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class singleton: INSTANCE is created lazily on the first create() call, and only once,
   * by JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final GamesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GamesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
