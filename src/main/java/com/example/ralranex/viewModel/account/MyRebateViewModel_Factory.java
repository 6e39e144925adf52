/*
 * Builds MyRebateViewModel from a single HttpApi provider. Each get call resolves the provider and
 * calls the constructor through newInstance, so every call yields a new view model.
 */
package com.example.ralranex.viewModel.account;

import com.example.ralranex.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRebateViewModel_Factory implements Factory<MyRebateViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  /**
   * The provider is kept unresolved until get runs.
   */
  public MyRebateViewModel_Factory(Provider<HttpApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyRebateViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MyRebateViewModel_Factory create(Provider<HttpApi> repositoryProvider) {
    return new MyRebateViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds directly from an HttpApi the caller already holds.
   */
  public static MyRebateViewModel newInstance(HttpApi repository) {
    return new MyRebateViewModel(repository);
  }
}
