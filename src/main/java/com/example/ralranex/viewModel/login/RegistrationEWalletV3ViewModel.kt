/*
 * E-wallet step of registration, forwarding the account list, spinner selection and per-field text
 * input to the injected RegistrationManager and keeping no local state. Unlike the bank and crypto
 * view models, it exposes no checked flag. Input is stored and read back by fieldKey, so the key
 * given to setTextInputValue must match the one later passed to getInputtedValue.
 */
package com.example.ralranex.viewModel.login

import androidx.lifecycle.ViewModel
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import com.example.ralranex.http.HttpApi
import com.example.ralranex.tools.EnvConfigManager
import com.example.ralranex.tools.RegistrationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegistrationEWalletV3ViewModel @Inject constructor(
    private val repository: HttpApi,
    private val registrationManager: RegistrationManager,
    private val envConfigManager: EnvConfigManager
) : ViewModel() {

    fun getEWalletAccountList(): ArrayList<FinancialAccount> = registrationManager.eWalletAccountList

    fun selectEWalletSpinnerIndex(index: Int) {
        registrationManager.selectedEWalletSpinnerIndex = index
    }

    fun getSelectedEWalletSpinnerIndex() = registrationManager.selectedEWalletSpinnerIndex

    fun setTextInputValue(fieldKey: String, inputValue: String) {
        registrationManager.setEWalletTextInputValue(fieldKey, inputValue)
    }

    fun getInputtedValue(fieldKey: String): String? {
        return registrationManager.getEWalletTextInputValue(fieldKey)
    }
}
