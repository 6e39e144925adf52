/*
 * Registers NotificationViewModel in Hilt's keyed multibinding maps: BindsModule places the
 * injected instance in the ViewModel map under a lazy class key, and KeyModule places a true value
 * under the same key.
 */
package com.example.ralranex.viewModel.account.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationViewModel_HiltModules {
    private NotificationViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds aliases the injected type to ViewModel without any body.
         */
        @Binds
        @IntoMap
        @LazyClassKey(NotificationViewModel.class)
        public abstract ViewModel binds(NotificationViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(NotificationViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
