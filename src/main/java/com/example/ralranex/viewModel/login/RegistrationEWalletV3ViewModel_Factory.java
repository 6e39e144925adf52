/*
 * Builds RegistrationEWalletV3ViewModel objects for Dagger out of providers for HttpApi,
 * RegistrationManager and EnvConfigManager. The constructor or create() stores the providers. Each
 * get() call draws one value from each provider and passes them to newInstance, which calls the
 * view model constructor, so each call returns a new view model.
 */
package com.example.ralranex.viewModel.login;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.RegistrationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationEWalletV3ViewModel_Factory implements Factory<RegistrationEWalletV3ViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<RegistrationManager> registrationManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  public RegistrationEWalletV3ViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<RegistrationManager> registrationManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.registrationManagerProvider = registrationManagerProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  @Override
  public RegistrationEWalletV3ViewModel get() {
    // Providers are resolved in constructor-parameter order; an exception from any of them aborts
    // construction.
    return newInstance(repositoryProvider.get(), registrationManagerProvider.get(), envConfigManagerProvider.get());
  }

  public static RegistrationEWalletV3ViewModel_Factory create(
      Provider<HttpApi> repositoryProvider, Provider<RegistrationManager> registrationManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new RegistrationEWalletV3ViewModel_Factory(repositoryProvider, registrationManagerProvider, envConfigManagerProvider);
  }

  /**
   * Static path for callers that hold the dependencies directly instead of through providers.
   */
  public static RegistrationEWalletV3ViewModel newInstance(HttpApi repository,
      RegistrationManager registrationManager, EnvConfigManager envConfigManager) {
    return new RegistrationEWalletV3ViewModel(repository, registrationManager, envConfigManager);
  }
}
