/*
 * Builds DepositViewModel for Dagger in two steps. First comes constructor injection of the HTTP
 * API, the environment config manager and the account page data manager. Then the app event bus is
 * injected into a field through DepositViewModel_MembersInjector. Every get() call reads each of
 * the four providers once, so each instance gets the values the providers return at that moment.
 */
package com.example.ralranex.viewModel;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.AppEventBus;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositViewModel_Factory implements Factory<DepositViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<AccountPageDataManager> dataManagerProvider;

  private final Provider<AppEventBus> appEventBusProvider;

  public DepositViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<AccountPageDataManager> dataManagerProvider,
      Provider<AppEventBus> appEventBusProvider) {
    this.repositoryProvider = repositoryProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.appEventBusProvider = appEventBusProvider;
  }

  @Override
  public DepositViewModel get() {
    // Providers are read in constructor-argument order: repository, then env config, then data
    // manager.
    DepositViewModel instance = newInstance(repositoryProvider.get(), envConfigManagerProvider.get(), dataManagerProvider.get());
    // The event bus is assigned only after the constructor has returned, so DepositViewModel's
    // constructor cannot rely on the injected bus. Any use of appEventBus must happen after get()
    // completes.
    DepositViewModel_MembersInjector.injectAppEventBus(instance, appEventBusProvider.get());
    return instance;
  }

  public static DepositViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<AccountPageDataManager> dataManagerProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new DepositViewModel_Factory(repositoryProvider, envConfigManagerProvider, dataManagerProvider, appEventBusProvider);
  }

  /**
   * Calling this alone yields a view model with no event bus injected. Only get() adds that second
   * step.
   */
  public static DepositViewModel newInstance(HttpApi repository,
      EnvConfigManager envConfigManager, AccountPageDataManager dataManager) {
    return new DepositViewModel(repository, envConfigManager, dataManager);
  }
}
