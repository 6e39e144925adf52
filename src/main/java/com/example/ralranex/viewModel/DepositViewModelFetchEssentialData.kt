/*
 * Loads the player balance, payment methods and bound financial accounts at the same time in the
 * given scope, then reports one outcome through _fetchEssentialDataState. The three requests are
 * started before any of them is awaited, and each response is passed to getErrorResponse. If any
 * of those errors carries a non-empty exAction, that error is posted and nothing is stored.
 * Otherwise each response is checked in a fixed order: usable data goes to dataManager or to the
 * view model's lists, and each failure posts its own Result.Error. Success is posted only when all
 * three succeed, and any thrown exception becomes Result.APIException.
 */
package com.example.ralranex.viewModel

import androidx.lifecycle.viewModelScope
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.PlayerBalance
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import com.example.ralranex.dataObject.payment.deposit.PaymentMethod
import com.example.ralranex.http.getErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * This is a suspend function, so callers must run it inside a coroutine. Any failed request
 * rethrows from its await call and ends up in the catch block at the bottom.
 */
internal suspend fun DepositViewModel.fetchEssentialDataIn(scope: CoroutineScope) {
    try {
        val playerBalanceDeferred: Deferred<Response<BaseResponse<PlayerBalance>>> =
            scope.async { playerBalanceCalling() }
        val paymentMethodsDeferred: Deferred<Response<BaseResponse<List<PaymentMethod>>>> =
            scope.async { paymentMethodsCalling() }
        val bindingAccountsDeferred: Deferred<Response<BaseResponse<List<FinancialAccount>>>> =
            scope.async { bindingAccountsCalling() }

        // The awaits run in a fixed order, so the total wait is that of the slowest request.
        val playerBalanceResponse: Response<BaseResponse<PlayerBalance>> =
            playerBalanceDeferred.await()
        val paymentMethodsResponse: Response<BaseResponse<List<PaymentMethod>>> =
            paymentMethodsDeferred.await()
        val bindingAccountsResponse: Response<BaseResponse<List<FinancialAccount>>> =
            bindingAccountsDeferred.await()

        // Only the exAction field of these results decides precedence below. The results can be
        // null, which is why each later use is null-safe.
        val playerBalanceError = playerBalanceResponse.getErrorResponse()
        val paymentMethodsError = paymentMethodsResponse.getErrorResponse()
        val bindingAccountsError = bindingAccountsResponse.getErrorResponse()

        // An error that carries an exAction takes precedence over everything else
        val firstError = listOf(
            playerBalanceError,
            paymentMethodsError,
            bindingAccountsError
        ).firstOrNull { !it?.exAction.isNullOrEmpty() }
        // For example, suppose only the payment-methods error has an exAction. That error is
        // posted, even if the balance call also failed, and the balance and lists stay as they
        // were.
        if (firstError != null) {
            _fetchEssentialDataState.postValue(
                Result.Error(
                    message = firstError.message.orEmpty(),
                    exAction = firstError.exAction,
                    exActionData = firstError.exActionData
                )
            )
            return
        }

        // Each failing request posts its own Error, so one run can post up to three Error values.
        // Observers of a posted value may only see the last one.
        var hasError = false
        if (playerBalanceResponse.isSuccessful && playerBalanceResponse.body() != null) {
            val body = playerBalanceResponse.body()!!
            if (body.data != null) {
                // The balance-change event is emitted only when setPlayerBalance returns true. It
                // is launched in viewModelScope, not in the passed scope, so this function does
                // not wait for it.
                if (dataManager.setPlayerBalance(body.data)) {
                    viewModelScope.launch { emitBalanceChanged() }
                }
            } else {
                // A successful response whose data is null reports the body's own message and
                // exAction.
                hasError = true
                _fetchEssentialDataState.postValue(
                    Result.Error(
                        message = body.message.orEmpty(),
                        exAction = body.exAction,
                        exActionData = body.exActionData
                    )
                )
            }
        } else {
            // For a failed HTTP status or a missing body, the message and actions come from the
            // parsed error. The message falls back to an empty string when that error is null.
            hasError = true
            _fetchEssentialDataState.postValue(
                Result.Error(
                    message = playerBalanceError?.message.orEmpty(),
                    exAction = playerBalanceError?.exAction,
                    exActionData = playerBalanceError?.exActionData
                )
            )
        }

        if (paymentMethodsResponse.isSuccessful && paymentMethodsResponse.body() != null) {
            val body = paymentMethodsResponse.body()!!
            if (body.data != null) {
                // Clearing first replaces the contents. If the request fails, the previous list is
                // kept unchanged.
                paymentMethodList.clear()
                paymentMethodList.addAll(body.data)
            } else {
                hasError = true
                _fetchEssentialDataState.postValue(
                    Result.Error(
                        message = body.message.orEmpty(),
                        exAction = body.exAction,
                        exActionData = body.exActionData
                    )
                )
            }
        } else {
            hasError = true
            _fetchEssentialDataState.postValue(
                Result.Error(
                    message = paymentMethodsError?.message.orEmpty(),
                    exAction = paymentMethodsError?.exAction,
                    exActionData = paymentMethodsError?.exActionData
                )
            )
        }

        if (bindingAccountsResponse.isSuccessful && bindingAccountsResponse.body() != null) {
            val body = bindingAccountsResponse.body()!!
            if (body.data != null) {
                boundAccountList.clear()
                boundAccountList.addAll(body.data)
            } else {
                hasError = true
                _fetchEssentialDataState.postValue(
                    Result.Error(
                        message = body.message.orEmpty(),
                        exAction = body.exAction,
                        exActionData = body.exActionData
                    )
                )
            }
        } else {
            hasError = true
            _fetchEssentialDataState.postValue(
                Result.Error(
                    message = bindingAccountsError?.message.orEmpty(),
                    exAction = bindingAccountsError?.exAction,
                    exActionData = bindingAccountsError?.exActionData
                )
            )
        }

        // Only reached with hasError false when every response supplied data.
        if (!hasError) _fetchEssentialDataState.postValue(Result.Success())
    } catch (e: Exception) {
        // This covers exceptions from the awaited requests as well as any thrown while the results
        // are handled.
        _fetchEssentialDataState.postValue(Result.APIException(exception = e))
    }
}
