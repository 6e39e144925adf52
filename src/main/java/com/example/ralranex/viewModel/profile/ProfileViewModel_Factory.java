/*
 * Creates ProfileViewModel objects for Dagger from two providers, one for HttpApi and one for
 * AccountPageDataManager. get resolves both and passes them to newInstance, which calls the view
 * model's constructor.
 */
package com.example.ralranex.viewModel.profile;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.AccountPageDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Supplies the HttpApi that is passed as the view model's repository argument.
   */
  private final Provider<HttpApi> repositoryProvider;

  private final Provider<AccountPageDataManager> dataManagerProvider;

  public ProfileViewModel_Factory(Provider<HttpApi> repositoryProvider,
      Provider<AccountPageDataManager> dataManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Both providers are queried on every call, in constructor order, and a new view model is
    // returned each time; whether the dependencies are shared depends on how the providers are
    // bound.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<HttpApi> repositoryProvider,
      Provider<AccountPageDataManager> dataManagerProvider) {
    return new ProfileViewModel_Factory(repositoryProvider, dataManagerProvider);
  }

  /**
   * Builds the view model directly when a caller already holds both dependencies.
   */
  public static ProfileViewModel newInstance(HttpApi repository,
      AccountPageDataManager dataManager) {
    return new ProfileViewModel(repository, dataManager);
  }
}
