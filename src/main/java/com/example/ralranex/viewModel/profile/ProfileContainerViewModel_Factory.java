/*
 * Creates ProfileContainerViewModel objects for Dagger. The constructor stores an EnvConfigManager
 * provider, and get resolves it and hands the result to newInstance, which calls the view model's
 * constructor.
 */
package com.example.ralranex.viewModel.profile;

import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileContainerViewModel_Factory implements Factory<ProfileContainerViewModel> {
  private final Provider<EnvConfigManager> envConfigManagerProvider;

  public ProfileContainerViewModel_Factory(Provider<EnvConfigManager> envConfigManagerProvider) {
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  @Override
  public ProfileContainerViewModel get() {
    // Each call asks the provider again and returns a new view model; whether the EnvConfigManager
    // is shared between calls depends on how its provider is bound.
    return newInstance(envConfigManagerProvider.get());
  }

  public static ProfileContainerViewModel_Factory create(
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new ProfileContainerViewModel_Factory(envConfigManagerProvider);
  }

  /**
   * Lets a caller that already holds an EnvConfigManager build the view model without going
   * through a provider.
   */
  public static ProfileContainerViewModel newInstance(EnvConfigManager envConfigManager) {
    return new ProfileContainerViewModel(envConfigManager);
  }
}
