/*
 * Builds MainPageViewModel for Dagger from three injected dependencies: the HTTP API, the
 * environment config manager and the account page data manager. Each factory holds its own
 * providers, so create() returns a new factory on every call. get() queries all three providers on
 * every invocation and passes the results straight to the constructor.
 */
package com.example.ralranex.viewModel;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPageViewModel_Factory implements Factory<MainPageViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<AccountPageDataManager> dataManagerProvider;

  public MainPageViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<AccountPageDataManager> dataManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainPageViewModel get() {
    // No members-injection step follows construction here, unlike the deposit and withdrawal
    // factories, which inject an event bus afterwards.
    return newInstance(repositoryProvider.get(), envConfigManagerProvider.get(), dataManagerProvider.get());
  }

  public static MainPageViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<AccountPageDataManager> dataManagerProvider) {
    return new MainPageViewModel_Factory(repositoryProvider, envConfigManagerProvider, dataManagerProvider);
  }

  /**
   * Skips the providers for callers that already hold all three dependencies.
   */
  public static MainPageViewModel newInstance(HttpApi repository,
      EnvConfigManager envConfigManager, AccountPageDataManager dataManager) {
    return new MainPageViewModel(repository, envConfigManager, dataManager);
  }
}
