/*
 * Builds a TransactionRecordViewModel for Dagger from an HttpApi and an EnvConfigManager. Both are
 * held as Providers and resolved inside get(), so each request creates a new view model. The
 * static create() and newInstance() methods let callers build the factory, or the view model
 * itself, directly.
 */
package com.example.ralranex.viewModel.account.transactionRecord;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionRecordViewModel_Factory implements Factory<TransactionRecordViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  public TransactionRecordViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  @Override
  public TransactionRecordViewModel get() {
    // Both providers are asked again on every call; whether the view models share one repository
    // or one configuration manager depends on how those bindings are scoped, not on this factory.
    return newInstance(repositoryProvider.get(), envConfigManagerProvider.get());
  }

  public static TransactionRecordViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new TransactionRecordViewModel_Factory(repositoryProvider, envConfigManagerProvider);
  }

  /**
   * Takes already-resolved dependencies and just forwards them to the constructor in the same
   * order.
   */
  public static TransactionRecordViewModel newInstance(HttpApi repository,
      EnvConfigManager envConfigManager) {
    return new TransactionRecordViewModel(repository, envConfigManager);
  }
}
