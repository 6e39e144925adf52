/*
 * Builds MyPromotionViewModel from providers of EnvConfigManager and HttpApi. Each get call
 * resolves both and calls the constructor through newInstance, so every call returns a new
 * instance.
 */
package com.example.ralranex.viewModel.account;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPromotionViewModel_Factory implements Factory<MyPromotionViewModel> {
  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<HttpApi> repositoryProvider;

  /**
   * Here EnvConfigManager comes before HttpApi, the reverse of ContactUsViewModel_Factory. Callers
   * of this constructor and of create must pass the providers in this order.
   */
  public MyPromotionViewModel_Factory(Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<HttpApi> repositoryProvider) {
    this.envConfigManagerProvider = envConfigManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyPromotionViewModel get() {
    // The config manager is resolved first and passed first, matching the view model's
    // constructor.
    return newInstance(envConfigManagerProvider.get(), repositoryProvider.get());
  }

  public static MyPromotionViewModel_Factory create(
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<HttpApi> repositoryProvider) {
    return new MyPromotionViewModel_Factory(envConfigManagerProvider, repositoryProvider);
  }

  /**
   * Builds directly from resolved dependencies, with no provider lookups.
   */
  public static MyPromotionViewModel newInstance(EnvConfigManager envConfigManager,
      HttpApi repository) {
    return new MyPromotionViewModel(envConfigManager, repository);
  }
}
