/*
 * Builds BetRecordContainerViewModel objects for Dagger. get asks the held provider for an HttpApi
 * each time it runs and passes it to newInstance, which constructs a new view model on every call.
 */
package com.example.ralranex.viewModel.account.betRecord;

import com.example.ralranex.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetRecordContainerViewModel_Factory implements Factory<BetRecordContainerViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  /**
   * Storing the provider instead of an HttpApi means no repository is resolved until get runs.
   */
  public BetRecordContainerViewModel_Factory(Provider<HttpApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BetRecordContainerViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BetRecordContainerViewModel_Factory create(Provider<HttpApi> repositoryProvider) {
    return new BetRecordContainerViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold an HttpApi and want the view model without going
   * through the provider.
   */
  public static BetRecordContainerViewModel newInstance(HttpApi repository) {
    return new BetRecordContainerViewModel(repository);
  }
}
