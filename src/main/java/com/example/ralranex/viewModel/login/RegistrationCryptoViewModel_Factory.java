/*
 * Builds RegistrationCryptoViewModel objects for Dagger out of two providers, for HttpApi and
 * RegistrationManager; this view model takes no EnvConfigManager. Each get() call resolves both
 * providers and hands the values to newInstance, producing a new view model per call.
 */
package com.example.ralranex.viewModel.login;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.RegistrationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationCryptoViewModel_Factory implements Factory<RegistrationCryptoViewModel> {
  /**
   * Kept as a provider so the dependency is only resolved when get() is called.
   */
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<RegistrationManager> registrationManagerProvider;

  public RegistrationCryptoViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<RegistrationManager> registrationManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.registrationManagerProvider = registrationManagerProvider;
  }

  @Override
  public RegistrationCryptoViewModel get() {
    return newInstance(repositoryProvider.get(), registrationManagerProvider.get());
  }

  public static RegistrationCryptoViewModel_Factory create(
      Provider<HttpApi> repositoryProvider,
      Provider<RegistrationManager> registrationManagerProvider) {
    return new RegistrationCryptoViewModel_Factory(repositoryProvider, registrationManagerProvider);
  }

  /**
   * Static construction path for callers that already hold both dependencies; the argument order
   * follows the view model constructor.
   */
  public static RegistrationCryptoViewModel newInstance(HttpApi repository,
      RegistrationManager registrationManager) {
    return new RegistrationCryptoViewModel(repository, registrationManager);
  }
}
