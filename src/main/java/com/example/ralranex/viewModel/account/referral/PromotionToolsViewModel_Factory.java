/*
 * Builds PromotionToolsViewModel for Dagger: create wraps an HttpApi provider in a new factory,
 * and get resolves that provider and passes the value to newInstance, which calls the constructor.
 */
package com.example.ralranex.viewModel.account.referral;

import com.example.ralranex.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionToolsViewModel_Factory implements Factory<PromotionToolsViewModel> {
    private final Provider<HttpApi> repositoryProvider;

    public PromotionToolsViewModel_Factory(Provider<HttpApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PromotionToolsViewModel get() {
        // Each get resolves the provider again and constructs a new view model, so nothing is
        // cached in the factory.
        return newInstance(repositoryProvider.get());
    }

    public static PromotionToolsViewModel_Factory create(Provider<HttpApi> repositoryProvider) {
        return new PromotionToolsViewModel_Factory(repositoryProvider);
    }

    public static PromotionToolsViewModel newInstance(HttpApi repository) {
        return new PromotionToolsViewModel(repository);
    }
}
