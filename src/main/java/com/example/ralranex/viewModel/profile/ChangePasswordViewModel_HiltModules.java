/*
 * Registers ChangePasswordViewModel in two Dagger map multibindings keyed by its class.
 * BindsModule maps that key to the injected view model as a ViewModel, and KeyModule maps the same
 * key to a constant true, so a lookup by that class finds an entry in either map.
 */
package com.example.ralranex.viewModel.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangePasswordViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; the bindings live only in
   * its nested modules.
   */
  private ChangePasswordViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChangePasswordViewModel.class)
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangePasswordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
