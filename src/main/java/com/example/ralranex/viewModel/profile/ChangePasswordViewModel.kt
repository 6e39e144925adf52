/*
 * Drives a change-password screen. It loads field definitions from the server into fieldList and
 * countryCodeList, recomputes whether the user's input is complete into inputDataCompleteLiveData,
 * and submits the field values. checkInputDataComplete and changePassword both read fieldList, so
 * they see fields only after a successful fetch. Each network call returns a LiveData that emits
 * Loading and then one Success, Error or APIException.
 */
package com.example.ralranex.viewModel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.changePassword.ChangePasswordFieldCategory
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.login.field.LoginField
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorMessage
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class ChangePasswordViewModel @Inject constructor(
    private val repository: HttpApi
) : ViewModel() {
    /**
     * Refilled only from the first element of the fetched data; each field's inputValue and
     * errorMessage are read later for validation and submission.
     */
    val fieldList: ArrayList<LoginField>
    val countryCodeList: ArrayList<String>
    /**
     * Starts false and is updated only by checkInputDataComplete.
     */
    val inputDataCompleteLiveData: MutableLiveData<Boolean>

    init {
        fieldList = ArrayList()
        countryCodeList = ArrayList()
        inputDataCompleteLiveData = MutableLiveData(false)
    }

    fun fetchChangePasswordFieldInfo(): LiveData<Result<List<ChangePasswordFieldCategory>>> = liveData(
        context = Dispatchers.IO,
    ) {
        emit(Result.Loading())

        try {
            val response = repository.doEnvInfoChangePwdPage()

            // Both checks guard the !! dereferences below; a successful response with an empty
            // data list takes the error branch.
            if (response.isSuccessful && response.body()?.data.isNullOrEmpty().not()) {
                fieldList.clear()
                // Only the first category's fields and country codes are kept, though Success
                // carries the whole list.
                response.body()!!.data!![0].fieldList?.let { fieldList.addAll(it) }

                countryCodeList.clear()
                response.body()!!.data!![0].countryCodeList?.let { countryCodeList.addAll(it) }

                emit(Result.Success(response.body()!!.data))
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
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Only required fields are checked. A required field fails if its input is empty or it has an
     * error message.
     */
    fun checkInputDataComplete() {
        var isInputDataComplete = true

        for (field in fieldList) {
            if (field.required) {
                if (field.inputValue == "") {
                    isInputDataComplete = false
                    break
                } else if (field.errorMessage.isNullOrEmpty().not()) {
                    isInputDataComplete = false
                    break
                }

                // Every sub-item of a required field must be filled, and under NEW_PASSWORD the
                // confirm sub-item must match the field's input, so "abc1" against "abc2" fails.
                field.subItems?.let {
                    for (subItem in it) {
                        if (subItem.getInputValue() == "") {
                            isInputDataComplete = false
                            break
                        }

                        if (subItem.key == FieldKey.CONFIRM_NEW_PASSWORD_FOR_CHANGING.keyName
                            && field.key == FieldKey.NEW_PASSWORD.keyName
                            && subItem.getInputValue() != field.inputValue
                        ) {
                            isInputDataComplete = false
                            break
                        }
                    }
                }

                // The inner break leaves only the sub-item loop, so this stops the outer loop too.
                if (!isInputDataComplete) {
                    break
                }
            }
        }

        // Uses value, so it must run on the main thread. An empty fieldList gives true.
        inputDataCompleteLiveData.value = isInputDataComplete
    }

    // API param
    private val apiParamMap: MutableMap<String, String> = LinkedHashMap()

    fun changePassword(): LiveData<Result<Any>> = liveData(
        context = Dispatchers.IO,
    ) {
        emit(Result.Loading())

        try {
            // Cleared on each call so keys from an earlier submit are not sent again.
            // LinkedHashMap keeps field order in the body.
            apiParamMap.clear()

            for (field in fieldList) {
                // Only top-level values are sent, not sub-item values, and a repeated key keeps
                // the last field's value.
                apiParamMap[field.key] = field.inputValue
            }

            val body = apiParamMap.toRequestBody()

            val response = repository.doChangePassword(body)

            if (response.isSuccessful) {
                emit(Result.Success(response.body()!!.data))
            } else {
                emit(Result.Error(
                    message = response.getErrorMessage().ifEmpty { null },
                ))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }
}
