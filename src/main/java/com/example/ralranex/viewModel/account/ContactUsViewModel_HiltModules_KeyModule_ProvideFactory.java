/*
 * Wraps the KeyModule flag for ContactUsViewModel as a Dagger Factory that is shared by all
 * callers. Both get and the static provide delegate to KeyModule.provide, so the value is always
 * true.
 */
package com.example.ralranex.viewModel.account;

import dagger.internal.Factory;

public final class ContactUsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactUsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactUsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's field is created by JVM class initialization when create first reads it, which
   * gives exactly one instance.
   */
  private static final class InstanceHolder {
    private static final ContactUsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactUsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
