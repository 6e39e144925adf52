/*
 * Builds WithdrawalViewModel for Dagger in two steps. First comes constructor injection of the
 * HTTP API, the environment config manager and the account page data manager. Then the app event
 * bus is written into a field through WithdrawalViewModel_MembersInjector. Each get() reads all
 * four providers once, so every instance reflects the values the providers return at that moment.
 */
package com.example.ralranex.viewModel;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.AppEventBus;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalViewModel_Factory implements Factory<WithdrawalViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<AccountPageDataManager> dataManagerProvider;

  private final Provider<AppEventBus> appEventBusProvider;

  public WithdrawalViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<AccountPageDataManager> dataManagerProvider,
      Provider<AppEventBus> appEventBusProvider) {
    this.repositoryProvider = repositoryProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.appEventBusProvider = appEventBusProvider;
  }

  @Override
  public WithdrawalViewModel get() {
    // Providers are read in constructor-argument order: repository, then env config, then data
    // manager.
    WithdrawalViewModel instance = newInstance(repositoryProvider.get(), envConfigManagerProvider.get(), dataManagerProvider.get());
    // The event bus is set only after the constructor returns, so WithdrawalViewModel's
    // constructor cannot depend on it. Code that uses appEventBus must run after get() completes.
    WithdrawalViewModel_MembersInjector.injectAppEventBus(instance, appEventBusProvider.get());
    return instance;
  }

  public static WithdrawalViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<AccountPageDataManager> dataManagerProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new WithdrawalViewModel_Factory(repositoryProvider, envConfigManagerProvider, dataManagerProvider, appEventBusProvider);
  }

  /**
   * On its own, this returns a view model with no event bus injected. Only get() performs the
   * follow-up field injection.
   */
  public static WithdrawalViewModel newInstance(HttpApi repository,
      EnvConfigManager envConfigManager, AccountPageDataManager dataManager) {
    return new WithdrawalViewModel(repository, envConfigManager, dataManager);
  }
}
