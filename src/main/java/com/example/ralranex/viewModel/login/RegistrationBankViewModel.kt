/*
 * Drives the bank step of registration: it loads the bank list and the user's financial accounts,
 * keeps bank inputs in the shared RegistrationManager, checks them with the server, then registers
 * and logs in. Screen state flows through three LiveData fields, while checkBankData, register and
 * login each return a new liveData that emits Loading and then Success, Error or APIException.
 * fetchEssentialData fills bankList and financialAccountList, and assigning financialAccountList
 * pre-fills the binding account type. login puts the encoded login data into the global
 * AUTHORIZATION_TOKEN before calling doLogin and empties it again on each failure after that
 * point.
 */
package com.example.ralranex.viewModel.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.example.ralranex.encodeToString
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.financialAccount.Bank
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.login.LoginFieldCategory
import com.example.ralranex.dataObject.login.RegistrationStep
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorMessage
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.AUTHORIZATION_TOKEN
import com.example.ralranex.tools.EnvConfigManager
import com.example.ralranex.tools.RegistrationManager
import com.example.ralranex.tools.SharedPreferencesTool
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import okhttp3.RequestBody.Companion.toRequestBody

class RegistrationBankViewModel @Inject constructor(
    private val repository: HttpApi,
    private val registrationManager: RegistrationManager,
    private val envConfigManager: EnvConfigManager,
) : ViewModel() {

    var fieldCategory: LoginFieldCategory? = null

    /**
     * The setter runs pickBankAccountOut on every assignment; assigning null leaves the stored
     * binding type as it was, because the loop has nothing to visit.
     */
    var financialAccountList: ArrayList<FinancialAccount>? = null
        set(value) {
            field = value
            pickBankAccountOut()
        }
    /**
     * Both fetch paths clear and refill this list in place, and getBankList returns this same
     * instance, so a list obtained earlier shows later reloads.
     */
    internal val bankList = ArrayList<Bank>()

    val loadingLiveData = MutableLiveData(false)
    /**
     * Posted true once loading finishes without an exception; in the parallel path this happens
     * even when one response was an error.
     */
    val essentialDataLiveData = MutableLiveData(false)
    /**
     * Receives server error messages, HTTP status messages when data is null, or exception
     * messages, so it can also receive null.
     */
    val errorMessageLiveData = MutableLiveData<String?>()

    /**
     * Falls back to an empty string when there is no env config or no display section.
     */
    fun getBranchDescription(): String =
        envConfigManager.envConfig?.display?.branchDescription ?: ""

    // Pre-fills the binding account type with the first bank-type financial account
    private fun pickBankAccountOut() {
        financialAccountList?.forEach {
            // The return leaves the whole function, not just the lambda, so only the first BANK
            // account is used; for a list such as [CARD id 3, BANK id 7, BANK id 9] the stored
            // value is "7".
            if (it.bindingType == FinancialType.BANK){
                registrationManager.setBankTextInputValue(FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName, it.id.toString())
                return
            }
        }
    }

    fun isBankDataChecked() = registrationManager.isBankDataChecked

    fun getFullName() = registrationManager.getAccountInfoTextInputValue(FieldKey.FULL_NAME.keyName)

    fun setTextInputValue(fieldKey: String, inputValue: String) {
        registrationManager.setBankTextInputValue(fieldKey, inputValue)
    }

    fun getInputtedValue(fieldKey: String) = registrationManager.getBankTextInputValue(fieldKey)

    fun selectBankSpinnerIndex(index: Int) {
        registrationManager.selectedBankSpinnerIndex = index
    }

    fun getSelectedBankSpinnerIndex() = registrationManager.selectedBankSpinnerIndex

    fun getBankList(): ArrayList<Bank> = bankList

    fun checkSignUpButtonEnable() = registrationManager.checkBankDataValid()

    /**
     * Three cases: accounts and banks both present signals ready at once; accounts present but no
     * banks fetches only the bank list; no accounts fetches both lists in parallel.
     */
    fun fetchEssentialData() {
        loadingLiveData.value = true

        if (financialAccountList != null) {
            if (bankList.isEmpty()) {
                fetchBankList()
            } else {
                // Uses value instead of postValue, so this method must be called on the main
                // thread, which LiveData requires for setValue.
                essentialDataLiveData.value = true
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // Under supervisorScope a failed async does not cancel the scope; its exception
                // comes out at await, and the catch below handles it, skipping the rest of the
                // processing.
                supervisorScope {
                    try {
                        val deferredBankList = async { repository.doBank() }
                        val deferredFinancialAccountList =
                            async { repository.fetchFinancialAccountList() }

                        val bankListResponse = deferredBankList.await()
                        val financialAccountListResponse = deferredFinancialAccountList.await()


                        // A successful response whose data is null reports the HTTP status message
                        // rather than an error body.
                        if (bankListResponse.isSuccessful && bankListResponse.body() != null) {
                            val bankListData = bankListResponse.body()!!.data
                            bankListData?.let {
                                bankList.clear()
                                bankList.addAll(it)
                            } ?: errorMessageLiveData.postValue(bankListResponse.message())
                        } else {
                            val errMsg = bankListResponse.getErrorMessage()
                            errorMessageLiveData.postValue(errMsg)
                        }

                        if (financialAccountListResponse.isSuccessful && financialAccountListResponse.body() != null) {
                            val financialAccountListData = financialAccountListResponse.body()!!.data
                            financialAccountListData?.let {
                                // Assigning through the property runs the setter, so the first
                                // bank account is pre-selected as soon as the list arrives.
                                financialAccountList = ArrayList(it)
                            } ?: errorMessageLiveData.postValue(financialAccountListResponse.message())
                        } else {
                            val errMsg = financialAccountListResponse.getErrorMessage()
                            errorMessageLiveData.postValue(errMsg)
                        }
                        // Reached even when either request returned an error, so the screen gets
                        // both an error message and the ready signal.
                        essentialDataLiveData.postValue(true)
                    } catch (e: Exception) {
                        errorMessageLiveData.postValue(e.message)
                    }
                }
            }
        }
    }

    /**
     * Unlike the parallel path, this posts the ready signal only when the bank data is non-null.
     */
    private fun fetchBankList() = viewModelScope.launch(Dispatchers.IO) {
        try {
            val response = repository.doBank()

            if (response.isSuccessful && response.body() != null) {
                val data = response.body()!!.data
                data?.let {
                    bankList.clear()
                    bankList.addAll(it)
                    essentialDataLiveData.postValue(true)
                } ?: errorMessageLiveData.postValue(response.message())
            } else {
                val errMsg = response.getErrorMessage()
                errorMessageLiveData.postValue(errMsg)
            }
        } catch (e: Exception) {
            errorMessageLiveData.postValue(e.message)
        }
    }


    /**
     * Sends the whole bank input map and records the outcome in RegistrationManager: true only on
     * a successful response with a body, false on an error response or an exception.
     */
    fun checkBankData() = liveData(Dispatchers.IO) {
        emit(Result.Loading())

        try {
            val jsonObj = registrationManager.bankInputValueMap
            val requestBody = jsonObj.toRequestBody()
            val response = repository.doRegisterCheckBindBank(requestBody)

            if (response.isSuccessful && response.body() != null) {
                registrationManager.setBankDataChecked(true)
                emit(Result.Success(response.body()!!.data))
            } else {
                registrationManager.setBankDataChecked(false)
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
            registrationManager.setBankDataChecked(false)
            emit(Result.APIException(e))
        }
    }

    /**
     * Always NONE, whatever state this ViewModel is in.
     */
    val nextStep: RegistrationStep get() = RegistrationStep.NONE

    fun register() = liveData(Dispatchers.IO) {
        emit(Result.Loading())

        val requestBodyObj = registrationManager.getRegistrationDataJsonObj()
        // When the manager cannot build the registration JSON, Error(null) is emitted and no
        // request is sent.
        if (requestBodyObj == null) {
            emit(Result.Error(null))
            return@liveData
        }

        try {
            val requestBody =
                requestBodyObj.toString().toRequestBody()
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

    fun login(context: Context) = liveData(Dispatchers.IO) {
        emit(Result.Loading())

        val loginDataString = registrationManager.getLoginDataString()
        // A null encoding ends with Error(null) before the global token is touched.
        val authorizationToken = loginDataString.encodeToString()

        if (authorizationToken == null){
            emit(Result.Error(null))
            return@liveData
        }
        // Set before the request; each failure branch below sets it back to an empty string, so no
        // failed login leaves these credentials in place.
        AUTHORIZATION_TOKEN = authorizationToken

        try {
            val response = repository.doLogin()

            // A 200 response with data saves the token, account and full name; 500 and 900 read
            // the server error body; any other code reports only the HTTP status message.
            when (response.code()) {
                200 -> {
                    // With code 200 isSuccessful is true, so the else branch here is taken only
                    // when the body is null.
                    if (response.isSuccessful && response.body() != null) {
                        response.body()!!.data?.let {
                            SharedPreferencesTool.saveTokenSP(context, it.token)
                            SharedPreferencesTool.saveAccountSP(context, it.account)
                            SharedPreferencesTool.saveFullNameSP(context, it.fullName)
                            // Registration inputs are cleared only after the session data has been
                            // saved, so a failed login keeps them for another attempt.
                            registrationManager.clearAllData()
                            emit(Result.Success(it))
                        } ?: run {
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
            // Network or parsing exceptions also empty the token before being passed on as
            // APIException.
            AUTHORIZATION_TOKEN = ""
            emit(Result.APIException(e))
        }
    }

}
