/*
 * Registers MyRebateViewModel with Hilt's ViewModel multibindings. One module maps the class key
 * to the instance binding, and the other maps the same key to a true flag.
 */
package com.example.ralranex.viewModel.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyRebateViewModel_HiltModules {
  private MyRebateViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds adds no provider of its own, so Dagger reuses MyRebateViewModel's own binding as the
     * map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyRebateViewModel.class)
    public abstract ViewModel binds(MyRebateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MyRebateViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
