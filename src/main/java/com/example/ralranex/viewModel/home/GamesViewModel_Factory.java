/*
 * Builds a GamesViewModel for Dagger from an HttpApi. get() resolves the stored Provider on each
 * call and hands the result to newInstance, producing a new view model every time.
 */
package com.example.ralranex.viewModel.home;

import com.example.ralranex.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamesViewModel_Factory implements Factory<GamesViewModel> {
  private final Provider<HttpApi> repositoryProvider;

  public GamesViewModel_Factory(Provider<HttpApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GamesViewModel get() {
    // Resolving here rather than in the constructor keeps HttpApi creation deferred until a
    // GamesViewModel is actually requested.
    return newInstance(repositoryProvider.get());
  }

  public static GamesViewModel_Factory create(Provider<HttpApi> repositoryProvider) {
    return new GamesViewModel_Factory(repositoryProvider);
  }

  public static GamesViewModel newInstance(HttpApi repository) {
    return new GamesViewModel(repository);
  }
}
