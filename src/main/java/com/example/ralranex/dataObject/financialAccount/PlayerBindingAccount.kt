/*
 * Holds one player's bound bank or wallet account as read from JSON by Moshi, and can be passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must use
 * the same field order.
 */
package com.example.ralranex.dataObject.financialAccount

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PlayerBindingAccount(
    @Json(name = "id")
    val id: Int,
    @Json(name = "bankId")
    val bankId: Int,
    @Json(name = "bindingAccountTypeId")
    val bindingAccountTypeId: Int,
    @Json(name = "bindingType")
    val bindingType: String?,
    @Json(name = "bankBranch")
    val bankBranch: String?,
    @Json(name = "bankName")
    val bankName: String?,
    @Json(name = "accountName")
    val accountName: String?,
    @Json(name = "accountNo")
    val accountNo: String?,
    @Json(name = "walletName")
    val walletName: String?,
    @Json(name = "address")
    val address: String?,
    @Json(name = "defaultValue")
    val defaultValue: Boolean
) : Parcelable {

    /**
     * Parcel values have no names, so each read must follow writeToParcel's order or every later
     * field shifts. The last int becomes true for any nonzero value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(bankId)
        parcel.writeInt(bindingAccountTypeId)
        parcel.writeString(bindingType)
        parcel.writeString(bankBranch)
        parcel.writeString(bankName)
        parcel.writeString(accountName)
        parcel.writeString(accountNo)
        parcel.writeString(walletName)
        parcel.writeString(address)
        parcel.writeInt(if (defaultValue) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR object by name to rebuild instances from a Parcel. newArray
     * returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<PlayerBindingAccount> {
        override fun createFromParcel(parcel: Parcel): PlayerBindingAccount {
            return PlayerBindingAccount(parcel)
        }

        override fun newArray(size: Int): Array<PlayerBindingAccount?> {
            return arrayOfNulls(size)
        }
    }

    // Masks all but the last three characters of the account number.
    val accountNoDisplay: String get() {
        return accountNo?.run {
            // Numbers shorter than three characters are returned unmasked, and a null accountNo
            // gives an empty string.
            if (length >= 3) {
                // For example, "1234567" has length 7, so indices 0 to 3 become "****", which
                // gives "****567". A length of exactly 3 replaces an empty range and leaves the
                // number unchanged.
                accountNo.replaceRange(0, accountNo.length - 3, "*".repeat(length - 3))
            } else {
                accountNo
            }
        } ?: ""
    }
}
