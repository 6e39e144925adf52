/*
 * Gives Dagger fresh FragmentHelper objects. create() reuses one factory kept in a lazily loaded
 * holder, and each get() calls the no-argument constructor.
 */
package com.example.ralranex.tools;

import dagger.internal.Factory;

public final class FragmentHelper_Factory implements Factory<FragmentHelper> {
  @Override
  public FragmentHelper get() {
    return newInstance();
  }

  public static FragmentHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentHelper newInstance() {
    return new FragmentHelper();
  }

  private static final class InstanceHolder {
    private static final FragmentHelper_Factory INSTANCE = new FragmentHelper_Factory();
  }
}
