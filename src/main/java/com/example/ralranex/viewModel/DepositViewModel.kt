/*
 * Backs the deposit screen. It holds the chosen payment method, channel and deposit bank, checks
 * the entered amount against the active limits, loads and edits the player's bound financial
 * accounts, fetches crypto exchange rates, uploads a receipt image and submits the deposit. Most
 * network methods return a fresh liveData block on Dispatchers.IO that emits Loading first and
 * then Success, Error or APIException. fetchEssentialData and fetchCryptoExchangeRateNBankList
 * instead post into long-lived MutableLiveData states. Shared mutable fields carry data between
 * calls: fetchEssentialData fills boundAccountList before setCurrentChannel looks up the account
 * type, uploadFile stores the image id that deposit later sends, and setCurrentPaymentMethod plus
 * setCurrentChannel must run before deposit or addBankCard.
 */
package com.example.ralranex.viewModel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import androidx.core.graphics.createBitmap
import androidx.core.graphics.set
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.example.ralranex.R
import com.example.ralranex.dataObject.GetVerificationCodeInfo
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.SettingSwitch
import com.example.ralranex.dataObject.VerificationProtocol
import com.example.ralranex.dataObject.account.PlayerInfo
import com.example.ralranex.dataObject.envConfig.BindingCondition
import com.example.ralranex.dataObject.financialAccount.Bank
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.financialAccount.PlayerBindingAccount
import com.example.ralranex.dataObject.payment.BankCardModifyEvent
import com.example.ralranex.dataObject.payment.DepositBank
import com.example.ralranex.dataObject.payment.P2PTransferExchangeRate
import com.example.ralranex.dataObject.payment.PaymentChannel
import com.example.ralranex.dataObject.payment.deposit.DepositResult
import com.example.ralranex.dataObject.payment.deposit.PaymentMethod
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.AccountPageDataManager
import com.example.ralranex.tools.AppEventBus
import com.example.ralranex.tools.ADJUST_ADID
import com.example.ralranex.tools.EnvConfigManager
import com.example.ralranex.toDecimalWithAllAfterPoint
import com.example.ralranex.toDisplayString
import com.example.ralranex.toDoubleValue
import com.example.ralranex.multiply
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Hilt builds this through constructor injection. The repository and dataManager are internal so
 * other code in the same module can reach them.
 */
@HiltViewModel
class DepositViewModel @Inject constructor(
    internal val repository: HttpApi,
    envConfigManager: EnvConfigManager,
    internal val dataManager: AccountPageDataManager
) : ViewModel() {

    /**
     * Hilt field-injects this after construction. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appEventBus: AppEventBus

    /**
     * Read once when the view model is built and stored. If the manager later holds a different
     * config object, this class does not see it; every getter below goes through this snapshot.
     */
    val envConfig = envConfigManager.envConfig

    /**
     * Returns an empty string when the config or its system section is missing.
     */
    fun getCurrencyUnit() = envConfig?.system?.currencyDisplay ?: ""

    fun getAccountName() = dataManager.getPlayerInInfo()?.fullName ?: ""

    /**
     * Falls back to 1.0, so with no config a conversion leaves the amount unchanged.
     */
    fun getCurrencyRate() = envConfig?.system?.currencyRate ?: 1.0

    fun getBrandName() = envConfig?.display?.frontedName ?: ""

    fun getPhoneNumber() = dataManager.getPlayerInInfo()?.phone ?: ""

    fun getMail() = dataManager.getPlayerInInfo()?.mail ?: ""

    fun getBranchDescription() = envConfig?.display?.branchDescription ?: ""

    /**
     * True only when the switch equals SettingSwitch.OPEN; a missing config gives false, and
     * checkModifyingBankCardDataComplete then does not require a branch name.
     */
    fun shouldBankBranchNameFieldShow() = envConfig?.system?.bankBranchField == SettingSwitch.OPEN

    /**
     * This is a getter, so each read asks the data manager again instead of caching a balance.
     */
    val playerBalance get() = dataManager.getPlayerBalance()

    /**
     * Written by fetchCryptoExchangeRate and fetchCryptoExchangeRateNBankList. getExchangeRateText
     * reads it, and deposit sends its id as transferRequestId for crypto methods.
     */
    var p2PTransferExchangeRate: P2PTransferExchangeRate? = null
        private set

    /**
     * Copied from the method passed to setCurrentPaymentMethod.
     */
    var isCryptoPaymentMethod = false
        private set

    /**
     * Set only by checkDepositAmountValue: true when the last parsed amount lay within the
     * inclusive limits.
     */
    var isDepositAvailable = false
        private set

    /**
     * Internal so module code outside this class can post the final state; the UI observes the
     * read-only view below.
     */
    internal val _fetchEssentialDataState: MutableLiveData<Result<Any>> = MutableLiveData()

    val fetchEssentialDataState: LiveData<Result<Any>> get() = _fetchEssentialDataState

    /**
     * Receives Loading, then one Error, APIException or an empty Success from
     * fetchCryptoExchangeRateNBankList.
     */
    private val _fetchCryptoExchangeRateNBankListState: MutableLiveData<Result<Any>> = MutableLiveData()

    val fetchCryptoExchangeRateNBankListState: LiveData<Result<Any>> get() = _fetchCryptoExchangeRateNBankListState

    /**
     * Starts false and follows setUploadFileBitmap: true while a drawable is held, false after it
     * is cleared.
     */
    val selectedPhotoLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    val paymentMethodList = mutableListOf<PaymentMethod>()

    /**
     * Each entry is one account type, carrying the player's binding accounts of that type.
     * fetchEssentialData and fetchBindingAccountList replace the contents;
     * organizePlayerBindingAccountList counts and searches them.
     */
    internal val boundAccountList = mutableListOf<FinancialAccount>()

    /**
     * The minimum comes from the channel and is overwritten by selectDepositBank when a bank is
     * picked. checkDepositAmountValue and the quick-option list read it.
     */
    var depositAmountMinValue = 0.0

        private set

    /**
     * The maximum follows the same sources as the minimum: the channel first, then any selected
     * deposit bank.
     */
    var depositAmountMaxValue = 0.0

        private set

    var needBindingAccount = false
        private set

    /**
     * Picked by index from currentBoundAccount. deposit sends its id, and deleteBankCard targets
     * it.
     */
    var selectedPlayerBindingAccount: PlayerBindingAccount? = null
        private set

    /**
     * Holds a condition name from the env config for the current account type. It is compared
     * against BindingCondition names to decide which verification codes addBankCard and
     * deleteBankCard send.
     */
    var bindingCondition: String? = null
        private set

    /**
     * Recomputed by organizePlayerBindingAccountList from the total number of binding accounts
     * against the configured maximum.
     */
    var canAddCard = true
        private set

    /**
     * Last amount parsed by checkDepositAmountValue. It is reset to 0.0 when the text does not
     * parse, and deposit sends it as is.
     */
    private var depositAmount: Double = 0.0

    /**
     * Owned here: setUploadFileBitmap recycles the previous bitmap before replacing it, and
     * uploadFile compresses it.
     */
    private var uploadFileBitmap: Bitmap? = null

    /**
     * Many methods read value and require a channel. deposit and addBankCard use !!, so
     * setCurrentChannel must have run first.
     */
    val currentChannelLiveData = MutableLiveData<PaymentChannel?>(null)

    /**
     * Must be set through setCurrentPaymentMethod before deposit, which reads it with !!.
     */
    private var currentPaymentMethod: PaymentMethod? = null

    /**
     * The account type whose id matches the channel's bindingAccountTypeId, or null when
     * boundAccountList has no such entry.
     */
    var currentBoundAccount: FinancialAccount? = null
        private set

    /**
     * This and the two display fields below change only when a matching account type is found.
     * Otherwise they keep the values from the previous channel.
     */
    var bindingAccountType: FinancialType = FinancialType.BANK
        private set

    var bindingAccountDisplayName = ""
        private set

    var bindingAccountImageUrl = ""
        private set

    /**
     * Banks offered when adding a bank card. selectBank toggles each entry's isSelected flag.
     */
    val bankList = arrayListOf<Bank>()

    /**
     * Required for bank-type accounts: addBankCard reads it with !!, and the completeness check
     * disables the add button while it is null.
     */
    private var selectedBankForAddingBankCard: Bank? = null

    var branchNameForAddingBankCard = ""

    var accountNameForAddingBankCard = ""

    var accountNoForAddingBankCard = ""

    var walletNameForAddingCryptoAccount = ""

    var walletAddressForAddingCryptoAccount = ""

    var walletNameForAddingEWalletAccount = ""

    var walletAddressForAddingEWalletAccount = ""

    /**
     * Holds the displayed text of R.string.phone or R.string.e_mail. Under the OR condition it is
     * compared with those localized strings, so any other text matches neither.
     */
    var verificationTypeFroModifyingBankCard: String? = null

    var phoneVerificationCodeForModifyingBankCard = ""

    var mailVerificationCodeForModifyingBankCard = ""

    /**
     * Id returned by uploadFile, 0 when nothing has been uploaded. Setting a new bitmap resets it
     * so a stale id is not sent by deposit.
     */
    var uploadedFileImageId: Int = 0
        private set

    /**
     * Both button flags are written only by checkModifyingBankCardDataComplete, using value, so
     * that call must happen on the main thread.
     */
    val addBankCardButtonAvailableLiveData = MutableLiveData<Boolean>()

    val deleteBankCardButtonAvailableLiveData = MutableLiveData<Boolean>()

    /**
     * Selects which check checkModifyingBankCardDataComplete runs; NONE makes that call do
     * nothing.
     */
    private var currentBankCardModifyEvent = BankCardModifyEvent.NONE

    /**
     * Only a reference is stored here. setExchangeRateTimer does not cancel a timer it replaces,
     * so stop the old one through stopExchangeRateTimer first.
     */
    private var reloadExchangeRateTimer: CountDownTimer? = null

    /**
     * Filled by fetchDepositBankList or fetchCryptoExchangeRateNBankList; selectDepositBank
     * indexes into it.
     */
    val depositBankList = arrayListOf<DepositBank>()

    var currentDepositBank: DepositBank? = null
        private set

    /**
     * Posted from the IO thread by fetchPendingDepositData, so observers get the value
     * asynchronously.
     */
    val pendingDepositResultLiveData = MutableLiveData<DepositResult?>(null)

    /**
     * Sent as fullName by deposit.
     */
    private var depositorName = ""

    /**
     * Sent both by uploadFile as a form part and by deposit as a parameter.
     */
    private var userRemark = ""

    fun setCurrentBankCardModifyEvent(event: BankCardModifyEvent) {
        currentBankCardModifyEvent = event
    }

    fun setCurrentPaymentMethod(method: PaymentMethod) {
        currentPaymentMethod = method
        isCryptoPaymentMethod = method.crypto
    }

    /**
     * Order matters here: limits and the binding flag are set first, then the account lookup runs
     * on the current boundAccountList. The LiveData is set last, so observers see fields that are
     * already updated. Setting value requires the main thread.
     */
    fun setCurrentChannel(context: Context, channel: PaymentChannel) {
        needBindingAccount = channel.needBindingAccount
        depositAmountMinValue = channel.minimumDepositAmount
        depositAmountMaxValue = channel.maximumDepositAmount
        organizePlayerBindingAccountList(context, channel)
        currentChannelLiveData.value = channel
    }

    /**
     * Recomputes canAddCard and the current account type's display data. Example: with
     * bindingMaxCount 5 and two account types holding 2 and 3 binding accounts, the count is 5, so
     * canAddCard is false. A missing config makes the maximum 0, so canAddCard is always false
     * then.
     */
    private fun organizePlayerBindingAccountList(context: Context, channel: PaymentChannel?) {
        if (channel == null) return

        val bindingMaxCount = envConfig?.system?.bindingMaxCount ?: 0
        var bindingCount = 0

        for (account in boundAccountList) {
            bindingCount += account.playerBindingAccountList?.size ?: 0
        }

        canAddCard = bindingCount < bindingMaxCount
        // The channel's bindingAccountTypeId is matched against the id of each account type, not
        // against a binding account.
        val account = getBoundAccount(channel.bindingAccountTypeId)

        currentBoundAccount = account

        if (account != null) {
            bindingAccountDisplayName = account.getDisplayName(context)
            // A null bindingType is treated as a bank account. The when below covers every
            // FinancialType, so bindingCondition is always reassigned here, possibly to null.
            bindingAccountType = account.bindingType ?: FinancialType.BANK
            bindingCondition = when (bindingAccountType) {
                FinancialType.BANK -> envConfig?.system?.bankCardBindingCondition
                FinancialType.CRYPTO -> envConfig?.system?.cryptoWalletBindingCondition
                FinancialType.E_WALLET -> envConfig?.system?.ewalletBindingCondition
            }
            bindingAccountImageUrl = account.imageUrl ?: ""
        }
    }

    /**
     * Linear scan that returns the first account type whose id matches, or null when none does or
     * the list is empty.
     */
    private fun getBoundAccount(bindingAccountTypeId: Int): FinancialAccount? {
        var result: FinancialAccount? = null
        for (account in boundAccountList) {
            if (bindingAccountTypeId == account.id) {
                result = account
                break
            }
        }
        return result
    }

    fun selectPlayerBindingAccount(position: Int) {
        // getOrNull makes an out-of-range position, or a missing account type or list, clear the
        // selection to null instead of throwing.
        selectedPlayerBindingAccount = currentBoundAccount?.playerBindingAccountList?.getOrNull(position)
    }

    /**
     * Finds the bankList index whose id and localized display name both match the selected binding
     * account. It returns 0 when nothing is selected or nothing matches, so 0 cannot tell a real
     * first-row match from no match.
     */
    fun getSelectedPlayerBindingAccountBankPosition(context: Context): Int {
        val selectedPlayerBindingAccount = selectedPlayerBindingAccount
        var result = 0
        if (selectedPlayerBindingAccount != null) {
            for ((index, bank) in this.bankList.withIndex()) {
                if (bank.id == selectedPlayerBindingAccount.bankId
                    && bank.getDisplayName(context) == selectedPlayerBindingAccount.bankName) {
                    result = index
                    break
                }
            }
        }
        return result
    }

    /**
     * Cases: no channel, or a channel that needs no binding, gives false. A channel whose account
     * type is missing from boundAccountList gives true. A bindingLimit of 0 or less gives false.
     * Otherwise the result is true only when the player has no binding account of that type.
     */
    fun shouldShowBindingCardTip(): Boolean {
        var result = false
        val channel = currentChannelLiveData.value
        if (channel != null && channel.needBindingAccount) {
            val account = currentBoundAccount
            if (account != null) {
                if (account.bindingLimit <= 0) {
                    result = false
                } else {
                    result = account.playerBindingAccountList.isNullOrEmpty()
                }
            }
            else {
                result = true
            }
        }
        return result
    }

    fun setDepositorName(name: String) {
        depositorName = name
    }

    fun setUserRemark(remark: String) {
        userRemark = remark
    }

    /**
     * An out-of-range index sets the bank to null and leaves the previous limits in place. A valid
     * one replaces the channel's limits with the bank's own.
     */
    fun selectDepositBank(index: Int) {
        currentDepositBank = depositBankList.getOrNull(index)
        currentDepositBank?.let {
            depositAmountMinValue = it.minimumDepositAmount
            depositAmountMaxValue = it.maximumDepositAmount
        }
    }

    /**
     * The decision is made by the data manager from the current bindingCondition, which is null
     * until a channel with a matching account type has been organized.
     */
    fun canAddBankCard(): Boolean {
        return dataManager.canBindingAccount(bindingCondition)
    }

    /**
     * With no channel this emits a single Error(null) without a Loading first. On success the
     * result goes both to pendingDepositResultLiveData and to this call's own stream.
     */
    fun fetchPendingDepositData(): LiveData<Result<DepositResult>> = liveData(Dispatchers.IO) {
        if (currentChannelLiveData.value == null) {
            return@liveData emit(Result.Error(null))
        }

        emit(Result.Loading())
        try {
            // A fresh map per request, turned into a body before sending.
            val apiParamMap = mutableMapOf<String, String>()
            apiParamMap["id"] =
                currentChannelLiveData.value!!.agentPaymentChannelId.toString()

            val response = repository.postDepositRequestPending(apiParamMap.toRequestBody())
            if (response.isSuccessful && response.body() != null) {
                // postValue is used because this block runs on Dispatchers.IO.
                pendingDepositResultLiveData.postValue(response.body()!!.data)
                emit(Result.Success(response.body()!!.data))
            }
            else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        message = errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        }
        catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Loading is set synchronously, so call this from the main thread. The bound-accounts and
     * bank-list requests then run in parallel. supervisorScope keeps one failing async child from
     * cancelling its sibling, and any exception thrown by await lands in the catch below as
     * APIException.
     */
    fun fetchEssentialData() {
        _fetchEssentialDataState.value = Result.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            supervisorScope {
                try {
                    val bindingAccountsCalling = async {
                        repository.postBindingAccounts()
                    }
                    val bankListCalling = async {
                        repository.doBank()
                    }

                    val bindingAccountsResponse = bindingAccountsCalling.await()
                    val bankListResponse = bankListCalling.await()
                    val bindingAccountsErrorResponse = bindingAccountsResponse.getErrorResponse()
                    val bankListErrorResponse = bankListResponse.getErrorResponse()
                    // A response whose error carries a non-empty exAction takes priority over
                    // everything else. Example: if only the bank-list error has exAction set, that
                    // error is posted even when the bound-accounts call also failed.
                    val errorResponse = listOf(bindingAccountsErrorResponse, bankListErrorResponse)
                        .firstOrNull { it?.exAction.isNullOrEmpty().not() }

                    if (errorResponse != null) {
                        _fetchEssentialDataState.postValue(
                            Result.Error(
                                message = errorResponse.message ?: "",
                                exAction = errorResponse.exAction,
                                exActionData = errorResponse.exActionData
                            )
                        )
                        return@supervisorScope
                    }

                    if (bindingAccountsResponse.isSuccessful && bindingAccountsResponse.body() != null) {
                        // A successful body with null data leaves the previous list in place and
                        // the load continues.
                        bindingAccountsResponse.body()!!.data?.let {
                            boundAccountList.clear()
                            boundAccountList.addAll(it)
                        }
                    }
                    else {
                        _fetchEssentialDataState.postValue(
                            Result.Error(
                                message = bindingAccountsErrorResponse?.message ?: "",
                                exAction = bindingAccountsErrorResponse?.exAction,
                                exActionData = bindingAccountsErrorResponse?.exActionData
                            )
                        )
                        return@supervisorScope
                    }

                    // The bank list is checked only after the bound accounts succeed, so a failure
                    // in both reports the bound-accounts error.
                    if (bankListResponse.isSuccessful && bankListResponse.body() != null) {
                        bankListResponse.body()!!.data?.let {
                            bankList.clear()
                            bankList.addAll(it)
                        }
                    }
                    else {
                        _fetchEssentialDataState.postValue(
                            Result.Error(
                                message = bankListErrorResponse?.message ?: "",
                                exAction = bankListErrorResponse?.exAction,
                                exActionData = bankListErrorResponse?.exActionData
                            )
                        )
                        return@supervisorScope
                    }
                    // Balance and payment methods come from the loader beside this class, which posts the Success
                    fetchEssentialDataIn(this)
                }
                catch (e: Exception) {
                    _fetchEssentialDataState.postValue(Result.APIException(e))
                }
            }
        }
    }

    fun getValidPaymentAmountQuickOptionList(): ArrayList<Double>? {
        // Null when there is no config. Otherwise the options come from the system config,
        // filtered against the current minimum and maximum.
        return envConfig?.system?.getValidPaymentAmountQuickOptionList(depositAmountMinValue, depositAmountMaxValue)
    }

    /**
     * With no channel this emits Error(null) without Loading, in the same way as
     * fetchPendingDepositData.
     */
    fun fetchDepositBankList(): LiveData<Result<List<DepositBank>>> = liveData(Dispatchers.IO) {
        if (currentChannelLiveData.value == null) {
            return@liveData emit(Result.Error(null))
        }

        emit(Result.Loading())
        try {
            val apiParamMap = mutableMapOf<String, String>()
            apiParamMap["id"] =
                currentChannelLiveData.value!!.agentPaymentChannelId.toString()

            val response = repository.postDepositAccountList(apiParamMap.toRequestBody())
            if (response.isSuccessful && response.body() != null) {
                // The list is cleared before the data is checked, so a successful response with
                // null data leaves it empty and still emits Success with null.
                depositBankList.clear()
                response.body()!!.data?.let {
                    depositBankList.addAll(it)
                }
                emit(Result.Success(response.body()!!.data))
            }
            else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        message = errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        }
        catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Returns an empty string when the amount is usable and the localized limit message otherwise,
     * updating depositAmount and isDepositAvailable along the way. Example: with limits 100 and
     * 5000, "5000" is accepted because both bounds are inclusive, while "50" or unparseable text
     * returns the message. Unparseable text also resets depositAmount to 0.0.
     */
    fun checkDepositAmountValue(context: Context, amountText: String): String {
        val value = amountText.toDoubleValue()
        var result = ""

        if (value != null) {
            depositAmount = value
            // The flag named valid here is true when the value lies outside the range, and that
            // branch produces the message.
            val valid = !(value <= depositAmountMaxValue && depositAmountMinValue <= value)

            if (valid) {
                isDepositAvailable = false
                result = context.getString(
                    R.string.payment_deposit_limit_desc,
                    depositAmountMinValue.toDisplayString(),
                    getCurrencyUnit(),
                    depositAmountMaxValue.toDisplayString(),
                    getCurrencyUnit()
                )
            }
            else {
                isDepositAvailable = true
            }
        }
        else {
            depositAmount = 0.0
            isDepositAvailable = false
            result = context.getString(
                R.string.payment_deposit_limit_desc,
                depositAmountMinValue.toDisplayString(),
                getCurrencyUnit(),
                depositAmountMaxValue.toDisplayString(),
                getCurrencyUnit()
            )
        }
        return result
    }

    /**
     * Only sends the request and emits its outcome. boundAccountList and the selections here are
     * not updated.
     */
    fun setAccountAsDefault(accountId: Int): LiveData<Result<Any>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val apiParamMap = mutableMapOf<String, String>()
            apiParamMap["id"] = accountId.toString()

            val response = repository.postPlayerBindingAccountDefault(apiParamMap.toRequestBody())
            if (response.isSuccessful && response.body() != null) {
                emit(Result.Success(response.body()!!.data))
            }
            else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        message = errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        }
        catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * A successful HTTP response with null data is reported as an Error built from the body's own
     * message and exAction fields. Valid data is stored in the data manager, so getAccountName,
     * getPhoneNumber and getMail return the new values afterwards.
     */
    fun fetchPlayerInfo(): LiveData<Result<PlayerInfo>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val response = repository.postPlayerInfo()
            if (response.isSuccessful && response.body() != null) {
                if (response.body()!!.data == null) {
                    emit(
                        Result.Error(
                            message = response.body()?.message ?: "",
                            exAction = response.body()?.exAction,
                            exActionData = response.body()?.exActionData
                        )
                    )
                }
                else {
                    dataManager.setPlayerInfo(response.body()!!.data!!)
                    emit(Result.Success(response.body()!!.data))
                }
            }
            else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        message = errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        }
        catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * After replacing boundAccountList, this reruns the account lookup for the current channel so
     * that canAddCard, currentBoundAccount and bindingCondition follow the new data. Null data
     * emits an Error carrying the HTTP status message.
     */
    fun fetchBindingAccountList(context: Context): LiveData<Result<List<FinancialAccount>>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val response = repository.postBindingAccounts()
            if (response.isSuccessful && response.body() != null) {
                if (response.body()!!.data == null) {
                    emit(Result.Error(response.message()))
                }
                else {
                    boundAccountList.clear()
                    boundAccountList.addAll(response.body()!!.data!!)
                    organizePlayerBindingAccountList(context, currentChannelLiveData.value)

                    emit(Result.Success(response.body()!!.data!!))
                }
            }
            else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        message = errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        }
        catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Replaces bankList on success; null data emits an Error carrying the HTTP status message.
     */
    fun fetchBankList(): LiveData<Result<List<Bank>>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val response = repository.doBank()
            if (response.isSuccessful && response.body() != null) {
                if (response.body()!!.data == null) {
                    emit(Result.Error(response.message()))
                }
                else {
                    bankList.clear()
                    bankList.addAll(response.body()!!.data!!)
                    emit(Result.Success(response.body()!!.data!!))
                }
            }
            else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        message = errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        }
        catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Sends the code to the player's stored mail, or an empty string when player info is missing.
     * The same binding-account protocol value is used whether the code will serve an add or a
     * delete.
     */
    fun getMailVerificationCode(): LiveData<Result<GetVerificationCodeInfo>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        val apiParamMap = mutableMapOf<String, String>()
        apiParamMap["verifyData"] = getMail()
        apiParamMap["verifyProc"] = VerificationProtocol.BINDING_ACCOUNT.value

        try {
            val response = repository.getMailVerificationCode(apiParamMap.toRequestBody())
            if (response.isSuccessful && response.body() != null) {
                emit(Result.Success(response.body()!!.data))
            }
            else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        message = errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        }
        catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Mirrors getMailVerificationCode but targets the stored phone number.
     */
    fun getPhoneVerificationCode(): LiveData<Result<GetVerificationCodeInfo>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        val apiParamMap = mutableMapOf<String, String>()
        apiParamMap["verifyData"] = getPhoneNumber()
        apiParamMap["verifyProc"] = VerificationProtocol.BINDING_ACCOUNT.value

        try {
            val response = repository.getPhoneVerificationCode(apiParamMap.toRequestBody())
            if (response.isSuccessful && response.body() != null) {
                emit(Result.Success(response.body()!!.data))
            }
            else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        message = errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        }
        catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Preconditions: a channel must be set and, for bank accounts, a bank must be selected. Both
     * are read with !! before the try block, so a missing value there is not turned into an
     * APIException. The account name field is sent for every account type.
     */
    fun addBankCard(context: Context): LiveData<Result<Any>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        val apiParamMap = mutableMapOf<String, String>()

        apiParamMap["bindingAccountTypeId"] =
            currentChannelLiveData.value!!.bindingAccountTypeId.toString()
        apiParamMap["accountName"] = accountNameForAddingBankCard

        when (bindingAccountType) {
            FinancialType.BANK -> {
                apiParamMap["bankId"] = selectedBankForAddingBankCard!!.id.toString()
                // The branch is optional: it is sent only when the user typed one.
                if (branchNameForAddingBankCard.isNotEmpty()) {
                    apiParamMap["bankBranch"] = branchNameForAddingBankCard
                }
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
        }

        // Adds the verification codes the condition asks for. MOBILE and E_MAIL send one code, AND
        // sends both, and OR sends only the type the user picked. A null or unknown condition adds
        // none.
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
                when(verificationTypeFroModifyingBankCard) {
                    // These branches compare with localized resource strings, so the selected type
                    // must be exactly that text in the current locale.
                    context.getString(R.string.phone) ->
                        apiParamMap["mobileVerifyCode"] = phoneVerificationCodeForModifyingBankCard

                    context.getString(R.string.e_mail) ->
                        apiParamMap["emailVerifyCode"] = mailVerificationCodeForModifyingBankCard
                }
            }
        }

        try {
            val response = repository.postPlayerBindingAccountCreate(apiParamMap.toRequestBody())
            if (response.isSuccessful && response.body() != null) {
                emit(Result.Success(response.body()!!.data))
            }
            else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        message = errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        }
        catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Resets every add form input and verification value. The isSelected flags inside bankList are
     * left as they are.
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
     * With no selected binding account this emits Error(null) without Loading. The id and type
     * both come from the selected binding account, not from the current channel.
     */
    fun deleteBankCard(context: Context): LiveData<Result<Any>> = liveData(Dispatchers.IO) {
        if (selectedPlayerBindingAccount == null) {
            return@liveData emit(Result.Error(null))
        }

        emit(Result.Loading())
        val apiParamMap = mutableMapOf<String, String>()
        apiParamMap["id"] = selectedPlayerBindingAccount!!.id.toString()

        apiParamMap["bindingAccountTypeId"] =
            selectedPlayerBindingAccount!!.bindingAccountTypeId.toString()

        // Uses the same condition rules as addBankCard, with the same shared verification-code
        // fields.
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
                when(verificationTypeFroModifyingBankCard) {
                    context.getString(R.string.phone) ->
                        apiParamMap["mobileVerifyCode"] = phoneVerificationCodeForModifyingBankCard

                    context.getString(R.string.e_mail) ->
                        apiParamMap["emailVerifyCode"] = mailVerificationCodeForModifyingBankCard
                }
            }
        }

        try {
            val response = repository.postPlayerBindingAccountDelete(apiParamMap.toRequestBody())
            if (response.isSuccessful && response.body() != null) {
                emit(Result.Success(response.body()!!.data))
            }
            else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        message = errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        }
        catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Clears only the codes; the chosen verification type stays set.
     */
    fun clearDeletingBankCardData() {
        phoneVerificationCodeForModifyingBankCard = ""
        mailVerificationCodeForModifyingBankCard = ""
    }

    /**
     * For ADD, the type-specific required fields must be non-empty and a channel must exist before
     * the verification rule is checked. DELETE checks only the verification rule. Example: with
     * condition OR, the phone label selected and phone code "123", the result is true. A null or
     * unknown condition yields true.
     */
    fun checkModifyingBankCardDataComplete(context: Context) {
        when (currentBankCardModifyEvent) {
            BankCardModifyEvent.ADD -> {
                when(bindingAccountType) {
                    FinancialType.BANK -> {
                        // The branch name is required only when shouldBankBranchNameFieldShow is
                        // true.
                        if (selectedBankForAddingBankCard == null
                            || (shouldBankBranchNameFieldShow() && branchNameForAddingBankCard.isEmpty())
                            || accountNameForAddingBankCard.isEmpty()
                            || accountNoForAddingBankCard.isEmpty()
                            || currentChannelLiveData.value == null) {
                            addBankCardButtonAvailableLiveData.value = false
                            return
                        }
                    }
                    FinancialType.CRYPTO -> {
                        // Wallet accounts also require the shared account name field.
                        if (walletNameForAddingCryptoAccount.isEmpty()
                            || accountNameForAddingBankCard.isEmpty()
                            || walletAddressForAddingCryptoAccount.isEmpty()
                            || currentChannelLiveData.value == null) {
                            addBankCardButtonAvailableLiveData.value = false
                            return
                        }
                    }
                    FinancialType.E_WALLET -> {
                        if (walletNameForAddingEWalletAccount.isEmpty()
                            || accountNameForAddingBankCard.isEmpty()
                            || walletAddressForAddingEWalletAccount.isEmpty()
                            || currentChannelLiveData.value == null) {
                            addBankCardButtonAvailableLiveData.value = false
                            return
                        }
                    }
                }
                val result = when (bindingCondition) {
                    BindingCondition.MOBILE.conditionName -> phoneVerificationCodeForModifyingBankCard.isNotEmpty()
                    BindingCondition.E_MAIL.conditionName -> mailVerificationCodeForModifyingBankCard.isNotEmpty()
                    BindingCondition.AND.conditionName -> phoneVerificationCodeForModifyingBankCard.isNotEmpty()
                            && mailVerificationCodeForModifyingBankCard.isNotEmpty()

                    BindingCondition.OR.conditionName -> when (verificationTypeFroModifyingBankCard) {
                        null -> false
                        context.getString(R.string.phone) -> phoneVerificationCodeForModifyingBankCard.isNotEmpty()
                        context.getString(R.string.e_mail) -> mailVerificationCodeForModifyingBankCard.isNotEmpty()
                        else -> false
                    }

                    else -> true
                }
                addBankCardButtonAvailableLiveData.value = result
            }

            BankCardModifyEvent.DELETE -> {
                val result = when (bindingCondition) {
                    BindingCondition.MOBILE.conditionName -> phoneVerificationCodeForModifyingBankCard.isNotEmpty()
                    BindingCondition.E_MAIL.conditionName -> mailVerificationCodeForModifyingBankCard.isNotEmpty()
                    BindingCondition.AND.conditionName -> phoneVerificationCodeForModifyingBankCard.isNotEmpty()
                            && mailVerificationCodeForModifyingBankCard.isNotEmpty()

                    BindingCondition.OR.conditionName -> when (verificationTypeFroModifyingBankCard) {
                        null -> false
                        context.getString(R.string.phone) -> phoneVerificationCodeForModifyingBankCard.isNotEmpty()
                        context.getString(R.string.e_mail) -> mailVerificationCodeForModifyingBankCard.isNotEmpty()
                        else -> false
                    }

                    else -> true
                }
                deleteBankCardButtonAvailableLiveData.value = result
            }
            else -> {}
        }
    }

    /**
     * Marks only the entry at index as selected. An out-of-range index deselects all of them and
     * sets the chosen bank to null.
     */
    fun selectBank(index: Int) {
        bankList.forEachIndexed { bankIndex, bank ->
            bank.isSelected = bankIndex == index
        }
        selectedBankForAddingBankCard = bankList.getOrNull(index)
    }

    /**
     * With no channel or no cryptoCurrencyId, the block returns before emitting anything, so
     * observers get no value at all. The channel code is read with !! outside the try block.
     */
    fun fetchCryptoExchangeRate(): LiveData<Result<P2PTransferExchangeRate>> = liveData(Dispatchers.IO) {
        if (currentChannelLiveData.value == null) return@liveData

        currentChannelLiveData.value?.cryptoCurrencyId ?: return@liveData
        emit(Result.Loading())
        val apiParamMap = mutableMapOf<String, String>()
        apiParamMap["cryptoCurrencyId"] =
            currentChannelLiveData.value!!.cryptoCurrencyId!!.toString()
        // The function code DEPOSIT is sent as a literal.
        apiParamMap["func"] = "DEPOSIT"
        apiParamMap["paymentChannelCode"] =
            currentChannelLiveData.value!!.code!!

        try {
            val response = repository.postTransferRequestGetExchangeRate(apiParamMap.toRequestBody())

            if (response.isSuccessful && response.body() != null) {
                p2PTransferExchangeRate = response.body()!!.data
                emit(Result.Success(response.body()!!.data))
            }
            else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        message = errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        }
        catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * The channel, its cryptoCurrencyId and its code are read with !! inside the try block, so a
     * missing value is posted as APIException. Both requests run in parallel, and their results
     * land in p2PTransferExchangeRate and depositBankList rather than in the posted state.
     */
    fun fetchCryptoExchangeRateNBankList() {
        _fetchCryptoExchangeRateNBankListState.value = Result.Loading()

        viewModelScope.launch(Dispatchers.IO) {
            supervisorScope {
            try {
                val apiParamMap = mutableMapOf<String, String>()
                apiParamMap["cryptoCurrencyId"] =
                    currentChannelLiveData.value!!.cryptoCurrencyId!!.toString()
                apiParamMap["func"] = "DEPOSIT"
                apiParamMap["paymentChannelCode"] =
                    currentChannelLiveData.value!!.code!!

                // Bodies are built before the next request reuses apiParamMap
                val exchangeRateBody = apiParamMap.toRequestBody()
                val exchangeRateCalling = async {
                    repository.postTransferRequestGetExchangeRate(exchangeRateBody)
                }

                // The same map is emptied and refilled with only the channel id for the
                // deposit-account request.
                apiParamMap.clear()
                apiParamMap["id"] = currentChannelLiveData.value!!.agentPaymentChannelId.toString()

                val bankListBody = apiParamMap.toRequestBody()
                val bankListCalling = async {
                    repository.postDepositAccountList(bankListBody)
                }

                val exchangeRateResponse = exchangeRateCalling.await()
                val bankListResponse = bankListCalling.await()

                val exchangeRateErrorResponse = exchangeRateResponse.getErrorResponse()
                val bankListErrorResponse = bankListResponse.getErrorResponse()
                // As in fetchEssentialData, an error carrying a non-empty exAction is reported
                // before any per-response check.
                val errorResponse = listOf(
                    exchangeRateErrorResponse,
                    bankListErrorResponse
                ).firstOrNull { it?.exAction.isNullOrEmpty().not() }

                if (errorResponse != null) {
                    _fetchCryptoExchangeRateNBankListState.postValue(
                        Result.Error(
                            message = errorResponse.message ?: "",
                            exAction = errorResponse.exAction,
                            exActionData = errorResponse.exActionData
                        )
                    )
                    return@supervisorScope
                }

                // Here a successful body with null data is reported as an Error, using the body's
                // message fields.
                if (exchangeRateResponse.isSuccessful && exchangeRateResponse.body() != null) {
                    exchangeRateResponse.body()!!.data?.let {
                        p2PTransferExchangeRate = it
                    } ?: run {
                        _fetchCryptoExchangeRateNBankListState.postValue(
                            Result.Error(
                                message = exchangeRateResponse.body()?.message ?: "",
                                exAction = exchangeRateResponse.body()?.exAction,
                                exActionData = exchangeRateResponse.body()?.exActionData
                            )
                        )
                        return@supervisorScope
                    }
                }
                else {
                    _fetchCryptoExchangeRateNBankListState.postValue(
                        Result.Error(
                            message = exchangeRateErrorResponse?.message ?: "",
                            exAction = exchangeRateErrorResponse?.exAction,
                            exActionData = exchangeRateErrorResponse?.exActionData
                        )
                    )
                    return@supervisorScope
                }

                // The deposit-bank list is replaced only after the exchange rate has been stored,
                // so an exchange-rate failure leaves the old bank list untouched.
                if (bankListResponse.isSuccessful && bankListResponse.body() != null) {
                    bankListResponse.body()!!.data?.let {
                        depositBankList.clear()
                        depositBankList.addAll(it)
                    } ?: run {
                        _fetchCryptoExchangeRateNBankListState.postValue(
                            Result.Error(
                                message = bankListResponse.body()?.message ?: "",
                                exAction = bankListResponse.body()?.exAction,
                                exActionData = bankListResponse.body()?.exActionData
                            )
                        )
                        return@supervisorScope
                    }
                }
                else {
                    _fetchCryptoExchangeRateNBankListState.postValue(
                        Result.Error(
                            message = bankListErrorResponse?.message ?: "",
                            exAction = bankListErrorResponse?.exAction,
                            exActionData = bankListErrorResponse?.exActionData
                        )
                    )
                    return@supervisorScope
                }

                // Success carries no data; observers read the stored fields instead.
                _fetchCryptoExchangeRateNBankListState.postValue(Result.Success())
            }
            catch (e: Exception) {
                _fetchCryptoExchangeRateNBankListState.postValue(Result.APIException(e))
            }
            }
        }
    }

    /**
     * Builds "amount currency = converted target" text. An empty amount becomes "0", and a passed
     * rate overrides the stored one. The target currency always comes from the stored exchange
     * rate, so with none stored the !! throws and the fallback zero text is returned. A null
     * currencyDisplay prints as "null" in these templates.
     */
    fun getExchangeRateText(exchangeValue: String, rate: String? = null): String {
        return try {
            val value = exchangeValue.ifEmpty { "0" }
            val exchange = rate ?: p2PTransferExchangeRate!!.exchangeRate

            "${value.toDecimalWithAllAfterPoint()} ${envConfig?.system?.currencyDisplay} " +
                    "= ${exchange.multiply(value).toDecimalWithAllAfterPoint()} " +
                    p2PTransferExchangeRate!!.toCurrency
        }
        catch (e: Exception) {
            "0 ${envConfig?.system?.currencyDisplay} = 0"
        }
    }

    fun setExchangeRateTimer(timer: CountDownTimer?) {
        reloadExchangeRateTimer = timer
    }

    /**
     * Cancels and drops the timer; calling it again or with no timer does nothing.
     */
    fun stopExchangeRateTimer() {
        reloadExchangeRateTimer?.cancel()
        reloadExchangeRateTimer = null
    }

    /**
     * Compresses the held bitmap as JPEG at quality 50 into a "file" part, or sends a null image
     * part when no bitmap is held. An empty request number selects the overload without the
     * depositRequestNo part. On success the returned id is stored, with null becoming 0.
     */
    fun uploadFile(depositRequestNo: String): LiveData<Result<Int>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try{
            // The compression runs inside the try block, so a recycled or failing bitmap is
            // reported as APIException.
            val imageBody: MultipartBody.Part? = uploadFileBitmap?.let {
                val stream = ByteArrayOutputStream()
                it.compress(Bitmap.CompressFormat.JPEG, 50, stream) // compress image (0~100)
                val byteArray = stream.toByteArray()
                val requestBody = byteArray.toRequestBody("image/jpg".toMediaType())
                MultipartBody.Part.createFormData("file", "image.jpg", requestBody)
            }

            val depositNoPart: MultipartBody.Part = MultipartBody.Part.createFormData("depositRequestNo", depositRequestNo)
            val userRemarkPart: MultipartBody.Part = MultipartBody.Part.createFormData("userRemarks", userRemark)

            val response = if (depositRequestNo.isEmpty()) {
                repository.postUploadDepositInfo(imageBody, userRemarkPart)
            }
            else {
                repository.postUploadDepositInfo(imageBody, depositNoPart, userRemarkPart)
            }
            if (response.isSuccessful && response.body() != null) {
                uploadedFileImageId = response.body()!!.data ?: 0
                emit(Result.Success(response.body()!!.data))
            }
            else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        message = errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        }
        catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    fun setUploadFileBitmap(drawable: Drawable?) {
        // The id is reset before anything else, so an earlier upload is never tied to a new or
        // cleared picture.
        uploadedFileImageId = 0
        if (uploadFileBitmap != null) {
            // The old bitmap is recycled before the reference is dropped so its pixel memory is
            // released right away. It must no longer be drawn anywhere after this.
            uploadFileBitmap!!.recycle()
            uploadFileBitmap = null
        }

        // Setting value requires the main thread.
        selectedPhotoLiveData.value = drawable != null

        if (drawable == null) return

        // The bitmap takes the drawable's intrinsic size. A drawable without one reports -1, and
        // createBitmap rejects non-positive sizes.
        uploadFileBitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(uploadFileBitmap!!)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
    }

    /**
     * Preconditions: a channel and a payment method must be set, since both are read with !!
     * before the try block. The amount is whatever checkDepositAmountValue last parsed, and
     * uploadImageId is 0 when nothing was uploaded.
     */
    fun deposit(): LiveData<Result<DepositResult>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        val apiParamMap = mutableMapOf<String, String>()
        apiParamMap["agentPaymentChannelId"] =
            currentChannelLiveData.value!!.agentPaymentChannelId.toString()
        apiParamMap["fullName"] = depositorName
        apiParamMap["amount"] = depositAmount.toString()
        apiParamMap["crypto"] = currentPaymentMethod!!.crypto.toString()

        // Player binding account
        selectedPlayerBindingAccount?.let {
            apiParamMap["playerBindingAccountId"] = it.id.toString()
        }

        // Selected deposit bank
        currentDepositBank?.let {
            apiParamMap["agentPaymentAccountId"] = it.agentPaymentAccountId.toString()
        }

        apiParamMap["uploadImageId"] = uploadedFileImageId.toString()

        // A real transfer request id is sent only for crypto methods with a loaded exchange rate;
        // otherwise "0" is sent.
        if (currentPaymentMethod!!.crypto && p2PTransferExchangeRate != null) {
            apiParamMap["transferRequestId"] = p2PTransferExchangeRate!!.id.toString()
        }
        else {
            apiParamMap["transferRequestId"] = "0"
        }

        apiParamMap["userRemarks"] = userRemark

        // The adjustId parameter is added only when the global ADJUST_ADID is set.
        if (ADJUST_ADID != null) {
            apiParamMap["adjustId"] = ADJUST_ADID!!
        }
        try {
            val response = repository.postDeposit(apiParamMap.toRequestBody())
            if (response.isSuccessful && response.body() != null) {
                emit(Result.Success(response.body()!!.data))
            }
            else {
                val errorResponse = response.getErrorResponse()
                emit(
                    Result.Error(
                        message = errorResponse?.message ?: "",
                        exAction = errorResponse?.exAction,
                        exActionData = errorResponse?.exActionData
                    )
                )
            }
        }
        catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Encodes the text as a QR code at a requested 500 by 500 and paints each module black or
     * white. It returns null when encoding throws, for example on empty content.
     */
    fun generateQRCode(content: String): Bitmap? {
        return try {
            val writer = MultiFormatWriter()
            val size = 500

            // encode content to BitMatrix
            val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size)

            // The size is read back from the matrix instead of reusing the requested size, so the
            // loops always match the matrix bounds.
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bitmap = createBitmap(width, height, Bitmap.Config.ARGB_8888)

            // render pixel of matrix to Bitmap
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // This sets one pixel per call, so a 500 by 500 matrix takes 250,000 calls on
                    // the calling thread.
                    bitmap[x, y] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            bitmap
        }
        catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
