/*
 * Drives the forgot-password screen: it loads the field layout from the server, regroups tabbed
 * fields, records what the user types, requests mail or phone verification codes and submits the
 * reset. The UI registers each field's TextInput through addTextInput, then feeds values through
 * setTextInputValue. The phone value depends on that registration, because its country code is
 * read from the registered input's prefix spinner. Each network call returns a LiveData that runs
 * on the IO dispatcher and emits Loading first, then Success, Error or APIException.
 */
package com.example.ralranex.viewModel.login

import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.VerificationProtocol
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.login.LoginFieldCategory
import com.example.ralranex.dataObject.login.field.LoginField
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.tools.EnvConfigManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ForgetPasswordViewModel
@Inject
constructor(
    private val repository: HttpApi,
    private val envConfigManager: EnvConfigManager,
) : ViewModel() {
    // Links each field to its on-screen input. phoneCountryCode reads the prefix spinner from it,
    // and checkSubmitButtonEnabled reads visibility from it.
    private val fieldTextInputMap = mutableMapOf<LoginField, TextInput>()
    // Keyed by field key name and holding values in the form they are sent; the whole map becomes
    // the submit body.
    private val fieldInputValueMap = mutableMapOf<String, String>()
    // Timers the screen has started, so that stopAllCountdownTimer can reach all of them.
    private val startedTimerList = mutableListOf<CountDownTimer>()

    // Null when the env config or its display section is absent.
    val logoImageUrl: String? get() {
        return envConfigManager.envConfig?.display?.mobileLogoImageUrl
    }

    // A response that is unsuccessful or has a null body becomes an Error whose message falls back
    // to an empty string.
    fun fetchForgetPasswordPageV2() =
        liveData(Dispatchers.IO) {
            emit(Result.Loading())
            try {
                val response = repository.postEnvInfoForgetPwdPageV2()
                if (response.isSuccessful && response.body() != null) {
                    // Regrouping runs before the emit, so observers receive the already nested
                    // list, which the call alters in place.
                    organizeGroupFields(response.body()!!.data)
                    emit(Result.Success(response.body()!!.data))
                } else {
                    val errorResponse = response.getErrorResponse()
                    emit(
                        Result.Error(
                            errorResponse?.message ?: "",
                            exAction = errorResponse?.exAction,
                            exActionData = errorResponse?.exActionData,
                        ),
                    )
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }

    // Fields that belong to an already listed field's tab group are nested into that field's group list.
    private fun organizeGroupFields(fieldCategoryList: List<LoginFieldCategory>?) {
        // Each category gets its own map. mutableMapOf keeps insertion order, so grouped fields
        // come out in the order they first appeared.
        fieldCategoryList?.forEach {
            val groupLoginFieldList = mutableMapOf<String, LoginField>()
            // Codes are wrapped in parentheses, for example 44 becomes "(44)"; phoneCountryCode
            // strips them again later.
            it.fieldList?.forEach { loginField ->
                it.countryCodeList?.forEach { code ->
                    loginField.countryCodeList.add("($code)")
                }
                // Sub items copy the parent's codes, which already include the ones added just
                // above.
                loginField.subItems?.forEach { subItem ->
                    subItem.countryCodeList.addAll(loginField.countryCodeList)
                }

                // Example: A has no tabs, B has tabGroupList ["A"] and C has ["X"]. A is stored
                // under "A", and B is appended to A's groupFieldList and dropped from the top
                // level. C matches no stored key, so it is stored under its own key.
                if (loginField.tabGroupList.isNotEmpty()) {
                    var isInTab = false
                    loginField.tabGroupList.forEach { tabGroup ->
                        if (groupLoginFieldList.contains(tabGroup)) {
                            groupLoginFieldList[tabGroup]!!.groupFieldList.add(loginField)
                            isInTab = true
                        }
                    }
                    if (isInTab) {
                        // This skips only the current field, like continue; the category loop goes
                        // on.
                        return@forEach
                    }
                } else {
                    // A field without tabs overwrites any earlier entry with the same key.
                    groupLoginFieldList[loginField.key] = loginField
                    return@forEach
                }

                // A tabbed field that matched no group keeps the first entry stored under its key.
                if (!groupLoginFieldList.contains(loginField.key)) {
                    groupLoginFieldList[loginField.key] = loginField
                }
            }
            // The cast needs the list to be an ArrayList at runtime, otherwise it throws
            // ClassCastException. Refilling in place makes the response object carry the grouped
            // result.
            val fieldList = it.fieldList as ArrayList<LoginField>
            fieldList.clear()
            fieldList.addAll(groupLoginFieldList.values.toList())
        }
    }

    fun addTextInput(
        field: LoginField,
        textInput: TextInput,
    ) {
        fieldTextInputMap[field] = textInput
    }

    fun setTextInputValue(
        fieldKey: String,
        inputValue: String,
    ) {
        // Example: with spinner text "(44)" and input "7700", the stored value is "447700". An
        // empty phone or birthday is stored as empty, with no code or conversion.
        if (fieldKey == FieldKey.PHONE.keyName && inputValue.isNotEmpty()) {
            fieldInputValueMap[fieldKey] = phoneCountryCode() + inputValue
        } else if (fieldKey == FieldKey.BIRTHDAY.keyName && inputValue.isNotEmpty()) {
            // The birthday is converted by DateHelper between the two patterns given, before it is
            // stored for submission.
            fieldInputValueMap[fieldKey] =
                DateHelper.getInstance().format("MM/dd/yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", inputValue)
        } else {
            fieldInputValueMap[fieldKey] = inputValue
        }
    }

    // Returns true when neither key has been set, since null equals null.
    fun isConfirmPasswordCorrect(): Boolean {
        return fieldInputValueMap[FieldKey.NEW_PASSWORD.keyName] == fieldInputValueMap[FieldKey.CONFIRM_NEW_PASSWORD.keyName]
    }

    // Returns an empty string if no phone field is registered, so the phone value then goes out
    // with no prefix.
    private fun phoneCountryCode(): String {
        for ((field, textInput) in fieldTextInputMap) {
            if (field.key == FieldKey.PHONE.keyName) {
                return textInput.getPrefixSpinnerSelectedText().replace("(", "").replace(")", "")
            }
        }
        return ""
    }

    fun addCountdownTimer(timer: CountDownTimer) {
        startedTimerList.add(timer)
    }

    fun removeCountdownTimer(timer: CountDownTimer) {
        startedTimerList.remove(timer)
    }

    fun stopAllCountdownTimer() {
        startedTimerList.toList().forEach {
            // Runs each timer's finish callback, which takes the timer off the list; so a copy is walked.
            it.onFinish()
        }
    }

    // A key that was never set is sent as an empty string.
    private fun getFieldValue(fieldKey: String): String {
        return fieldInputValueMap[fieldKey] ?: ""
    }

    // The body is built when the liveData block starts, which happens once the LiveData gets an
    // active observer, so it uses the values held at that moment.
    fun getMailVerificationCode() =
        liveData(Dispatchers.IO) {
            emit(Result.Loading())
            val body = mutableMapOf<String, String>()
            body["account"] = getFieldValue(FieldKey.ACCOUNT.keyName)
            body["verifyData"] = getFieldValue(FieldKey.MAIL.keyName)
            body["verifyProc"] = VerificationProtocol.FORGET_PASSWORD.value
            try {
                val response = repository.getMailVerificationCode(body.toRequestBody())
                if (response.isSuccessful && response.body() != null) {
                    emit(Result.Success(response.body()!!.data))
                } else {
                    val errorResponse = response.getErrorResponse()
                    emit(
                        Result.Error(
                            errorResponse?.message ?: "",
                            exAction = errorResponse?.exAction,
                            exActionData = errorResponse?.exActionData,
                        ),
                    )
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }

    // The phone value here already carries the country code that setTextInputValue added.
    fun getPhoneVerificationCode() =
        liveData(Dispatchers.IO) {
            emit(Result.Loading())
            val body = mutableMapOf<String, String>()
            body["account"] = getFieldValue(FieldKey.ACCOUNT.keyName)
            body["verifyData"] = getFieldValue(FieldKey.PHONE.keyName)
            body["verifyProc"] = VerificationProtocol.FORGET_PASSWORD.value
            try {
                val response = repository.getPhoneVerificationCode(body.toRequestBody())
                if (response.isSuccessful && response.body() != null) {
                    emit(Result.Success(response.body()!!.data))
                } else {
                    val errorResponse = response.getErrorResponse()
                    emit(
                        Result.Error(
                            errorResponse?.message ?: "",
                            exAction = errorResponse?.exAction,
                            exActionData = errorResponse?.exActionData,
                        ),
                    )
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }

    // Only visible, required fields are checked, using the LoginField's own inputValue and
    // errorMessage rather than fieldInputValueMap. With no registered inputs the result is true.
    fun checkSubmitButtonEnabled(): Boolean {
        for ((field, textInput) in fieldTextInputMap.entries) {
            if (textInput.visibility != View.VISIBLE) {
                continue
            }
            if (!field.required) {
                continue
            }
            if (field.inputValue.isEmpty()) {
                return false
            }
            if (!field.errorMessage.isNullOrEmpty()) {
                return false
            }

            // Sub items that are buttons are skipped. Any other sub item with an empty value or an
            // error keeps the button disabled.
            field.subItems?.forEach {
                if (!it.isButton) {
                    if (it.getInputValue().isEmpty()) {
                        return false
                    }
                    if (!it.errorMessage.isNullOrEmpty()) {
                        return false
                    }
                }
            }
        }
        return true
    }

    fun submitForgetPassword() =
        liveData(Dispatchers.IO) {
            emit(Result.Loading())
            try {
                // Every key ever set is sent, including the confirm-password entry if the user has
                // entered one.
                val response = repository.doForgetPassword(fieldInputValueMap.toRequestBody())
                if (response.isSuccessful && response.body() != null) {
                    emit(Result.Success(response.body()!!.data))
                } else {
                    val errorResponse = response.getErrorResponse()
                    emit(
                        Result.Error(
                            errorResponse?.message ?: "",
                            exAction = errorResponse?.exAction,
                            exActionData = errorResponse?.exActionData,
                        ),
                    )
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }
}
