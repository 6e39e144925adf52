/*
 * Registers ContactUsViewModel with Hilt's ViewModel multibindings. BindsModule maps the class key
 * to the instance binding, and KeyModule maps the same key to a true flag.
 */
package com.example.ralranex.viewModel.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContactUsViewModel_HiltModules {
  private ContactUsViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds adds no provider of its own, so Dagger reuses ContactUsViewModel's own binding as the
     * map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ContactUsViewModel.class)
    public abstract ViewModel binds(ContactUsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ContactUsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
