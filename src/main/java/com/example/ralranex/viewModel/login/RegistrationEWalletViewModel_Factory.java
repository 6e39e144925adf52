/*
 * Builds RegistrationEWalletViewModel objects for Dagger out of two providers, for HttpApi and
 * RegistrationManager; unlike the V3 variant, it takes no EnvConfigManager. Each get() call
 * resolves both providers and passes the values to newInstance, so each call returns a new view
 * model.
 */
package com.example.ralranex.viewModel.login;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.RegistrationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationEWalletViewModel_Factory implements Factory<RegistrationEWalletViewModel> {
  /**
   * Held as a provider so resolution is deferred until get() runs.
   */
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<RegistrationManager> registrationManagerProvider;

  public RegistrationEWalletViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<RegistrationManager> registrationManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.registrationManagerProvider = registrationManagerProvider;
  }

  @Override
  public RegistrationEWalletViewModel get() {
    return newInstance(repositoryProvider.get(), registrationManagerProvider.get());
  }

  public static RegistrationEWalletViewModel_Factory create(
      Provider<HttpApi> repositoryProvider,
      Provider<RegistrationManager> registrationManagerProvider) {
    return new RegistrationEWalletViewModel_Factory(repositoryProvider, registrationManagerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; the order matches the view model
   * constructor.
   */
  public static RegistrationEWalletViewModel newInstance(HttpApi repository,
      RegistrationManager registrationManager) {
    return new RegistrationEWalletViewModel(repository, registrationManager);
  }
}
