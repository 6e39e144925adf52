/*
 * Delegates to repository.postBindingAccounts and returns its Retrofit response unchanged, leaving
 * success and error checks to callers.
 */
package com.example.ralranex.viewModel

import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import retrofit2.Response

suspend fun WithdrawalViewModel.bindingAccountsCall(): Response<BaseResponse<List<FinancialAccount>>> {
    return repository.postBindingAccounts()
}
