/*
 * Ties TransactionRecordViewModel into Dagger map multibindings. The BindsModule entry exposes the
 * instance as a ViewModel, and the KeyModule entry stores true under the same lazy class key, so
 * both maps can be looked up by one class.
 */
package com.example.ralranex.viewModel.account.transactionRecord;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransactionRecordViewModel_HiltModules {
  private TransactionRecordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransactionRecordViewModel.class)
    public abstract ViewModel binds(TransactionRecordViewModel transactionRecordViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransactionRecordViewModel.class)
    public static boolean provide() {
      // Constant flag; only the key that it is stored under carries information.
      return true;
    }
  }
}
