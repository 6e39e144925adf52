/*
 * Bank step of registration, built as a thin pass-through to the injected RegistrationManager.
 * Every method reads or writes state held in the manager: the bank list, selected spinner index,
 * checked flag and per-field text values. The view model keeps no state of its own, so anything
 * sharing that manager instance sees the same selections and input.
 */
package com.example.ralranex.viewModel.login

import androidx.lifecycle.ViewModel
import com.example.ralranex.dataObject.financialAccount.Bank
import com.example.ralranex.http.HttpApi
import com.example.ralranex.tools.EnvConfigManager
import com.example.ralranex.tools.RegistrationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegistrationBankV3ViewModel @Inject constructor(
    private val repository: HttpApi,
    private val registrationManager: RegistrationManager,
    private val envConfigManager: EnvConfigManager
) : ViewModel() {
    /**
     * Returns an empty string when the environment config, its display section or the description
     * is null.
     */
    fun getBranchDescription() = envConfigManager.envConfig?.display?.branchDescription.orEmpty()

    fun getBankList(): ArrayList<Bank> = registrationManager.bankList

    fun selectBankSpinnerIndex(index: Int) {
        registrationManager.selectedBankSpinnerIndex = index
    }

    fun getSelectedBankSpinnerIndex() = registrationManager.selectedBankSpinnerIndex

    fun isBankDataChecked() = registrationManager.isBankDataChecked

    fun setTextInputValue(fieldKey: String, inputValue: String) {
        registrationManager.setBankTextInputValue(fieldKey, inputValue)
    }

    fun getInputtedValue(fieldKey: String): String? {
        return registrationManager.getBankTextInputValue(fieldKey)
    }
}
