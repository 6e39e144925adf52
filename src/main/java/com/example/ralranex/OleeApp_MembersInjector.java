/*
 * Fills the envConfigManager field of an existing OleeApp: the stored Dagger Provider supplies one
 * instance per injectMembers call, which is handed to the static setter.
 */
package com.example.ralranex;

import com.example.ralranex.tools.EnvConfigManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OleeApp_MembersInjector implements MembersInjector<OleeApp> {
  private final Provider<EnvConfigManager> envConfigManagerProvider;

  public OleeApp_MembersInjector(Provider<EnvConfigManager> envConfigManagerProvider) {
    this.envConfigManagerProvider = envConfigManagerProvider;
  }

  public static MembersInjector<OleeApp> create(
      Provider<EnvConfigManager> envConfigManagerProvider) {
    return new OleeApp_MembersInjector(envConfigManagerProvider);
  }

  @Override
  public void injectMembers(OleeApp instance) {
    injectEnvConfigManager(instance, envConfigManagerProvider.get());
  }

  public static void injectEnvConfigManager(OleeApp instance, EnvConfigManager envConfigManager) {
    // This is a direct field write, so envConfigManager must not be private in OleeApp for this
    // class to compile.
    instance.envConfigManager = envConfigManager;
  }
}
