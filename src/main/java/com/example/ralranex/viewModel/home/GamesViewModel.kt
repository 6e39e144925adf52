/*
 * Holds the home screen's game-browsing state and loads game groups, paged game lists and game
 * launch URLs from HttpApi, each as a LiveData that emits Loading and then Success, Error or
 * APIException on the IO dispatcher. The channel, group-code and search setters reset paging to
 * page 1, so they should be called before fetchGameInfo to start a fresh list. fetchGameInfo
 * appends each page to gameChannelRecordList and advances currentPage. All three fetches share
 * apiParamMap, clearing and refilling it before building the request body.
 */
package com.example.ralranex.viewModel.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.home.Banner
import com.example.ralranex.dataObject.home.GameChannel
import com.example.ralranex.dataObject.home.GameChannelRecord
import com.example.ralranex.dataObject.home.GamesInGameChannel
import com.example.ralranex.dataObject.home.GamesInGameChannelGroup
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class GamesViewModel @Inject constructor(private val repository: HttpApi) : ViewModel() {
    var currentGameChannel : GameChannel? = null
        private set

    var defaultGameChannel : GameChannel? = null

    val bannerList = ArrayList<Banner>()

    val gameChannelList = ArrayList<GameChannel>()

    /**
     * Shared by every fetch; each one clears it first so keys from an earlier request are not sent
     * with the next body.
     */
    private val apiParamMap = mutableMapOf<String, String>()

    private var currentGameGroupCode = ""

    private var searchName = ""

    private var currentPage = 1

    /**
     * Kept as a string because the parameter map only holds strings.
     */
    private val gameSizePerPage = "30"

    /**
     * Set before a page request and reset on every exit path; if it stayed true, later
     * fetchGameInfo calls would return without emitting anything.
     */
    private var isGameInfoAPICalling = false

    val gameChannelRecordList = ArrayList<GameChannelRecord>()

    val gameGroupList = ArrayList<GamesInGameChannelGroup>()

    /**
     * Index in the full result set where the latest page starts, e.g. current 3 with size 30 gives
     * (3 - 1) * 30 = 60.
     */
    var gameInfoStartItemPosition = 0
        private set

    var gameInfoTotalSize = 0
        private set

    private var isLastPage = false

    /**
     * List size just before a page-1 reload cleared it, so the UI can tell how many old rows were
     * dropped.
     */
    var previousRecordListCount = 0
        private set

    /**
     * A null input leaves the current banners untouched instead of emptying them.
     */
    fun setBannerList(inputBannerList : List<Banner>?){
        inputBannerList?.let {
            bannerList.clear()
            bannerList.addAll(inputBannerList)
        }
    }

    fun setGameChannelList(inputGameChannelList : List<GameChannel>?){
        inputGameChannelList?.let {
            gameChannelList.clear()
            // Only channels whose hasGames is exactly true are kept; false and null are both
            // dropped.
            gameChannelList.addAll(inputGameChannelList.filter { it.hasGames == true })
        }
    }

    fun setCurrentGameChannel(inputGameChannel : GameChannel){
        isLastPage = false
        currentPage = 1
        // The old channel's group filter is cleared so it is not sent along with the new channel.
        currentGameGroupCode = ""
        currentGameChannel = inputGameChannel
    }

    fun setCurrentGameGroupCode(inputGameGroupCode : String){
        isLastPage = false
        currentPage = 1
        currentGameGroupCode = inputGameGroupCode
    }

    fun setSearchName(inputSearchName : String){
        isLastPage = false
        currentPage = 1
        searchName = inputSearchName
    }


    fun fetchGameGroup(): LiveData<Result<BaseResponse<List<GamesInGameChannelGroup>>>> = liveData(context = Dispatchers.IO) {
        emit(Result.Loading())

        try {

            apiParamMap.clear()
            // With no channel selected, an empty code is sent.
            apiParamMap["gameVendorChannel"] = currentGameChannel?.code ?: ""
            val params = apiParamMap.toRequestBody()
            val response = repository.doGameGroupList(params)
            val parsedData = response.getErrorResponse()
            if (response.isSuccessful && response.body() != null) {
                // Success needs non-null data; a body without data falls through to an Error
                // carrying the body's message.
                response.body()?.data?.let { data ->
                    gameGroupList.clear()
                    gameGroupList.addAll(data)
                    emit(Result.Success(response.body()!!))
                    return@liveData
                }

                emit(
                    Result.Error(
                        response.body()?.message ?: ""
                    )
                )


            } else {
                // On an HTTP failure the message and exAction fields come from the parsed error
                // body.
                emit(
                    Result.Error(
                        parsedData?.message ?: "",
                        null,
                        parsedData?.exAction, parsedData?.exActionData
                    )
                )
            }

        } catch (exception: Exception) {
            emit(Result.APIException(exception))
        }
    }

    fun fetchGameInfo(): LiveData<Result<BaseResponse<GamesInGameChannel>>> = liveData(context = Dispatchers.IO) {

        // Skip when every page is loaded or a page request is still running
        if (isLastPage || isGameInfoAPICalling) return@liveData
        isGameInfoAPICalling = true
        // When the guard above returns early, this LiveData emits nothing at all.
        emit(Result.Loading())

        try {

            apiParamMap.clear()
            apiParamMap["gameVendorChannel"] = currentGameChannel?.code ?: ""
            apiParamMap["group"] = currentGameGroupCode
            apiParamMap["name"] = searchName
            apiParamMap["pageIndex"] = currentPage.toString()
            apiParamMap["pageSize"] = gameSizePerPage
            val params = apiParamMap.toRequestBody()
            val response = repository.doGameList(params)
            val parsedData = response.getErrorResponse()
            if (response.isSuccessful && response.body() != null) {
                response.body()?.data?.let { data ->

                    if (currentPage == 1) {
                        // Only a page-1 load replaces the list; later pages append to it.
                        previousRecordListCount = gameChannelRecordList.size
                        gameChannelRecordList.clear()
                    }

                    gameInfoStartItemPosition = (data.current - 1) * data.size
                    gameInfoTotalSize = data.total

                    data.recordList?.let {
                        gameChannelRecordList.addAll(it)
                    }

                    // E.g. current 2, size 30, total 45: 60 >= 45, so this was the last page and
                    // further calls are skipped until a setter resets it.
                    isLastPage = data.current * data.size >= data.total

                    // Advanced from the local counter, not from data.current, so the next request
                    // asks for the following page.
                    currentPage += 1

                    emit(Result.Success(response.body()!!))
                    isGameInfoAPICalling = false
                    return@liveData
                }

                // Any failure empties the list and rewinds to page 1, so the next call reloads
                // from the start; isLastPage is left unchanged.
                gameChannelRecordList.clear()
                currentPage = 1
                emit(
                    Result.Error(
                        response.body()?.message ?: ""
                    )
                )
                isGameInfoAPICalling = false


            } else {
                gameChannelRecordList.clear()
                currentPage = 1
                emit(
                    Result.Error(
                        parsedData?.message ?: "",
                        null,
                        parsedData?.exAction, parsedData?.exActionData
                    )
                )
                isGameInfoAPICalling = false
            }

        } catch (exception: Exception) {
            gameChannelRecordList.clear()
            currentPage = 1
            // The flag is cleared before emitting, so an observer reacting to the exception can
            // start a new request right away.
            isGameInfoAPICalling = false
            emit(Result.APIException(exception))
        }
    }

    fun fetchGameUrl(inputGameId : String): LiveData<Result<BaseResponse<String>>> = liveData(context = Dispatchers.IO) {
        emit(Result.Loading())

        // Filled before the try block; a missing channel yields empty type and vendor codes rather
        // than an exception.
        apiParamMap.clear()
        apiParamMap["gameTypeCode"] = currentGameChannel?.gameTypeCode ?: ""
        apiParamMap["gameId"] = inputGameId
        apiParamMap["gameVendorCode"] = currentGameChannel?.gameVendorCode ?: ""

        try {

            val params = apiParamMap.toRequestBody()
            val response = repository.doGameUrl(params)
            val parsedData = response.getErrorResponse()

            if (response.isSuccessful && response.body() != null) {
                emit(Result.Success(response.body()!!))
            } else {
                emit(
                    Result.Error(
                        parsedData?.message ?: "",
                        null,
                        parsedData?.exAction, parsedData?.exActionData
                    )
                )
            }

        } catch (exception: Exception) {
            emit(Result.APIException(exception))
        }
    }
}
