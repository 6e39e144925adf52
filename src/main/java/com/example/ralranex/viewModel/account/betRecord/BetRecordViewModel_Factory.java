/*
 * Supplies BetRecordViewModel objects to Dagger. get pulls an HttpApi from the held provider and
 * builds a new view model from it through newInstance, once per call.
 */
package com.example.ralranex.viewModel.account.betRecord;

import com.example.ralranex.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetRecordViewModel_Factory implements Factory<BetRecordViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  /**
   * The provider is stored as given. Resolving the repository waits for get.
   */
  public BetRecordViewModel_Factory(Provider<HttpApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BetRecordViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BetRecordViewModel_Factory create(Provider<HttpApi> repositoryProvider) {
    return new BetRecordViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets code with an HttpApi in hand create the view model without a provider.
   */
  public static BetRecordViewModel newInstance(HttpApi repository) {
    return new BetRecordViewModel(repository);
  }
}
