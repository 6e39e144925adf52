/*
 * Loads the bank list and the financial account list that registration needs. Both requests start
 * concurrently, but their results are validated in a fixed order. Each failure path posts one
 * Result.Error, built from the body or the parsed error body, and returns early. Result.Success is
 * posted only after both lists have been stored through the RegistrationViewModel.
 */
package com.example.ralranex.viewModel.login

import com.example.ralranex.dataObject.Result
import com.example.ralranex.http.getErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.fetchEssentialData(model: RegistrationViewModel) {
    try {
        // Both calls start before either is awaited, so the total wait is roughly that of the
        // slower request rather than their sum.
        val doBankApi = async {
            model.repository.doBank()
        }
        val fetchFinancialAccountListApi = async {
            model.repository.fetchFinancialAccountList()
        }

        // Fetch Bank List
        val bankListApiResponse = doBankApi.await()
        val financialAccountListResponse = fetchFinancialAccountListApi.await()
        val bankResponseBody = bankListApiResponse.body()
        // The bank result is checked first; if it fails, the account response that was already
        // fetched is discarded.
        if (bankListApiResponse.isSuccessful && bankResponseBody != null) {
            // Clearing before adding replaces the list contents in place, so a repeated fetch does
            // not append duplicates.
            bankResponseBody.data?.let { bankList ->
                model.registrationManager.bankList.clear()
                model.registrationManager.bankList.addAll(bankList)
            } ?: run {
                model._fetchEssentialDataState.postValue(
                    Result.Error(
                        message = bankResponseBody.message.orEmpty(),
                        exAction = bankResponseBody.exAction,
                        exActionData = bankResponseBody.exActionData
                    )
                )
                return
            }
        } else {
            // When the parsed error body is null, the message falls back to an empty string and
            // the actions to null.
            val errorResponse = bankListApiResponse.getErrorResponse()
            model._fetchEssentialDataState.postValue(
                Result.Error(
                    message = errorResponse?.message.orEmpty(),
                    exAction = errorResponse?.exAction,
                    exActionData = errorResponse?.exActionData
                )
            )
            return
        }

        // Fetch Financial Account List
        val financialAccountResponseBody = financialAccountListResponse.body()
        // Reached only after the bank list was stored, so a failure here leaves the new bank list
        // in place.
        if (financialAccountListResponse.isSuccessful && financialAccountResponseBody != null) {
            financialAccountResponseBody.data?.let { financialAccountList ->
                model.setFinancialAccountList(financialAccountList)
            } ?: run {
                model._fetchEssentialDataState.postValue(
                    Result.Error(
                        message = financialAccountResponseBody.message.orEmpty(),
                        exAction = financialAccountResponseBody.exAction,
                        exActionData = financialAccountResponseBody.exActionData
                    )
                )
                return
            }
        } else {
            val errorResponse = financialAccountListResponse.getErrorResponse()
            model._fetchEssentialDataState.postValue(
                Result.Error(
                    message = errorResponse?.message.orEmpty(),
                    exAction = errorResponse?.exAction,
                    exActionData = errorResponse?.exActionData
                )
            )
            return
        }

        model._fetchEssentialDataState.postValue(Result.Success())
    } catch (e: Exception) {
        model._fetchEssentialDataState.postValue(
            Result.APIException(e)
        )
    }
}
