/*
 * Drives the wallet screen where a player views, adds, deletes and defaults linked payout
 * accounts. fetchBindingAccountList fills boundAccountList with one entry per account category.
 * selectBoundAccount then picks a category and derives its type, display name, image, verification
 * condition and the add-limit flag from the env config. The UI writes the form fields and codes
 * straight into the public vars. checkModifyingBankCardDataComplete turns them into button-enabled
 * LiveData for whichever event setCurrentBankCardModifyEvent chose. addBankCard and deleteBankCard
 * build their request bodies from the same state, so selection, bank choice and codes must be set
 * first.
 */
package com.example.ralranex.viewModel.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.R
import com.example.ralranex.dataObject.GetVerificationCodeInfo
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.SettingSwitch
import com.example.ralranex.dataObject.VerificationProtocol
import com.example.ralranex.dataObject.account.PlayerInfo
import com.example.ralranex.dataObject.envConfig.BindingCondition
import com.example.ralranex.dataObject.envConfig.EnvConfig
import com.example.ralranex.dataObject.financialAccount.Bank
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.financialAccount.PlayerBindingAccount
import com.example.ralranex.dataObject.payment.BankCardModifyEvent
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorMessage
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.AccountPageDataManager
import com.example.ralranex.tools.EnvConfigManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletViewModel @Inject constructor(
    private val repository: HttpApi,
    envConfigManager: EnvConfigManager,
    private val dataManager: AccountPageDataManager
) : ViewModel() {


    /**
     * Read once when the ViewModel is built. When it is null, bindingMaxCount falls back to 0, the
     * branch field stays hidden and every binding condition is null.
     */
    val envConfig: EnvConfig? = envConfigManager.envConfig
    /**
     * Also read once at construction; accountName, phoneNumber and mail return an empty string
     * while it is null.
     */
    private val playerInfo: PlayerInfo? = dataManager.getPlayerInInfo()
    /**
     * One entry per account category, each holding the player's existing accounts in
     * playerBindingAccountList; selectBoundAccount indexes into it.
     */
    val boundAccountList = mutableListOf<FinancialAccount>()
    /**
     * Recomputed only by selectBoundAccount, as the total account count across all categories
     * compared against bindingMaxCount.
     */
    var canAddCard = true
        private set
    /**
     * Stays -1 until a category is chosen; with -1 getOrNull yields null, so
     * reloadBoundAccountList then only refreshes canAddCard.
     */
    private var selectedBoundAccountIndex = -1
    val selectedBoundAccountLiveData = MutableLiveData<FinancialAccount>()
    var bindingAccountType = FinancialType.BANK
        private set
    var bindingAccountDisplayName = ""
        private set
    /**
     * Condition name taken from the env config for the selected type and matched against
     * BindingCondition conditionName values; null or an unmatched name means no verification code
     * is required or sent.
     */
    var bindingCondition: String? = null
        private set
    var bindingAccountImageUrl = ""
        private set
    /**
     * Shared by the account request builders; the verification code builders use their own map.
     * Each builder clears it before filling it, so keys from an
     * earlier call never leak into the next body.
     */
    private val apiParamMap = mutableMapOf<String, String>()
    /**
     * The existing account targeted by deleteBankCard and by
     * getSelectedPlayerBindingAccountBankPosition.
     */
    var selectedPlayerBindingAccount: PlayerBindingAccount? = null
        private set
    /**
     * Chooses which button LiveData checkModifyingBankCardDataComplete updates; NONE updates
     * neither.
     */
    private var currentBankCardModifyEvent = BankCardModifyEvent.NONE
    val bankList: ArrayList<Bank> = arrayListOf()
    /**
     * Set only through selectBank; a BANK add reads its id, and the check keeps the add button
     * disabled while it is null.
     */
    private var selectedBankForAddingBankCard: Bank? = null

    // 綁定銀行 啟用銀行支店欄位
    var branchNameForAddingBankCard = ""
    var accountNameForAddingBankCard = ""
    var accountNoForAddingBankCard = ""

    // 綁定虛擬幣錢包
    var walletNameForAddingCryptoAccount = ""
    var walletAddressForAddingCryptoAccount = ""
    // 綁定電子支付
    var walletNameForAddingEWalletAccount = ""
    var walletAddressForAddingEWalletAccount = ""

    /**
     * Under the OR condition this holds the localized text of R.string.phone or R.string.e_mail.
     * It is compared with context.getString, so it must come from those same strings in the
     * current locale.
     */
    var verificationTypeFroModifyingBankCard: String? = null
    var phoneVerificationCodeForModifyingBankCard = ""
    var mailVerificationCodeForModifyingBankCard = ""

    /**
     * Both are assigned with .value in checkModifyingBankCardDataComplete, so that method has to
     * run on the main thread.
     */
    val addBankCardButtonAvailableLiveData = MutableLiveData<Boolean>()
    val deleteBankCardButtonAvailableLiveData = MutableLiveData<Boolean>()

    val accountName: String
        get() = playerInfo?.fullName ?: ""

    val phoneNumber: String
        get() = playerInfo?.phone ?: ""

    val mail: String
        get() = playerInfo?.mail ?: ""

    val branchDescription: String
        get() = envConfig?.display?.branchDescription ?: ""

    fun shouldBankBranchNameFieldShow(): Boolean {
        return envConfig?.system?.bankBranchField == SettingSwitch.OPEN
    }

    /**
     * Passes the condition of the currently selected category, so it reflects the last
     * selectBoundAccount call.
     */
    fun canAddBankCard(): Boolean {
        return dataManager.canBindingAccount(bindingCondition)
    }

    /**
     * Emits Loading, then Success(null) once boundAccountList is refilled, so observers read the
     * list itself rather than the payload. A successful response with null data is reported as
     * Error with the HTTP message.
     */
    fun fetchBindingAccountList() = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val response = repository.postBindingAccounts()
            val responseBody = response.body()

            if (response.isSuccessful && responseBody != null) {
                if (responseBody.data == null) {
                    emit(Result.Error(response.message()))
                } else {
                    // The list is cleared and refilled on the main thread, where
                    // selectBoundAccount reads it, and this finishes before Success is emitted.
                    withContext(Dispatchers.Main) {
                        boundAccountList.clear()
                        boundAccountList.addAll(responseBody.data)
                    }
                    emit(Result.Success(null))
                }
            } else {
                (response.getErrorResponse()).run {
                    // The parsed error body may be null; the message then becomes empty and
                    // exAction and exActionData pass through as null.
                    emit(Result.Error(this?.message.orEmpty(), null, this?.exAction, this?.exActionData))
                }
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Example: bindingMaxCount 5 with categories holding 2 and 3 accounts gives currentCount 5, so
     * canAddCard is false; with 2 and 2 it is true. The limit counts all categories, not just the
     * selected one.
     */
    fun selectBoundAccount(context: Context, index: Int) {
        selectedBoundAccountIndex = index
        val count = envConfig?.system?.bindingMaxCount ?: 0
        var currentCount = 0
        boundAccountList.forEach {
            currentCount += it.playerBindingAccountList?.size ?: 0
        }
        canAddCard = currentCount < count
        val account = boundAccountList.getOrNull(index)
        // An out-of-range index leaves the previous type, condition, name and image in place and
        // does not touch the LiveData.
        if (account != null) {
            bindingAccountDisplayName = account.getDisplayName(context)
            bindingAccountType = account.bindingType ?: FinancialType.BANK
            // Exhaustive over BANK, CRYPTO and E_WALLET with no else, so a new FinancialType value
            // needs a branch here.
            bindingCondition = when (bindingAccountType) {
                FinancialType.BANK -> envConfig?.system?.bankCardBindingCondition
                FinancialType.CRYPTO -> envConfig?.system?.cryptoWalletBindingCondition
                FinancialType.E_WALLET -> envConfig?.system?.ewalletBindingCondition
            }
            bindingAccountImageUrl = account.imageUrl ?: ""
            // Assigned with .value, so this method must be called on the main thread.
            selectedBoundAccountLiveData.value = account
        }
    }

    /**
     * Used after the list is refetched, to recompute canAddCard and re-emit the same category from
     * fresh data.
     */
    fun reloadBoundAccountList(context: Context) {
        selectBoundAccount(context, selectedBoundAccountIndex)
    }

    /**
     * The body carries only the account id, built in the shared map after clearing it.
     */
    fun setAccountAsDefault(accountId: Int) = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            apiParamMap.clear()
            apiParamMap["id"] = accountId.toString()

            val requestBody = apiParamMap.toRequestBody()
            val response = repository.postPlayerBindingAccountDefault(requestBody)
            val responseBody = response.body()

            if (response.isSuccessful && responseBody != null) {
                emit(Result.Success(responseBody.data))
            } else {
                // An empty error message is turned into null, leaving the observer to choose its
                // own fallback text.
                emit(Result.Error(response.getErrorMessage().takeIf { it.isNotEmpty() }))
            }

        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    fun setCurrentBankCardModifyEvent(event: BankCardModifyEvent) {
        currentBankCardModifyEvent = event
    }

    /**
     * Replaces bankList with the server's banks, which resets every isSelected flag to whatever
     * the fresh objects hold. The same data is also returned in Success.
     */
    fun fetchBankList() = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val response = repository.doBank()
            val responseBody = response.body()

            if (response.isSuccessful && responseBody != null) {
                if (responseBody.data == null) {
                    emit(Result.Error(response.message()))
                } else {
                    bankList.clear()
                    bankList.addAll(responseBody.data)
                    emit(Result.Success(responseBody.data))
                }
            } else {
                emit(Result.Error(response.getErrorMessage().takeIf { it.isNotEmpty() }))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Marks exactly the bank at index as selected. An out-of-range index clears every flag and
     * sets the selected bank to null.
     */
    fun selectBank(index: Int) {
        bankList.forEachIndexed { newIndex, bank ->
            bank.isSelected = newIndex == index // 设置选中状态
        }
        selectedBankForAddingBankCard = bankList.getOrNull(index)
    }

    /**
     * For ADD, the type-specific fields are checked first, and any gap disables the button early.
     * The verification codes are then checked against bindingCondition. For DELETE, only the codes
     * are checked.
     */
    fun checkModifyingBankCardDataComplete(context: Context) {
        when (currentBankCardModifyEvent) {
            BankCardModifyEvent.ADD -> {
                when (bindingAccountType) {
                    FinancialType.BANK -> {
                        if (selectedBankForAddingBankCard == null
                            || (shouldBankBranchNameFieldShow() && branchNameForAddingBankCard.isEmpty())
                            || accountNameForAddingBankCard.isEmpty() || accountNoForAddingBankCard.isEmpty()
                            || selectedBoundAccountLiveData.value == null
                        ) {
                            addBankCardButtonAvailableLiveData.value = false
                            return
                        }
                    }
                    FinancialType.CRYPTO -> {
                        // Crypto and e-wallet accounts reuse accountNameForAddingBankCard as their
                        // account holder name.
                        if (walletNameForAddingCryptoAccount.isEmpty() || accountNameForAddingBankCard.isEmpty()
                            || walletAddressForAddingCryptoAccount.isEmpty() || selectedBoundAccountLiveData.value == null) {
                            addBankCardButtonAvailableLiveData.value = false
                            return
                        }
                    }
                    FinancialType.E_WALLET -> {
                        if (walletNameForAddingEWalletAccount.isEmpty() || accountNameForAddingBankCard.isEmpty()
                            || walletAddressForAddingEWalletAccount.isEmpty() || selectedBoundAccountLiveData.value == null
                        ) {
                            addBankCardButtonAvailableLiveData.value = false
                            return
                        }
                    }
                }
                // Example: OR with the phone label chosen and phone code "1234" gives true; OR
                // with no channel chosen gives false. A null or unmatched condition gives true,
                // because no code is needed.
                addBankCardButtonAvailableLiveData.value = when (bindingCondition) {
                    BindingCondition.MOBILE.conditionName -> phoneVerificationCodeForModifyingBankCard.isNotEmpty()
                    BindingCondition.E_MAIL.conditionName -> mailVerificationCodeForModifyingBankCard.isNotEmpty()
                    BindingCondition.AND.conditionName -> phoneVerificationCodeForModifyingBankCard.isNotEmpty() && mailVerificationCodeForModifyingBankCard.isNotEmpty()
                    BindingCondition.OR.conditionName -> when (verificationTypeFroModifyingBankCard) {
                        null -> false
                        context.getString(R.string.phone) -> phoneVerificationCodeForModifyingBankCard.isNotEmpty()
                        context.getString(R.string.e_mail) -> mailVerificationCodeForModifyingBankCard.isNotEmpty()
                        else -> false
                    }
                    else -> true
                }
            }
            // Does not look at selectedPlayerBindingAccount; deleteBankCard handles a missing
            // selection itself.
            BankCardModifyEvent.DELETE -> {
                deleteBankCardButtonAvailableLiveData.value = when (bindingCondition) {
                    BindingCondition.MOBILE.conditionName -> phoneVerificationCodeForModifyingBankCard.isNotEmpty()
                    BindingCondition.E_MAIL.conditionName -> mailVerificationCodeForModifyingBankCard.isNotEmpty()
                    BindingCondition.AND.conditionName -> phoneVerificationCodeForModifyingBankCard.isNotEmpty() && mailVerificationCodeForModifyingBankCard.isNotEmpty()
                    BindingCondition.OR.conditionName -> when (verificationTypeFroModifyingBankCard) {
                        null -> false
                        context.getString(R.string.phone) -> phoneVerificationCodeForModifyingBankCard.isNotEmpty()
                        context.getString(R.string.e_mail) -> mailVerificationCodeForModifyingBankCard.isNotEmpty()
                        else -> false
                    }
                    else -> true
                }
            }
            else -> {}
        }
    }

    /**
     * Expects a selected category and, for BANK, a selected bank; the add button only enables when
     * both are present. bankBranch is sent even when the branch field is hidden, then carrying
     * whatever branchNameForAddingBankCard holds.
     */
    fun addBankCard(context: Context) = liveData(Dispatchers.IO) {
        emit(Result.Loading())

        apiParamMap.clear()
        apiParamMap["bindingAccountTypeId"] = selectedBoundAccountLiveData.value!!.id.toString()
        apiParamMap["accountName"] = accountNameForAddingBankCard
        when (bindingAccountType) {
            FinancialType.BANK -> {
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
        }

        // Attaches codes matching the condition; OR sends only the chosen channel's code, and a
        // null or unmatched condition adds none. The same rules appear in deleteBankCard and the
        // button check, so they must change together.
        when (bindingCondition) {
            BindingCondition.MOBILE.conditionName -> apiParamMap["mobileVerifyCode"] = phoneVerificationCodeForModifyingBankCard
            BindingCondition.E_MAIL.conditionName -> apiParamMap["emailVerifyCode"] = mailVerificationCodeForModifyingBankCard
            BindingCondition.AND.conditionName -> {
                apiParamMap["mobileVerifyCode"] = phoneVerificationCodeForModifyingBankCard
                apiParamMap["emailVerifyCode"] = mailVerificationCodeForModifyingBankCard
            }
            BindingCondition.OR.conditionName -> when(verificationTypeFroModifyingBankCard) {
                context.getString(R.string.phone) -> apiParamMap["mobileVerifyCode"] = phoneVerificationCodeForModifyingBankCard
                context.getString(R.string.e_mail) -> apiParamMap["emailVerifyCode"] = mailVerificationCodeForModifyingBankCard
            }
        }

        try {
            val requestBody = apiParamMap.toRequestBody()
            val response = repository.postPlayerBindingAccountCreate(requestBody)
            val responseBody = response.body()

            if (response.isSuccessful && responseBody != null) {
                emit(Result.Success(responseBody.data))
            } else {
                emit(Result.Error(response.getErrorMessage().takeIf { it.isNotEmpty() }))
            }

        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Resets the form and codes but keeps the selected category, its condition and the isSelected
     * flags in bankList.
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

    fun selectPlayerBindingAccount(account: PlayerBindingAccount?) {
        selectedPlayerBindingAccount = account
    }

    /**
     * A bank matches only if both its id and its localized display name equal the account's.
     * Returns 0 when nothing is selected or nothing matches, which cannot be told apart from the
     * first bank.
     */
    fun getSelectedPlayerBindingAccountBankPosition(context: Context): Int {
        if (selectedPlayerBindingAccount == null) return 0
        bankList.forEachIndexed { index, bank ->
            if (bank.id == selectedPlayerBindingAccount!!.bankId && bank.getDisplayName(context) == selectedPlayerBindingAccount!!.bankName) {
                return index
            }
        }
        return 0
    }

    /**
     * With no account selected it emits Error(null) straight away, without a Loading state first.
     */
    fun deleteBankCard(context: Context) = liveData(Dispatchers.IO) {
        if (selectedPlayerBindingAccount == null) {
            emit(Result.Error(null))
            return@liveData
        }
        emit(Result.Loading())

        apiParamMap.clear()
        apiParamMap["id"] = selectedPlayerBindingAccount!!.id.toString()
        // The body carries the account id and its category id, followed by the codes the condition
        // calls for.
        apiParamMap["bindingAccountTypeId"] = selectedPlayerBindingAccount!!.bindingAccountTypeId.toString()

        when (bindingCondition) {
            BindingCondition.MOBILE.conditionName -> apiParamMap["mobileVerifyCode"] = phoneVerificationCodeForModifyingBankCard
            BindingCondition.E_MAIL.conditionName -> apiParamMap["emailVerifyCode"] = mailVerificationCodeForModifyingBankCard
            BindingCondition.AND.conditionName -> {
                apiParamMap["mobileVerifyCode"] = phoneVerificationCodeForModifyingBankCard
                apiParamMap["emailVerifyCode"] = mailVerificationCodeForModifyingBankCard
            }
            BindingCondition.OR.conditionName -> when(verificationTypeFroModifyingBankCard) {
                context.getString(R.string.phone) -> apiParamMap["mobileVerifyCode"] = phoneVerificationCodeForModifyingBankCard
                context.getString(R.string.e_mail) -> apiParamMap["emailVerifyCode"] = mailVerificationCodeForModifyingBankCard
            }
        }

        try {
            val requestBody = apiParamMap.toRequestBody()
            val response = repository.postPlayerBindingAccountDelete(requestBody)
            val responseBody = response.body()

            if (response.isSuccessful && responseBody != null) {
                emit(Result.Success(responseBody.data))
            } else {
                emit(Result.Error(response.getErrorMessage().takeIf { it.isNotEmpty() }))
            }

        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Leaves verificationTypeFroModifyingBankCard as it was, so an OR channel choice carries into
     * the next operation.
     */
    fun clearDeletingBankCardData() {
        phoneVerificationCodeForModifyingBankCard = ""
        mailVerificationCodeForModifyingBankCard = ""
        selectPlayerBindingAccount(null)
    }

    /**
     * Uses a local map, so it never clears the shared map that an add or delete request may be
     * building. The code goes to the player's mail, which is empty when player info was null.
     */
    fun getMailVerificationCode(): LiveData<Result<GetVerificationCodeInfo>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())

        val apiParamMap = mutableMapOf<String, String>()
        apiParamMap["verifyData"] = mail
        apiParamMap["verifyProc"] = VerificationProtocol.BINDING_ACCOUNT.value

        try {
            val requestBody = apiParamMap.toRequestBody()
            val response = repository.getMailVerificationCode(requestBody)
            val responseBody = response.body()

            if (response.isSuccessful && responseBody != null) {
                emit(Result.Success(responseBody.data))
            } else {
                emit(Result.Error(response.getErrorMessage().takeIf { it.isNotEmpty() }))
            }

        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Mirrors getMailVerificationCode, but sends the player's phone number to the phone endpoint
     * with the same binding-account protocol.
     */
    fun getPhoneVerificationCode(): LiveData<Result<GetVerificationCodeInfo>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())

        val apiParamMap = mutableMapOf<String, String>()
        apiParamMap["verifyData"] = phoneNumber
        apiParamMap["verifyProc"] = VerificationProtocol.BINDING_ACCOUNT.value

        try {
            val requestBody = apiParamMap.toRequestBody()
            val response = repository.getPhoneVerificationCode(requestBody)
            val responseBody = response.body()

            if (response.isSuccessful && responseBody != null) {
                emit(Result.Success(responseBody.data))
            } else {
                emit(Result.Error(response.getErrorMessage().takeIf { it.isNotEmpty() }))
            }

        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }
}
