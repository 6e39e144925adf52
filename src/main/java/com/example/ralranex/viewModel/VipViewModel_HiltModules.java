/*
 * Registers VipViewModel in Hilt's class-keyed maps through two Dagger modules. BindsModule maps
 * the class to the injected instance, typed as ViewModel. KeyModule maps the same class key to
 * true.
 */
package com.example.ralranex.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VipViewModel_HiltModules {
  /**
   * Private constructor: only the nested modules are meant to be used.
   */
  private VipViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VipViewModel.class)
    public abstract ViewModel binds(VipViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VipViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
