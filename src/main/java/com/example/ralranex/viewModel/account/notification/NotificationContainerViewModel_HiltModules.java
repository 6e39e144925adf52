/*
 * Registers NotificationContainerViewModel in Hilt's keyed multibinding maps: BindsModule binds
 * the injected instance into the ViewModel map under a lazy class key, while KeyModule contributes
 * a true value under that same key.
 */
package com.example.ralranex.viewModel.account.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationContainerViewModel_HiltModules {
    private NotificationContainerViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds only maps the constructor-injected type to ViewModel, so the method needs no body.
         */
        @Binds
        @IntoMap
        @LazyClassKey(NotificationContainerViewModel.class)
        public abstract ViewModel binds(NotificationContainerViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(NotificationContainerViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
