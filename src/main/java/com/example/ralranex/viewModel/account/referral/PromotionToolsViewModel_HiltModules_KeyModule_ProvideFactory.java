/*
 * Serves the PromotionToolsViewModel KeyModule value through Factory<Boolean>: get boxes provide's
 * result, provide delegates to KeyModule.provide, which returns true, and create returns one
 * shared instance.
 */
package com.example.ralranex.viewModel.account.referral;

import dagger.internal.Factory;

public final class PromotionToolsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static PromotionToolsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PromotionToolsViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The shared instance is created lazily the first time create reads this holder.
     */
    private static final class InstanceHolder {
        private static final PromotionToolsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionToolsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
