/*
 * Registers ReferralBonusViewModel in Hilt's keyed multibinding maps: BindsModule adds the
 * injected instance to the ViewModel map under a lazy class key, and KeyModule adds a true value
 * under that same key.
 */
package com.example.ralranex.viewModel.account.referral;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReferralBonusViewModel_HiltModules {
    private ReferralBonusViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds has no body, because it only maps the injected ReferralBonusViewModel to
         * ViewModel.
         */
        @Binds
        @IntoMap
        @LazyClassKey(ReferralBonusViewModel.class)
        public abstract ViewModel binds(ReferralBonusViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(ReferralBonusViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
