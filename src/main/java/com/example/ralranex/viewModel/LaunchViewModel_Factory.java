/*
 * Builds LaunchViewModel for Dagger from one dependency, the environment config manager. create()
 * wraps the given provider in a new factory. Every get() reads that provider once before
 * constructing a fresh view model.
 */
package com.example.ralranex.viewModel;

import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
  private final Provider<EnvConfigManager> envConfigManagerProvider;

  public LaunchViewModel_Factory(Provider<EnvConfigManager> envConfigManagerProvider) {
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  @Override
  public LaunchViewModel get() {
    return newInstance(envConfigManagerProvider.get());
  }

  public static LaunchViewModel_Factory create(
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new LaunchViewModel_Factory(envConfigManagerProvider);
  }

  /**
   * Constructs the view model directly when the caller already holds the config manager.
   */
  public static LaunchViewModel newInstance(EnvConfigManager envConfigManager) {
    return new LaunchViewModel(envConfigManager);
  }
}
