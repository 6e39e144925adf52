/*
 * Offers the MyCommissionViewModel KeyModule value as a Factory<Boolean>: get boxes provide's
 * result, provide forwards to KeyModule.provide, which returns true, and create returns one shared
 * instance.
 */
package com.example.ralranex.viewModel.account.referral;

import dagger.internal.Factory;

public final class MyCommissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static MyCommissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return MyCommissionViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The holder class delays creating the shared instance until create first reads it.
     */
    private static final class InstanceHolder {
        private static final MyCommissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCommissionViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
