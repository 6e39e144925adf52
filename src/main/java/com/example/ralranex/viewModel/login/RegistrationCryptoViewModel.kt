/*
 * ViewModel for the crypto step of registration. It reads and writes crypto form values through
 * the injected RegistrationManager, which holds the registration state shared across steps, and it
 * calls HttpApi for network work. Each network method returns a LiveData that runs on the IO
 * dispatcher and emits Loading, then one Success, Error or APIException. Fetching accounts refills
 * cryptoAccountList through the property setter, and checkCryptoData records its outcome in the
 * manager. Login sets the global AUTHORIZATION_TOKEN, saves the returned session and clears the
 * registration data; any failure after the token is set resets it to empty.
 */
package com.example.ralranex.viewModel.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.login.LoginFieldCategory
import com.example.ralranex.dataObject.login.LoginResponse
import com.example.ralranex.dataObject.login.RegistrationStep
import com.example.ralranex.encodeToString
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorMessage
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.AUTHORIZATION_TOKEN
import com.example.ralranex.tools.RegistrationManager
import com.example.ralranex.tools.SharedPreferencesTool
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody.Companion.toRequestBody

class RegistrationCryptoViewModel @Inject constructor(
    private val repository: HttpApi,
    private val registrationManager: RegistrationManager,
) : ViewModel() {
    var fieldCategory: LoginFieldCategory? = null
    /**
     * The setter rebuilds cryptoAccountList on every assignment; assigning null leaves that list
     * empty.
     */
    var financialAccountList: ArrayList<FinancialAccount>? = null
        set(list) {
            field = list
            pickCryptoAccountOut()
        }
    /**
     * Cleared and refilled in place by pickCryptoAccountOut, never replaced with a new instance.
     */
    val cryptoAccountList = arrayListOf<FinancialAccount>()

    fun isCryptoDataChecked(): Boolean {
        return registrationManager.isCryptoDataChecked
    }

    /**
     * Read from the account-info step's stored inputs on each access, not cached here.
     */
    val fullName: String?
        get() {
            val key = FieldKey.FULL_NAME.keyName
            return registrationManager.getAccountInfoTextInputValue(key)
        }
    val bankDataAccountName: String?
        get() {
            val key = FieldKey.ACCOUNT_NAME.keyName
            return registrationManager.getBankTextInputValue(key)
        }

    /**
     * Clearing first prevents duplicates on reassignment. For example, three accounts with one
     * whose bindingType is CRYPTO leave a one-element list.
     */
    private fun pickCryptoAccountOut() {
        cryptoAccountList.clear()
        financialAccountList?.forEach { account ->
            if (account.bindingType == FinancialType.CRYPTO) {
                cryptoAccountList.add(account)
            }
        }
    }

    fun setTextInputValue(fieldKey: String, inputValue: String) {
        registrationManager.setCryptoTextInputValue(fieldKey, inputValue)
    }

    fun getInputtedValue(fieldKey: String): String? {
        return registrationManager.getCryptoTextInputValue(fieldKey)
    }

    fun selectCryptoSpinnerIndex(index: Int) {
        registrationManager.selectedCryptoSpinnerIndex = index
    }

    fun getSelectedCryptoSpinnerIndex(): Int {
        return registrationManager.selectedCryptoSpinnerIndex
    }

    /**
     * The manager decides validity from its stored crypto inputs; this method only delegates.
     */
    fun checkSignUpButtonEnable(): Boolean {
        return registrationManager.checkCryptoDataValid()
    }

    /**
     * Always NONE: no further registration step follows from here.
     */
    fun getNextStep(): RegistrationStep {
        return RegistrationStep.NONE
    }

    fun fetchFinancialAccountList() = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val response = repository.fetchFinancialAccountList()

            if (response.isSuccessful && response.body() != null) {
                // Assigning through the property also triggers the crypto filtering, and wrapping
                // the data in ArrayList gives the property its own list. Null data leaves the
                // previous list untouched.
                response.body()?.data?.also { financialAccountList = ArrayList(it) }
                emit(Result.Success(response.body()?.data))
            } else {
                // An empty error message becomes null, so observers get null rather than an empty
                // string.
                emit(Result.Error(response.getErrorMessage().ifEmpty { null }))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    fun checkCryptoData() = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            // The manager's current crypto input map is sent as the request body.
            val body = registrationManager.cryptoInputValueMap.toRequestBody()
            val response = repository.doRegisterCheckBindCrypto(body)
            if (response.isSuccessful && response.body() != null) {
                // The flag becomes true only for a successful response with a body and false on
                // every other outcome, exceptions included, so it reflects the latest attempt.
                registrationManager.setCryptoDataChecked(true)
                emit(Result.Success(response.body()?.data))
            } else {
                registrationManager.setCryptoDataChecked(false)
                emit(Result.Error(response.getErrorMessage().ifEmpty { null }))
            }
        } catch (e: Exception) {
            registrationManager.setCryptoDataChecked(false)
            emit(Result.APIException(e))
        }
    }

    fun register() = liveData(Dispatchers.IO) {
        emit(Result.Loading())

        val registrationDataJsonObj = registrationManager.getRegistrationDataJsonObj()
        // Missing registration data ends the stream with a null-message Error, and no request is
        // made.
        if (registrationDataJsonObj == null) {
            emit(Result.Error(null))
            return@liveData
        }

        try {
            val jsonString = registrationDataJsonObj.toString()
            val body = jsonString.toRequestBody()
            val response = repository.doRegister(body)
            if (response.isSuccessful && response.body() != null) {
                emit(Result.Success(response.body()?.data))
            } else {
                emit(Result.Error(response.getErrorMessage().ifEmpty { null }))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    fun login(context: Context) = liveData(Dispatchers.IO) {
        emit(Result.Loading())

        // Credentials come from the manager's stored login data; a null encoding stops before any
        // request.
        val token = registrationManager.getLoginDataString().encodeToString()
        if (token == null) {
            emit(Result.Error(null))
            return@liveData
        }
        // Set globally before doLogin; every failure branch below resets it to empty.
        AUTHORIZATION_TOKEN = token

        try {
            val response = repository.doLogin()
            when (response.code()) {
                // A 200 response that is unsuccessful or has no body reports the HTTP status
                // message.
                200 -> if (response.isSuccessful && response.body() != null) {
                    val loginResponse = response.body()?.data
                    if (loginResponse != null) {
                        // The session values are saved first, then the manager's registration data
                        // is cleared before Success is emitted.
                        SharedPreferencesTool.saveTokenSP(context, loginResponse.token)
                        SharedPreferencesTool.saveAccountSP(context, loginResponse.account)
                        SharedPreferencesTool.saveFullNameSP(context, loginResponse.fullName)
                        registrationManager.clearAllData()
                        emit(Result.Success(loginResponse))
                    } else {
                        AUTHORIZATION_TOKEN = ""
                        emit(Result.Error(null))
                    }
                } else {
                    AUTHORIZATION_TOKEN = ""
                    emit(Result.Error(response.message()))
                }

                // For 500 and 900 the error body is parsed so exAction and exActionData reach the
                // observer; a missing parsed body gives an empty message and null actions.
                500, 900 -> {
                    val errorResponse: BaseResponse<Any>? = response.getErrorResponse()
                    AUTHORIZATION_TOKEN = ""
                    emit(
                        Result.Error(
                            message = errorResponse?.message ?: "",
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
