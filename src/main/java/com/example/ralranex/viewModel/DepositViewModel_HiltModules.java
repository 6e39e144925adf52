/*
 * Registers DepositViewModel in Hilt's class-keyed multibinding maps through two Dagger modules.
 * BindsModule maps the class to the injected view model, typed as ViewModel. KeyModule maps the
 * same class key to the constant true.
 */
package com.example.ralranex.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DepositViewModel_HiltModules {
  /**
   * Private constructor: only the nested modules are meant to be used.
   */
  private DepositViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DepositViewModel.class)
    public abstract ViewModel binds(DepositViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DepositViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
