/*
 * Builds a ForgetPasswordViewModel for Dagger from an HttpApi and an EnvConfigManager. The factory
 * keeps Providers, resolves them on each get() and forwards them to newInstance, so every call
 * produces a separate view model.
 */
package com.example.ralranex.viewModel.login;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordViewModel_Factory implements Factory<ForgetPasswordViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  public ForgetPasswordViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  @Override
  public ForgetPasswordViewModel get() {
    // Each call resolves both providers again; any sharing of the repository or the configuration
    // manager between instances comes from their binding scopes.
    return newInstance(repositoryProvider.get(), envConfigManagerProvider.get());
  }

  public static ForgetPasswordViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new ForgetPasswordViewModel_Factory(repositoryProvider, envConfigManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies, with the repository
   * given first and the configuration manager second.
   */
  public static ForgetPasswordViewModel newInstance(HttpApi repository,
      EnvConfigManager envConfigManager) {
    return new ForgetPasswordViewModel(repository, envConfigManager);
  }
}
