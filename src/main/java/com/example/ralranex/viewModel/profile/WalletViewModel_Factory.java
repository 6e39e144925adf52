/*
 * Creates WalletViewModel objects for Dagger from three providers: HttpApi, EnvConfigManager and
 * AccountPageDataManager. get resolves each provider and passes the results to newInstance, which
 * calls the view model's constructor with them in that order.
 */
package com.example.ralranex.viewModel.profile;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  /**
   * Source of the HttpApi that the view model receives as its repository.
   */
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<AccountPageDataManager> dataManagerProvider;

  public WalletViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<AccountPageDataManager> dataManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WalletViewModel get() {
    // Every call resolves all three providers again and returns a new view model; whether the
    // dependencies are shared between view models depends on their bindings.
    return newInstance(repositoryProvider.get(), envConfigManagerProvider.get(), dataManagerProvider.get());
  }

  /**
   * The providers must be passed in constructor order: HttpApi, then EnvConfigManager, then
   * AccountPageDataManager.
   */
  public static WalletViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<AccountPageDataManager> dataManagerProvider) {
    return new WalletViewModel_Factory(repositoryProvider, envConfigManagerProvider, dataManagerProvider);
  }

  /**
   * Direct construction for callers that already hold all three dependencies.
   */
  public static WalletViewModel newInstance(HttpApi repository,
      EnvConfigManager envConfigManager,
      AccountPageDataManager dataManager) {
    return new WalletViewModel(repository, envConfigManager, dataManager);
  }
}
