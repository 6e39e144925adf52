/*
 * Starts three requests at once, waits for all of them, then reduces their responses to fetch
 * states written to _fetchEssentialDataState. An error response carrying an exAction ends handling
 * at once. Otherwise each response updates its own shared state: the balance goes to dataManager,
 * binding types replace withdrawalMethodList, and bound accounts replace boundAccountList. A
 * failed or data-less response writes an Error but does not stop the others. Any exception ends
 * the whole block with APIException.
 */
package com.example.ralranex.viewModel

import androidx.lifecycle.viewModelScope
import com.example.ralranex.dataObject.Result
import com.example.ralranex.http.getErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * scope only hosts the three requests; the balance event below is launched in viewModelScope
 * instead.
 */
suspend fun WithdrawalViewModel.fetchEssentialDataBlock(scope: CoroutineScope) {
    try {
        val playerBalanceCall = scope.async {
            playerBalanceCall()
        }

        val withdrawBindingTypesCall = scope.async {
            withdrawBindingTypesCall()
        }

        val bindingAccountsCall = scope.async {
            bindingAccountsCall()
        }

        // All three are started before the first await, so the total wait is about the slowest
        // request, not the sum; a request that threw rethrows here and lands in the catch.
        val playerBalanceApi = playerBalanceCall.await()

        val withdrawBindingTypesApi = withdrawBindingTypesCall.await()

        val bindingAccountsApi = bindingAccountsCall.await()

        // Every error is parsed before any branch, so the exAction check and the failure branches
        // below read the same objects.
        val playerBalanceError = playerBalanceApi.getErrorResponse()
        val withdrawBindingTypesError = withdrawBindingTypesApi.getErrorResponse()
        val bindingAccountsError = bindingAccountsApi.getErrorResponse()

        // The first error carrying an exAction wins and stops all further handling
        val emergencyAction = listOf(
            playerBalanceError,
            withdrawBindingTypesError,
            bindingAccountsError
        ).find { !it?.exAction.isNullOrEmpty() }

        // The list order sets priority: if only the binding-types and accounts errors carry an
        // exAction, the binding-types one is posted. Nothing is stored in dataManager or the lists
        // on this path.
        if (emergencyAction != null) {
            _fetchEssentialDataState.postValue(
                Result.Error(
                    message = emergencyAction.message ?: "",
                    exAction = emergencyAction.exAction,
                    exActionData = emergencyAction.exActionData
                )
            )
            return
        }

        if (playerBalanceApi.isSuccessful && playerBalanceApi.body() != null) {
            val playerBalance = playerBalanceApi.body()!!.data
            if (playerBalance != null) {

                // The event fires only when setPlayerBalance returns true; launching it separately
                // keeps the remaining steps from waiting on emit.
                if (dataManager.setPlayerBalance(playerBalance)) {
                    viewModelScope.launch {
                        emitBalanceChanged()
                    }
                }

            } else {
                // The request succeeded but data is null, so the message and exAction come from
                // the body itself.
                withContext(Dispatchers.Main) { _fetchEssentialDataState.value =
                    Result.Error(
                        message = playerBalanceApi.body()?.message ?: "",
                        exAction = playerBalanceApi.body()?.exAction,
                        exActionData = playerBalanceApi.body()?.exActionData
                    )
                }
            }
        } else {
            // With a null playerBalanceError this yields an empty message and null exAction
            // fields.
            withContext(Dispatchers.Main) { _fetchEssentialDataState.value =
                Result.Error(
                    message = playerBalanceError?.message ?: "",
                    exAction = playerBalanceError?.exAction,
                    exActionData = playerBalanceError?.exActionData
                )
            }
        }

        if (withdrawBindingTypesApi.isSuccessful && withdrawBindingTypesApi.body() != null) {
            val withdrawBindingTypes = withdrawBindingTypesApi.body()!!.data
            if (withdrawBindingTypes != null) {
                // Clear then addAll replaces the contents; on any failure path the previous list
                // stays as it was.
                withdrawalMethodList.clear()
                withdrawalMethodList.addAll(withdrawBindingTypes)
            } else {
                withContext(Dispatchers.Main) { _fetchEssentialDataState.value =
                    Result.Error(
                        message = withdrawBindingTypesApi.body()?.message ?: "",
                        exAction = withdrawBindingTypesApi.body()?.exAction,
                        exActionData = withdrawBindingTypesApi.body()?.exActionData
                    )
                }
            }
        } else {
            // Each later Error assignment replaces the value written by an earlier one; all run on
            // the main thread in order.
            withContext(Dispatchers.Main) { _fetchEssentialDataState.value =
                Result.Error(
                    message = withdrawBindingTypesError?.message ?: "",
                    exAction = withdrawBindingTypesError?.exAction,
                    exActionData = withdrawBindingTypesError?.exActionData
                )
            }
        }

        if (bindingAccountsApi.isSuccessful && bindingAccountsApi.body() != null) {
            val bindingAccounts = bindingAccountsApi.body()!!.data
            if (bindingAccounts != null) {
                // Same replace-in-place rule as withdrawalMethodList above.
                boundAccountList.clear()
                boundAccountList.addAll(bindingAccounts)
            } else {
                withContext(Dispatchers.Main) { _fetchEssentialDataState.value =
                    Result.Error(
                        message = bindingAccountsApi.body()?.message ?: "",
                        exAction = bindingAccountsApi.body()?.exAction,
                        exActionData = bindingAccountsApi.body()?.exActionData
                    )
                }
            }
        } else {
            withContext(Dispatchers.Main) { _fetchEssentialDataState.value =
                Result.Error(
                    message = bindingAccountsError?.message ?: "",
                    exAction = bindingAccountsError?.exAction,
                    exActionData = bindingAccountsError?.exActionData
                )
            }
        }

        // Success follows even after the per-request errors above; only an exAction or an
        // exception prevents it. It is set on the main thread, after the Error posted above is
        // delivered: a second postValue would replace that pending Error, which would be lost.
        withContext(Dispatchers.Main) { _fetchEssentialDataState.value = Result.Success() }
    } catch (e: Exception) {
        // postValue is used because the exception may surface on any thread.
        _fetchEssentialDataState.postValue(Result.APIException(e))
    }
}
