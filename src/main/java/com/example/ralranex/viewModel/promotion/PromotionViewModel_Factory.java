/*
 * Supplies PromotionViewModel instances through Dagger. get() pulls an HttpApi from the stored
 * provider and hands it to newInstance, which calls the constructor. Nothing is cached, so each
 * get() builds a new view model.
 */
package com.example.ralranex.viewModel.promotion;

import com.example.ralranex.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PromotionViewModel_Factory implements Factory<PromotionViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  public PromotionViewModel_Factory(Provider<HttpApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PromotionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PromotionViewModel_Factory create(Provider<HttpApi> repositoryProvider) {
    return new PromotionViewModel_Factory(repositoryProvider);
  }

  // Usable directly when an HttpApi is already at hand, bypassing the provider.
  public static PromotionViewModel newInstance(HttpApi repository) {
    return new PromotionViewModel(repository);
  }
}
