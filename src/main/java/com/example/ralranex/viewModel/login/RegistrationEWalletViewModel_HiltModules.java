/*
 * Registers RegistrationEWalletViewModel with Hilt through two Dagger modules that share one
 * LazyClassKey. BindsModule places the view model in a ViewModel map. KeyModule places a true
 * marker in a Boolean map under the same key.
 */
package com.example.ralranex.viewModel.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationEWalletViewModel_HiltModules {
  private RegistrationEWalletViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationEWalletViewModel.class)
    public abstract ViewModel binds(RegistrationEWalletViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationEWalletViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
