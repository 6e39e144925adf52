/*
 * Registers ReferralViewModel in Hilt's keyed multibinding maps: BindsModule binds the injected
 * instance into the ViewModel map under a lazy class key, and KeyModule contributes a true value
 * under the same key.
 */
package com.example.ralranex.viewModel.account.referral;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReferralViewModel_HiltModules {
    private ReferralViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds needs no body, as it only exposes ReferralViewModel as a ViewModel.
         */
        @Binds
        @IntoMap
        @LazyClassKey(ReferralViewModel.class)
        public abstract ViewModel binds(ReferralViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(ReferralViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
