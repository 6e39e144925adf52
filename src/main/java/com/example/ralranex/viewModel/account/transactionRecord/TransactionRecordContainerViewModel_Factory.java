/*
 * Builds a TransactionRecordContainerViewModel for Dagger from one HttpApi dependency. Only the
 * Provider is stored, and get() resolves it and passes the result to newInstance, so each call
 * yields a new view model.
 */
package com.example.ralranex.viewModel.account.transactionRecord;

import com.example.ralranex.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionRecordContainerViewModel_Factory implements Factory<TransactionRecordContainerViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  public TransactionRecordContainerViewModel_Factory(Provider<HttpApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransactionRecordContainerViewModel get() {
    // The HttpApi is requested at call time rather than at construction, so building this factory
    // does not force the repository to exist yet.
    return newInstance(repositoryProvider.get());
  }

  public static TransactionRecordContainerViewModel_Factory create(
      Provider<HttpApi> repositoryProvider) {
    return new TransactionRecordContainerViewModel_Factory(repositoryProvider);
  }

  /**
   * Static entry point that skips the Provider, for callers that already hold an HttpApi.
   */
  public static TransactionRecordContainerViewModel newInstance(HttpApi repository) {
    return new TransactionRecordContainerViewModel(repository);
  }
}
