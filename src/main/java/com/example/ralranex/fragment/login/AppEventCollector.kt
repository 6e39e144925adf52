package com.example.ralranex.fragment.login

import com.example.ralranex.dataObject.AppEvent
import com.example.ralranex.dataObject.financialAccount.FinancialType
import kotlinx.coroutines.flow.FlowCollector

/**
 * RegistrationFragment's handling of the app events: the Turnstile token from the page's script,
 * and the focus and clear events that the tabbed optional account pages send instead of calling
 * their binding view's listener.
 */
internal class AppEventCollector(private val fragment: RegistrationFragment) : FlowCollector<AppEvent> {

    override suspend fun emit(value: AppEvent) {
        val viewModel = fragment.viewModel
        when (value) {
            is AppEvent.CloudFlareTokenEvent -> {
                viewModel.setCFToken(value.cfToken)
                fragment.checkSignUpButtonEnable()
            }
            // As a binding view's onFocusChanged(false): check the section that lost focus.
            is AppEvent.RegistrationBindingAccountFieldUnfocusedEvent -> {
                viewModel.setCurrentModifySection(value.type)
                fragment.checkBindingAccount()
            }
            // As a binding view's clearSingleField: the section's earlier check no longer holds.
            is AppEvent.RegistrationBindingAccountClearSingleField -> {
                when (viewModel.currentModifyingSection) {
                    FinancialType.BANK -> viewModel.setBankDataUnchecked()
                    FinancialType.CRYPTO -> viewModel.setCryptoDataUnchecked()
                    FinancialType.E_WALLET -> viewModel.setEWalletDataUnchecked()
                    else -> {}
                }
                fragment.checkBindingAccount()
            }
            else -> {}
        }
    }
}
