/*
 * Exposes the NotificationContainerViewModel KeyModule value as a Factory<Boolean>: get boxes the
 * result of provide, which forwards to KeyModule.provide and yields true.
 */
package com.example.ralranex.viewModel.account.notification;

import dagger.internal.Factory;

public final class NotificationContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static NotificationContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return NotificationContainerViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The nested holder class delays creating the single instance until create first reads it.
     */
    private static final class InstanceHolder {
        private static final NotificationContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationContainerViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
