/*
 * Builds AccountViewModel from three providers. Each get call resolves HttpApi,
 * AccountPageDataManager and EnvConfigManager in that order and passes them through newInstance,
 * so every call yields a new view model. create and the public constructor give the same result.
 */
package com.example.ralranex.viewModel.account;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<AccountPageDataManager> dataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  /**
   * Only the providers are stored here. No dependency is fetched until get runs, so building this
   * factory never touches the network API or the managers.
   */
  public AccountViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<AccountPageDataManager> dataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  @Override
  public AccountViewModel get() {
    // The argument order must match newInstance's parameters. The field named repositoryProvider
    // is the one that supplies the HttpApi.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), envConfigManagerProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<AccountPageDataManager> dataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new AccountViewModel_Factory(repositoryProvider, dataManagerProvider, envConfigManagerProvider);
  }

  /**
   * Skips the providers entirely. Use it when all three dependencies are already at hand, for
   * example in a test.
   */
  public static AccountViewModel newInstance(HttpApi repository, AccountPageDataManager dataManager,
      EnvConfigManager envConfigManager) {
    return new AccountViewModel(repository, dataManager, envConfigManager);
  }
}
