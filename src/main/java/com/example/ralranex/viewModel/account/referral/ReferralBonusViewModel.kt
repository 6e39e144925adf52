/*
 * Keeps the filters and the growing record list for a paged referral bonus report, and loads one
 * page each time fetchReferralBonus is called. The date setters and selectReferralStatus each bump
 * filterVersion and reset paging to page 1, so the next fetch replaces the list instead of
 * appending to it. A fetch saves filterVersion when it starts, and it drops a response that comes
 * back after a filter changed. generateReferralStatusDataList must run before
 * selectReferralStatus, which reads the options by index.
 */
package com.example.ralranex.viewModel.account.referral

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.R
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.GeneralDDLObject
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.referral.ReferralStatus
import com.example.ralranex.dataObject.account.referral.bonus.ReferralBonusInfo
import com.example.ralranex.dataObject.account.referral.bonus.ReferralBonusRecord
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ReferralBonusViewModel @Inject constructor(private val repository: HttpApi) : ViewModel() {

    /**
     * Adapter index where the latest page begins, from the server's page number and size: page 3
     * of size 10 gives 20.
     */
    var bonusStartItemPosition = 0
        private set
    private var isLastPage = false
    private var isReferralBonusAPICalling = false
    /**
     * List size just before a page-1 reload cleared it, so the caller can tell how many old rows
     * went away.
     */
    var previousRecordListCount: Int = 0
        private set
    private var referralStatus: String? = null
    var totalReferrerBonus = 0.00
        private set
    private val apiParamMap = mutableMapOf<String, String>()
    private var startDateString = ""
    private var endDateString = ""
    val referralStatusList = ArrayList<GeneralDDLObject>()
    private var currentPage = 1
    /**
     * Raised by every filter change; an in-flight request compares against it to detect that its
     * filters are stale.
     */
    private var filterVersion = 0
    private val recordCountPerPage = 10
    val bonusRecordList = ArrayList<ReferralBonusRecord>()

    /**
     * Only stores the date and resets paging; the caller must call fetchReferralBonus, which does
     * nothing until both dates are non-empty.
     */
    fun setStartDate(dateString: String){
        filterVersion++
        isReferralBonusAPICalling = false
        isLastPage = false
        currentPage = 1
        startDateString = dateString
    }

    fun setEndDate(dateString: String){
        filterVersion++
        isReferralBonusAPICalling = false
        isLastPage = false
        currentPage = 1
        endDateString = dateString
    }
    /**
     * Appends on every call, so calling it twice duplicates the options.
     */
    fun generateReferralStatusDataList(context: Context) {
        referralStatusList.add(GeneralDDLObject(context.getString(R.string.bet_all)))
        referralStatusList.add(GeneralDDLObject(context.getString(R.string.referral_not_up_to_standard), data = ReferralStatus.INACTIVE.statusName))
        referralStatusList.add(GeneralDDLObject(context.getString(R.string.referral_pending), data = ReferralStatus.PENDING.statusName))
        referralStatusList.add(GeneralDDLObject(context.getString(R.string.referral_approved), data = ReferralStatus.APPROVED.statusName))
        referralStatusList.add(GeneralDDLObject(context.getString(R.string.referral_declined), data = ReferralStatus.DECLINED.statusName))
    }

    fun selectReferralStatus(index: Int){
        filterVersion++
        isReferralBonusAPICalling = false
        isLastPage = false
        currentPage = 1
        // An out-of-range index yields null, so no status key is sent and the filter is dropped.
        val ddlObject = referralStatusList.getOrNull(index)
        referralStatus = ddlObject?.data
    }

    fun fetchReferralBonus(): LiveData<Result<BaseResponse<ReferralBonusInfo>>> = liveData(Dispatchers.IO) {
        // Skip while a request is running, all pages are loaded, or the date range is incomplete
        if (isReferralBonusAPICalling || isLastPage || startDateString.isEmpty() || endDateString.isEmpty()) return@liveData

        isReferralBonusAPICalling = true
        // Saved so the checks after the network call can tell whether a filter changed meanwhile.
        val requestVersion = filterVersion

        emit(Result.Loading())
        try {
            apiParamMap.clear()
            apiParamMap["createdEndTime"] = endDateString
            apiParamMap["createdStartTime"] = startDateString
            apiParamMap["pageIndex"] = currentPage.toString()
            apiParamMap["pageSize"] = recordCountPerPage.toString()
            referralStatus?.let { apiParamMap["status"] = it }

            val response = repository.fetchReferralBonus(apiParamMap.toRequestBody())
            // A stale response is discarded without touching the list, and the busy flag is left
            // to the newer request.
            if (requestVersion != filterVersion) return@liveData
            val errorResponse = response.getErrorResponse()

            if (response.isSuccessful && response.body() != null) {

                val data = response.body()!!.data
                totalReferrerBonus = data?.totalReferrerBonus ?: 0.00

                data?.referralBonusReport?.let {
                    // Changed on the main thread, where the list's adapter reads it.
                    withContext(Dispatchers.Main) {
                        // The first page replaces earlier results; later pages are appended.
                        if (currentPage == 1) {
                            previousRecordListCount = bonusRecordList.size
                            bonusRecordList.clear()
                        }
                        bonusStartItemPosition = (it.current - 1) * it.size
                        it.recordList?.let { recordList -> bonusRecordList.addAll(recordList) }
                        // Example: current 3, size 10, total 25 gives 30 >= 25, so later fetches
                        // are skipped until a filter resets paging.
                        isLastPage = (it.current * it.size) >= it.total
                        // Advances only after a page was applied, so a failed page is asked for
                        // again on the next call.
                        currentPage++
                        emit(Result.Success(data = response.body()!!))
                    }
                } ?: run {
                    // A successful response whose body lacks the report is reported as an error
                    // with the body's message.
                    emit(Result.Error(message = response.body()?.message.orEmpty()))
                }
            } else {
                emit(Result.Error(message = errorResponse?.message.orEmpty(), exAction = errorResponse?.exAction, exActionData = errorResponse?.exActionData))
            }
        } catch (e: Exception) {
            // Network and parsing failures reach the observer as an exception result instead of
            // crashing the coroutine.
            emit(Result.APIException(e))
        } finally {
            // Cleared after success, failures and cancellation, so a later call is not blocked forever.
            if (requestVersion == filterVersion) isReferralBonusAPICalling = false
        }
    }
}
