/*
 * Loads the home screen's startup data for a HomeViewModel in two stages and reports the outcome
 * through _fetchEssentialDataState. Four list requests run concurrently in the given scope. Any
 * error carrying an action stops the whole load. Otherwise each list is stored in the model, and a
 * missing one posts an Error without stopping the rest. When isLoggedIn is true, three user
 * requests follow the same pattern and store into dataManager, and the function ends with Success,
 * while any non-cancellation exception becomes APIException.
 */
package com.example.ralranex.viewModel.home

import android.content.Context
import com.example.ralranex.dataObject.Result
import com.example.ralranex.http.getErrorResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * The requests are started in scope rather than in the caller's own context, so their lifetime
 * follows scope's job, while await still suspends the caller until each one finishes.
 */
suspend fun fetchEssentialDataCoroutine(model: HomeViewModel, context: Context, scope: CoroutineScope) {
    try {
        // fetch data together
        val bannerPopupAsync = scope.async { model.bannerPopupListCalling() }
        val bannerAsync = scope.async { model.bannerListCalling() }
        val marqueeAsync = scope.async { model.marqueeListCalling() }
        val gameTypeAsync = scope.async { model.gameTypeListCalling() }

        // get result
        val bannerPopupListResponse = bannerPopupAsync.await()
        // All four requests are already running before the first await, so this order only decides
        // when the function resumes; await rethrows a request's exception into the catch below.
        val bannerListResponse = bannerAsync.await()
        val marqueeListResponse = marqueeAsync.await()
        val gameTypeListResponse = gameTypeAsync.await()

        // Error Handling
        val bannerPopupListError = bannerPopupListResponse.getErrorResponse()
        val bannerListError = bannerListResponse.getErrorResponse()
        val marqueeListError = marqueeListResponse.getErrorResponse()
        val gameTypeListError = gameTypeListResponse.getErrorResponse()

        // Picks the first error, in this list order, whose exAction is non-empty; a null error is
        // skipped because isNullOrEmpty is true for it. For example, if both the marquee and game
        // type errors carry an action, the marquee error is the one posted.
        val bannerPopupAction = listOf(bannerPopupListError, bannerListError, marqueeListError, gameTypeListError).
        firstOrNull { !it?.exAction.isNullOrEmpty() }

        // if error encountered
        if (bannerPopupAction != null) {
            model._fetchEssentialDataState.postValue(
                Result.Error(bannerPopupAction.message ?: "", null, bannerPopupAction.exAction, bannerPopupAction.exActionData))
            // Returning here leaves every list and LiveData untouched and skips the Success set at
            // the end.
            return
        }

        // if success
        if (bannerPopupListResponse.isSuccessful && bannerPopupListResponse.body() != null) {
            // The !! holds because body() was just checked; data itself may still be null and is
            // handled below.
            val bannerPopupList = bannerPopupListResponse.body()!!.data

            if (bannerPopupList != null) {
                model.bannerPopupListLiveData.postValue(bannerPopupList)
            }
            else {
                // This Error does not stop the function, so one run can post several Errors before
                // Success. LiveData's postValue keeps only the latest pending value, so observers
                // may receive just the last of them.
                model._fetchEssentialDataState.postValue(Result.Error(bannerPopupListResponse.body()?.message ?: "", null, bannerPopupListResponse.body()?.exAction, bannerPopupListResponse.body()?.exActionData))
            }
        }
        else {
            // Reached when the call failed or a successful call had no body. If getErrorResponse
            // gave null, the Error carries an empty message and a null action.
            model._fetchEssentialDataState.postValue(Result.Error(bannerPopupListError?.message ?: "", null, bannerPopupListError?.exAction, bannerPopupListError?.exActionData))
        }

        if (bannerListResponse.isSuccessful && bannerListResponse.body() != null) {
            val bannerList = bannerListResponse.body()!!.data

            if (bannerList != null) {
                // Clearing first replaces the old contents rather than appending, so repeating the
                // load never duplicates banners.
                model.bannerList.clear()
                model.bannerList.addAll(bannerList)
            }
            else {
                model._fetchEssentialDataState.postValue(Result.Error(bannerListResponse.body()?.message ?: "", null, bannerListResponse.body()?.exAction, bannerListResponse.body()?.exActionData))
            }
        } else {
            model._fetchEssentialDataState.postValue(Result.Error(bannerListError?.message ?: "", null, bannerListError?.exAction, bannerListError?.exActionData))
        }

        if (marqueeListResponse.isSuccessful && marqueeListResponse.body() != null) {
            val marqueeList = marqueeListResponse.body()!!.data

            if (marqueeList != null) {
                model.marqueeInfoList.clear()
                model.marqueeInfoList.addAll(marqueeList)
            }
            else {
                model._fetchEssentialDataState.postValue(Result.Error(marqueeListResponse.body()?.message ?: "", null, marqueeListResponse.body()?.exAction, marqueeListResponse.body()?.exActionData))
            }
        }
        else {
            model._fetchEssentialDataState.postValue(Result.Error(marqueeListError?.message ?: "", null, marqueeListError?.exAction, marqueeListError?.exActionData))
        }

        if (gameTypeListResponse.isSuccessful && gameTypeListResponse.body() != null) {
            val gameList = gameTypeListResponse.body()!!.data

            if (gameList != null) {
                // The list is passed to reformatGameList before it is copied, so gameTypeList
                // receives it with any change that call makes to it.
                model.reformatGameList(gameList)
                model.gameTypeList.clear()
                model.gameTypeList.addAll(gameList)
            }
            else {
                model._fetchEssentialDataState.postValue(Result.Error(gameTypeListResponse.body()?.message ?: "", null, gameTypeListResponse.body()?.exAction, gameTypeListResponse.body()?.exActionData))
            }
        }
        else {
            model._fetchEssentialDataState.postValue(Result.Error(gameTypeListError?.message ?: "", null, gameTypeListError?.exAction, gameTypeListError?.exActionData))
        }

        // if logged in, get user info
        if (model.isLoggedIn(context)) {
            // These three requests start only after the first batch has been fully processed, so
            // the two batches never overlap.
            val vipInfoAsync = scope.async { model.vipCalling() }
            val vipBonusStatusAsync = scope.async { model.vipBonusCalling() }
            val playerInfoAsync = scope.async { model.playerInfoCalling() }

            val vipInfoResponse = vipInfoAsync.await()
            val vipBonusStatusResponse = vipBonusStatusAsync.await()
            val playerInfoResponse = playerInfoAsync.await()

            // Error Handling
            val vipInfoError = vipInfoResponse.getErrorResponse()
            val vipBonusStatusError = vipBonusStatusResponse.getErrorResponse()
            val playerInfoError = playerInfoResponse.getErrorResponse()

            val userEssentialAction = listOf(vipInfoError, vipBonusStatusError, playerInfoError).
            firstOrNull { !it?.exAction.isNullOrEmpty() }

            // if error encountered
            if (userEssentialAction != null) {
                model._fetchEssentialDataState.postValue(Result.Error(userEssentialAction.message ?: "", null, userEssentialAction.exAction, userEssentialAction.exActionData))
                // Returns before any dataManager setter runs and skips Success, but the lists
                // stored in the first stage stay in place.
                return
            }

            if (vipInfoResponse.isSuccessful && vipInfoResponse.body() != null) {
                val vipInfo = vipInfoResponse.body()!!.data

                if (vipInfo != null) {
                    // VIP, bonus and player data go to dataManager instead of the view model's own
                    // fields.
                    model.dataManager.setVIPInfo(vipInfo)
                }
                else {
                    model._fetchEssentialDataState.postValue(Result.Error(vipInfoResponse.body()?.message ?: "", null, vipInfoResponse.body()?.exAction, vipInfoResponse.body()?.exActionData))
                }
            }
            else {
                model._fetchEssentialDataState.postValue(Result.Error(vipInfoError?.message ?: "", null, vipInfoError?.exAction, vipInfoError?.exActionData))
            }

            if (vipBonusStatusResponse.isSuccessful && vipBonusStatusResponse.body() != null) {
                val vipBonusStatus = vipBonusStatusResponse.body()!!.data

                if (vipBonusStatus != null) {
                    model.dataManager.setVIPBonusStatus(vipBonusStatus)
                }
                else {
                    model._fetchEssentialDataState.postValue(Result.Error(vipBonusStatusResponse.body()?.message ?: "", null, vipBonusStatusResponse.body()?.exAction, vipBonusStatusResponse.body()?.exActionData))
                }
            }
            else {
                model._fetchEssentialDataState.postValue(Result.Error(vipBonusStatusError?.message ?: "", null, vipBonusStatusError?.exAction, vipBonusStatusError?.exActionData))
            }

            if (playerInfoResponse.isSuccessful && playerInfoResponse.body() != null) {
                val playerInfo = playerInfoResponse.body()!!.data

                if (playerInfo != null) {
                    model.dataManager.setPlayerInfo(playerInfo)
                }
                else {
                    model._fetchEssentialDataState.postValue(Result.Error(playerInfoResponse.body()?.message ?: "", null, playerInfoResponse.body()?.exAction, playerInfoResponse.body()?.exActionData))
                }
            }
            else {
                model._fetchEssentialDataState.postValue(Result.Error(playerInfoError?.message ?: "", null, playerInfoError?.exAction, playerInfoError?.exActionData))
            }
        }

        // Set on the main thread, so an Error posted above is delivered first and this Success
        // still builds the views from the lists that did load.
        withContext(Dispatchers.Main) { model._fetchEssentialDataState.value = Result.Success() }
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working. Without this catch, the generic handler
        // below would swallow the cancellation and post APIException for a normal cancel.
        throw e
    } catch (e: Exception) {
        // Cancellation is rethrown above; other exceptions post APIException here. Values
        // posted earlier remain.
        model._fetchEssentialDataState.postValue(Result.APIException(e))
    }
}
