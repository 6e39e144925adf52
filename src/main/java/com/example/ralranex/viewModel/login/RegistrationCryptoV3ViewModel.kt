/*
 * Crypto-account step of registration, built as a thin pass-through to the injected
 * RegistrationManager. Every method reads or writes the crypto account list, selected spinner
 * index, checked flag or a per-field text value held in the manager. Nothing is kept in the view
 * model itself, so any component sharing that manager instance sees the same selections and input.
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
class RegistrationCryptoV3ViewModel @Inject constructor(
    private val repository: HttpApi,
    private val registrationManager: RegistrationManager,
    private val envConfigManager: EnvConfigManager
) : ViewModel() {

    fun getCryptoAccountList(): ArrayList<FinancialAccount> = registrationManager.cryptoAccountList

    fun isCryptoDataChecked() = registrationManager.isCryptoDataChecked

    fun selectCryptoSpinnerIndex(index: Int) {
        registrationManager.selectedCryptoSpinnerIndex = index
    }

    fun getSelectedCryptoSpinnerIndex() = registrationManager.selectedCryptoSpinnerIndex

    fun setTextInputValue(fieldKey: String, inputValue: String) {
        registrationManager.setCryptoTextInputValue(fieldKey, inputValue)
    }

    fun getInputtedValue(fieldKey: String): String? {
        return registrationManager.getCryptoTextInputValue(fieldKey)
    }
}
