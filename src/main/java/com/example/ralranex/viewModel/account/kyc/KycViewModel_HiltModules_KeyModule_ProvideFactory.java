/*
 * Exposes the KycViewModel KeyModule value as a Factory<Boolean>: get boxes what provide returns,
 * provide forwards to KeyModule.provide, which returns true, and create hands back one shared
 * instance kept in a holder class.
 */
package com.example.ralranex.viewModel.account.kyc;

import dagger.internal.Factory;

public final class KycViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static KycViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return KycViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        private static final KycViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KycViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
