/*
 * Registers PromotionDetailViewModel under its class key in two Dagger maps. BindsModule exposes
 * the injected instance as a ViewModel, and KeyModule records a boolean for the same key.
 */
package com.example.ralranex.viewModel.promotion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PromotionDetailViewModel_HiltModules {
  private PromotionDetailViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PromotionDetailViewModel.class)
    public abstract ViewModel binds(PromotionDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PromotionDetailViewModel.class)
    public static boolean provide() {
      // A fixed value; only the presence of the key matters.
      return true;
    }
  }
}
