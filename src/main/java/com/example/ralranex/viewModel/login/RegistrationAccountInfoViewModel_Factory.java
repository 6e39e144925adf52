/*
 * Builds a RegistrationAccountInfoViewModel for Dagger from an HttpApi and a RegistrationManager.
 * Both are held as Providers and resolved on every get(), then passed to newInstance, so each
 * request yields a new view model. Whether separate view models see the same RegistrationManager
 * depends on that binding's scope.
 */
package com.example.ralranex.viewModel.login;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.RegistrationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationAccountInfoViewModel_Factory implements Factory<RegistrationAccountInfoViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<RegistrationManager> registrationManagerProvider;

  public RegistrationAccountInfoViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<RegistrationManager> registrationManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.registrationManagerProvider = registrationManagerProvider;
  }

  @Override
  public RegistrationAccountInfoViewModel get() {
    // Providers are read here, at request time, not when the factory is built, so neither
    // dependency is created early.
    return newInstance(repositoryProvider.get(), registrationManagerProvider.get());
  }

  public static RegistrationAccountInfoViewModel_Factory create(
      Provider<HttpApi> repositoryProvider,
      Provider<RegistrationManager> registrationManagerProvider) {
    return new RegistrationAccountInfoViewModel_Factory(repositoryProvider, registrationManagerProvider);
  }

  /**
   * Lets callers with concrete dependencies build the view model directly; the arguments reach the
   * constructor in the order repository, then registration manager.
   */
  public static RegistrationAccountInfoViewModel newInstance(HttpApi repository,
      RegistrationManager registrationManager) {
    return new RegistrationAccountInfoViewModel(repository, registrationManager);
  }
}
