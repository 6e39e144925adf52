/*
 * Holds a validation pattern with its error message and message constant. Moshi parses it, and it
 * parcels itself as three strings.
 */
package com.example.ralranex.dataObject.field

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class Regex(
    @Json(name = "regex") val regex: String,
    @Json(name = "errorMsg") val errorMsg: String,
    @Json(name = "messageConstant") val messageConstant: String,
    ) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(regex)
        parcel.writeString(errorMsg)
        parcel.writeString(messageConstant)
    }

    companion object CREATOR : Parcelable.Creator<Regex> {
        /**
         * Each !! throws if the parcel holds a null string at that position.
         */
        override fun createFromParcel(parcel: Parcel): Regex {
            return Regex(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Regex?> {
            return arrayOfNulls(size)
        }
    }
}
