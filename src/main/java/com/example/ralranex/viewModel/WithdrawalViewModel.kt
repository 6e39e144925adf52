/*
 * Backs the withdrawal screens. It holds the chosen withdrawal method or crypto currency, works
 * out the allowed amount range from that choice's limits and the player's withdrawable balance,
 * and tracks which bound financial account the withdrawal will use. Each network call goes through
 * HttpApi inside a liveData builder on Dispatchers.IO, which emits Loading and then a Success,
 * Error or APIException. Picking a method runs organizePlayerBindingAccountList, which sets the
 * binding type, display data and binding condition. addBankCard, deleteBankCard and
 * checkModifyingBankCardDataComplete later read these to decide which verification codes to send
 * or require. fetchUserBalance stores the balance in dataManager, and refreshDataAfterWithdrawing
 * then recomputes the limits from it.
 */
package com.example.ralranex.viewModel

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.example.ralranex.R
import com.example.ralranex.toDecimalWithAllAfterPoint
import com.example.ralranex.toDisplayString
import com.example.ralranex.toDoubleValue
import com.example.ralranex.multiply
import com.example.ralranex.dataObject.GetVerificationCodeInfo
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.SettingSwitch
import com.example.ralranex.dataObject.VerificationProtocol
import com.example.ralranex.dataObject.account.PlayerBalance
import com.example.ralranex.dataObject.envConfig.BindingCondition
import com.example.ralranex.dataObject.financialAccount.Bank
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.financialAccount.PlayerBindingAccount
import com.example.ralranex.dataObject.payment.BankCardModifyEvent
import com.example.ralranex.dataObject.payment.P2PTransferExchangeRate
import com.example.ralranex.dataObject.payment.withdrawal.SubBindingType
import com.example.ralranex.dataObject.payment.withdrawal.WithdrawalBindingType
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.AccountPageDataManager
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.tools.EnvConfigManager
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * repository carries every network call in this class. dataManager supplies the player info, the
 * balance and the binding rule used by canAddBankCard. envConfigManager is not kept; only its
 * envConfig is read once, below.
 */
class WithdrawalViewModel @Inject constructor(
    internal val repository: HttpApi,
    envConfigManager: EnvConfigManager,
    internal val dataManager: AccountPageDataManager
) : ViewModel() {
    /**
     * Field-injected after construction; it is read only by emitBalanceChanged (EmitBalanceChanged.kt).
     */
    @Inject
    lateinit var appEventBus: AppEventBus

    /**
     * The reference is taken once at construction. Every getter below falls back to a default when
     * envConfig or the nested section is null.
     */
    val envConfig = envConfigManager.envConfig

    /**
     * Read once at construction. getAccountName, getPhoneNumber and getMail return an empty string
     * when it is null.
     */
    private val playerInfo = dataManager.getPlayerInInfo()

    /**
     * The backing field is internal so that code in the same module can post results. UI code gets
     * only the read-only LiveData from the function below.
     */
    internal val _fetchEssentialDataState = MutableLiveData<Result<Any>>()
    fun fetchEssentialDataState(): LiveData<Result<Any>> = _fetchEssentialDataState

    /**
     * Set only through setCurrentWithdrawalMethod. withdraw emits Error(null) without calling the
     * API while it is null.
     */
    var currentWithdrawalMethod: WithdrawalBindingType? = null
        private set

    /**
     * Set by setCurrentCryptoCurrency. It supplies the crypto limits text, the cryptoCurrencyId
     * for fetchCryptoExchangeRate, and the fallback branch of refreshDataAfterWithdrawing.
     */
    private var currentCryptoCurrency: SubBindingType? = null

    val withdrawalMethodList = mutableListOf<WithdrawalBindingType>()
    /**
     * Replaced on the IO dispatcher by fetchBindingAccountList. organizePlayerBindingAccountList
     * searches it by binding account type id and counts its accounts.
     */
    internal val boundAccountList = mutableListOf<FinancialAccount>()

    /**
     * Holds the account group for the binding type currently selected, or null when there is no
     * type or no match. It is set directly from the main-thread setters and through postValue from
     * fetchBindingAccountList.
     */
    val currentBoundAccountLiveData = MutableLiveData<FinancialAccount>(null)

    /**
     * Remembered so that fetchBindingAccountList can rebuild currentBoundAccountLiveData for the
     * same type. addBankCard sends it as bindingAccountTypeId, or an empty string when it is null.
     */
    private var currentBindingAccountTypeId: Int? = null
    var bindingAccountType = FinancialType.BANK
        private set
    var bindingAccountDisplayName = ""
        private set
    var bindingAccountImageUrl = ""
        private set
    /**
     * Computed in organizePlayerBindingAccountList by comparing the total number of accounts bound
     * across all types with bindingMaxCount.
     */
    var canAddCard = true
        private set
    /**
     * Holds the condition name chosen for the current binding type. It is compared against
     * BindingCondition conditionName values to decide which verification codes are sent and
     * required.
     */
    var bindingCondition: String? = null
        private set

    /**
     * Filled by fetchBankList. The selection index passed to selectBank and the one returned by
     * getSelectedPlayerBindingAccountBankPosition both refer to positions in this list.
     */
    val bankList = arrayListOf<Bank>()
    private var selectedBankForAddingBankCard: Bank? = null
    var branchNameForAddingBankCard = ""
    var accountNameForAddingBankCard = ""
    var accountNoForAddingBankCard = ""
    /**
     * Used only under the OR condition. It must equal the localized R.string.phone or
     * R.string.e_mail text, because it is matched against context.getString of those resources.
     */
    var verificationTypeFroModifyingBankCard: String? = null
    var phoneVerificationCodeForModifyingBankCard = ""
    var mailVerificationCodeForModifyingBankCard = ""
    var walletNameForAddingCryptoAccount = ""
    var walletAddressForAddingCryptoAccount = ""
    var walletNameForAddingEWalletAccount = ""
    var walletAddressForAddingEWalletAccount = ""

    /**
     * Set by selectPlayerBindingAccount. It gates canWithdrawLiveData, supplies
     * playerBindingAccountId to withdraw, and supplies the id and type for deleteBankCard.
     */
    var selectedPlayerBindingAccount: PlayerBindingAccount? = null
        private set
    /**
     * Returns the index in bankList of the selected account's bank, matching both id and localized
     * display name. For example, if bankList holds banks with ids 3, 7, 9 and the account has
     * bankId 7 with the same display name, the result is 1.
     */
    fun getSelectedPlayerBindingAccountBankPosition(context: Context): Int {
        selectedPlayerBindingAccount?.let { playerBindingAccount ->
            bankList.forEachIndexed { index, bank ->
                if (bank.id == playerBindingAccount.bankId && bank.getDisplayName(context) == playerBindingAccount.bankName) {
                    return index
                }
            }
        }
        // Reached when nothing is selected or no bank matches, so the first bank is reported.
        return 0
    }
    /**
     * Stored by fetchCryptoExchangeRate. getExchangeRateText reads it for the rate and target
     * currency, and withdraw reads its id as transferRequestId.
     */
    var p2PTransferExchangeRate: P2PTransferExchangeRate? = null
        private set

    fun getPlayerBalance() = dataManager.getPlayerBalance()

    /**
     * Chooses which branch of checkModifyingBankCardDataComplete runs. With NONE, neither button
     * LiveData is updated.
     */
    private var currentBankCardModifyEvent = BankCardModifyEvent.NONE
    fun setCurrentBankCardModifyEvent(event: BankCardModifyEvent) {
        currentBankCardModifyEvent = event
    }

    /**
     * These LiveData values are set with .value inside checkModifyingBankCardDataComplete, so that
     * method must run on the main thread.
     */
    private val addBankCardButtonAvailableLiveData = MutableLiveData<Boolean>()
    fun getAddBankCardButtonAvailableLiveData() = addBankCardButtonAvailableLiveData

    private val deleteBankCardButtonAvailableLiveData = MutableLiveData<Boolean>()
    fun getDeleteBankCardButtonAvailableLiveData() = deleteBankCardButtonAvailableLiveData

    /**
     * Only held here so that stopExchangeRateTimer can cancel it. This class never starts the
     * timer.
     */
    private var reloadExchangeRateTimer: CountDownTimer? = null

    fun getAccountName() = playerInfo?.fullName ?: ""

    fun getCurrencyUnit() = envConfig?.system?.currencyDisplay ?: ""

    fun getCurrency() = envConfig?.system?.currency ?: ""

    /**
     * Defaults to 1.0 when the config is missing, so a caller that multiplies by it leaves amounts
     * unchanged.
     */
    fun getCurrencyRate() = envConfig?.system?.currencyRate ?: 1.0

    fun getBrandName() = envConfig?.display?.frontedName ?: ""

    fun getPhoneNumber() = playerInfo?.phone ?: ""

    fun getMail() = playerInfo?.mail ?: ""

    /**
     * Both bounds are written only by organizeWithdrawLimit. They stay at 0.0 until a method or
     * crypto currency is set, and with 0.0..0.0 no positive amount passes
     * checkWithdrawAmountValue.
     */
    var withdrawAmountMinValue = 0.0
        private set
    var withdrawAmountMaxValue = 0.0
        private set
    /**
     * Reads the balance last stored in dataManager, so it changes only after fetchUserBalance or
     * other code stores a new balance. It is 0.0 when no balance has been stored.
     */
    fun getWithdrawalBalance() = dataManager.getPlayerBalance()?.withdrawableBalance ?: 0.0
    /**
     * True only when the last checked amount is in range and an account is selected. It is written
     * with .value, so only from the main thread.
     */
    val canWithdrawLiveData = MutableLiveData<Boolean>(false)
    /**
     * The last amount parsed by checkWithdrawAmountValue, reset to 0.0 on unparsable text.
     * withdraw sends it through Double.toString.
     */
    private var withdrawAmount = 0.0

    fun getBranchDescription() = envConfig?.display?.branchDescription ?: ""

    /**
     * True only when the config switch equals SettingSwitch.OPEN. A missing config hides the field
     * and makes the branch name optional in checkModifyingBankCardDataComplete.
     */
    fun shouldBankBranchNameFieldShow() =
        envConfig?.system?.bankBranchField == SettingSwitch.OPEN

    /**
     * Runs fetchEssentialDataBlock (FetchEssentialDataBlock.kt): balance, withdrawal binding types
     * and bound accounts. supervisorScope keeps a failed request from cancelling this coroutine,
     * so its exception reaches the block's catch.
     */
    fun fetchEssentialData() {
        // Set synchronously on the calling (main) thread so observers see Loading before the IO
        // coroutine starts.
        _fetchEssentialDataState.value = Result.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            supervisorScope {
                fetchEssentialDataBlock(this)
            }
        }
    }

    /**
     * Selecting a method first recomputes the amount range for it, then rebuilds the bound-account
     * data for its binding type. The LiveData is assigned with .value, so this must be called on
     * the main thread.
     */
    fun setCurrentWithdrawalMethod(
        context: Context,
        method: WithdrawalBindingType
    ) {
        currentWithdrawalMethod = method
        // A missing limit becomes 0.0. For example, a null maximum with a positive balance gives
        // withdrawLimitMax = 0.0, so organizeWithdrawLimit swaps the bounds to 0.0..min.
        organizeWithdrawLimit(
            method.minimumWithdrawAmount?.toDouble() ?: 0.0,
            method.maximumWithdrawAmount?.toDouble() ?: 0.0
        )
        // The method's own id is passed as the sub-binding id and becomes
        // currentWithdrawPlayerBindingAccountId, which withdraw prefers for
        // agentWithdrawBindingTypeId.
        currentBoundAccountLiveData.value = organizePlayerBindingAccountList(
            context,
            method.bindingAccountTypeId,
            method.id
        )
    }

    /**
     * @return 當前選中提領方式的帳號綁定資訊
     */
    private fun organizePlayerBindingAccountList(
        context: Context,
        bindingAccountTypeId: Int?,
        subBindingAccountId: Int? = null
    ): FinancialAccount? {
        return if (bindingAccountTypeId != null) {
            val bindingAccountTypeId = bindingAccountTypeId
            // These two ids are stored before the lookup, so they change even when no account
            // group of this type exists.
            currentBindingAccountTypeId = bindingAccountTypeId
            // Callers that omit the third argument, such as fetchBindingAccountList, reset this id
            // to null. withdraw then falls back to the bound account id or the method id.
            currentWithdrawPlayerBindingAccountId = subBindingAccountId
            // With no config, the maximum is 0, so canAddCard becomes false.
            val maxBindingCount = envConfig?.system?.bindingMaxCount ?: 0
            var currentBindingCount = 0
            boundAccountList.forEach {
                currentBindingCount += it.playerBindingAccountList?.size ?: 0
            }
            // The count covers all types, not just the selected one. For example, with groups of 2
            // and 3 accounts and a maximum of 5, the total is 5 and canAddCard is false.
            canAddCard = currentBindingCount < maxBindingCount
            // 會有沒綁定的帳號種類
            boundAccountList.find { it.id == bindingAccountTypeId }?.apply {
                bindingAccountDisplayName = getDisplayName(context)
                bindingAccountType = bindingType ?: FinancialType.BANK
                // The binding condition is taken from the config entry for this account's kind. A
                // null bindingType is treated as BANK.
                bindingCondition = when (bindingAccountType) {
                    FinancialType.CRYPTO -> envConfig?.system?.cryptoWalletBindingCondition
                    FinancialType.E_WALLET -> envConfig?.system?.ewalletBindingCondition
                    FinancialType.BANK -> envConfig?.system?.bankCardBindingCondition
                }
                bindingAccountImageUrl = imageUrl.orEmpty()
            }
        } else {
            // A null type id leaves every field unchanged.
            null
        }
    }

    var currentWithdrawPlayerBindingAccountId: Int? = null
        private set
    /**
     * An out-of-range position, or no current group, clears the selection.
     */
    fun selectPlayerBindingAccount(position: Int) {
        selectedPlayerBindingAccount =
            currentBoundAccountLiveData.value?.playerBindingAccountList?.getOrNull(position)
        // Re-runs the amount check so that canWithdrawLiveData reflects the new selection with the
        // amount already entered.
        checkWithdrawAmountValue(withdrawAmount.toString())
    }

    /**
     * Caps the maximum at the withdrawable balance. For example, balance 300 with limits 100..1000
     * gives 100..300, and balance 1000 with limits 100..500 gives 100..500.
     */
    private fun organizeWithdrawLimit(min: Double, max: Double) {
        val withdrawLimitMax = getWithdrawalBalance().let {
            if (it < max) {
                it
            } else {
                max
            }
        }
        // When the balance is below the minimum the two values are swapped, so the range stays
        // ordered. For example, balance 50 with limits 100..1000 gives withdrawAmountMinValue 50
        // and withdrawAmountMaxValue 100.
        if (withdrawLimitMax < min) {
            withdrawAmountMinValue = withdrawLimitMax
            withdrawAmountMaxValue = min
        } else {
            withdrawAmountMinValue = min
            withdrawAmountMaxValue = withdrawLimitMax
        }
    }

    /**
     * Formats the currency unit and the crypto min and max through
     * R.string.payment_withdraw_limit_desc. It returns an empty string when no crypto currency has
     * been chosen.
     */
    fun getCryptoWithdrawLimitInfo(context: Context): String {
        return currentCryptoCurrency?.run {
            context.getString(
                R.string.payment_withdraw_limit_desc,
                getCurrencyUnit(),
                minimumWithdrawCrypto.toDisplayString(),
                maximumWithdrawCrypto.toDisplayString()
            )
        } ?: ""
    }

    /**
     * 提領後需要更新餘額
     */
    fun refreshDataAfterWithdrawing(context: Context) {
        // Reapplies the current method only if it has a binding type and both limits, so the range
        // is rebuilt from the newly stored balance. The balance must be stored in dataManager
        // first, as fetchUserBalance does.
        if (currentWithdrawalMethod != null &&
            currentWithdrawalMethod!!.bindingAccountTypeId != null &&
            currentWithdrawalMethod!!.minimumWithdrawAmount != null &&
            currentWithdrawalMethod!!.maximumWithdrawAmount != null
        ) {
            setCurrentWithdrawalMethod(context, currentWithdrawalMethod!!)
        } else if (currentCryptoCurrency != null) {
            setCurrentCryptoCurrency(context, currentCryptoCurrency!!)
        }
    }

    /**
     * Parses the text, stores the amount and updates canWithdrawLiveData. It returns true when the
     * amount is in range even if no account is selected, while the LiveData also requires a
     * selected account.
     */
    fun checkWithdrawAmountValue(amountText: String): Boolean {
        amountText.toDoubleValue()?.let {
            withdrawAmount = it
            // Zero is rejected even when the range includes it. For example, with a range of
            // 100..500, text "200" passes and "600" fails.
            if (it > 0 && it in withdrawAmountMinValue..withdrawAmountMaxValue) {
                canWithdrawLiveData.value = selectedPlayerBindingAccount != null
                return true
            }
        } ?: let {
            withdrawAmount = 0.0
        }
        canWithdrawLiveData.value = false
        return false
    }

    /**
     * Mirrors setCurrentWithdrawalMethod for a crypto currency: the limits come from the currency,
     * and its id becomes the sub-binding id. It must also run on the main thread because of the
     * .value assignment.
     */
    fun setCurrentCryptoCurrency(context: Context, cryptoCurrency: SubBindingType) {
        this.currentCryptoCurrency = cryptoCurrency

        organizeWithdrawLimit(
            cryptoCurrency.minimumWithdrawAmount?.toDouble() ?: 0.0,
            cryptoCurrency.maximumWithdrawAmount?.toDouble() ?: 0.0
        )

        currentBoundAccountLiveData.value = organizePlayerBindingAccountList(
            context,
            cryptoCurrency.bindingAccountTypeId,
            cryptoCurrency.id
        )
    }

    /**
     * 依綁定條件判斷是否可綁定帳號
     */
    fun canAddBankCard(): Boolean {
        // The binding condition from the last organizePlayerBindingAccountList call is passed on.
        // It may be null when no type has matched yet.
        return dataManager.canBindingAccount(bindingCondition)
    }

    /**
     * Keeps exactly one isSelected flag, the one at index. An out-of-range index clears every flag
     * and sets the chosen bank to null, which keeps the BANK add button disabled.
     */
    fun selectBank(index: Int) {
        for (i in 0 until bankList.size) {
            bankList[i].isSelected = i == index
        }
        selectedBankForAddingBankCard = bankList.getOrNull(index)
    }

    /**
     * Emits Loading, then the bank list or an error. The Error carries the server's message and
     * extra action data when the error body parses, or an empty message otherwise.
     */
    fun fetchBankList(): LiveData<Result<List<Bank>>> =
        liveData(Dispatchers.IO) {
            emit(Result.Loading())
            try {
                repository.doBank().let { response ->
                    if (response.isSuccessful && response.body() != null) {
                        // A successful response without data is reported as an Error carrying the
                        // HTTP status message.
                        if (response.body()?.data == null) {
                            emit(Result.Error(response.message()))
                        } else {
                            // The list is replaced only on success, so a failed fetch leaves the
                            // previous banks and selection indexes in place.
                            bankList.clear()
                            bankList.addAll(response.body()!!.data!!)
                            emit(Result.Success(response.body()!!.data!!))
                        }
                    } else {
                        val errorResponse = response.getErrorResponse()
                        emit(
                            Result.Error(
                                errorResponse?.message ?: "",
                                null,
                                errorResponse?.exAction,
                                errorResponse?.exActionData
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }

    /**
     * Requests a code for the player's stored mail under the BINDING_ACCOUNT protocol. The Success
     * value may be null, since data is not checked.
     */
    fun getMailVerificationCode(): LiveData<Result<GetVerificationCodeInfo>> =
        liveData(Dispatchers.IO) {
            emit(Result.Loading())
            val apiParamMap = mutableMapOf<String, String>()
            // The address comes from playerInfo, which was read at construction.
            apiParamMap["verifyData"] = getMail()
            apiParamMap["verifyProc"] = VerificationProtocol.BINDING_ACCOUNT.value
            try {
                repository.getMailVerificationCode(
                    apiParamMap.toRequestBody()
                ).let { response ->
                    if (response.isSuccessful && response.body() != null) {
                        emit(Result.Success(response.body()!!.data))
                    } else {
                        val errorResponse = response.getErrorResponse()
                        emit(
                            Result.Error(
                                errorResponse?.message ?: "",
                                null,
                                errorResponse?.exAction,
                                errorResponse?.exActionData
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }

    /**
     * Same flow as getMailVerificationCode, but it sends the player's stored phone number to the
     * phone endpoint.
     */
    fun getPhoneVerificationCode(): LiveData<Result<GetVerificationCodeInfo>> =
        liveData(Dispatchers.IO) {
            emit(Result.Loading())
            val apiParamMap = mutableMapOf<String, String>()
            apiParamMap["verifyData"] = getPhoneNumber()
            apiParamMap["verifyProc"] = VerificationProtocol.BINDING_ACCOUNT.value
            try {
                repository.getPhoneVerificationCode(
                    apiParamMap.toRequestBody()
                ).let { response ->
                    if (response.isSuccessful && response.body() != null) {
                        emit(Result.Success(response.body()!!.data))
                    } else {
                        val errorResponse = response.getErrorResponse()
                        emit(
                            Result.Error(
                                errorResponse?.message ?: "",
                                null,
                                errorResponse?.exAction,
                                errorResponse?.exActionData
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }

    /**
     * Builds the create request from the form fields for the current binding type and condition,
     * then posts it. The fields must be filled and checked by checkModifyingBankCardDataComplete
     * before calling.
     */
    fun addBankCard(context: Context): LiveData<Result<Any>> =
        liveData(Dispatchers.IO) {
            emit(Result.Loading())
            val apiParamMap = mutableMapOf<String, String>()
            // Binds the new account to the type chosen in the last
            // organizePlayerBindingAccountList call.
            apiParamMap["bindingAccountTypeId"] =
                currentBindingAccountTypeId?.toString().orEmpty()
            // The account name field is sent for every binding type, including crypto and
            // e-wallet.
            apiParamMap["accountName"] = accountNameForAddingBankCard
            when (bindingAccountType) {
                FinancialType.BANK -> {
                    // For BANK, a bank must already be chosen through selectBank. The ADD check
                    // keeps the button disabled while selectedBankForAddingBankCard is null.
                    apiParamMap["bankId"] = selectedBankForAddingBankCard!!.id.toString()
                    apiParamMap["bankBranch"] = branchNameForAddingBankCard
                    apiParamMap["accountNo"] = accountNoForAddingBankCard
                }
                FinancialType.CRYPTO -> {
                    apiParamMap["address"] = walletAddressForAddingCryptoAccount
                    apiParamMap["walletName"] = walletNameForAddingCryptoAccount
                }
                FinancialType.E_WALLET -> {
                    apiParamMap["address"] = walletAddressForAddingEWalletAccount
                    apiParamMap["walletName"] = walletNameForAddingEWalletAccount
                }
                else -> {}
            }
            // MOBILE sends the phone code, E_MAIL the mail code, and AND both. OR sends whichever
            // one the user picked. Any other or null condition sends no code.
            when (bindingCondition) {
                BindingCondition.MOBILE.conditionName -> {
                    apiParamMap["mobileVerifyCode"] = phoneVerificationCodeForModifyingBankCard
                }
                BindingCondition.E_MAIL.conditionName -> {
                    apiParamMap["emailVerifyCode"] = mailVerificationCodeForModifyingBankCard
                }
                BindingCondition.AND.conditionName -> {
                    apiParamMap["mobileVerifyCode"] = phoneVerificationCodeForModifyingBankCard
                    apiParamMap["emailVerifyCode"] = mailVerificationCodeForModifyingBankCard
                }
                BindingCondition.OR.conditionName -> {
                    // If the picked type matches neither localized string, no code is sent under
                    // OR.
                    when (verificationTypeFroModifyingBankCard) {
                        context.getString(R.string.phone) -> {
                            apiParamMap["mobileVerifyCode"] =
                                phoneVerificationCodeForModifyingBankCard
                        }
                        context.getString(R.string.e_mail) -> {
                            apiParamMap["emailVerifyCode"] =
                                mailVerificationCodeForModifyingBankCard
                        }
                    }
                }
            }
            try {
                repository.postPlayerBindingAccountCreate(
                    apiParamMap.toRequestBody()
                ).let { response ->
                    if (response.isSuccessful && response.body() != null) {
                        emit(Result.Success(response.body()!!.data))
                    } else {
                        val errorResponse = response.getErrorResponse()
                        emit(
                            Result.Error(
                                errorResponse?.message ?: "",
                                null,
                                errorResponse?.exAction,
                                errorResponse?.exActionData
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }


    /**
     * Resets every add-form field, including the verification type and both codes. It does not
     * touch the bankList isSelected flags.
     */
    fun clearAddingBankCardData() {
        selectedBankForAddingBankCard = null
        branchNameForAddingBankCard = ""
        accountNameForAddingBankCard = ""
        accountNoForAddingBankCard = ""
        verificationTypeFroModifyingBankCard = null
        phoneVerificationCodeForModifyingBankCard = ""
        mailVerificationCodeForModifyingBankCard = ""
        walletNameForAddingCryptoAccount = ""
        walletAddressForAddingCryptoAccount = ""
        walletNameForAddingEWalletAccount = ""
        walletAddressForAddingEWalletAccount = ""
    }

    /**
     * Deletes the selected bound account, sending the same verification codes as addBankCard for
     * the current binding condition.
     */
    fun deleteBankCard(context: Context): LiveData<Result<Any>> =
        liveData(Dispatchers.IO) {
            // With no selection it emits Error(null) straight away, with no Loading first, and
            // makes no request.
            if (selectedPlayerBindingAccount == null) {
                emit(Result.Error(null))
                return@liveData
            }
            emit(Result.Loading())
            val apiParamMap = mutableMapOf<String, String>()
            // The id and type come from the selected account itself, not from
            // currentBindingAccountTypeId.
            apiParamMap["id"] = selectedPlayerBindingAccount!!.id.toString()
            apiParamMap["bindingAccountTypeId"] =
                selectedPlayerBindingAccount!!.bindingAccountTypeId.toString()
            when (bindingCondition) {
                BindingCondition.MOBILE.conditionName -> {
                    apiParamMap["mobileVerifyCode"] = phoneVerificationCodeForModifyingBankCard
                }
                BindingCondition.E_MAIL.conditionName -> {
                    apiParamMap["emailVerifyCode"] = mailVerificationCodeForModifyingBankCard
                }
                BindingCondition.AND.conditionName -> {
                    apiParamMap["mobileVerifyCode"] = phoneVerificationCodeForModifyingBankCard
                    apiParamMap["emailVerifyCode"] = mailVerificationCodeForModifyingBankCard
                }
                BindingCondition.OR.conditionName -> {
                    when (verificationTypeFroModifyingBankCard) {
                        context.getString(R.string.phone) -> {
                            apiParamMap["mobileVerifyCode"] =
                                phoneVerificationCodeForModifyingBankCard
                        }
                        context.getString(R.string.e_mail) -> {
                            apiParamMap["emailVerifyCode"] =
                                mailVerificationCodeForModifyingBankCard
                        }
                    }
                }
            }
            try {
                repository.postPlayerBindingAccountDelete(
                    apiParamMap.toRequestBody()
                ).let { response ->
                    if (response.isSuccessful && response.body() != null) {
                        emit(Result.Success(response.body()!!.data))
                    } else {
                        val errorResponse = response.getErrorResponse()
                        emit(
                            Result.Error(
                                errorResponse?.message ?: "",
                                null,
                                errorResponse?.exAction,
                                errorResponse?.exActionData
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }

    /**
     * Clears only the two codes. The verification type and the add-form fields stay.
     */
    fun clearDeletingBankCardData() {
        phoneVerificationCodeForModifyingBankCard = ""
        mailVerificationCodeForModifyingBankCard = ""
    }

    /**
     * Marks the account with accountId as default. The list is not refetched here, so callers must
     * reload it to see the change.
     */
    fun setAccountAsDefault(accountId: Int): LiveData<Result<Any>> =
        liveData(Dispatchers.IO) {
            emit(Result.Loading())
            try {
                val apiParamMap = mutableMapOf<String, String>()
                apiParamMap["id"] = accountId.toString()
                repository.postPlayerBindingAccountDefault(
                    apiParamMap.toRequestBody()
                ).let { response ->
                    if (response.isSuccessful && response.body() != null) {
                        emit(Result.Success(response.body()!!.data))
                    } else {
                        val errorResponse = response.getErrorResponse()
                        emit(
                            Result.Error(
                                errorResponse?.message ?: "",
                                null,
                                errorResponse?.exAction,
                                errorResponse?.exActionData
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }

    /**
     * Updates exactly one button LiveData, chosen by currentBankCardModifyEvent. ADD first needs
     * the required fields for the binding type and then the codes for the condition; DELETE needs
     * only the codes.
     */
    fun checkModifyingBankCardDataComplete(context: Context) {
        if (currentBankCardModifyEvent == BankCardModifyEvent.ADD) {
            when (bindingAccountType) {
                FinancialType.BANK -> {
                    // For BANK, a chosen bank, account name and number are needed, plus the branch
                    // name only when that field is shown.
                    if (selectedBankForAddingBankCard == null ||
                        (shouldBankBranchNameFieldShow() && branchNameForAddingBankCard.isEmpty()) ||
                        accountNameForAddingBankCard.isEmpty() ||
                        accountNoForAddingBankCard.isEmpty()
                    ) {
                        addBankCardButtonAvailableLiveData.value = false
                        return
                    }
                }
                FinancialType.CRYPTO -> {
                    if (walletNameForAddingCryptoAccount.isEmpty() ||
                        accountNameForAddingBankCard.isEmpty() ||
                        walletAddressForAddingCryptoAccount.isEmpty()
                    ) {
                        addBankCardButtonAvailableLiveData.value = false
                        return
                    }
                }
                FinancialType.E_WALLET -> {
                    if (walletNameForAddingEWalletAccount.isEmpty() ||
                        accountNameForAddingBankCard.isEmpty() ||
                        walletAddressForAddingEWalletAccount.isEmpty()
                    ) {
                        addBankCardButtonAvailableLiveData.value = false
                        return
                    }
                }
                else -> {}
            }
            // Under OR, the code for the picked type must be present. For example, with the phone
            // type picked and a phone code entered, the button is enabled even with an empty mail
            // code.
            addBankCardButtonAvailableLiveData.value =
                when (bindingCondition) {
                    BindingCondition.MOBILE.conditionName -> {
                        phoneVerificationCodeForModifyingBankCard.isNotEmpty()
                    }
                    BindingCondition.E_MAIL.conditionName -> {
                        mailVerificationCodeForModifyingBankCard.isNotEmpty()
                    }
                    BindingCondition.AND.conditionName -> {
                        phoneVerificationCodeForModifyingBankCard.isNotEmpty() &&
                                mailVerificationCodeForModifyingBankCard.isNotEmpty()
                    }
                    BindingCondition.OR.conditionName -> {
                        // With no type picked under OR, the button stays disabled whatever codes
                        // are entered.
                        if (verificationTypeFroModifyingBankCard == null) {
                            false
                        } else {
                            when (verificationTypeFroModifyingBankCard) {
                                context.getString(R.string.phone) -> {
                                    phoneVerificationCodeForModifyingBankCard.isNotEmpty()
                                }
                                context.getString(R.string.e_mail) -> {
                                    mailVerificationCodeForModifyingBankCard.isNotEmpty()
                                }
                                else -> {
                                    false
                                }
                            }
                        }
                    }
                    else -> {
                        // A null or unrecognised condition needs no code, so complete form fields
                        // alone enable the add button.
                        true
                    }
                }
        } else if (currentBankCardModifyEvent == BankCardModifyEvent.DELETE) {
            // Same verification rules as the ADD branch, without any form-field checks.
            when (bindingCondition) {
                BindingCondition.MOBILE.conditionName -> {
                    deleteBankCardButtonAvailableLiveData.value =
                        phoneVerificationCodeForModifyingBankCard.isNotEmpty()
                }
                BindingCondition.E_MAIL.conditionName -> {
                    deleteBankCardButtonAvailableLiveData.value =
                        mailVerificationCodeForModifyingBankCard.isNotEmpty()
                }
                BindingCondition.AND.conditionName -> {
                    deleteBankCardButtonAvailableLiveData.value =
                        phoneVerificationCodeForModifyingBankCard.isNotEmpty() &&
                                mailVerificationCodeForModifyingBankCard.isNotEmpty()
                }
                BindingCondition.OR.conditionName -> {
                    if (verificationTypeFroModifyingBankCard == null) {
                        deleteBankCardButtonAvailableLiveData.value = false
                    } else {
                        when (verificationTypeFroModifyingBankCard) {
                            context.getString(R.string.phone) -> {
                                deleteBankCardButtonAvailableLiveData.value =
                                    phoneVerificationCodeForModifyingBankCard.isNotEmpty()
                            }
                            context.getString(R.string.e_mail) -> {
                                deleteBankCardButtonAvailableLiveData.value =
                                    mailVerificationCodeForModifyingBankCard.isNotEmpty()
                            }
                            else -> {
                                deleteBankCardButtonAvailableLiveData.value = false
                            }
                        }
                    }
                }
                else -> {
                    // A null or unrecognised condition leaves deletion always enabled.
                    deleteBankCardButtonAvailableLiveData.value = true
                }
            }
        }
    }

    /**
     * Only replaces the stored reference; any timer held before is not cancelled here.
     */
    fun setExchangeRateTimer(timer: CountDownTimer?) {
        reloadExchangeRateTimer = timer
    }

    /**
     * Cancels the held timer, if any, and drops the reference so a later call does nothing.
     */
    fun stopExchangeRateTimer() {
        reloadExchangeRateTimer?.cancel()
        reloadExchangeRateTimer = null
    }

    /**
     * Reloads all bound accounts, then rebuilds currentBoundAccountLiveData for the remembered
     * binding type.
     */
    fun fetchBindingAccountList(context: Context): LiveData<Result<List<FinancialAccount>>> =
        liveData(Dispatchers.IO) {
            emit(Result.Loading())
            try {
                repository.postBindingAccounts().let { response ->
                    if (response.isSuccessful && response.body() != null) {
                        if (response.body()?.data == null) {
                            emit(Result.Error(response.message()))
                        } else {
                            // postValue is used because this runs on Dispatchers.IO. The rebuild
                            // passes no sub-binding id, so currentWithdrawPlayerBindingAccountId
                            // becomes null and also refreshes canAddCard and the display fields.
                            boundAccountList.clear()
                            boundAccountList.addAll(response.body()!!.data!!)
                            // 重新設置當初選定的提領方式，讓綁定帳號更新
                            currentBoundAccountLiveData.postValue(
                                organizePlayerBindingAccountList(
                                    context,
                                    currentBindingAccountTypeId
                                )
                            )
                            emit(Result.Success(response.body()!!.data!!))
                        }
                    } else {
                        val errorResponse = response.getErrorResponse()
                        emit(
                            Result.Error(
                                errorResponse?.message ?: "",
                                null,
                                errorResponse?.exAction,
                                errorResponse?.exActionData
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }

    /**
     * Fetches the withdraw exchange rate for the current crypto currency and stores it for
     * getExchangeRateText and withdraw.
     */
    fun fetchCryptoExchangeRate(): LiveData<Result<P2PTransferExchangeRate>> =
        liveData(Dispatchers.IO) {
            // Without a crypto currency or its id, the builder emits nothing at all, so observers
            // receive no value, not even Loading.
            currentCryptoCurrency?.cryptoCurrencyId?.let { cryptoCurrencyId ->
                emit(Result.Loading())

                val apiParamMap = mutableMapOf<String, String>()
                apiParamMap["cryptoCurrencyId"] = cryptoCurrencyId.toString()
                apiParamMap["func"] = "WITHDRAW"
                try {
                    repository.postTransferRequestGetExchangeRate(
                        apiParamMap.toRequestBody()
                    ).let { response ->
                        if (response.isSuccessful && response.body() != null) {
                            // The stored rate is replaced only on success; an error leaves the
                            // previous rate in place.
                            p2PTransferExchangeRate = response.body()!!.data
                            emit(Result.Success(response.body()!!.data))
                        } else {
                            val errorResponse = response.getErrorResponse()
                            emit(
                                Result.Error(
                                    errorResponse?.message ?: "",
                                    null,
                                    errorResponse?.exAction,
                                    errorResponse?.exActionData
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    emit(Result.APIException(e))
                }
            }
        }

    /**
     * Renders the amount, the system currency, the converted amount and the target currency. The
     * optional rate overrides the stored one.
     */
    fun getExchangeRateText(exchangeValue: String, rate: String? = null): String {
        // Empty input counts as "0", so the text shows a zero amount instead of failing to format.
        val value = if (exchangeValue.isEmpty()) "0" else exchangeValue
        p2PTransferExchangeRate?.let {
            // For example, input "2" with rate "30" shows 2 on the left and the product of rate
            // and value, 60, on the right, each formatted by toDecimalWithAllAfterPoint.
            val exchangeRate = rate ?: it.exchangeRate
            return "${value.toDecimalWithAllAfterPoint()} ${envConfig?.system?.currencyDisplay} = ${
                exchangeRate.multiply(value).toDecimalWithAllAfterPoint()
            } ${it.toCurrency}"
        } ?: return "0 ${envConfig?.system?.currencyDisplay} = 0"
    }

    /**
     * Builds the withdraw request from the current selection state and posts it. A null method
     * emits Error(null) without Loading.
     */
    fun withdraw(): LiveData<Result<Any>> =
        liveData(Dispatchers.IO) {
            if (currentWithdrawalMethod == null) {
                emit(Result.Error(null))
                return@liveData
            }
            emit(Result.Loading())

            val apiParamMap = mutableMapOf<String, String>()
            // This fixed default stays only when neither branch below finds an id.
            apiParamMap["agentWithdrawBindingTypeId"] = "DEPOSIT"
            // For crypto, the sub-binding id from the last selection wins. After
            // fetchBindingAccountList has cleared it, the current bound account group's id is used
            // instead.
            if (currentWithdrawalMethod!!.crypto) {
                currentWithdrawPlayerBindingAccountId?.let {
                    apiParamMap["agentWithdrawBindingTypeId"] = it.toString()
                } ?: currentBoundAccountLiveData.value?.let {
                    apiParamMap["agentWithdrawBindingTypeId"] = it.id.toString()
                }
            } else {
                // For a regular method, the sub-binding id also wins. Since
                // setCurrentWithdrawalMethod sets it to the method id, both paths usually send the
                // same value.
                currentWithdrawPlayerBindingAccountId?.let {
                    apiParamMap["agentWithdrawBindingTypeId"] = it.toString()
                } ?: currentWithdrawalMethod?.id?.let {
                    apiParamMap["agentWithdrawBindingTypeId"] = it.toString()
                }
            }
            selectedPlayerBindingAccount?.let {
                apiParamMap["playerBindingAccountId"] = it.id.toString()
            }
            // transferRequestId is sent only when an exchange rate with a non-null id has been
            // fetched, whether or not the current method is crypto.
            p2PTransferExchangeRate?.let {
                if (it.id != null) {
                    apiParamMap["transferRequestId"] = it.id.toString()
                }
            }
            // Sent as Double.toString, so 200 becomes "200.0", and an amount never checked is sent
            // as "0.0".
            apiParamMap["withdrawAmount"] = withdrawAmount.toString()
            try {
                repository.doWithdraw(
                    apiParamMap.toRequestBody()
                ).let { response ->
                    if (response.isSuccessful && response.body() != null) {
                        emit(Result.Success(response.body()!!.data))
                    } else {
                        val errorResponse = response.getErrorResponse()
                        emit(
                            Result.Error(
                                errorResponse?.message ?: "",
                                null,
                                errorResponse?.exAction,
                                errorResponse?.exActionData
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }

    /**
     * Fetches the balance and, on success, stores it in dataManager. getWithdrawalBalance and the
     * limit calculation read it from there.
     */
    fun fetchUserBalance(): LiveData<Result<PlayerBalance>> =
        liveData(Dispatchers.IO) {
            emit(Result.Loading())
            try {
                repository.postBalance().let { response ->
                    val errorResponse = response.getErrorResponse()
                    // The error body is parsed before this check. When data is missing, its
                    // exAction data is still attached next to the HTTP status message.
                    if (response.isSuccessful && response.body() != null) {
                        if (response.body()?.data == null) {
                            emit(
                                Result.Error(
                                    response.message() ?: "",
                                    null,
                                    errorResponse?.exAction,
                                    errorResponse?.exActionData
                                )
                            )
                        } else {
                            // This must be stored before refreshDataAfterWithdrawing runs, or the
                            // limits are rebuilt from the old balance.
                            dataManager.setPlayerBalance(response.body()!!.data!!)
                            emit(Result.Success(response.body()!!.data))
                        }
                    } else {
                        emit(
                            Result.Error(
                                errorResponse?.message ?: "",
                                null,
                                errorResponse?.exAction,
                                errorResponse?.exActionData
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }
}
