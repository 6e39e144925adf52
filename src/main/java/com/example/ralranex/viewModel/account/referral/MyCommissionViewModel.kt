/*
 * Pages commission records for the referral screen, filtered by a date range and an optional
 * status. Each filter setter resets paging to page 1, clears the in-flight flag and increments
 * filterVersion. A response whose captured version no longer matches is then ignored on the main
 * thread. fetchReferralCommission does nothing until both dates are set. It appends each page to
 * commissionRecordList, or replaces the list when page 1 arrives, and exposes
 * previousRecordListCount and recordStartItemPosition so the caller can tell which rows changed.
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
import com.example.ralranex.dataObject.account.referral.commission.CommissionInfo
import com.example.ralranex.dataObject.account.referral.commission.CommissionRecord
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class MyCommissionViewModel @Inject constructor(private val repository: HttpApi) : ViewModel() {

    /**
     * Size of commissionRecordList just before a page-1 response cleared it, kept so the caller
     * can remove the old rows.
     */
    var previousRecordListCount = 0
        private set

    /**
     * Zero-based index of the first record in the latest page; for example current 3 and size 10
     * give 20.
     */
    var recordStartItemPosition = 0
        private set

    private var currentPage = 1

    /**
     * Each request captures this value; a mismatch on return means a filter changed meanwhile, so
     * the response is dropped and the flag is left alone.
     */
    private var filterVersion = 0

    private var isLastPage = false

    /**
     * Blocks overlapping fetches of the same filter; the setters clear it so a new filter can
     * fetch while an older request is still running.
     */
    private var isReferralCommissionAPICalling = false

    private val recordCountPerPage = 10

    private var startDateString = ""
    private var endDateString = ""

    val referralStatusList = arrayListOf<GeneralDDLObject>()
    private var referralStatus : String? = null

    val commissionRecordList = arrayListOf<CommissionRecord>()
    private val apiParamMap = mutableMapOf<String, String>()

    fun setStartDate(dateString: String) {
        isLastPage = false
        currentPage = 1
        filterVersion++
        isReferralCommissionAPICalling = false
        startDateString = dateString
    }

    fun setEndDate(dateString: String) {
        isLastPage = false
        currentPage = 1
        filterVersion++
        isReferralCommissionAPICalling = false
        endDateString = dateString
    }

    /**
     * Appends to the list rather than replacing it; entry 0 carries no data, so picking it removes
     * the status filter.
     */
    fun generateReferralStatusDataList(context: Context) {
        referralStatusList.add(
            GeneralDDLObject(
                displayName = context.getString(R.string.bet_all)
            )
        )
        referralStatusList.add(
            GeneralDDLObject(
                displayName = context.getString(R.string.referral_not_up_to_standard),
                data = ReferralStatus.INACTIVE.statusName
            )
        )
        referralStatusList.add(
            GeneralDDLObject(
                displayName = context.getString(R.string.referral_pending),
                data = ReferralStatus.PENDING.statusName
            )
        )
        referralStatusList.add(
            GeneralDDLObject(
                displayName = context.getString(R.string.referral_approved),
                data = ReferralStatus.APPROVED.statusName
            )
        )
        referralStatusList.add(
            GeneralDDLObject(
                displayName = context.getString(R.string.referral_declined),
                data = ReferralStatus.DECLINED.statusName
            )
        )
    }

    fun selectReferralStatus(index: Int) {
        isLastPage = false
        currentPage = 1
        filterVersion++
        isReferralCommissionAPICalling = false
        // An out-of-range index or the "all" entry both give null, which leaves the status
        // parameter out of the request.
        referralStatus = referralStatusList.getOrNull(index)?.data
    }

    /**
     * Emits nothing if a fetch is running, the last page was reached or either date is empty;
     * otherwise it emits Loading and then Success, Error or APIException.
     */
    fun fetchReferralCommission(): LiveData<Result<BaseResponse<CommissionInfo>>> = liveData(Dispatchers.IO) {
        if (!isReferralCommissionAPICalling && !isLastPage) {
            if ((startDateString.isNotEmpty() && endDateString.isNotEmpty())) {
                isReferralCommissionAPICalling = true
                val requestFilterVersion = filterVersion
                emit(Result.Loading())

                try {
                    apiParamMap.clear()
                    apiParamMap.put("createdEndTime", "${endDateString}")
                    apiParamMap.put("createdStartTime", "${startDateString}")
                    apiParamMap.put("pageIndex", "${currentPage}")
                    apiParamMap.put("pageSize", "${recordCountPerPage}")
                    referralStatus?.let { apiParamMap.put("status", it) }

                    val body = apiParamMap.toRequestBody()
                    val response = repository.fetchReferralCommission(body)
                    val errorResponse = response.getErrorResponse()

                    if (response.isSuccessful && (response.body() != null)) {
                        val dataObject = response.body()!!.data
                        if (dataObject != null) {
                            // Runs on Main so paging and list updates cannot interleave with
                            // setters called from the UI; a stale version changes nothing and
                            // suppresses Success.
                            val isCurrentFilter = withContext(Dispatchers.Main) {
                                if (requestFilterVersion != filterVersion) return@withContext false
                                if (currentPage == 1) {
                                    previousRecordListCount = commissionRecordList.count()
                                    commissionRecordList.clear()
                                }

                                recordStartItemPosition = (dataObject.current - 1) * dataObject.size

                                dataObject.recordList?.also {
                                    commissionRecordList.addAll(it)
                                }

                                // For example current 2, size 10 and total 20 give 20 >= 20, so
                                // further fetches stop until a filter changes.
                                isLastPage = (dataObject.current * dataObject.size) >= dataObject.total
                                currentPage++
                                true
                            }
                            if (isCurrentFilter) emit(Result.Success(response.body()!!))
                        } else {
                            // Error paths leave currentPage unchanged, so the next call asks for
                            // the same page again.
                            emit(Result.Error(response.body()?.message ?: ""))
                        }
                    } else {
                        emit(Result.Error(errorResponse?.message ?: ""))
                    }

                    // Only the request matching the current filter clears the flag, so a stale
                    // request finishing late cannot clear the flag of a newer request.
                    if (requestFilterVersion == filterVersion) isReferralCommissionAPICalling = false
                } catch (e: Exception) {
                    if (requestFilterVersion == filterVersion) isReferralCommissionAPICalling = false
                    emit(Result.APIException(e))
                }
            }
        }
    }
}
