/*
 * Wraps ProfileContainerViewModel_HiltModules.KeyModule.provide as a stateless Factory<Boolean>.
 * Both get and the static provide delegate to it, so every call yields true.
 */
package com.example.ralranex.viewModel.profile;

import dagger.internal.Factory;

public final class ProfileContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance; the JVM initializes InstanceHolder once, on first access, so
    // concurrent callers all get the same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileContainerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ProfileContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
