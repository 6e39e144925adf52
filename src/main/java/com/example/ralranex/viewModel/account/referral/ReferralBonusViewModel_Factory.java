/*
 * Builds ReferralBonusViewModel for Dagger: create stores an HttpApi provider in a new factory,
 * and get resolves it and passes the value to newInstance, which invokes the constructor.
 */
package com.example.ralranex.viewModel.account.referral;

import com.example.ralranex.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralBonusViewModel_Factory implements Factory<ReferralBonusViewModel> {
    private final Provider<HttpApi> repositoryProvider;

    public ReferralBonusViewModel_Factory(Provider<HttpApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ReferralBonusViewModel get() {
        // The provider is resolved on every call, and each call returns a newly constructed view
        // model rather than a cached one.
        return newInstance(repositoryProvider.get());
    }

    public static ReferralBonusViewModel_Factory create(Provider<HttpApi> repositoryProvider) {
        return new ReferralBonusViewModel_Factory(repositoryProvider);
    }

    public static ReferralBonusViewModel newInstance(HttpApi repository) {
        return new ReferralBonusViewModel(repository);
    }
}
