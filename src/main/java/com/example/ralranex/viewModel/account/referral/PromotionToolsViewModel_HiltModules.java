/*
 * Registers PromotionToolsViewModel in Hilt's keyed multibinding maps: BindsModule binds the
 * injected instance into the ViewModel map under a lazy class key, and KeyModule contributes a
 * true value under the same key.
 */
package com.example.ralranex.viewModel.account.referral;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PromotionToolsViewModel_HiltModules {
    private PromotionToolsViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds only treats the injected PromotionToolsViewModel as a ViewModel, so no body is
         * needed.
         */
        @Binds
        @IntoMap
        @LazyClassKey(PromotionToolsViewModel.class)
        public abstract ViewModel binds(PromotionToolsViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(PromotionToolsViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
