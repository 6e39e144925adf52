/*
 * Adds RegistrationBankV3ViewModel to Dagger map multibindings under a shared lazy class key:
 * BindsModule contributes the instance as a ViewModel, and KeyModule contributes a true flag for
 * the same class.
 */
package com.example.ralranex.viewModel.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationBankV3ViewModel_HiltModules {
  private RegistrationBankV3ViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationBankV3ViewModel.class)
    public abstract ViewModel binds(RegistrationBankV3ViewModel registrationBankV3ViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationBankV3ViewModel.class)
    public static boolean provide() {
      // Always true; the entry carries meaning only through its class key.
      return true;
    }
  }
}
