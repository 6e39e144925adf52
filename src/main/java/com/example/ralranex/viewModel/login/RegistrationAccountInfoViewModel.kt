/*
 * Backs the account-info step of registration, where users enter their account details and verify
 * an email or phone. The screen registers its TextInput views per LoginField, plus its radio
 * groups and grouped inputs. The view model then decides whether sign-up may proceed and resets or
 * locks those views. It pushes typed values into the shared RegistrationManager, and the network
 * calls later read that data to build request bodies for verification codes, a registration
 * pre-check, registration and login. Each network call returns a LiveData on Dispatchers.IO that
 * emits Loading and then exactly one Success, Error or APIException.
 */
package com.example.ralranex.viewModel.login

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.encodeToString
import com.example.ralranex.component.RadioButton
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.GetVerificationCodeInfo
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.VerificationProtocol
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.login.LoginFieldCategory
import com.example.ralranex.dataObject.login.LoginResponse
import com.example.ralranex.dataObject.login.RegistrationStep
import com.example.ralranex.dataObject.login.field.LoginField
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorMessage
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.AUTHORIZATION_TOKEN
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.tools.RegistrationManager
import com.example.ralranex.tools.SharedPreferencesTool
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody.Companion.toRequestBody

class RegistrationAccountInfoViewModel @Inject constructor(
    private val repository: HttpApi,
    private val registrationManager: RegistrationManager
) : ViewModel() {
    /**
     * Keyed by LoginField, so adding the same field again replaces its view; read by the
     * enablement check, reset, lock and the phone prefix lookup.
     */
    private val fieldTextInputMap = mutableMapOf<LoginField, TextInput>()
    /**
     * Keyed by radio button id; this class only stores and exposes it.
     */
    private val groupTextInputMap = mutableMapOf<Int, TextInput>()
    /**
     * Groups whose custom RadioButton children are enabled or disabled together by
     * clearAllTextInputValue and lockAllTextInput.
     */
    private val radioGroupList = arrayListOf<RadioGroup>()
    /**
     * Timers the caller registers after starting them and removes when they end.
     */
    private val startedTimerList = arrayListOf<CountDownTimer>()
    var policyPrivacyChecked: Boolean = false
    /**
     * Only lockAllTextInput sets this, and nothing here sets it back to false.
     */
    var allTextInputLocked: Boolean = false
    var fieldCategory: LoginFieldCategory? = null

    fun addTextInput(field: LoginField, textInput: TextInput) {
        fieldTextInputMap[field] = textInput
    }

    fun addGroupTextInput(radioButtonId: Int, textInput: TextInput) {
        groupTextInputMap[radioButtonId] = textInput
    }

    fun getGroupTextInputMap(): Map<Int, TextInput> = groupTextInputMap

    fun addRadioGroup(group: RadioGroup) {
        radioGroupList += group
    }

    /**
     * Fails at once if the policy box is unchecked, then checks only visible views. Each required
     * field needs a non-empty value and no error message, and each of its non-button sub-items
     * needs the same. For example, a required field "abc" with no error but an empty text sub-item
     * yields false.
     */
    fun checkSignUpButtonEnabled(): Boolean {
        if(!policyPrivacyChecked) return false
        fieldTextInputMap.forEach { (field, textInput) ->
            if(textInput.visibility == View.VISIBLE){
                // Skips just this optional field and moves on to the next entry.
                if(field.required.not()) return@forEach
                if(field.inputValue.isEmpty() || !field.errorMessage.isNullOrEmpty())
                    // forEach is inline, so this return leaves checkSignUpButtonEnabled itself
                    // with false.
                    return false
                else if(field.subItems != null) {
                    field.subItems.forEach { radioButtonGroupSubItem ->
                        if(!radioButtonGroupSubItem.isButton)
                            if(radioButtonGroupSubItem.getInputValue().isEmpty() || !radioButtonGroupSubItem.errorMessage.isNullOrEmpty())
                                return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Undoes what the user entered: every view is reset, radio buttons are enabled again and the
     * stored registration data is cleared.
     */
    fun clearAllTextInputValue(){
        fieldTextInputMap.forEach { (_, textInput) ->
            textInput.reset()
        }
        radioGroupList.forEach { radioGroup ->
            for (i in 0..radioGroup.childCount) {
                val view = radioGroup.getChildAt(i)
                // Only the project's own RadioButton component is touched; other child views keep
                // their state.
                if(view is com.example.ralranex.component.RadioButton)
                    view.isEnabled = true
            }
        }
        // Later reads, such as the verification request bodies, then see no values until the user
        // types again.
        registrationManager.clearAllData()
    }

    /**
     * Counterpart of clearAllTextInputValue that freezes the views but keeps the data stored in
     * RegistrationManager.
     */
    fun lockAllTextInput() {
        allTextInputLocked = true
        fieldTextInputMap.forEach { (_, textInput) ->
            textInput.lock()
        }
        radioGroupList.forEach { radioGroup ->
            for (i in 0..radioGroup.childCount) {
                val view = radioGroup.getChildAt(i)
                if(view is com.example.ralranex.component.RadioButton)
                    view.isEnabled = false
            }
        }
    }

    fun setTextInputValue(fieldKey: String, inputValue: String) {
        // Empty values skip the conversions below, so an empty phone is stored as empty rather
        // than as a bare country code. For example, prefix text "(+1)" and input "5551234" are
        // stored as "+15551234".
        if(fieldKey == FieldKey.PHONE.keyName && inputValue.isNotEmpty()){
            // Phone number is stored with the selected country code prefix
            registrationManager.setAccountInfoTextInputValue(fieldKey, "${getPhoneCountryCode()}${inputValue}")
        } else if(fieldKey == FieldKey.BIRTHDAY.keyName && inputValue.isNotEmpty()){
            // birthday should be yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
            registrationManager.setAccountInfoTextInputValue(fieldKey, DateHelper.getInstance().format("MM/dd/yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", inputValue))
        } else {
            // Every other key is stored exactly as typed.
            registrationManager.setAccountInfoTextInputValue(fieldKey, inputValue)
        }
    }

    fun addCountdownTimer(timer: CountDownTimer){
        startedTimerList += timer
    }

    fun removeCountdownTimer(timer: CountDownTimer){
        startedTimerList.remove(timer)
    }

    /**
     * Each started timer is cancelled and then has onFinish called directly. The list is not cleared here.
     */
    fun stopAllCountdownTimer(){
        // Iterates a copy, so a timer's onFinish may call removeCountdownTimer without disturbing
        // this loop.
        startedTimerList.toList().forEach {
            it.cancel()
            // cancel stops the timer from calling onFinish by itself, so it is called here to run
            // its finish logic right away.
            it.onFinish()
        }
    }

    /**
     * Compares the stored values, so when neither password has been stored both sides are null and
     * this reads true.
     */
    val isConfirmPasswordCorrect: Boolean get() = registrationManager.getAccountInfoTextInputValue(FieldKey.PASSWORD.keyName) == registrationManager.getAccountInfoTextInputValue(FieldKey.CONFIRM_PASSWORD.keyName)

    /**
     * Becomes true once checkRegisterData gets a successful response.
     */
    val isAccountInfoDataChecked get() = registrationManager.isAccountInfoDataChecked

    /**
     * Always NONE, whatever the entered data is.
     */
    val nextStep: RegistrationStep get() = RegistrationStep.NONE

    /**
     * Finds the view registered for the PHONE key and strips the parentheses from its prefix
     * spinner text, so "(+86)" gives "+86". Returns an empty string when no phone field is
     * registered.
     */
    private fun getPhoneCountryCode(): String {
        var phoneCountryCode = ""
        fieldTextInputMap.forEach { (field, textInput) ->
            if(field.key == FieldKey.PHONE.keyName){
                var phoneCountryCodeText = textInput.getPrefixSpinnerSelectedText()
                if (phoneCountryCodeText.contains("(")) {
                    phoneCountryCodeText = phoneCountryCodeText.replace("(", "")
                }
                if (phoneCountryCodeText.contains(")")) {
                    phoneCountryCodeText = phoneCountryCodeText.replace(")", "")
                }
                phoneCountryCode = phoneCountryCodeText
                // Non-local return out of getPhoneCountryCode at the first matching field.
                return phoneCountryCode
            }
        }
        return phoneCountryCode
    }

// Network
    val mailVerificationCode: LiveData<Result<GetVerificationCodeInfo>> get() = liveData(Dispatchers.IO) {
        // As a getter, every access builds a new LiveData, and each one sends its own request once
        // observed. Missing account or mail values are sent as empty strings.
        emit(Result.Loading())
        val httpBodyParamsMap = mutableMapOf<String, String>()
        httpBodyParamsMap["account"] = registrationManager.getAccountInfoTextInputValue(FieldKey.ACCOUNT.keyName) ?: ""
        httpBodyParamsMap["verifyData"] = registrationManager.getAccountInfoTextInputValue(FieldKey.MAIL.keyName) ?: ""
        httpBodyParamsMap["verifyProc"] = VerificationProtocol.REGISTER.value
        try {
            val requestBody = httpBodyParamsMap.toRequestBody()
            val response = repository.getMailVerificationCode(requestBody)
            // Success needs both a successful status and a non-null body. Anything else is
            // reported from the parsed error response, with an empty message when none is
            // available.
            if (response.isSuccessful && response.body() != null) {
                emit(Result.Success(response.body()!!.data))
            } else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        } catch (e: Exception) {
            // Failures while building or sending the request are wrapped rather than thrown to the
            // observer.
            emit(Result.APIException(e))
        }
    }

    /**
     * Same flow as mailVerificationCode, but with the stored phone value, which already carries
     * the country code added by setTextInputValue.
     */
    val phoneVerificationCode: LiveData<Result<GetVerificationCodeInfo>> get() = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        val httpBodyParamsMap = mutableMapOf<String, String>()
        httpBodyParamsMap["account"] = registrationManager.getAccountInfoTextInputValue(FieldKey.ACCOUNT.keyName) ?: ""
        httpBodyParamsMap["verifyData"] = registrationManager.getAccountInfoTextInputValue(FieldKey.PHONE.keyName) ?: ""
        httpBodyParamsMap["verifyProc"] = VerificationProtocol.REGISTER.value
        try {
            val requestBody = httpBodyParamsMap.toRequestBody()
            val response = repository.getPhoneVerificationCode(requestBody)
            if (response.isSuccessful && response.body() != null) {
                emit(Result.Success(response.body()!!.data))
            } else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        errorResponse?.message ?: "",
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
     * Sends the whole JSON object built by RegistrationManager. When that object is null, it emits
     * Error(null) without making a request.
     */
    fun register(): LiveData<Result<Any>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        val registrationDataJsonObj = registrationManager.getRegistrationDataJsonObj()
        if(registrationDataJsonObj == null){
            emit(Result.Error(null))
        } else {
            try {
                // A null media type means the body carries no Content-Type of its own.
                val requestBody = registrationDataJsonObj.toString().toRequestBody(null)
                val response = repository.doRegister(requestBody)
                if (response.isSuccessful && response.body() != null) {
                    emit(Result.Success(response.body()!!.data))
                } else {
                    val errorResponse = response.getErrorResponse()
                    emit(
                        Result.Error(
                            errorResponse?.message ?: "",
                            exAction = errorResponse?.exAction,
                            exActionData = errorResponse?.exActionData
                        )
                    )
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }

    }

    /**
     * Encodes the login data string from RegistrationManager and stores it in the global
     * AUTHORIZATION_TOKEN before calling doLogin, which takes no arguments here. If encoding
     * yields null, it emits Error(null) and leaves the token untouched.
     */
    fun login(context: Context): LiveData<Result<LoginResponse>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        val dataString = registrationManager.getLoginDataString()
        val encodedString = dataString.encodeToString()
        if (encodedString == null) {
            emit(Result.Error(null))
        } else {
            AUTHORIZATION_TOKEN = encodedString
            try {
                val response = repository.doLogin()
                // 200 is the only success path. 500 and 900 are read as error bodies, and any
                // other code reports only the HTTP status message.
                when(response.code()) {
                    200 -> {
                        if (response.isSuccessful && response.body() != null) {
                            val loginResponse = response.body()!!.data
                            if (loginResponse != null) {
                                // On success, the token, account and full name go to
                                // SharedPreferences and the registration data is cleared.
                                // AUTHORIZATION_TOKEN keeps the encoded string.
                                SharedPreferencesTool.saveTokenSP(context, loginResponse.token)
                                SharedPreferencesTool.saveAccountSP(context, loginResponse.account)
                                SharedPreferencesTool.saveFullNameSP(context, loginResponse.fullName)
                                registrationManager.clearAllData()
                                emit(Result.Success(loginResponse))
                            } else {
                                // Each failure path clears the global token so a failed login does
                                // not leave encoded credentials in place.
                                AUTHORIZATION_TOKEN = ""
                                emit(Result.Error(null))
                            }
                        } else {
                            AUTHORIZATION_TOKEN = ""
                            val errorResponse = response.getErrorResponse()
                            emit(
                                Result.Error(
                                    errorResponse?.message ?: "",
                                    exAction = errorResponse?.exAction,
                                    exActionData = errorResponse?.exActionData
                                )
                            )
                        }
                    }
                    500, 900 -> {
                        val errorResponse = response.getErrorResponse()
                        AUTHORIZATION_TOKEN = ""
                        emit(
                            Result.Error(
                                errorResponse?.message ?: "",
                                exAction = errorResponse?.exAction,
                                exActionData = errorResponse?.exActionData
                            )
                        )
                    }
                    else -> {
                        AUTHORIZATION_TOKEN = ""
                        emit(Result.Error(response.message()))
                    }
                }
            } catch (e: Exception) {
                AUTHORIZATION_TOKEN = ""
                emit(Result.APIException(e))
            }
        }
    }

    /**
     * Posts the current account-info map for a server-side check. On success the flag is set
     * before emitting, so observers reading isAccountInfoDataChecked already see true. An empty
     * error message is turned into null.
     */
    fun checkRegisterData(): LiveData<Result<Any>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val requestBody = registrationManager.accountInfoInputValueMap.toRequestBody()
            val response = repository.doRegisterCheck(requestBody)
            if (response.isSuccessful && response.body() != null) {
                registrationManager.isAccountInfoDataChecked = true
                emit(Result.Success(response.body()!!.data))
            } else {
                val errorMessage = response.getErrorMessage()
                emit(Result.Error(errorMessage.ifEmpty { null }))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }
}
