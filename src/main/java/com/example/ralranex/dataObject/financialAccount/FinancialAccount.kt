/*
 * Holds one account option parsed by Moshi and carries it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order. Each nullable field except imageUrl is preceded by an int flag: 0 for null, 1 for
 * present. The nested PlayerBindingAccount list is written as a flag, then a count, then each
 * element.
 */
package com.example.ralranex.dataObject.financialAccount

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.example.ralranex.interfaces.GeneralDDL
import com.squareup.moshi.Json

data class FinancialAccount(
    @Json(name = "id") val id: Int,
    @Json(name = "code") val code: String,
    @Json(name = "displayName") private val displayName: String,

    @Json(name = "bindingType") val bindingType: FinancialType?, // "CRYPTO", "BANK", "E_WALLET"
    @Json(name = "canDelete") val canDelete: Boolean?,
    @Json(name = "bindingLimit") val bindingLimit: Int,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "currencyId") val currencyId: Int?,
    @Json(name = "decimalNumber") val decimalNumber: Int?,
    @Json(name = "cryptoProtocolId") val cryptoProtocolId: Int,
    @Json(name = "playerBindingAccounts") val playerBindingAccountList: List<PlayerBindingAccount>?,
    override var iconVisible: Boolean = true,
    override var isSelected: Boolean = false
): GeneralDDL, Parcelable {
    /**
     * The fallback gives callers a non-null URL even when the JSON had no image.
     */
    override val iconUrl: String
        get() = imageUrl ?: ""

    override fun getDisplayName(context: Context): String {
        return displayName
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(displayName)

        // On read, the stored enum name goes back through valueOf, so FinancialType's constant
        // names must stay stable.
        if (bindingType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(bindingType.name)
        }

        if (canDelete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Two ints are written for a present Boolean: for example, false becomes 1 then 0.
            parcel.writeInt(if (canDelete) 1 else 0)
        }

        parcel.writeInt(bindingLimit)
        // writeString accepts null and readString returns it, so imageUrl needs no separate flag.
        parcel.writeString(imageUrl)

        if (currencyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currencyId)
        }

        if (decimalNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(decimalNumber)
        }

        parcel.writeInt(cryptoProtocolId)

        if (playerBindingAccountList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(playerBindingAccountList.size)
            // Each element writes itself with the same flags, and the reader calls
            // PlayerBindingAccount.CREATOR once per counted element.
            playerBindingAccountList.forEach { it.writeToParcel(parcel, flags) }
        }

        // UI state is parcelled too, so visibility and selection survive the round trip.
        parcel.writeInt(if (iconVisible) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FinancialAccount> {
        override fun createFromParcel(parcel: Parcel): FinancialAccount {
            val id = parcel.readInt()
            // The non-null assertions hold only while the reader stays in step with writeToParcel,
            // which always writes code and displayName.
            val code = parcel.readString()!!
            val displayName = parcel.readString()!!
            // Throws IllegalArgumentException if the stored name matches no FinancialType
            // constant.
            val bindingType = if (parcel.readInt() == 0) null else FinancialType.valueOf(parcel.readString()!!)

            // The flag is read first, and the value int is read only when the flag is nonzero,
            // matching the writer.
            val canDelete = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val bindingLimit = parcel.readInt()
            val imageUrl = parcel.readString()

            val currencyId = if (parcel.readInt() == 0) null else parcel.readInt()
            val decimalNumber = if (parcel.readInt() == 0) null else parcel.readInt()

            val cryptoProtocolId = parcel.readInt()

            // Stays null when the flag is 0, so a null list comes back as null while an empty list
            // comes back as an empty list.
            var playerBindingAccountList: MutableList<PlayerBindingAccount>? = null
            if (parcel.readInt() != 0) {
                val listSize = parcel.readInt()
                playerBindingAccountList = mutableListOf()
                repeat(listSize) {
                    playerBindingAccountList.add(PlayerBindingAccount.CREATOR.createFromParcel(parcel))
                }
            }

            val iconVisible = parcel.readInt() != 0
            val isSelected = parcel.readInt() != 0

            return FinancialAccount(
                id, code, displayName, bindingType, canDelete, bindingLimit, imageUrl,
                currencyId, decimalNumber, cryptoProtocolId, playerBindingAccountList,
                iconVisible, isSelected
            )
        }

        /**
         * Required by Parcelable.Creator so that arrays of this type can be unparcelled.
         */
        override fun newArray(size: Int): Array<FinancialAccount?> {
            return arrayOfNulls(size)
        }
    }
}
