/*
 * Builds VipViewModel for Dagger from the HTTP API and the account page data manager; unlike its
 * neighbours, it takes no environment config. create() makes a new factory around the two
 * providers. Each get() reads both providers, repository first, to construct one view model.
 */
package com.example.ralranex.viewModel;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.AccountPageDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipViewModel_Factory implements Factory<VipViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<AccountPageDataManager> dataManagerProvider;

  public VipViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<AccountPageDataManager> dataManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VipViewModel get() {
    return newInstance(repositoryProvider.get(), dataManagerProvider.get());
  }

  public static VipViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<AccountPageDataManager> dataManagerProvider) {
    return new VipViewModel_Factory(repositoryProvider, dataManagerProvider);
  }

  /**
   * A plain constructor call for callers that already hold both dependencies.
   */
  public static VipViewModel newInstance(HttpApi repository,
      AccountPageDataManager dataManager) {
    return new VipViewModel(repository, dataManager);
  }
}
