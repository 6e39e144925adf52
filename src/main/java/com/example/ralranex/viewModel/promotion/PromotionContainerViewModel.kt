/*
 * Fetches the promotion categories and campaign list in parallel and reports one combined Loading,
 * Error, Success or APIException state through LiveData. It also keeps both lists in memory so
 * screens can filter campaigns by category. The two lists are changed on the main thread and hold
 * server data only after a fetch has filled them. A separate ticker posts the current wall-clock
 * time once a second for observers.
 */
package com.example.ralranex.viewModel.promotion

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.ralranex.R
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.promotion.Category
import com.example.ralranex.dataObject.promotion.PromotionInfo
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

open class PromotionContainerViewModel @Inject constructor(private val repository: HttpApi): ViewModel() {

    /**
     * Loading is set at once, before the request starts. If both responses fail, two Error values
     * can be posted in a row, and because postValue may merge them, observers may see only the
     * last one.
     */
    private val _fetchEssentialDataState = MutableLiveData<Result<Any>>()
    fun fetchEssentialDataState(): LiveData<Result<Any>> = _fetchEssentialDataState

    /**
     * Id of the added "all" category. getContentListByCategoryId returns the whole list for it.
     */
    private val categoryAllId = -1

    /**
     * After a successful load, index 0 is always the added "all" category, followed by the server
     * categories in the order they arrived.
     */
    val categoryList = ArrayList<Category>()

    private val contentList = ArrayList<PromotionInfo>()

    fun fetchEssentialData(context: Context) {
        _fetchEssentialDataState.value = Result.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            // Both requests run at the same time. A failure in either one surfaces when it is
            // awaited and is caught below.
            supervisorScope {
                try {
                    val deferredCategoryResponse =  async {
                        repository.doCampaignCategories()
                    }

                    val deferredContentResponse =  async {
                        repository.doCampaignList()
                    }

                    val categoryResponse = deferredCategoryResponse.await()

                    val contentResponse = deferredContentResponse.await()

                    val categoryErrResp = categoryResponse.getErrorResponse()

                    val contentErrResp = contentResponse.getErrorResponse()

                    // A non-empty exAction in either error response takes priority. That single
                    // error is posted, and both lists keep their old contents.
                    listOf(categoryErrResp, contentErrResp).firstOrNull { it?.exAction?.isNotEmpty() == true }
                        ?.let {
                            _fetchEssentialDataState.postValue(
                                Result.Error(it.message ?: "",
                                    exAction = it.exAction,
                                    exActionData = it.exActionData))
                            return@supervisorScope
                        }

                    var hasError = false
                    if (categoryResponse.isSuccessful && categoryResponse.body() != null) {
                        // The list is changed on the main thread so that UI reads never see it
                        // half updated.
                        categoryResponse.body()!!.data?.let { withContext(Dispatchers.Main) {
                            categoryList.clear()
                            val allCategory = Category(id = categoryAllId,
                                name = context.getString(R.string.bet_all),
                                description = "", imageUrl = "", imageHoverUrl = "", sort = -1)
                            categoryList.add(allCategory)
                            categoryList.addAll(it)
                        } } ?: run {
                            hasError = true
                            _fetchEssentialDataState.postValue(
                                Result.Error(categoryResponse.body()?.message?: "",
                                    exAction = categoryResponse.body()?.exAction,
                                    exActionData = categoryResponse.body()?.exActionData))
                        }
                    } else {
                        hasError = true
                        _fetchEssentialDataState.postValue(
                            Result.Error(categoryErrResp?.message?: "",
                                exAction = categoryErrResp?.exAction,
                                exActionData = categoryErrResp?.exActionData))
                    }

                    // Content is handled on its own, so a good category response still updates
                    // categoryList even if this part fails.
                    if (contentResponse.isSuccessful && contentResponse.body() != null) {
                        contentResponse.body()!!.data?.let { withContext(Dispatchers.Main) {
                            contentList.clear()
                            contentList.addAll(it)
                        } } ?: run {
                            hasError = true
                            _fetchEssentialDataState.postValue(
                                Result.Error(contentResponse.body()?.message?: "",
                                    exAction = contentResponse.body()?.exAction,
                                    exActionData = contentResponse.body()?.exActionData))
                        }
                    } else {
                        hasError = true
                        _fetchEssentialDataState.postValue(
                            Result.Error(contentErrResp?.message?: "",
                                exAction = contentErrResp?.exAction,
                                exActionData = contentErrResp?.exActionData))
                    }

                    // Success is posted only when both lists were replaced.
                    if (!hasError) _fetchEssentialDataState.postValue(Result.Success())

                } catch (ex: Exception) {
                    // Network or parsing exceptions thrown by await end up here.
                    _fetchEssentialDataState.postValue(Result.APIException(ex))
                }
            }
        }
    }

    /**
     * For the "all" id, the backing list itself is returned, not a copy. Any other id gets a new
     * filtered list; for example, id 3 keeps only campaigns whose campaignCategoryId is 3, and an
     * unknown id gives an empty list.
     */
    fun getContentListByCategoryId(categoryId: Int) : ArrayList<PromotionInfo> {
        if(categoryId == categoryAllId) {
            return contentList
        } else {
            return contentList.filter { it.campaignCategoryId == categoryId }.toCollection(ArrayList())
        }
    }

    private val _now = MutableLiveData<Long>()
    val now: LiveData<Long> get() = _now

    /** 啟動 1 秒節拍 */
    fun startTicker() {
        // Runs on the main dispatcher and stops when the ViewModel is cleared. Each call starts
        // another loop alongside any already running.
        viewModelScope.launch {
            while (isActive) {
                _now.postValue(System.currentTimeMillis())
                delay(1000)
            }
        }
    }
}
