/*
 * Builds PermissionUtils from a Context and a String-typed ActivityResultLauncher, which Dagger
 * supplies through providers. Unlike the argument-free factories beside it, create() makes a new
 * factory on each call, because each factory holds its own pair of providers.
 */
package com.example.ralranex.tools;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionUtils_Factory implements Factory<PermissionUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityResultLauncher<String>> requestPermissionLauncherProvider;

  public PermissionUtils_Factory(Provider<Context> contextProvider,
      Provider<ActivityResultLauncher<String>> requestPermissionLauncherProvider) {
    this.contextProvider = contextProvider;
    this.requestPermissionLauncherProvider = requestPermissionLauncherProvider;
  }

  @Override
  public PermissionUtils get() {
    // Both providers are queried on every call, context first, so each PermissionUtils receives
    // whatever values they return at that moment.
    return newInstance(contextProvider.get(), requestPermissionLauncherProvider.get());
  }

  public static PermissionUtils_Factory create(Provider<Context> contextProvider,
      Provider<ActivityResultLauncher<String>> requestPermissionLauncherProvider) {
    return new PermissionUtils_Factory(contextProvider, requestPermissionLauncherProvider);
  }

  /**
   * Direct path that skips the providers when the caller already holds both values.
   */
  public static PermissionUtils newInstance(Context context,
      ActivityResultLauncher<String> requestPermissionLauncher) {
    return new PermissionUtils(context, requestPermissionLauncher);
  }
}
