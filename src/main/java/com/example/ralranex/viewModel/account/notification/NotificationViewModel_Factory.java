/*
 * Creates NotificationViewModel for Dagger from three providers: HttpApi, AccountPageDataManager
 * and EnvConfigManager. create stores them in a new factory; get resolves all three on each call
 * and hands them to newInstance, which calls the constructor in the same argument order.
 */
package com.example.ralranex.viewModel.account.notification;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
    private final Provider<HttpApi> repositoryProvider;

    private final Provider<AccountPageDataManager> dataManagerProvider;

    private final Provider<EnvConfigManager> envConfigManagerProvider;

    public NotificationViewModel_Factory(Provider<HttpApi> repositoryProvider,
                                         Provider<AccountPageDataManager> dataManagerProvider,
                                         Provider<EnvConfigManager> envConfigManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.envConfigManagerProvider = envConfigManagerProvider;
    }

    @Override
    public NotificationViewModel get() {
        // Java evaluates the three provider calls left to right, so if resolving any dependency
        // throws, the later providers are not called and no view model is constructed.
        return newInstance(repositoryProvider.get(), dataManagerProvider.get(), envConfigManagerProvider.get());
    }

    public static NotificationViewModel_Factory create(Provider<HttpApi> repositoryProvider,
                                                       Provider<AccountPageDataManager> dataManagerProvider,
                                                       Provider<EnvConfigManager> envConfigManagerProvider) {
        return new NotificationViewModel_Factory(repositoryProvider, dataManagerProvider, envConfigManagerProvider);
    }

    /**
     * The order repository, data manager, config manager must match the NotificationViewModel
     * constructor; changing one side requires changing the other.
     */
    public static NotificationViewModel newInstance(HttpApi repository,
                                                    AccountPageDataManager dataManager,
                                                    EnvConfigManager envConfigManager) {
        return new NotificationViewModel(repository, dataManager, envConfigManager);
    }
}
