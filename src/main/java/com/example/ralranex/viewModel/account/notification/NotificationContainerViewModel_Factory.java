/*
 * Creates NotificationContainerViewModel instances for Dagger from two providers, one for
 * AccountPageDataManager and one for EnvConfigManager. create stores the providers in a new
 * factory; each get asks both providers for a value and passes them to newInstance, which invokes
 * the constructor.
 */
package com.example.ralranex.viewModel.account.notification;

import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationContainerViewModel_Factory implements Factory<NotificationContainerViewModel> {
    private final Provider<AccountPageDataManager> dataManagerProvider;

    private final Provider<EnvConfigManager> envConfigManagerProvider;

    public NotificationContainerViewModel_Factory(
            Provider<AccountPageDataManager> dataManagerProvider,
            Provider<EnvConfigManager> envConfigManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.envConfigManagerProvider = envConfigManagerProvider;
    }

    @Override
    public NotificationContainerViewModel get() {
        // Both providers are queried on every get, data manager first and then config manager;
        // this order must match newInstance and the constructor's parameters.
        return newInstance(dataManagerProvider.get(), envConfigManagerProvider.get());
    }

    public static NotificationContainerViewModel_Factory create(
            Provider<AccountPageDataManager> dataManagerProvider,
            Provider<EnvConfigManager> envConfigManagerProvider) {
        return new NotificationContainerViewModel_Factory(dataManagerProvider, envConfigManagerProvider);
    }

    /**
     * Static path that needs no providers, for callers that already hold both dependencies.
     */
    public static NotificationContainerViewModel newInstance(AccountPageDataManager dataManager,
                                                             EnvConfigManager envConfigManager) {
        return new NotificationContainerViewModel(dataManager, envConfigManager);
    }
}
