/*
 * Creates ReferralViewModel for Dagger from an HttpApi provider and an EnvConfigManager provider.
 * create stores both in a new factory, get resolves them on each call, and newInstance hands the
 * two values to the constructor.
 */
package com.example.ralranex.viewModel.account.referral;

import com.example.ralranex.http.HttpApi;
import com.example.ralranex.tools.EnvConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
    private final Provider<HttpApi> repositoryProvider;

    private final Provider<EnvConfigManager> envConfigManagerProvider;

    public ReferralViewModel_Factory(Provider<HttpApi> repositoryProvider,
                                     Provider<EnvConfigManager> envConfigManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.envConfigManagerProvider = envConfigManagerProvider;
    }

    @Override
    public ReferralViewModel get() {
        // The repository is resolved before the config manager, and this argument order must match
        // newInstance and the ReferralViewModel constructor.
        return newInstance(repositoryProvider.get(), envConfigManagerProvider.get());
    }

    public static ReferralViewModel_Factory create(Provider<HttpApi> repositoryProvider,
                                                   Provider<EnvConfigManager> envConfigManagerProvider) {
        return new ReferralViewModel_Factory(repositoryProvider, envConfigManagerProvider);
    }

    /**
     * Direct construction path for callers that already hold both dependencies, with no providers
     * involved.
     */
    public static ReferralViewModel newInstance(HttpApi repository,
                                                EnvConfigManager envConfigManager) {
        return new ReferralViewModel(repository, envConfigManager);
    }
}
