/*
 * Suspending extension that asks the repository for bound financial accounts and needs no request
 * body.
 */
package com.example.ralranex.viewModel

import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import retrofit2.Response

suspend fun DepositViewModel.bindingAccountsCalling(): Response<BaseResponse<List<FinancialAccount>>> {
    return repository.postBindingAccounts()
}
