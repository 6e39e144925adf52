/*
 * Produces RegistrationManager objects for Dagger. A single factory instance from create() serves
 * all callers, and each get() returns a newly constructed manager.
 */
package com.example.ralranex.tools;

import dagger.internal.Factory;

public final class RegistrationManager_Factory implements Factory<RegistrationManager> {
  @Override
  public RegistrationManager get() {
    return newInstance();
  }

  public static RegistrationManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegistrationManager newInstance() {
    return new RegistrationManager();
  }

  private static final class InstanceHolder {
    private static final RegistrationManager_Factory INSTANCE = new RegistrationManager_Factory();
  }
}
