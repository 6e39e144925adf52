/*
 * Exposes the ReferralBonusViewModel KeyModule value as a Factory<Boolean>: get boxes provide's
 * result, provide forwards to KeyModule.provide, which returns true, and create returns one shared
 * instance.
 */
package com.example.ralranex.viewModel.account.referral;

import dagger.internal.Factory;

public final class ReferralBonusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static ReferralBonusViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ReferralBonusViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The holder class delays creating the shared instance until create first touches it.
     */
    private static final class InstanceHolder {
        private static final ReferralBonusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferralBonusViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
