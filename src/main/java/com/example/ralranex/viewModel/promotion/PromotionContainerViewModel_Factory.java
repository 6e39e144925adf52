/*
 * Creates PromotionContainerViewModel objects for Dagger. get resolves the stored HttpApi provider
 * and passes the result to newInstance, which calls the view model's constructor.
 */
package com.example.ralranex.viewModel.promotion;

import com.example.ralranex.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionContainerViewModel_Factory implements Factory<PromotionContainerViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  public PromotionContainerViewModel_Factory(Provider<HttpApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PromotionContainerViewModel get() {
    // Resolves the provider on each call and returns a new view model every time.
    return newInstance(repositoryProvider.get());
  }

  public static PromotionContainerViewModel_Factory create(Provider<HttpApi> repositoryProvider) {
    return new PromotionContainerViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly from an HttpApi already at hand, bypassing the provider.
   */
  public static PromotionContainerViewModel newInstance(HttpApi repository) {
    return new PromotionContainerViewModel(repository);
  }
}
