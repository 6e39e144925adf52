/*
 * Builds a HomeViewModel for Dagger from three dependencies: an HttpApi, an EnvConfigManager and
 * an AccountPageDataManager. The factory stores one Provider for each and resolves all three
 * inside get(), then passes them to newInstance. A new view model is therefore built on every
 * call. The static create() and newInstance() methods let code outside a graph make the factory or
 * the view model directly.
 */
package com.example.ralranex.viewModel.home;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds Providers rather than values, so nothing is resolved until get() runs.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<AccountPageDataManager> dataManagerProvider;

  public HomeViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<AccountPageDataManager> dataManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each provider is asked once per call; how often the same manager instance comes back is
    // decided by that binding's scope, not here.
    return newInstance(repositoryProvider.get(), envConfigManagerProvider.get(), dataManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<AccountPageDataManager> dataManagerProvider) {
    return new HomeViewModel_Factory(repositoryProvider, envConfigManagerProvider, dataManagerProvider);
  }

  /**
   * The constructor takes its arguments in this order: repository, environment configuration, then
   * account page data; this method mirrors it.
   */
  public static HomeViewModel newInstance(HttpApi repository, EnvConfigManager envConfigManager,
      AccountPageDataManager dataManager) {
    return new HomeViewModel(repository, envConfigManager, dataManager);
  }
}
