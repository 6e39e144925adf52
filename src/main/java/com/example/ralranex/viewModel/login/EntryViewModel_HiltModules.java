/*
 * Adds EntryViewModel to two Dagger maps under the same lazy class key: the ViewModel instance
 * through BindsModule, and a true flag through KeyModule.
 */
package com.example.ralranex.viewModel.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EntryViewModel_HiltModules {
  private EntryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EntryViewModel.class)
    public abstract ViewModel binds(EntryViewModel entryViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EntryViewModel.class)
    public static boolean provide() {
      // Always true; only the class key differs from one view model's entry to another.
      return true;
    }
  }
}
