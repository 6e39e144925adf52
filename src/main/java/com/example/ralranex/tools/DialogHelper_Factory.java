/*
 * Hands Dagger new DialogHelper objects. create() always returns the same factory, while each
 * get() constructs a fresh helper.
 */
package com.example.ralranex.tools;

import dagger.internal.Factory;

public final class DialogHelper_Factory implements Factory<DialogHelper> {
  @Override
  public DialogHelper get() {
    return newInstance();
  }

  public static DialogHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialogHelper newInstance() {
    return new DialogHelper();
  }

  /**
   * The shared factory is built when create() first loads this holder.
   */
  private static final class InstanceHolder {
    private static final DialogHelper_Factory INSTANCE = new DialogHelper_Factory();
  }
}
