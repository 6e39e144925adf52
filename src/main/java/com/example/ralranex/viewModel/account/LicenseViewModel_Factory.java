/*
 * Builds LicenseViewModel from a single EnvConfigManager provider. Each get call resolves the
 * provider and calls the constructor through newInstance, so every call yields a new view model.
 */
package com.example.ralranex.viewModel.account;

import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenseViewModel_Factory implements Factory<LicenseViewModel> {
  private final Provider<EnvConfigManager> envConfigManagerProvider;

  /**
   * The provider is kept unresolved until get runs.
   */
  public LicenseViewModel_Factory(Provider<EnvConfigManager> envConfigManagerProvider) {
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  @Override
  public LicenseViewModel get() {
    return newInstance(envConfigManagerProvider.get());
  }

  public static LicenseViewModel_Factory create(
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new LicenseViewModel_Factory(envConfigManagerProvider);
  }

  /**
   * Builds directly when an EnvConfigManager is already at hand, bypassing the provider.
   */
  public static LicenseViewModel newInstance(EnvConfigManager envConfigManager) {
    return new LicenseViewModel(envConfigManager);
  }
}
