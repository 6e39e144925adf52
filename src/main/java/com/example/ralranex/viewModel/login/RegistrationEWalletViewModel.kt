/*
 * ViewModel for the e-wallet step of sign-up. It filters e-wallet entries out of the fetched
 * financial accounts and passes form input, spinner choice and validity checks to
 * RegistrationManager. It runs three network flows (fetch accounts, register, login) as LiveData
 * on the IO dispatcher. Each flow emits Loading first, then exactly one Success, Error or
 * APIException. A successful login calls clearAllData on the manager, so register, which reads the
 * manager's data, has to run before it.
 */
package com.example.ralranex.viewModel.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.encodeToString
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.login.LoginResponse
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.tools.AUTHORIZATION_TOKEN
import com.example.ralranex.tools.RegistrationManager
import com.example.ralranex.tools.SharedPreferencesTool
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody.Companion.toRequestBody

class RegistrationEWalletViewModel @Inject constructor(
    private val repository: HttpApi,
    private val registrationManager: RegistrationManager,
) : ViewModel() {

    /**
     * Every assignment refilters eWalletAccountList through the setter. Assigning null leaves the
     * filtered list empty.
     */
    var financialAccountList: ArrayList<FinancialAccount>? = null
        set(value) {
            field = value
            pickEWalletAccountOut()
        }

    /**
     * Holds only accounts whose bindingType is E_WALLET. It is rebuilt in place rather than
     * replaced, so a caller holding a reference to this list sees each refresh.
     */
    val eWalletAccountList = ArrayList<FinancialAccount>()

    private fun pickEWalletAccountOut() {
        // Clearing first stops a second fetch from appending duplicates to the earlier results.
        eWalletAccountList.clear()
        financialAccountList?.forEach { financialAccount ->
            if (financialAccount.bindingType == FinancialType.E_WALLET) {
                eWalletAccountList.add(financialAccount)
            }
        }
    }

    fun setTextInputValue(fieldKey: String, inputValue: String) {
        registrationManager.setEWalletTextInputValue(fieldKey, inputValue)
    }
    
    fun getInputtedValue(fieldKey: String): String? {
        return registrationManager.getEWalletTextInputValue(fieldKey)
    }

    fun selectEWalletSpinnerIndex(index: Int) {
        registrationManager.selectedEWalletSpinnerIndex = index
    }

    fun getSelectedEWalletSpinnerIndex(): Int {
        return registrationManager.selectedEWalletSpinnerIndex
    }

    fun getFullName(): String? {
        return registrationManager.getAccountInfoTextInputValue(FieldKey.FULL_NAME.keyName)
    }

    fun getBankOrCryptoDataAccountName(): String? {
        // falls back to the crypto account name when the bank one is empty
        val bankTextInputValue = registrationManager.getBankTextInputValue(FieldKey.ACCOUNT_NAME.keyName)
        return if (bankTextInputValue.isNullOrEmpty()) {
            registrationManager.getCryptoTextInputValue(FieldKey.ACCOUNT_NAME.keyName)
        } else bankTextInputValue
    }

    /**
     * The sign-up button's enabled state depends only on the manager's e-wallet validation.
     */
    fun checkSignUpButtonEnable(): Boolean {
        return registrationManager.checkEWalletDataValid()
    }

    fun fetchFinancialAccountList(): LiveData<Result<List<FinancialAccount>>> {
        return liveData(Dispatchers.IO) {
            emit(Result.Loading())
            try {
                val response = repository.fetchFinancialAccountList()
                if (response.isSuccessful && response.body() != null) {
                    // Assigning the property runs the filtering setter. When data is null, the
                    // previous list and its e-wallet subset are kept unchanged.
                    response.body()!!.data?.let { financialAccountList = ArrayList(it) }
                    val financialAccountList = response.body()!!.data
                    // Success can carry null here when the body exists but its data field is
                    // absent.
                    emit(Result.Success(financialAccountList))
                } else {
                    val errorResponse = response.getErrorResponse()
                    // If no error response can be read, the message falls back to an empty string,
                    // so observers never get a null message on this path.
                    val message = errorResponse?.message ?: ""
                    emit(
                        Result.Error(
                            message = message,
                            exAction = errorResponse?.exAction,
                            exActionData = errorResponse?.exActionData,
                        )
                    )
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }
    }

    fun register(): LiveData<Result<Any>> {
        return liveData(Dispatchers.IO) {
            emit(Result.Loading())
            // If the manager cannot build the registration JSON, the flow emits Error(null) and
            // stops before any network call.
            val registrationDataJsonObj = registrationManager.getRegistrationDataJsonObj() ?: return@liveData emit(Result.Error(null))
            try {
                // The JSON is sent as a raw request body with no media type attached here.
                val response = repository.doRegister(registrationDataJsonObj.toString().toRequestBody())

                if (response.isSuccessful && response.body() != null) {
                    emit(Result.Success(response.body()!!.data))
                } else {
                    val errorResponse = response.getErrorResponse()
                    val message = errorResponse?.message ?: ""
                    emit(
                        Result.Error(
                            message = message,
                            exAction = errorResponse?.exAction,
                            exActionData = errorResponse?.exActionData,
                        )
                    )
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }
    }

    fun login(context: Context): LiveData<Result<LoginResponse>> {
        return liveData(Dispatchers.IO) {
            emit(Result.Loading())
            // If encoding the login data yields null, the flow emits Error(null) without changing
            // AUTHORIZATION_TOKEN or calling the server.
            val token = (registrationManager.getLoginDataString()).encodeToString() ?: return@liveData emit(Result.Error(null))
            // The global token is set before doLogin, which takes no arguments. Each failure path
            // below resets it to an empty string, so only a successful login leaves it set.
            AUTHORIZATION_TOKEN = token

            try {
                val response = repository.doLogin()
                // Branches on the raw status code: 200, then 500 or 900, then all other codes.
                when (response.code()) {
                    200 -> {
                        // Within the 200 branch, this check fails only when the body is null,
                        // which is reported with the HTTP status message.
                        if (response.isSuccessful && response.body() != null) {
                            val loginResponse = response.body()!!.data
                            loginResponse?.let {
                                // Token, account and full name are saved before the registration
                                // data is cleared. The cleanup happens only after the login data
                                // arrives.
                                SharedPreferencesTool.saveTokenSP(context, loginResponse.token)
                                SharedPreferencesTool.saveAccountSP(context, loginResponse.account)
                                SharedPreferencesTool.saveFullNameSP(context, loginResponse.fullName)
                                registrationManager.clearAllData()
                            } ?: kotlin.run {
                                AUTHORIZATION_TOKEN = ""
                                emit(Result.Error(null))
                                return@liveData
                            }

                            emit(Result.Success(loginResponse))
                        } else {
                            AUTHORIZATION_TOKEN = ""
                            emit(Result.Error(response.message()))
                        }
                    }

                    // Only 500 and 900 get the parsed error body with its exAction fields. Other
                    // codes carry just the HTTP status message.
                    500, 900 -> {
                        val errorResponse = response.getErrorResponse()
                        AUTHORIZATION_TOKEN = ""
                        val message = errorResponse?.message ?: ""
                        emit(
                            Result.Error(
                                message = message,
                                exAction = errorResponse?.exAction,
                                exActionData = errorResponse?.exActionData,
                            )
                        )
                    }

                    else -> {
                        AUTHORIZATION_TOKEN = ""
                        // Handle any other error codes or conditions
                        val message = response.message()
                        emit(Result.Error(message))
                    }
                }

            } catch (e: Exception) {
                // Exceptions, including network failures, also reset the token before emitting
                // APIException.
                AUTHORIZATION_TOKEN = ""
                emit(Result.APIException(e))
            }
        }
    }
}
