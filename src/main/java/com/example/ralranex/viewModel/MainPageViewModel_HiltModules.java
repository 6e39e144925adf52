/*
 * Registers MainPageViewModel in Hilt's class-keyed maps through two Dagger modules. BindsModule
 * maps the class to the injected instance, typed as ViewModel. KeyModule maps the same class key
 * to true.
 */
package com.example.ralranex.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainPageViewModel_HiltModules {
  /**
   * Private constructor: only the nested modules are meant to be used.
   */
  private MainPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainPageViewModel.class)
    public abstract ViewModel binds(MainPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainPageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
