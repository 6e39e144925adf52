/*
 * Builds MyCommissionViewModel for Dagger: create stores an HttpApi provider in a new factory, and
 * get resolves it and hands the result to newInstance, which calls the constructor.
 */
package com.example.ralranex.viewModel.account.referral;

import com.example.ralranex.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCommissionViewModel_Factory implements Factory<MyCommissionViewModel> {
    private final Provider<HttpApi> repositoryProvider;

    public MyCommissionViewModel_Factory(Provider<HttpApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MyCommissionViewModel get() {
        // The provider is resolved on every get, and each call returns a freshly constructed view
        // model.
        return newInstance(repositoryProvider.get());
    }

    public static MyCommissionViewModel_Factory create(Provider<HttpApi> repositoryProvider) {
        return new MyCommissionViewModel_Factory(repositoryProvider);
    }

    public static MyCommissionViewModel newInstance(HttpApi repository) {
        return new MyCommissionViewModel(repository);
    }
}
