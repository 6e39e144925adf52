package com.example.ralranex.dataObject.payment

import android.content.Context
import com.example.ralranex.interfaces.GeneralDDL
import com.squareup.moshi.Json

/**
 * Data Class for handling deposit bank's data from backend api service
 *
 * Contains information about bank card for deposit operation:
 * - bank infos for display in bottom sheet
 * - minimum and maximum deposit amounts
 */
data class DepositBank(
    // Agent payment account ID of deposit bank
    @Json(name = "agentPaymentAccountId") val agentPaymentAccountId: Int,
    // Account of deposit bank
    @Json(name = "account") val account: String?,
    // Account name of deposit bank
    @Json(name = "accountName") val accountName: String?,
    // Bank name
    @Json(name = "bankName") val bankName: String?,
    // Bank branch
    @Json(name = "bankBranch") val bankBranch: String?,
    // Bank image URL
    @Json(name = "bankImageUrl") val bankImageUrl: String?,
    // Image URL
    @Json(name = "imageUrl") val imageUrl: String?,
    // Minimum deposit amount
    @Json(name = "minimumDepositAmount") val minimumDepositAmount: Double,
    // Maximum deposit amount
    @Json(name = "maximumDepositAmount") val maximumDepositAmount: Double,
    // Is this bank card currently selected
    override var isSelected: Boolean = false,
    // Is the icon of this bank card displayed
    override var iconVisible: Boolean = true
) : GeneralDDL {
    /**
     * Get deposit bank's display name
     * @return Bank name, or empty string if null
     */
    override fun getDisplayName(context: Context): String {
        // The return type is a non-null String, so a bank sent without a name shows as a blank
        // label rather than a null. Only bankName feeds the label; accountName, account and
        // bankBranch are never part of it, so two banks with the same name look identical here.
        return bankName ?: "" // Return bank name, or empty string if null
    }

    /**
     * Get deposit bank's icon URL for display
     * @return Deposit bank's icon URL for display
     */
    override val iconUrl: String get() {
        // Return bank image URL, or empty string if null
        return bankImageUrl ?: ""
    }
}
