/*
 * Dagger factory for HttpApi: get() and the static provideRepository() both delegate to the
 * HttpClient singleton, throwing if it returns null, while create() returns one shared factory.
 */
package com.example.ralranex.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HttpApi from HttpClient.provideRepository(). Every call returns HttpClient's one lazy
 * Retrofit service.
 */
public final class HttpClient_ProvideRepositoryFactory implements Factory<HttpApi> {
  @Override
  public HttpApi get() {
    return provideRepository();
  }

  public static HttpClient_ProvideRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpApi provideRepository() {
    return Preconditions.checkNotNullFromProvides(HttpClient.INSTANCE.provideRepository());
  }

  /**
   * The JVM initializes this holder on the first create() call, so the instance is built once.
   */
  private static final class InstanceHolder {
    private static final HttpClient_ProvideRepositoryFactory INSTANCE = new HttpClient_ProvideRepositoryFactory();
  }
}
