/*
 * Creates FAQContainerViewModel objects for Dagger. Each get call fetches an HttpApi from the
 * stored provider and passes it to newInstance, which returns a new view model.
 */
package com.example.ralranex.viewModel.account.faq;

import com.example.ralranex.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQContainerViewModel_Factory implements Factory<FAQContainerViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  /**
   * The provider is only held here. The first repository lookup happens in get.
   */
  public FAQContainerViewModel_Factory(Provider<HttpApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FAQContainerViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FAQContainerViewModel_Factory create(Provider<HttpApi> repositoryProvider) {
    return new FAQContainerViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct construction path that needs an HttpApi but no provider.
   */
  public static FAQContainerViewModel newInstance(HttpApi repository) {
    return new FAQContainerViewModel(repository);
  }
}
