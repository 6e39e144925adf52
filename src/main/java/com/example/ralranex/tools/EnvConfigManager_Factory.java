/*
 * Builds EnvConfigManager objects for Dagger. The factory itself is a single shared instance
 * returned by create(), and get() makes a new manager on every call.
 */
package com.example.ralranex.tools;

import dagger.internal.Factory;

public final class EnvConfigManager_Factory implements Factory<EnvConfigManager> {
  @Override
  public EnvConfigManager get() {
    return newInstance();
  }

  public static EnvConfigManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnvConfigManager newInstance() {
    return new EnvConfigManager();
  }

  private static final class InstanceHolder {
    private static final EnvConfigManager_Factory INSTANCE = new EnvConfigManager_Factory();
  }
}
