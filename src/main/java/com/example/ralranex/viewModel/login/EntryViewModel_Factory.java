/*
 * Builds an EntryViewModel for Dagger from an HttpApi and an EnvConfigManager. Both Providers are
 * resolved in get() and handed to newInstance, so each request yields a new view model built from
 * freshly obtained dependencies.
 */
package com.example.ralranex.viewModel.login;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryViewModel_Factory implements Factory<EntryViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  public EntryViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  @Override
  public EntryViewModel get() {
    // Both dependencies are resolved only at this point, so creating the factory does not trigger
    // creation of either one.
    return newInstance(repositoryProvider.get(), envConfigManagerProvider.get());
  }

  public static EntryViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new EntryViewModel_Factory(repositoryProvider, envConfigManagerProvider);
  }

  /**
   * Bypasses the Providers for callers that already hold both dependencies; the arguments are
   * forwarded unchanged to the constructor.
   */
  public static EntryViewModel newInstance(HttpApi repository, EnvConfigManager envConfigManager) {
    return new EntryViewModel(repository, envConfigManager);
  }
}
