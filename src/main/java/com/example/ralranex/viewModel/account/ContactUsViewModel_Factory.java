/*
 * Builds ContactUsViewModel from a provider of HttpApi and a provider of EnvConfigManager. Each
 * get call resolves both, in that order, and calls the constructor through newInstance, so every
 * call returns a new instance.
 */
package com.example.ralranex.viewModel.account;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  /**
   * Stores the providers only, so the API and config manager are looked up later, on each get
   * call.
   */
  public ContactUsViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  @Override
  public ContactUsViewModel get() {
    // The HttpApi comes first because ContactUsViewModel's constructor takes it first.
    return newInstance(repositoryProvider.get(), envConfigManagerProvider.get());
  }

  public static ContactUsViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new ContactUsViewModel_Factory(repositoryProvider, envConfigManagerProvider);
  }

  /**
   * Builds directly from resolved dependencies, with no provider lookups.
   */
  public static ContactUsViewModel newInstance(HttpApi repository,
      EnvConfigManager envConfigManager) {
    return new ContactUsViewModel(repository, envConfigManager);
  }
}
