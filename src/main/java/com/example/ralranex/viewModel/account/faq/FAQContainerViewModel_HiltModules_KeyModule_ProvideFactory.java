/*
 * Returns the KeyModule flag for FAQContainerViewModel to Dagger as a Boolean. get and the static
 * provide both call KeyModule.provide. Since the factory has no fields, create always returns the
 * same instance.
 */
package com.example.ralranex.viewModel.account.faq;

import dagger.internal.Factory;

public final class FAQContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FAQContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FAQContainerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when this holder is first loaded, which happens on the first call to create.
   */
  private static final class InstanceHolder {
    private static final FAQContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FAQContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
