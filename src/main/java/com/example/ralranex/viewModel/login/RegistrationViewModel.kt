/*
 * Holds the state behind the registration screen: it keeps the view's TextInput widgets keyed by
 * field, passes each entered value to the injected RegistrationManager, and sends that manager's
 * collected data to HttpApi for verification codes, per-type account checks, registration and
 * login. Bank, crypto and e-wallet inputs each follow the same path: set the value, mark that
 * section as being modified, then recompute the optional-binding lock. A server check of that type
 * then sets the manager's checked flag, which checkSignUpButtonEnabled reads. getOptionalFlagText
 * must run after setFieldCategory, because it is the only place that stores the optional minimum
 * and maximum counts that the lock and the sign-up check compare against. The network methods
 * return LiveData built with the liveData builder on Dispatchers.IO; each emits Loading first,
 * then Success, Error or APIException.
 */
package com.example.ralranex.viewModel.login

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.example.ralranex.R
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.GetVerificationCodeInfo
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.SettingSwitch
import com.example.ralranex.dataObject.VerificationProtocol
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.financialAccount.Bank
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.login.BindingAccountCheckResponse
import com.example.ralranex.dataObject.login.LoginFieldCategory
import com.example.ralranex.dataObject.login.LoginResponse
import com.example.ralranex.dataObject.login.field.LoginField
import com.example.ralranex.encodeToString
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getBodyErrorResponse
import com.example.ralranex.http.getErrorMessage
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.AUTHORIZATION_TOKEN
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.tools.EnvConfigManager
import com.example.ralranex.tools.RegistrationManager
import com.example.ralranex.tools.SharedPreferencesTool
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Constructor-injected; repository and registrationManager are internal, so other code in the same
 * module can reach them, not only this class.
 */
class RegistrationViewModel @Inject constructor(
    internal val repository: HttpApi,
    internal val registrationManager: RegistrationManager,
    private val envConfigManager: EnvConfigManager
) : ViewModel() {

    //當前註冊需要的欄位列表
    internal var fieldCategory: LoginFieldCategory? = null
    //隱私權條款是否勾選
    var policyPrivacyChecked = false
    //非必要綁定帳戶的最大帳戶數量
    private var optionalBindingAccountMaxCount = 0
    //非必要綁定帳戶的最小帳戶數量
    private var optionalBindingAccountMinCount = 0

    //key:LoginField value:TextInput
    private val fieldTextInputMap = LinkedHashMap<LoginField, TextInput>()
    //key:LoginField.key value:TextInput
    private val fieldKeyTextInputMap = LinkedHashMap<String, TextInput>()
    //所有啟動計時器的內容
    private val startedTimerList = ArrayList<CountDownTimer>()
    //所有用戶點選修改的帳戶列表
    val editedOptionalBindingAccountList = ArrayList<FinancialType>()

    /**
     * Backing state for fetchEssentialData; it is internal rather than private, so code in the
     * same module can post to it, while observers get the read-only view from
     * fetchEssentialDataState.
     */
    internal val _fetchEssentialDataState = MutableLiveData<Result<Any>>()
    fun fetchEssentialDataState(): LiveData<Result<Any>> = _fetchEssentialDataState

    //當前修改的帳戶分類
    var currentModifyingSection: FinancialType? = null
        /**
         * From outside it can be written only through setCurrentModifySection; the per-type set
         * and select methods store their own type, and setTextInputValue clears it to null.
         */
        private set
    //其他非必要綁定帳戶視圖是否需要鎖定與否
    val shouldLockOtherOptionalBindingViewLiveData = MutableLiveData(false)
    //帳戶分類的選項 spinner 是否有資料被點擊
    val bindingAccountSpinnerDataChangedLiveData = MutableLiveData(false)
    //中繼通行密鑰值
    private var cfToken: String = ""

    /**
     * Getter Turnstile site key of CF service, return "" if not exist.
     */
    fun getTurnstileSiteKey(): String {
        // An empty key means the Turnstile check is off; checkSignUpButtonEnabled demands cfToken
        // only when this key is non-empty.
        return envConfigManager.envConfig?.system?.turnstileSiteKey ?: ""
    }

    /**
     * Getter bank branch description, return "" if not exist.
     */
    fun getBranchDescription(): String {
        return envConfigManager.envConfig?.display?.branchDescription ?: ""
    }

    /**
     * Check need show bank branch field
     */
    fun shouldBankBranchNameFieldShow(): Boolean {
        // Any value other than SettingSwitch.OPEN, including a missing config, hides the branch
        // field; the same result is passed on to registrationManager.shouldBankDataCheck.
        return envConfigManager.envConfig?.system?.bankBranchField == SettingSwitch.OPEN
    }

    /**
     * Getter optional flag text include binding number.
     */
    fun getOptionalFlagText(context: Context): String {
        // Stays empty when fieldCategory is null; the string resource then gets an empty count,
        // and the stored limits keep their last values.
        var bindingNumberText = ""
        fieldCategory?.let {
            // Slots left after the required types, e.g. bindingMaxCount 3 with 1 required type
            // gives 2.
            val maxNumber = it.bindingMaxCount -
                    (it.requiredBindingList?.size ?: 0)
            val currentNumber = it.optionalBindingList?.size ?: 0
            // Capped by how many optional types exist: 3 optional types with maxNumber 2 gives 2,
            // while 1 optional type gives 1.
            val feasibleNumber = if (currentNumber < maxNumber) currentNumber else maxNumber
            // The rest of the class relies on this side effect, because these two counts are set
            // only here. Until this method runs, the maximum is 0, so
            // checkOptionalBindingAccountLimit turns the lock on, and the sign-up check uses a
            // minimum of 0.
            optionalBindingAccountMinCount = it.optionalMinBindingCount
            optionalBindingAccountMaxCount = feasibleNumber
            checkOptionalBindingAccountLimit()
            // Prints a single number when the range collapses: min 2 with feasible 2 gives "2",
            // while min 1 with feasible 2 gives "1~2".
            bindingNumberText = if (feasibleNumber == it.optionalMinBindingCount) "$feasibleNumber"
            else "${it.optionalMinBindingCount}~$feasibleNumber"
        }
        return context.getString(R.string.register_link_n_account_below, bindingNumberText)
    }

    fun getFieldCategory(): LoginFieldCategory? {
        return fieldCategory
    }

    fun setFieldCategory(category: LoginFieldCategory) {
        this.fieldCategory = category
    }

    /**
     * Getter bank list
     */
    fun getBankList(): ArrayList<Bank> {
        return registrationManager.bankList
    }


    /**
     * Getter crypto account list
     */
    fun getCryptoAccountList(): ArrayList<FinancialAccount> {
        return registrationManager.cryptoAccountList
    }

    /**
     * Getter e wallet account list
     */
    fun getEWalletAccountList(): ArrayList<FinancialAccount> {
        return registrationManager.eWalletAccountList
    }

    /**
     * Registers a top-level field in both maps; only fieldTextInputMap is walked by
     * checkSignUpButtonEnabled and getPhoneCountryCode, and a repeated key replaces the earlier
     * input in the key map.
     */
    fun addTextInput(field: LoginField, textInput: TextInput) {
        fieldTextInputMap[field] = textInput
        fieldKeyTextInputMap[field.key] = textInput
    }

    /**
     * Sub-item inputs go only into the key map, so getTextInput can find them; the sign-up check
     * reaches them through their parent field's subItems instead.
     */
    fun addSubItemTextInput(fieldKey: String, textInput: TextInput) {
        fieldKeyTextInputMap[fieldKey] = textInput
    }

    fun getTextInput(fieldKey: String): TextInput? {
        return fieldKeyTextInputMap[fieldKey]
    }

    /**
     * Check is bank data checked
     */
    fun isBankDataChecked(): Boolean {
        return registrationManager.isBankDataChecked
    }

    /**
     * Check is crypto data checked
     */
    fun isCryptoDataChecked(): Boolean {
        return registrationManager.isCryptoDataChecked
    }

    /**
     * Check is e wallet data checked
     */
    fun isEWalletDataChecked(): Boolean {
        return registrationManager.isEWalletDataChecked
    }

    /**
     * Kept here for the sign-up button check and also handed to the manager.
     */
    fun setCFToken(token: String) {
        this.cfToken = token
        registrationManager.setCFToken(token)
    }

    /**
     * Check need enabled the sign up button
     */
    fun checkSignUpButtonEnabled(): Boolean {
        //隱私權條款未勾選
        if (!policyPrivacyChecked) return false
        //有啟用機器人驗證功能但未取回token
        if (getTurnstileSiteKey().isNotEmpty() && cfToken.isEmpty()) return false
        //其他必要綁定Group是否綁定
        fieldCategory?.requiredBindingList?.forEach {
            // Every required type must have passed its server check; the first unchecked one
            // disables the button.
            when (it) {
                FinancialType.BANK -> {
                    if (!registrationManager.isBankDataChecked) return false
                }

                FinancialType.CRYPTO -> {
                    if (!registrationManager.isCryptoDataChecked) return false
                }

                FinancialType.E_WALLET -> {
                    if (!registrationManager.isEWalletDataChecked) return false
                }

                else -> {}
            }
        }
        //是否有綁定其他非必要綁定的帳戶並達到最小數量之上
        var optionalBindingNumber = 0
        // Optional types count only once checked, e.g. optional bank and crypto with only bank
        // checked gives 1, which fails a minimum of 2.
        fieldCategory?.optionalBindingList?.forEach {
            when (it) {
                FinancialType.BANK -> {
                    if (registrationManager.isBankDataChecked) optionalBindingNumber += 1
                }

                FinancialType.CRYPTO -> {
                    if (registrationManager.isCryptoDataChecked) optionalBindingNumber += 1
                }

                FinancialType.E_WALLET -> {
                    if (registrationManager.isEWalletDataChecked) optionalBindingNumber += 1
                }

                else -> {}
            }
        }
        if (optionalBindingNumber < optionalBindingAccountMinCount) return false
        //註冊輸入欄位是否皆有輸入資料且沒有提示文字
        for (it in fieldTextInputMap) {
            // Hidden inputs and non-required fields are skipped, so hiding a required field
            // removes it from the check.
            if (it.value.visibility != View.VISIBLE) continue
            //非必填欄位不需檢查
            if (!it.key.required) continue
            // A field counts as done only when it is non-empty and has no error message; both are
            // read from the LoginField, not from the TextInput.
            if (it.key.inputValue.isEmpty() || !it.key.errorMessage.isNullOrEmpty())
                return false
            // Button sub-items carry no value and are ignored; every other sub-item of a visible
            // required field must also be filled and free of errors.
            it.key.subItems?.forEach { item ->
                if (!item.isButton) {
                    if (item.getInputValue().isEmpty() || !item.errorMessage.isNullOrEmpty())
                        return false
                }
            }
        }
        return true
    }

    /**
     * Get phone number country code
     */
    private fun getPhoneCountryCode(): String {
        var countryCode = ""
        // Uses the first field whose key is the phone key; with no such field the code stays
        // empty, and the phone number is stored without a prefix.
        for (item in fieldTextInputMap.entries) {
            val field = item.key
            val input = item.value
            if (field.key == FieldKey.PHONE.keyName) {
                countryCode = input.getPrefixSpinnerSelectedText()
                // Strips brackets from the spinner text, e.g. "(+1)" becomes "+1", so it can be
                // prefixed directly to the number.
                countryCode = if (countryCode.contains("("))
                    countryCode.replace("(", "")
                else countryCode
                countryCode = if (countryCode.contains(")"))
                    countryCode.replace(")", "")
                else countryCode
                break
            }
        }
        return countryCode
    }

    /**
     * Set register text input value
     */
    fun setTextInputValue(fieldKey: String, inputValue: String) {
        // Editing an account-info field leaves any financial section, so no account type is marked
        // as being modified.
        currentModifyingSection = null
        // Empty phone and birthday values skip the prefix and date handling and are stored as
        // given by the last branch.
        if (fieldKey == FieldKey.PHONE.keyName && inputValue.isNotEmpty()) {
            registrationManager.setAccountInfoTextInputValue(
                fieldKey,
                getPhoneCountryCode() + inputValue
            )
        } else if (fieldKey == FieldKey.BIRTHDAY.keyName && inputValue.isNotEmpty()) {
            // The entered date passes through DateHelper with the MM/dd/yyyy and ISO timestamp
            // patterns before storage, so the manager keeps the reformatted text rather than the
            // typed text.
            registrationManager.setAccountInfoTextInputValue(
                fieldKey, DateHelper.getInstance().format(
                    "MM/dd/yyyy",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", inputValue
                )
            )
        } else {
            registrationManager.setAccountInfoTextInputValue(fieldKey, inputValue)
        }
    }

    /**
     * Set current modified section
     */
    fun setCurrentModifySection(financialType: FinancialType?) {
        currentModifyingSection = financialType
    }

    /**
     * Get mail verification code
     */
    fun getMailVerificationCode(): LiveData<Result<GetVerificationCodeInfo>> = liveData(Dispatchers.IO) {
        // Runs when the returned LiveData gets an active observer; each call returns a new
        // LiveData and sends a new request.
        emit(Result.Loading())
        //獲取送審資料 account 欄位的值
        val accountValue =
            registrationManager.getAccountInfoTextInputValue(FieldKey.ACCOUNT.keyName)
        //獲取送審資料 mail 欄位的值
        val mailValue =
            registrationManager.getAccountInfoTextInputValue(FieldKey.MAIL.keyName)
        val params = mutableMapOf<String, String>()
        // Missing account or mail values are sent as empty strings rather than stopping the
        // request.
        params["account"] = accountValue ?: ""
        params["verifyData"] = mailValue ?: ""
        params["verifyProc"] = VerificationProtocol.REGISTER.value
        try {
            val response = repository.getMailVerificationCode(params.toRequestBody())
            // Success needs both a successful status and a non-null body; the data inside the body
            // may still be null.
            if (response.isSuccessful && response.body() != null) {
                val data = response.body()!!.data
                emit(Result.Success(data))
            } else {
                val error = response.getErrorMessage()
                // An empty error message becomes null, so observers can tell a failure that has no
                // message apart.
                emit(Result.Error(if (error.isEmpty()) null else error))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Get phone verification code
     */
    fun getPhoneVerificationCode(): LiveData<Result<GetVerificationCodeInfo>> = liveData(Dispatchers.IO) {
        // Same flow as getMailVerificationCode, but it sends the stored phone value, which
        // setTextInputValue has already prefixed with the country code.
        emit(Result.Loading())
        //獲取送審資料 account 欄位的值
        val accountValue =
            registrationManager.getAccountInfoTextInputValue(FieldKey.ACCOUNT.keyName)
        //獲取送審資料 phone 欄位的值
        val phoneValue =
            registrationManager.getAccountInfoTextInputValue(FieldKey.PHONE.keyName)
        val params = mutableMapOf<String, String>()
        params["account"] = accountValue ?: ""
        params["verifyData"] = phoneValue ?: ""
        params["verifyProc"] = VerificationProtocol.REGISTER.value
        try {
            val response = repository.getPhoneVerificationCode(params.toRequestBody())
            if (response.isSuccessful && response.body() != null) {
                val data = response.body()!!.data
                emit(Result.Success(data))
            } else {
                val error = response.getErrorMessage()
                emit(Result.Error(if (error.isEmpty()) null else error))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Add countdown timer record
     */
    fun addCountdownTimer(timer: CountDownTimer) {
        // Timers are only recorded here; the list holds each started timer until
        // removeCountdownTimer drops it.
        this.startedTimerList.add(timer)
    }

    /**
     * Remove countdown timer record
     */
    fun removeCountdownTimer(timer: CountDownTimer) {
        this.startedTimerList.remove(timer)
    }

    /**
     * Fetch essential data.
     */
    fun fetchEssentialData() {
        // Loading is posted with value on the calling thread before the background work starts, so
        // this must be called from the main thread.
        _fetchEssentialDataState.value = Result.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            // supervisorScope keeps a failing child coroutine from cancelling its siblings, and
            // the outer launch on viewModelScope is cancelled when the view model is cleared.
            supervisorScope {
                fetchEssentialData(this@RegistrationViewModel)
            }
        }
    }

    /**
     * Set financial account list.
     */
    internal fun setFinancialAccountList(list: List<FinancialAccount>) {
        // Both lists are rebuilt from scratch, so calling this again does not duplicate entries;
        // the bank list is not touched here.
        registrationManager.cryptoAccountList.clear()
        registrationManager.eWalletAccountList.clear()
        // A bank account stores its id as the binding account type id input, crypto and e-wallet
        // accounts are appended to their lists, and any other binding type is dropped.
        list.forEach { account ->
            when (account.bindingType) {
                FinancialType.BANK -> {
                    registrationManager.setBankTextInputValue(
                        FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName, account.id.toString()
                    )
                }

                FinancialType.CRYPTO -> {
                    registrationManager.cryptoAccountList.add(account)
                }

                FinancialType.E_WALLET -> {
                    registrationManager.eWalletAccountList.add(account)
                }

                else -> {}
            }
        }
    }

    /**
     * Set bank input value
     */
    fun setBankTextInputValue(fieldKey: String, inputValue: String) {
        currentModifyingSection = FinancialType.BANK
        // Only optional types are recorded as edited, and each type at most once, so editing a
        // required bank never uses up an optional slot.
        if (!editedOptionalBindingAccountList.contains(FinancialType.BANK) &&
            fieldCategory?.optionalBindingList?.contains(FinancialType.BANK) == true
        ) editedOptionalBindingAccountList.add(FinancialType.BANK)
        // Recomputed before the value is stored; e.g. with a maximum of 2, editing optional bank
        // and then crypto makes the list size 2 and turns the lock on.
        checkOptionalBindingAccountLimit()
        registrationManager.setBankTextInputValue(fieldKey, inputValue)
    }

    /**
     * Change selected position data of bank array.
     */
    fun selectBankSpinnerIndex(index: Int) {
        currentModifyingSection = FinancialType.BANK
        // index must lie within getBankList(), otherwise the ArrayList lookup throws
        // IndexOutOfBoundsException.
        registrationManager.selectedBankSpinnerIndex = index
        registrationManager.setBankTextInputValue(
            FieldKey.BANK_ID.keyName, getBankList()[index].id.toString()
        )
        // Posts true on each selection; nothing in this class resets it to false.
        bindingAccountSpinnerDataChangedLiveData.value = true
    }

    /**
     * Stop editing bank and update the optional binding limit.
     */
    fun stopEditingBank() {
        // Frees the bank's optional slot so the lock can turn off, e.g. the list size dropping
        // from 2 to 1 under a maximum of 2.
        if (editedOptionalBindingAccountList.contains(FinancialType.BANK))
            editedOptionalBindingAccountList.remove(FinancialType.BANK)
        checkOptionalBindingAccountLimit()
    }

    /**
     * Set crypto input value
     */
    fun setCryptoTextInputValue(fieldKey: String, inputValue: String) {
        currentModifyingSection = FinancialType.CRYPTO
        if (!editedOptionalBindingAccountList.contains(FinancialType.CRYPTO) &&
            fieldCategory?.optionalBindingList?.contains(FinancialType.CRYPTO) == true
        ) editedOptionalBindingAccountList.add(FinancialType.CRYPTO)
        checkOptionalBindingAccountLimit()
        registrationManager.setCryptoTextInputValue(fieldKey, inputValue)
    }

    /**
     * Change selected position data of crypto array.
     */
    fun selectCryptoSpinnerIndex(index: Int) {
        currentModifyingSection = FinancialType.CRYPTO
        registrationManager.selectedCryptoSpinnerIndex = index
        // Unlike the bank spinner, which stores a bank id, this stores the selected crypto entry's
        // id as the binding account type id.
        registrationManager.setCryptoTextInputValue(
            FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName,
            getCryptoAccountList()[index].id.toString()
        )
        bindingAccountSpinnerDataChangedLiveData.value = true
    }

    /**
     * Stop editing crypto and update the optional binding limit.
     */
    fun stopEditingCrypto() {
        if (editedOptionalBindingAccountList.contains(FinancialType.CRYPTO))
            editedOptionalBindingAccountList.remove(FinancialType.CRYPTO)
        checkOptionalBindingAccountLimit()
    }

    /**
     * Set e wallet input value
     */
    fun setEWalletTextInputValue(fieldKey: String, inputValue: String) {
        currentModifyingSection = FinancialType.E_WALLET
        if (!editedOptionalBindingAccountList.contains(FinancialType.E_WALLET) &&
            fieldCategory?.optionalBindingList?.contains(FinancialType.E_WALLET) == true
        ) editedOptionalBindingAccountList.add(FinancialType.E_WALLET)
        checkOptionalBindingAccountLimit()
        registrationManager.setEWalletTextInputValue(fieldKey, inputValue)
    }

    /**
     * Change selected position data of e wallet array.
     */
    fun selectEWalletSpinnerIndex(index: Int) {
        currentModifyingSection = FinancialType.E_WALLET
        registrationManager.selectedEWalletSpinnerIndex = index
        registrationManager.setEWalletTextInputValue(
            FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName,
            getEWalletAccountList()[index].id.toString()
        )
        bindingAccountSpinnerDataChangedLiveData.value = true
    }

    /**
     * Stop editing e wallet and update the optional binding limit.
     */
    fun stopEditingEWallet() {
        if (editedOptionalBindingAccountList.contains(FinancialType.E_WALLET))
            editedOptionalBindingAccountList.remove(FinancialType.E_WALLET)
        checkOptionalBindingAccountLimit()
    }

    /**
     * Check need bank data check.
     */
    fun shouldBankDataCheck(): Boolean {
        // Passes along the same switch that controls whether the branch field is shown.
        return registrationManager.shouldBankDataCheck(shouldBankBranchNameFieldShow())
    }

    /**
     * Set bank data checked status false.
     */
    fun setBankDataUnchecked() {
        registrationManager.setBankDataChecked(false)
    }

    /**
     * Check bank binding data.
     */
    fun checkBankBindingData(): LiveData<Result<Any>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            // Sends the manager's whole bank input map as the request body.
            val bankDataMap = registrationManager.bankInputValueMap
            val response = repository.doRegisterCheckBindBank(bankDataMap.toRequestBody())
            if (response.isSuccessful && response.body() != null) {
                // Only a successful response sets the flag that checkSignUpButtonEnabled reads;
                // each failure path below clears it, so an earlier pass does not survive a failed
                // recheck.
                registrationManager.setBankDataChecked(true)
                val data = response.body()!!.data
                emit(Result.Success(data))
            } else {
                setBankDataUnchecked()
                // A readable error body passes its message, per-account data and extra action to
                // the observer; an unreadable one yields an error with no message.
                val error = response.getBodyErrorResponse<List<BindingAccountCheckResponse>>()
                if (error == null) emit(Result.Error(null))
                else emit(
                    Result.Error(error.message, error.data, error.exAction, error.exActionData)
                )
            }
        } catch (e: Exception) {
            setBankDataUnchecked()
            emit(Result.APIException(e))
        }
    }

    /**
     * Check need crypto data check.
     */
    fun shouldCryptoDataCheck(): Boolean {
        return registrationManager.shouldCryptoDataCheck()
    }

    /**
     * Set crypto data checked status false.
     */
    fun setCryptoDataUnchecked() {
        registrationManager.setCryptoDataChecked(false)
    }

    /**
     * Check crypto binding data.
     */
    fun checkCryptoBindingData(): LiveData<Result<Any>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            // Same flow as the bank check, using the crypto input map and the crypto checked flag.
            val bankDataMap = registrationManager.cryptoInputValueMap
            val response = repository.doRegisterCheckBindCrypto(bankDataMap.toRequestBody())
            if (response.isSuccessful && response.body() != null) {
                registrationManager.setCryptoDataChecked(true)
                val data = response.body()!!.data
                emit(Result.Success(data))
            } else {
                setCryptoDataUnchecked()
                val error = response.getBodyErrorResponse<List<BindingAccountCheckResponse>>()
                if (error == null) emit(Result.Error(null))
                else emit(
                    Result.Error(error.message, error.data, error.exAction, error.exActionData)
                )
            }
        } catch (e: Exception) {
            setCryptoDataUnchecked()
            emit(Result.APIException(e))
        }
    }

    /**
     * Check need e wallet data check.
     */
    fun shouldEWalletDataCheck(): Boolean {
        return registrationManager.shouldEWalletDataCheck()
    }

    /**
     * Set e wallet data checked status false.
     */
    fun setEWalletDataUnchecked() {
        registrationManager.setEWalletDataChecked(false)
    }

    /**
     * Check e wallet binding data.
     */
    fun checkEWalletBindingData(): LiveData<Result<Any>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val bankDataMap = registrationManager.eWalletInputValueMap
            val response = repository.doRegisterCheckBindEWallet(bankDataMap.toRequestBody())
            if (response.isSuccessful && response.body() != null) {
                registrationManager.setEWalletDataChecked(true)
                val data = response.body()!!.data
                emit(Result.Success(data))
            } else {
                setEWalletDataUnchecked()
                val error = response.getBodyErrorResponse<List<BindingAccountCheckResponse>>()
                if (error == null) emit(Result.Error(null))
                else emit(
                    Result.Error(error.message, error.data, error.exAction, error.exActionData)
                )
            }
        } catch (e: Exception) {
            setEWalletDataUnchecked()
            emit(Result.APIException(e))
        }
    }

    /**
     * Check is optional binding account overrun.
     */
    private fun checkOptionalBindingAccountLimit() {
        // The lock is on when the edited optional types reach the feasible maximum, e.g. a maximum
        // of 1 with one edited type gives 1 <= 1, true. It posts with value, so callers must be on
        // the main thread.
        shouldLockOtherOptionalBindingViewLiveData.value =
            optionalBindingAccountMaxCount <= editedOptionalBindingAccountList.size
    }

    /**
     * Do registration
     */
    fun register(): LiveData<Result<Any>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        // A null JSON object from the manager ends in an error without any request being sent.
        val params = registrationManager.getRegistrationDataJsonObj()
        if (params == null) emit(Result.Error(null))
        else {
            try {
                // The JSON object is sent in its string form.
                val response = repository.doRegister(params.toString().toRequestBody())
                if (response.isSuccessful && response.body() != null) {
                    val data = response.body()!!.data
                    emit(Result.Success(data))
                } else {
                    val error = response.getBodyErrorResponse<List<BindingAccountCheckResponse>>()
                    if (error == null) emit(Result.Error(null))
                    else emit(
                        Result.Error(
                            error.message,
                            error.data,
                            error.exAction,
                            error.exActionData
                        )
                    )
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }
    }

    /**
     * Do login
     */
    fun login(context: Context): LiveData<Result<LoginResponse>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        // The login credentials come from the manager's stored data; a null encoding skips the
        // request and emits an error.
        val encodeToString = registrationManager.getLoginDataString().encodeToString()
        if (encodeToString != null) {
            // The encoded string goes into the shared AUTHORIZATION_TOKEN before doLogin, which
            // takes no arguments, and every failure path below resets it to empty.
            AUTHORIZATION_TOKEN = encodeToString
            try {
                val response = repository.doLogin()
                if (response.isSuccessful && response.body() != null) {
                    val data = response.body()!!.data
                    if (data != null) {
                        // Token, account and full name are saved only when the body carries data,
                        // and before the registration data is cleared.
                        SharedPreferencesTool.saveTokenSP(context, data.token)
                        SharedPreferencesTool.saveAccountSP(context, data.account)
                        SharedPreferencesTool.saveFullNameSP(context, data.fullName)
                        // Registration input is wiped only after a login that returned data;
                        // failed attempts keep it.
                        clearRegistrationManagerData()
                        emit(Result.Success(data))
                    } else {
                        AUTHORIZATION_TOKEN = ""
                        emit(Result.Error(null))
                    }
                } else {
                    AUTHORIZATION_TOKEN = ""
                    // Login errors are read with getErrorResponse and never pass data, unlike the
                    // check and register calls.
                    val error = response.getErrorResponse()
                    emit(
                        Result.Error(
                            error?.message, null, error?.exAction, error?.exActionData
                        )
                    )
                }
            } catch (e: Exception) {
                AUTHORIZATION_TOKEN = ""
                emit(Result.APIException(e))
            }
        } else emit(Result.Error(null))
    }

    /**
     * Clear all registration manager data
     */
    fun clearRegistrationManagerData() {
        // Clears only the manager's data; this view model's maps, flags, timers and field category
        // stay as they are.
        registrationManager.clearAllData()
    }
}
