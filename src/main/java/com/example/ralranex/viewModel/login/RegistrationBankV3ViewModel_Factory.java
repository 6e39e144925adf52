/*
 * Builds a RegistrationBankV3ViewModel for Dagger from an HttpApi, a RegistrationManager and an
 * EnvConfigManager. The factory keeps one Provider for each dependency and resolves all three only
 * when get() runs, then hands them to newInstance, so each call makes a new view model. The static
 * create() and newInstance() methods allow the factory, or the view model, to be built directly.
 */
package com.example.ralranex.viewModel.login;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.RegistrationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the other login-area factories, this one combines registration state with environment
 * configuration, so it needs three Providers.
 */
public final class RegistrationBankV3ViewModel_Factory implements Factory<RegistrationBankV3ViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<RegistrationManager> registrationManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  public RegistrationBankV3ViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<RegistrationManager> registrationManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.registrationManagerProvider = registrationManagerProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  @Override
  public RegistrationBankV3ViewModel get() {
    // All three providers are resolved on every call; how often the same manager comes back is
    // governed by each binding's scope.
    return newInstance(repositoryProvider.get(), registrationManagerProvider.get(), envConfigManagerProvider.get());
  }

  public static RegistrationBankV3ViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<RegistrationManager> registrationManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new RegistrationBankV3ViewModel_Factory(repositoryProvider, registrationManagerProvider, envConfigManagerProvider);
  }

  /**
   * The parameter order follows the constructor: repository, then registration manager, then
   * environment configuration.
   */
  public static RegistrationBankV3ViewModel newInstance(HttpApi repository,
      RegistrationManager registrationManager, EnvConfigManager envConfigManager) {
    return new RegistrationBankV3ViewModel(repository, registrationManager, envConfigManager);
  }
}
