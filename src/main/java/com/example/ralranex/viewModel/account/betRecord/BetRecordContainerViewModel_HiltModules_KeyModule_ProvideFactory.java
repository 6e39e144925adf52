/*
 * Hands Dagger the KeyModule flag for BetRecordContainerViewModel as a boxed Boolean. get and the
 * static provide both delegate to KeyModule.provide. The factory keeps no state, so create always
 * returns one shared instance.
 */
package com.example.ralranex.viewModel.account.betRecord;

import dagger.internal.Factory;

public final class BetRecordContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BetRecordContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BetRecordContainerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class, and so builds INSTANCE, only on the first call to
   * create.
   */
  private static final class InstanceHolder {
    private static final BetRecordContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BetRecordContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
