/*
 * Holds a referrer's account and commission, read from JSON by Moshi, so Android can pass it
 * through a Parcel. writeToParcel and CREATOR must keep the same field order: the account string,
 * then the presence flag, then the optional double.
 */
package com.example.ralranex.dataObject.account.referral.commission

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ReferrerInfo(
    @Json(name = "account") val account: String?,
    @Json(name = "referrerCommission") val referrerCommission: Double?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferrerInfo> {
            override fun createFromParcel(parcel: Parcel): ReferrerInfo {
                // Reads back in the order writeToParcel wrote. A flag of 0 gives a null commission
                // and skips reading any double.
                return ReferrerInfo(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<ReferrerInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(account)
        // A leading 0/1 flag marks whether the commission is present
        if (referrerCommission == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(referrerCommission)
        }
    }
}
