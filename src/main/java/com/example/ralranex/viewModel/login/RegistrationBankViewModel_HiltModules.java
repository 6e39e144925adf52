/*
 * Registers RegistrationBankViewModel with Hilt through two Dagger modules that use the same
 * LazyClassKey. BindsModule puts the view model into a map of ViewModel. KeyModule puts a true
 * marker into a Boolean map under the same class key.
 */
package com.example.ralranex.viewModel.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationBankViewModel_HiltModules {
  private RegistrationBankViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationBankViewModel.class)
    public abstract ViewModel binds(RegistrationBankViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationBankViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
