/*
 * Builds RegistrationViewModel objects for Dagger out of providers for HttpApi,
 * RegistrationManager and EnvConfigManager. The providers are stored at construction. Each get()
 * call asks every provider for a value and passes the results to newInstance, which runs the view
 * model constructor, so every get() yields a separate view model.
 */
package com.example.ralranex.viewModel.login;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.RegistrationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  /**
   * Stored as a provider so that nothing is resolved before get() is called.
   */
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<RegistrationManager> registrationManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  public RegistrationViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<RegistrationManager> registrationManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.registrationManagerProvider = registrationManagerProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  @Override
  public RegistrationViewModel get() {
    return newInstance(repositoryProvider.get(), registrationManagerProvider.get(), envConfigManagerProvider.get());
  }

  public static RegistrationViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<RegistrationManager> registrationManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new RegistrationViewModel_Factory(repositoryProvider, registrationManagerProvider, envConfigManagerProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies; no providers are involved.
   */
  public static RegistrationViewModel newInstance(HttpApi repository,
      RegistrationManager registrationManager, EnvConfigManager envConfigManager) {
    return new RegistrationViewModel(repository, registrationManager, envConfigManager);
  }
}
