/*
 * Registers KycViewModel in Hilt's keyed multibinding maps: BindsModule puts the injected instance
 * into the ViewModel map under a lazy class key, and KeyModule contributes a true value under that
 * same key into a boolean map.
 */
package com.example.ralranex.viewModel.account.kyc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KycViewModel_HiltModules {
    private KycViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(KycViewModel.class)
        public abstract ViewModel binds(KycViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(KycViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
