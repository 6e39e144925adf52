/*
 * Registers MyCommissionViewModel in Hilt's keyed multibinding maps: BindsModule adds the injected
 * instance to the ViewModel map under a lazy class key, and KeyModule adds a true value under that
 * key.
 */
package com.example.ralranex.viewModel.account.referral;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyCommissionViewModel_HiltModules {
    private MyCommissionViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds needs no body, since it only exposes MyCommissionViewModel as a ViewModel.
         */
        @Binds
        @IntoMap
        @LazyClassKey(MyCommissionViewModel.class)
        public abstract ViewModel binds(MyCommissionViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(MyCommissionViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
