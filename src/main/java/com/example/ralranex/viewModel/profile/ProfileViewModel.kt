/*
 * Backs a profile editing screen by loading the editable profile fields and country codes, loading
 * player info into the shared data manager, requesting mail or phone verification codes, and
 * submitting edited values. Each network method returns a LiveData on the IO dispatcher that emits
 * Loading first, then one of three results: Success, Error with the server message (or "") plus
 * exAction data, or APIException when the call throws. modifyProfile reads fieldList, so
 * fetchProfileFieldInfo must succeed first. The code picked with selectCountryCodeIndex is later
 * prefixed to the phone value.
 */
package com.example.ralranex.viewModel.profile

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.dataObject.GetVerificationCodeInfo
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.VerificationProtocol
import com.example.ralranex.dataObject.account.PlayerInfo
import com.example.ralranex.dataObject.account.profile.ProfileField
import com.example.ralranex.dataObject.account.profile.ProfileFieldCategory
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.field.FieldType
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.AccountPageDataManager
import com.example.ralranex.tools.DateHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ProfileViewModel @Inject constructor(
    private val repository: HttpApi,
    private val dataManager: AccountPageDataManager,
) : ViewModel() {

    /**
     * Refilled by each successful fetchProfileFieldInfo. modifyProfile reads every item's
     * inputValue, so edits made to these same objects are what gets submitted.
     */
    val fieldList = ArrayList<ProfileField>()
    /**
     * Entries are stored wrapped in parentheses, so a server value "886" is kept as "(886)".
     * selectCountryCodeIndex strips them again.
     */
    val countryCodeList = ArrayList<String>()

    private val startedTimerList = ArrayList<CountDownTimer>()

    /**
     * Stays "" until selectCountryCodeIndex runs. In that case a phone value is sent with no
     * prefix.
     */
    private var countryCode = ""


    /**
     * Registered timers are the ones that stopAllCountdownTimer cancels and finishes.
     */
    fun addCountdownTimer(timer: CountDownTimer) {
        startedTimerList.add(timer)
    }

    fun removeCountdownTimer(timer: CountDownTimer) {
        startedTimerList.remove(timer)
    }

    /**
     * Each timer is cancelled and its onFinish runs directly; the list is not cleared here, so entries
     * stay until removeCountdownTimer drops them. The loop runs over a copy, so an onFinish that
     * calls removeCountdownTimer at once is safe.
     */
    fun stopAllCountdownTimer() {
        for (startedTimer in ArrayList(startedTimerList)) {
            startedTimer.cancel()
            startedTimer.onFinish()
        }
    }

    /**
     * An index outside the list gives "", which clears any earlier choice. For example, "(886)"
     * becomes "886".
     */
    fun selectCountryCodeIndex(index : Int) {
        var result = countryCodeList.getOrNull(index) ?: ""

        if (result.contains("(")) {
            result = result.replace("(","")
        }

        if (result.contains(")")) {
            result = result.replace(")","")
        }

        countryCode = result
    }

    fun fetchProfileFieldInfo(): LiveData<Result<ProfileFieldCategory>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val response = repository.doInfoPage()
            // A successful response whose fieldList is null goes to the error branch, so the lists
            // keep their previous contents.
            if (response.isSuccessful && response.body()?.data?.fieldList != null) {
                // Both lists are cleared before being refilled, so a repeated fetch does not
                // duplicate entries.
                fieldList.clear()
                fieldList.addAll(response.body()!!.data!!.fieldList!!)
                countryCodeList.clear()
                // If countryCodeList is null, the list stays empty after the clear.
                response.body()!!.data!!.countryCodeList?.forEach { countryCodeList.add("($it)") }
                emit(Result.Success(response.body()!!.data))
            } else {
                val errorBody = response.getErrorResponse()
                emit(Result.Error(errorBody?.message ?: "",
                    exAction = errorBody?.exAction,
                    exActionData = errorBody?.exActionData))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    fun fetchPlayerInfo(): LiveData<Result<PlayerInfo>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val response = repository.postPlayerInfo()
            if (response.isSuccessful && response.body() != null) {
                // HTTP success with null data is reported as an Error built from the body's own
                // message and exAction. The other branch reads the error response instead.
                if (response.body()!!.data == null) {
                    emit(Result.Error(response.body()?.message ?: "",
                        exAction = response.body()?.exAction,
                        exActionData = response.body()?.exActionData))
                } else {
                    // The player info is stored in the data manager before Success is emitted.
                    dataManager.setPlayerInfo(response.body()!!.data!!)
                    emit(Result.Success(response.body()!!.data))
                }
            } else {
                val errorBody = response.getErrorResponse()
                emit(Result.Error(errorBody?.message ?: "",
                    exAction = errorBody?.exAction,
                    exActionData = errorBody?.exActionData))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }


    fun getMailVerificationCode(mailText: String): LiveData<Result<GetVerificationCodeInfo>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        val apiParamMap = mutableMapOf<String, String>()
        apiParamMap["verifyData"] = mailText
        apiParamMap["verifyProc"] = VerificationProtocol.EDIT_INFO.value
        try {
            // Serialising the map happens inside the try block, so a failure here is emitted as
            // APIException.
            val dataParam = apiParamMap.toRequestBody()

            val response = repository.getMailVerificationCode(dataParam)
            if (response.isSuccessful && response.body() != null) {
                // Success only needs a non-null body, so the emitted data may itself be null.
                emit(Result.Success(response.body()!!.data))
            } else {
                val errorBody = response.getErrorResponse()
                emit(Result.Error(errorBody?.message ?: "",
                    exAction = errorBody?.exAction,
                    exActionData = errorBody?.exActionData))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    fun getPhoneVerificationCode(phoneText: String): LiveData<Result<GetVerificationCodeInfo>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        // Both parentheses are stripped, so "(886)912345678" becomes "886912345678".
        var result = phoneText

        if (result.contains("(")) {
            result = result.replace("(","")
        }

        if (result.contains(")")) {
            result = result.replace(")","")
        }

        val apiParamMap = mutableMapOf<String, String>()
        apiParamMap["verifyData"] = result
        apiParamMap["verifyProc"] = VerificationProtocol.EDIT_INFO.value
        try {
            val dataParam = apiParamMap.toRequestBody()

            val response = repository.getPhoneVerificationCode(dataParam)
            if (response.isSuccessful && response.body() != null) {
                emit(Result.Success(response.body()!!.data))
            } else {
                val errorBody = response.getErrorResponse()
                emit(Result.Error(errorBody?.message ?: "",
                    exAction = errorBody?.exAction,
                    exActionData = errorBody?.exActionData))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    fun modifyProfile(): LiveData<Result<String>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        val apiParamMap = mutableMapOf<String, String>()
        // Fields with a null key are skipped. A later field or sub-item with the same key
        // overwrites an earlier value in the map.
        fieldList.forEach {
            when(it.type) {
                FieldType.DATE -> {
                    // The source pattern is chosen by the separator: "1990-05-20" is read as
                    // yyyy-MM-dd and "05/20/1990" as MM/dd/yyyy. Both are output in the pattern
                    // with a literal 'Z'.
                    val reformatFromDate =
                        if (it.inputValue.contains("-")) "yyyy-MM-dd" else "MM/dd/yyyy"

                    it.key?.let { key ->
                        apiParamMap[key] = DateHelper.getInstance().format(
                            reformatFromDate,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            it.inputValue
                        )
                    }
                }
                else -> {
                    // Only the phone field gets the country code prepended. For example,
                    // countryCode "886" and input "912345678" send "886912345678".
                    if (it.key == FieldKey.PHONE.keyName) {
                        it.key?.let { key ->
                            apiParamMap[key] = "$countryCode${it.inputValue}"
                        }
                    } else {
                        it.key?.let { key ->
                            apiParamMap[key] = it.inputValue
                        }
                    }
                }
            }

            // Sub-item values go into the same flat map under their own keys, next to their parent
            // field's value.
            it.subItems?.let { subItems ->
                subItems.forEach { subItem ->
                    subItem.key?.let { key ->
                        apiParamMap[key] = subItem.getInputValue()
                    }
                }
            }
        }
        // The parameter map is built before the try block, so an exception thrown while reading
        // the fields is not turned into APIException.
        try {
            val dataParam = apiParamMap.toRequestBody()

            val response = repository.doModify(dataParam)
            if (response.isSuccessful && response.body() != null) {
                // Success carries the body's message, not its data.
                emit(Result.Success(response.body()!!.message))
            } else {
                val errorBody = response.getErrorResponse()
                emit(Result.Error(errorBody?.message ?: "",
                    exAction = errorBody?.exAction,
                    exActionData = errorBody?.exActionData))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }
}
