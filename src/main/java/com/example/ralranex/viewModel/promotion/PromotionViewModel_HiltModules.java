/*
 * Registers PromotionViewModel in Dagger multibinding maps under a lazily resolved class key.
 * BindsModule adds the view model to a map of ViewModel values. KeyModule adds true to a map of
 * Booleans under the same key, so both maps hold an entry for this class.
 */
package com.example.ralranex.viewModel.promotion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PromotionViewModel_HiltModules {
  // Private constructors here and on both modules block instantiation from outside.
  private PromotionViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("rawtypes")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        com.example.ralranex.viewModel.promotion.PromotionViewModel.class
    )
    public abstract ViewModel binds(PromotionViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings("rawtypes")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        com.example.ralranex.viewModel.promotion.PromotionViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
