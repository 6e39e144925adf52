/*
 * Builds MainViewModel for Dagger from the HTTP API and the environment config manager. create()
 * wraps the two providers in a new factory. Every get() reads each provider once, repository
 * first, and returns a new view model.
 */
package com.example.ralranex.viewModel;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  public MainViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(repositoryProvider.get(), envConfigManagerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new MainViewModel_Factory(repositoryProvider, envConfigManagerProvider);
  }

  /**
   * Constructs the view model directly from dependencies the caller has already obtained, with no
   * provider involved.
   */
  public static MainViewModel newInstance(HttpApi repository, EnvConfigManager envConfigManager) {
    return new MainViewModel(repository, envConfigManager);
  }
}
