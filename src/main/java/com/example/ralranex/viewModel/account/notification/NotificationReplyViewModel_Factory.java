/*
 * Produces NotificationReplyViewModel objects for Dagger from an HttpApi provider and an
 * AccountPageDataManager provider. create wraps both providers in a factory, get resolves them on
 * each call, and newInstance passes the two values to the constructor in that same order.
 */
package com.example.ralranex.viewModel.account.notification;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.AccountPageDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationReplyViewModel_Factory implements Factory<NotificationReplyViewModel> {
    private final Provider<HttpApi> repositoryProvider;

    private final Provider<AccountPageDataManager> dataManagerProvider;

    public NotificationReplyViewModel_Factory(Provider<HttpApi> repositoryProvider,
                                              Provider<AccountPageDataManager> dataManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public NotificationReplyViewModel get() {
        // A new view model is built on each call; whether its dependencies are shared depends on
        // how their own providers are bound.
        return newInstance(repositoryProvider.get(), dataManagerProvider.get());
    }

    public static NotificationReplyViewModel_Factory create(Provider<HttpApi> repositoryProvider,
                                                            Provider<AccountPageDataManager> dataManagerProvider) {
        return new NotificationReplyViewModel_Factory(repositoryProvider, dataManagerProvider);
    }

    /**
     * Usable directly when both dependencies are already at hand, bypassing the providers.
     */
    public static NotificationReplyViewModel newInstance(HttpApi repository,
                                                         AccountPageDataManager dataManager) {
        return new NotificationReplyViewModel(repository, dataManager);
    }
}
