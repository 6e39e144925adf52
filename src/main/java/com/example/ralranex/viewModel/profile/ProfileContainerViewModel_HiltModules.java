/*
 * Registers ProfileContainerViewModel under its class key in two Dagger maps. BindsModule exposes
 * the injected instance as a ViewModel, and KeyModule adds a boolean entry for the same key.
 */
package com.example.ralranex.viewModel.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileContainerViewModel_HiltModules {
  private ProfileContainerViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileContainerViewModel.class)
    public abstract ViewModel binds(ProfileContainerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileContainerViewModel.class)
    public static boolean provide() {
      // The value is fixed; only the presence of the class key in the map carries meaning.
      return true;
    }
  }
}
