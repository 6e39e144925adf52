/*
 * Builds RegistrationBankViewModel objects for Dagger out of three providers, for HttpApi,
 * RegistrationManager and EnvConfigManager. The constructor or create() only stores the providers.
 * Each get() call asks every provider for a value and passes the results to newInstance, which
 * calls the view model constructor, so every get() yields a new view model.
 */
package com.example.ralranex.viewModel.login;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.RegistrationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationBankViewModel_Factory implements Factory<RegistrationBankViewModel> {
  /**
   * Stored as a provider rather than a resolved value, so nothing is fetched until get() runs.
   */
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<RegistrationManager> registrationManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  public RegistrationBankViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<RegistrationManager> registrationManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.registrationManagerProvider = registrationManagerProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  @Override
  public RegistrationBankViewModel get() {
    return newInstance(repositoryProvider.get(), registrationManagerProvider.get(), envConfigManagerProvider.get());
  }

  public static RegistrationBankViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<RegistrationManager> registrationManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new RegistrationBankViewModel_Factory(repositoryProvider, registrationManagerProvider, envConfigManagerProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies; the argument order matches
   * the view model constructor.
   */
  public static RegistrationBankViewModel newInstance(HttpApi repository,
      RegistrationManager registrationManager, EnvConfigManager envConfigManager) {
    return new RegistrationBankViewModel(repository, registrationManager, envConfigManager);
  }
}
