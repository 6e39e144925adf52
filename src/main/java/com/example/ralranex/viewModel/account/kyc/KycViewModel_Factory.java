/*
 * Builds a KycViewModel for Dagger: create wraps an HttpApi provider in a new factory, and get
 * resolves that provider and passes the value to newInstance, which calls the constructor.
 */
package com.example.ralranex.viewModel.account.kyc;

import com.example.ralranex.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KycViewModel_Factory implements Factory<KycViewModel> {
    private final Provider<HttpApi> repositoryProvider;

    public KycViewModel_Factory(Provider<HttpApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public KycViewModel get() {
        // The provider is asked again on every get, so each view model receives whatever instance
        // the HttpApi binding supplies at that moment.
        return newInstance(repositoryProvider.get());
    }

    public static KycViewModel_Factory create(Provider<HttpApi> repositoryProvider) {
        return new KycViewModel_Factory(repositoryProvider);
    }

    public static KycViewModel newInstance(HttpApi repository) {
        return new KycViewModel(repository);
    }
}
