/*
 * Registers WithdrawalViewModel with Hilt's ViewModel multibindings. BindsModule puts the instance
 * binding into a map keyed by the class, and KeyModule puts a true flag under the same key.
 */
package com.example.ralranex.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WithdrawalViewModel_HiltModules {
  private WithdrawalViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds adds no provider of its own, so Dagger reuses WithdrawalViewModel's own binding as the
     * map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WithdrawalViewModel.class)
    public abstract ViewModel binds(WithdrawalViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(WithdrawalViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
