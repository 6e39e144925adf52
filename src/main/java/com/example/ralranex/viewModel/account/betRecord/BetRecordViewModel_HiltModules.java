/*
 * Links BetRecordViewModel into Hilt's view model maps. BindsModule maps the class key to the view
 * model as a ViewModel. KeyModule maps the same key to true.
 */
package com.example.ralranex.viewModel.account.betRecord;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BetRecordViewModel_HiltModules {
  private BetRecordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model to the ViewModel type inside the map. The class key is read by
     * name, so the class is not loaded early.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BetRecordViewModel.class)
    public abstract ViewModel binds(BetRecordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant true. The key entry itself is what matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BetRecordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
