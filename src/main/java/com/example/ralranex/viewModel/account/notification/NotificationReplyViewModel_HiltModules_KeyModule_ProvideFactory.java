/*
 * Serves the NotificationReplyViewModel KeyModule value through Factory<Boolean>: get boxes
 * provide's result, which KeyModule.provide fixes at true.
 */
package com.example.ralranex.viewModel.account.notification;

import dagger.internal.Factory;

public final class NotificationReplyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static NotificationReplyViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return NotificationReplyViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * One instance is created lazily the first time create reads this holder and is reused after
     * that.
     */
    private static final class InstanceHolder {
        private static final NotificationReplyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationReplyViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
