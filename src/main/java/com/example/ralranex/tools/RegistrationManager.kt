/*
 * Holds one shared in-progress registration: account-info text plus three optional sections (bank,
 * crypto, e-wallet), each kept as a map from field key name to entered text. For each optional
 * section, check...DataValid tests that the required fields are non-empty. set...DataChecked
 * snapshots the current values and sets the section's inclusion flag. should...DataCheck reports
 * whether the required fields are filled and differ from that snapshot. getRegistrationDataJsonObj
 * turns the account-info map into the top-level JSON and nests only the flagged sections, so the
 * flags must be set before it is called; clearAllData returns everything to its initial state.
 */
package com.example.ralranex.tools

import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.financialAccount.Bank
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * A single injected instance means every injection point reads and writes the same maps, flags and
 * snapshots until clearAllData resets them.
 */
@Singleton
class RegistrationManager @Inject constructor()
{
    val bankList = ArrayList<Bank>()
    val cryptoAccountList = ArrayList<FinancialAccount>()
    val eWalletAccountList = ArrayList<FinancialAccount>()

    /**
     * Insertion-ordered maps keyed by field key name; each becomes a JSON object as-is, so any key
     * stored here, required or not, ends up in the registration payload.
     */
    val accountInfoInputValueMap: MutableMap<String, String> = LinkedHashMap()
    val bankInputValueMap: MutableMap<String, String> = LinkedHashMap()
    val cryptoInputValueMap: MutableMap<String, String> = LinkedHashMap()
    val eWalletInputValueMap: MutableMap<String, String> = LinkedHashMap()

    var isAccountInfoDataChecked = false
    /**
     * The private setter lets the flag change only through setBankDataChecked, which keeps it in
     * step with the bank snapshot fields; the crypto and e-wallet flags follow the same rule.
     */
    var isBankDataChecked = false
        private set
    var isCryptoDataChecked = false
        private set
    var isEWalletDataChecked = false
        private set

    /**
     * -1 means no selection; clearAllData restores this value.
     */
    var selectedBankSpinnerIndex = -1
    var selectedCryptoSpinnerIndex = -1
    var selectedEWalletSpinnerIndex = -1

    /**
     * Also mirrored into accountInfoInputValueMap under "cfToken" by setCFToken.
     */
    private var cfToken = ""

    /**
     * Snapshot of the bank fields taken at the last setBankDataChecked(true), or all empty when
     * unchecked; shouldBankDataCheck compares the live map against it.
     */
    private var checkedBankAccountTypeId = ""
    private var checkedBankId = ""
    private var checkedBankBranch = ""
    private var checkedAccountNo = ""

    private var checkedCryptoAccountTypeId = ""
    private var checkedCryptoWalletName = ""
    private var checkedCryptoAddress = ""

    private var checkedEWalletAccountTypeId = ""
    private var checkedEWalletWalletName = ""
    private var checkedEWalletAddress = ""

    /**
     * Resets the maps, flags, spinner indexes, token and all snapshots; bankList,
     * cryptoAccountList and eWalletAccountList are left untouched.
     */
    fun clearAllData()
    {
        accountInfoInputValueMap.clear()
        isAccountInfoDataChecked = false
        bankInputValueMap.clear()
        isBankDataChecked = false
        selectedBankSpinnerIndex = -1
        cryptoInputValueMap.clear()
        isCryptoDataChecked = false
        selectedCryptoSpinnerIndex = -1
        eWalletInputValueMap.clear()
        isEWalletDataChecked = false
        selectedEWalletSpinnerIndex = -1

        cfToken = ""

        checkedBankAccountTypeId = ""
        checkedBankId = ""
        checkedBankBranch = ""
        checkedAccountNo = ""

        checkedCryptoAccountTypeId = ""
        checkedCryptoWalletName = ""
        checkedCryptoAddress = ""

        checkedEWalletAccountTypeId = ""
        checkedEWalletWalletName = ""
        checkedEWalletAddress = ""
    }

    fun setAccountInfoTextInputValue(fieldKey: String, inputValue: String)
    {
        accountInfoInputValueMap[fieldKey] = inputValue
    }

    fun getAccountInfoTextInputValue(fieldKey: String): String?
    {
        return accountInfoInputValueMap[fieldKey]
    }

    /**
     * Writing the token into the account-info map is what puts it into the top-level registration
     * JSON; a later setAccountInfoTextInputValue("cfToken", …) would change the map entry but not
     * this field.
     */
    fun setCFToken(token: String)
    {
        cfToken = token
        accountInfoInputValueMap["cfToken"] = token
    }

    fun setBankTextInputValue(fieldKey: String, inputValue: String)
    {
        bankInputValueMap[fieldKey] = inputValue
    }

    fun getBankTextInputValue(fieldKey: String): String?
    {
        return bankInputValueMap[fieldKey]
    }

    /**
     * Requires all four bank fields including the branch, unlike shouldBankDataCheck, where the
     * branch is required only when it is shown.
     */
    fun checkBankDataValid(): Boolean
    {
        val bankAccountTypeId = bankInputValueMap[FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName]
        if (bankAccountTypeId == null || bankAccountTypeId.isEmpty())
            return false

        val bankId = bankInputValueMap[FieldKey.BANK_ID.keyName]
        if (bankId == null || bankId.isEmpty())
            return false

        val bankBranch = bankInputValueMap[FieldKey.BANK_BRANCH.keyName]
        if (bankBranch == null || bankBranch.isEmpty())
            return false

        val bankAccountNo = bankInputValueMap[FieldKey.ACCOUNT_NO.keyName]
        if (bankAccountNo == null || bankAccountNo.isEmpty())
            return false

        return true
    }

    /**
     * A missing key is stored as "" so the snapshot never holds null; unchecking clears the
     * snapshot, so the next shouldBankDataCheck sees any filled form as changed.
     */
    fun setBankDataChecked(isChecked: Boolean)
    {
        if (isChecked)
        {
            checkedBankAccountTypeId = bankInputValueMap[FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName] ?: ""
            checkedBankId = bankInputValueMap[FieldKey.BANK_ID.keyName] ?: ""
            checkedBankBranch = bankInputValueMap[FieldKey.BANK_BRANCH.keyName] ?: ""
            checkedAccountNo = bankInputValueMap[FieldKey.ACCOUNT_NO.keyName] ?: ""
        }
        else
        {
            checkedBankAccountTypeId = ""
            checkedBankId = ""
            checkedBankBranch = ""
            checkedAccountNo = ""
        }
        isBankDataChecked = isChecked
    }

    /**
     * Returns true only when the required fields are filled and at least one differs from the
     * snapshot. Example: after setBankDataChecked(true) with account number "123", editing it to
     * "124" gives true, and editing it back to "123" gives false. If the section was never
     * checked, the snapshot is all "", so any filled form gives true.
     */
    fun shouldBankDataCheck(isBranchNameFieldShown: Boolean): Boolean
    {
        val bankAccountTypeId = bankInputValueMap[FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName]
        if (bankAccountTypeId == null || bankAccountTypeId.isEmpty())
            return false

        val bankId = bankInputValueMap[FieldKey.BANK_ID.keyName]
        if (bankId == null || bankId.isEmpty())
            return false

        if (isBranchNameFieldShown)
        {
            val bankBranch = bankInputValueMap[FieldKey.BANK_BRANCH.keyName]
            if (bankBranch == null || bankBranch.isEmpty())
                return false
        }

        val bankAccountNo = bankInputValueMap[FieldKey.ACCOUNT_NO.keyName]
        if (bankAccountNo == null || bankAccountNo.isEmpty())
            return false

        // A missing branch key is compared as "", the same way the snapshot stores it.
        if (checkedBankAccountTypeId != bankInputValueMap[FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName]
            || checkedBankId != bankInputValueMap[FieldKey.BANK_ID.keyName]
            || checkedBankBranch != (bankInputValueMap[FieldKey.BANK_BRANCH.keyName] ?: "")
            || checkedAccountNo != bankInputValueMap[FieldKey.ACCOUNT_NO.keyName])
            return true

        return false
    }

    fun setCryptoTextInputValue(fieldKey: String, inputValue: String)
    {
        cryptoInputValueMap[fieldKey] = inputValue
    }

    fun getCryptoTextInputValue(fieldKey: String): String?
    {
        return cryptoInputValueMap[fieldKey]
    }

    /**
     * All three crypto fields are required; an empty string counts as missing.
     */
    fun checkCryptoDataValid(): Boolean
    {
        val cryptoAccountTypeId = cryptoInputValueMap[FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName]
        if (cryptoAccountTypeId == null || cryptoAccountTypeId.isEmpty())
            return false

        val walletName = cryptoInputValueMap[FieldKey.WALLET_NAME.keyName]
        if (walletName == null || walletName.isEmpty())
            return false

        val cryptoAddress = cryptoInputValueMap[FieldKey.ADDRESS.keyName]
        if (cryptoAddress == null || cryptoAddress.isEmpty())
            return false

        return true
    }

    /**
     * Same snapshot rule as setBankDataChecked, applied to the crypto map; missing keys become "".
     */
    fun setCryptoDataChecked(isChecked: Boolean)
    {
        if (isChecked)
        {
            checkedCryptoAccountTypeId = cryptoInputValueMap[FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName] ?: ""
            checkedCryptoWalletName = cryptoInputValueMap[FieldKey.WALLET_NAME.keyName] ?: ""
            checkedCryptoAddress = cryptoInputValueMap[FieldKey.ADDRESS.keyName] ?: ""
        }
        else
        {
            checkedCryptoAccountTypeId = ""
            checkedCryptoWalletName = ""
            checkedCryptoAddress = ""
        }
        isCryptoDataChecked = isChecked
    }

    /**
     * After the three guards every compared value is non-null, so the comparison is plain string
     * equality against the crypto snapshot; there is no optional field here.
     */
    fun shouldCryptoDataCheck(): Boolean
    {
        val cryptoAccountTypeId = cryptoInputValueMap[FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName]
        if (cryptoAccountTypeId == null || cryptoAccountTypeId.isEmpty())
            return false

        val walletName = cryptoInputValueMap[FieldKey.WALLET_NAME.keyName]
        if (walletName == null || walletName.isEmpty())
            return false

        val cryptoAddress = cryptoInputValueMap[FieldKey.ADDRESS.keyName]
        if (cryptoAddress == null || cryptoAddress.isEmpty())
            return false

        if (checkedCryptoAccountTypeId != cryptoInputValueMap[FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName]
            || checkedCryptoWalletName != cryptoInputValueMap[FieldKey.WALLET_NAME.keyName]
            || checkedCryptoAddress != cryptoInputValueMap[FieldKey.ADDRESS.keyName])
            return true

        return false
    }

    fun setEWalletTextInputValue(fieldKey: String, inputValue: String)
    {
        eWalletInputValueMap[fieldKey] = inputValue
    }

    fun getEWalletTextInputValue(fieldKey: String): String?
    {
        return eWalletInputValueMap[fieldKey]
    }

    /**
     * Same three required fields as crypto, read from the separate e-wallet map.
     */
    fun checkEWalletDataValid(): Boolean
    {
        val eWalletAccountTypeId = eWalletInputValueMap[FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName]
        if (eWalletAccountTypeId == null || eWalletAccountTypeId.isEmpty())
            return false

        val walletName = eWalletInputValueMap[FieldKey.WALLET_NAME.keyName]
        if (walletName == null || walletName.isEmpty())
            return false

        val eWalletAddress = eWalletInputValueMap[FieldKey.ADDRESS.keyName]
        if (eWalletAddress == null || eWalletAddress.isEmpty())
            return false

        return true
    }

    /**
     * Snapshots the e-wallet map independently of crypto, even though both use the same field
     * keys.
     */
    fun setEWalletDataChecked(isChecked: Boolean)
    {
        if (isChecked)
        {
            checkedEWalletAccountTypeId = eWalletInputValueMap[FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName] ?: ""
            checkedEWalletWalletName = eWalletInputValueMap[FieldKey.WALLET_NAME.keyName] ?: ""
            checkedEWalletAddress = eWalletInputValueMap[FieldKey.ADDRESS.keyName] ?: ""
        }
        else
        {
            checkedEWalletAccountTypeId = ""
            checkedEWalletWalletName = ""
            checkedEWalletAddress = ""
        }
        isEWalletDataChecked = isChecked
    }

    /**
     * Same logic as shouldCryptoDataCheck, but against the e-wallet map and snapshot.
     */
    fun shouldEWalletDataCheck(): Boolean
    {
        val eWalletAccountTypeId = eWalletInputValueMap[FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName]
        if (eWalletAccountTypeId == null || eWalletAccountTypeId.isEmpty())
            return false

        val walletName = eWalletInputValueMap[FieldKey.WALLET_NAME.keyName]
        if (walletName == null || walletName.isEmpty())
            return false

        val eWalletAddress = eWalletInputValueMap[FieldKey.ADDRESS.keyName]
        if (eWalletAddress == null || eWalletAddress.isEmpty())
            return false

        if (checkedEWalletAccountTypeId != eWalletInputValueMap[FieldKey.BINDING_ACCOUNT_TYPE_ID.keyName]
            || checkedEWalletWalletName != eWalletInputValueMap[FieldKey.WALLET_NAME.keyName]
            || checkedEWalletAddress != eWalletInputValueMap[FieldKey.ADDRESS.keyName])
            return true

        return false
    }

    /**
     * Builds the top level from accountInfoInputValueMap and nests each checked section under its
     * own key. Example: with only the bank flag set, the result holds the account keys plus one
     * BIND_BANK_OBJ object built from bankInputValueMap. Unchecked sections are omitted even if
     * their maps hold values. Any exception while building yields null, so callers must handle
     * null.
     */
    fun getRegistrationDataJsonObj(): JSONObject?
    {
        try
        {
            // The cast selects the JSONObject constructor that copies a Map's entries.
            val dataJsonObj = JSONObject(accountInfoInputValueMap as Map<*, *>)
            if (isBankDataChecked)
            {
                val bankJsonObj = JSONObject(bankInputValueMap as Map<*, *>)
                dataJsonObj.put(FieldKey.BIND_BANK_OBJ.keyName, bankJsonObj)
            }
            if (isCryptoDataChecked)
            {
                val cryptoJsonObj = JSONObject(cryptoInputValueMap as Map<*, *>)
                dataJsonObj.put(FieldKey.BIND_CRYPTO_OBJ.keyName, cryptoJsonObj)
            }
            if (isEWalletDataChecked)
            {
                val eWalletJsonObj = JSONObject(eWalletInputValueMap as Map<*, *>)
                dataJsonObj.put(FieldKey.BIND_E_WALLET_OBJ.keyName, eWalletJsonObj)
            }

            return dataJsonObj
        }
        catch (e: Exception)
        {
            return null
        }
    }

    /**
     * Joins the stored account and password with a colon; a missing value becomes "", so with
     * nothing entered the result is ":".
     */
    fun getLoginDataString(): String
    {
        val username = getAccountInfoTextInputValue(FieldKey.ACCOUNT.keyName) ?: ""
        val password = getAccountInfoTextInputValue(FieldKey.PASSWORD.keyName) ?: ""
        return "$username:$password"
    }
}
