/*
 * Creates PromotionDetailViewModel objects for Dagger from an HttpApi provider and an
 * EnvConfigManager provider. get resolves both and passes them to newInstance, which calls the
 * view model's constructor.
 */
package com.example.ralranex.viewModel.promotion;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionDetailViewModel_Factory implements Factory<PromotionDetailViewModel> {
  /**
   * Supplies the HttpApi that is passed as the view model's repository.
   */
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  public PromotionDetailViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  @Override
  public PromotionDetailViewModel get() {
    // Each call queries both providers again and returns a new view model; whether the
    // dependencies are shared depends on their bindings.
    return newInstance(repositoryProvider.get(), envConfigManagerProvider.get());
  }

  public static PromotionDetailViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new PromotionDetailViewModel_Factory(repositoryProvider, envConfigManagerProvider);
  }

  /**
   * Direct construction when both dependencies are already at hand; the arguments follow
   * constructor order, repository first and then EnvConfigManager.
   */
  public static PromotionDetailViewModel newInstance(HttpApi repository,
      EnvConfigManager envConfigManager) {
    return new PromotionDetailViewModel(repository, envConfigManager);
  }
}
