/*
 * Registers PromotionContainerViewModel under its class key in two Dagger maps. BindsModule
 * exposes the injected instance as a ViewModel, and KeyModule adds a boolean for the same key.
 */
package com.example.ralranex.viewModel.promotion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PromotionContainerViewModel_HiltModules {
  private PromotionContainerViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the entry by the class without forcing that class to load when the map is
     * built.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PromotionContainerViewModel.class)
    public abstract ViewModel binds(PromotionContainerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PromotionContainerViewModel.class)
    public static boolean provide() {
      // The value is constant; the presence of the key is the information.
      return true;
    }
  }
}
