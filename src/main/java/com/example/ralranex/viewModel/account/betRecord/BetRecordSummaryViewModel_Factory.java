/*
 * Builds BetRecordSummaryViewModel objects for Dagger. get resolves an HttpApi from the stored
 * provider at call time and hands it to newInstance, so every get call produces a distinct view
 * model.
 */
package com.example.ralranex.viewModel.account.betRecord;

import com.example.ralranex.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetRecordSummaryViewModel_Factory implements Factory<BetRecordSummaryViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  /**
   * Only the provider is kept. Nothing is fetched from it until get is called.
   */
  public BetRecordSummaryViewModel_Factory(Provider<HttpApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BetRecordSummaryViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BetRecordSummaryViewModel_Factory create(Provider<HttpApi> repositoryProvider) {
    return new BetRecordSummaryViewModel_Factory(repositoryProvider);
  }

  /**
   * Bypasses the provider entirely for callers that already have the repository.
   */
  public static BetRecordSummaryViewModel newInstance(HttpApi repository) {
    return new BetRecordSummaryViewModel(repository);
  }
}
