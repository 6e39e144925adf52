/*
 * Registers RegistrationAccountInfoViewModel in two Dagger maps keyed lazily by the same class:
 * BindsModule supplies the instance as a ViewModel, and KeyModule supplies a constant true flag.
 */
package com.example.ralranex.viewModel.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationAccountInfoViewModel_HiltModules {
  private RegistrationAccountInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationAccountInfoViewModel.class)
    public abstract ViewModel binds(RegistrationAccountInfoViewModel registrationAccountInfoViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationAccountInfoViewModel.class)
    public static boolean provide() {
      // Fixed value; only the class key under which it is stored varies.
      return true;
    }
  }
}
