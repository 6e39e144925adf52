/*
 * Builds ExActionViewModel for Dagger from a single dependency, the environment config manager.
 * create() wraps the given provider in a new factory. Each get() asks that provider once, then
 * constructs the view model.
 */
package com.example.ralranex.viewModel;

import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExActionViewModel_Factory implements Factory<ExActionViewModel> {
  private final Provider<EnvConfigManager> envConfigManagerProvider;

  public ExActionViewModel_Factory(Provider<EnvConfigManager> envConfigManagerProvider) {
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  @Override
  public ExActionViewModel get() {
    return newInstance(envConfigManagerProvider.get());
  }

  public static ExActionViewModel_Factory create(
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new ExActionViewModel_Factory(envConfigManagerProvider);
  }

  /**
   * Constructs the view model without consulting any provider.
   */
  public static ExActionViewModel newInstance(EnvConfigManager envConfigManager) {
    return new ExActionViewModel(envConfigManager);
  }
}
