/*
 * Keeps a set of filter choices as strings (start and end dates, settle status, game type id) and
 * builds the option lists for two dropdowns. Each choice can only be changed through its setter.
 * The settle status options come from fixed string resources. The game type options depend on
 * fetchGameTypeList having emitted Success first, because generateGameTypeDataList reads the
 * gameTypeList that the fetch fills. The fetch reports progress through LiveData as Loading, then
 * one of Success, Error or APIException.
 */
package com.example.ralranex.viewModel.account.betRecord

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.R
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.GeneralDDLObject
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.bet.RecordStatus
import com.example.ralranex.dataObject.home.GameType
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class BetRecordContainerViewModel @Inject constructor(private val repository: HttpApi) :
    ViewModel() {

    var startDateString = ""
        private set
    var endDateString = ""
        private set
    var selectedSettleStatus = ""
        private set
    var selectedGameTypeId = ""
        private set

    /**
     * The generate functions append to these lists and never clear them, so each extra call adds
     * another full set of entries.
     */
    val settleStatusDDList = arrayListOf<GeneralDDLObject>()
    val gameTypeDDList = arrayListOf<GeneralDDLObject>()
    val gameTypeList = arrayListOf<GameType>()

    fun setStartDate(dateString: String) {
        startDateString = dateString
    }

    fun setEndDate(dateString: String) {
        endDateString = dateString
    }

    fun setSelectedSettleStatus(settleStatus: String) {
        selectedSettleStatus = settleStatus
    }

    fun setSelectedGameType(gameTypeId: String) {
        selectedGameTypeId = gameTypeId
    }

    /**
     * Adds four options in a fixed order: all, settled, unsettled and cancelled. Each label comes
     * from resources and each value is the matching RecordStatus statusName.
     */
    fun generateSettleStatusDataList(context: Context) {
        settleStatusDDList.add(
            GeneralDDLObject(
                displayName = context.getString(R.string.bet_all),
                data = RecordStatus.ALL.statusName
            )
        )

        settleStatusDDList.add(
            GeneralDDLObject(
                displayName = context.getString(R.string.bet_settle),
                data = RecordStatus.SETTLE.statusName
            )
        )

        settleStatusDDList.add(
            GeneralDDLObject(
                displayName = context.getString(R.string.bet_unsettle),
                data = RecordStatus.UNSETTLE.statusName
            )
        )

        settleStatusDDList.add(
            GeneralDDLObject(
                displayName = context.getString(R.string.common_cancel),
                data = RecordStatus.CANCEL.statusName
            )
        )
    }

    /**
     * Each call returns a new LiveData. Its block runs on the IO dispatcher once the LiveData is
     * observed, so every call makes a new request.
     */
    fun fetchGameTypeList(): LiveData<Result<BaseResponse<List<GameType>>>> = liveData(
        context = Dispatchers.IO
    ) {
        emit(Result.Loading())
        try {
            var response = repository.doGameTypeList()
            // A successful status with a null body takes the else branch, where the result is
            // built from the error body instead.
            if (response.isSuccessful && response.body() != null) {
                var dataList = response.body()!!.data

                // A body with null data is reported as Error, carrying the body's message and
                // extra action fields.
                if (dataList == null) {
                    emit(
                        Result.Error(
                            message = response.body()!!.message,
                            exAction = response.body()!!.exAction,
                            exActionData = response.body()!!.exActionData
                        )
                    )
                } else {
                    // Clearing first means the list holds only the latest successful response.
                    gameTypeList.clear()
                    gameTypeList.addAll(dataList)
                    emit(Result.Success(response.body()!!))
                }
            } else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        message = errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        } catch (ex: Exception) {
            // Any exception thrown by the request or its handling is passed on to the observer
            // instead of crashing the coroutine.
            emit(Result.APIException(exception = ex))
        }
    }

    fun generateGameTypeDataList(context: Context) {
        // The all option always comes first, followed by the game types in the order the fetch
        // stored them.
        gameTypeDDList.add(
            GeneralDDLObject(
                context.getString(R.string.bet_all),
                data = ""
            )
        )

        for (gameType in gameTypeList) {
            gameTypeDDList.add(
                GeneralDDLObject(
                    gameType.name,
                    data = gameType.id.toString()
                )
            )
        }
    }
}
