/*
 * Places ForgetPasswordViewModel into Dagger map multibindings. BindsModule adds the instance
 * keyed by its class, and KeyModule adds true under that same lazy class key.
 */
package com.example.ralranex.viewModel.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ForgetPasswordViewModel_HiltModules {
  private ForgetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ForgetPasswordViewModel.class)
    public abstract ViewModel binds(ForgetPasswordViewModel forgetPasswordViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ForgetPasswordViewModel.class)
    public static boolean provide() {
      // The value is constant; what this entry contributes is the class key.
      return true;
    }
  }
}
