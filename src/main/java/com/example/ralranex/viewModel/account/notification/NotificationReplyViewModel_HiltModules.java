/*
 * Registers NotificationReplyViewModel in Hilt's keyed multibinding maps: BindsModule adds the
 * injected instance to the ViewModel map under a lazy class key, and KeyModule adds a true value
 * under the same key.
 */
package com.example.ralranex.viewModel.account.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationReplyViewModel_HiltModules {
    private NotificationReplyViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * No body is needed, because Binds just treats the injected NotificationReplyViewModel as
         * a ViewModel.
         */
        @Binds
        @IntoMap
        @LazyClassKey(NotificationReplyViewModel.class)
        public abstract ViewModel binds(NotificationReplyViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(NotificationReplyViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
