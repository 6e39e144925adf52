/*
 * Registers GamesViewModel under one lazy class key in two Dagger maps: one of ViewModel
 * instances, filled by BindsModule, and one of boolean flags, filled by KeyModule.
 */
package com.example.ralranex.viewModel.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GamesViewModel_HiltModules {
  private GamesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GamesViewModel.class)
    public abstract ViewModel binds(GamesViewModel gamesViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GamesViewModel.class)
    public static boolean provide() {
      // Always true; the entry matters only through its class key.
      return true;
    }
  }
}
