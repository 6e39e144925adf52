/*
 * Registers TransactionRecordContainerViewModel in two Dagger map multibindings under the same
 * lazy class key. BindsModule contributes the instance itself as a ViewModel, and KeyModule
 * contributes a true flag for that class.
 */
package com.example.ralranex.viewModel.account.transactionRecord;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransactionRecordContainerViewModel_HiltModules {
  private TransactionRecordContainerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransactionRecordContainerViewModel.class)
    public abstract ViewModel binds(
        TransactionRecordContainerViewModel transactionRecordContainerViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransactionRecordContainerViewModel.class)
    public static boolean provide() {
      // The value never varies; the class key that it is stored under is what distinguishes the
      // entry.
      return true;
    }
  }
}
