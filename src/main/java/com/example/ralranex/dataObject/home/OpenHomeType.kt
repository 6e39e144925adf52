/*
 * Lists the ways the home screen can be opened and makes them Parcelable, writing each constant's
 * enum name and restoring it by that same name.
 */
package com.example.ralranex.dataObject.home

import android.os.Parcel
import android.os.Parcelable

enum class OpenHomeType(val typeName: String) : Parcelable {
    LOGIN("LOGIN"),
    REGISTRATION("REGISTRATION"),
    GUEST("GUEST"),
    AUTO_LOGIN("AUTO_LOGIN");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenHomeType> = object : Parcelable.Creator<OpenHomeType> {
            override fun createFromParcel(parcel: Parcel): OpenHomeType {
                // valueOf throws when the stored string matches no constant, and !! throws when it
                // is null.
                return OpenHomeType.valueOf(parcel.readString()!!)
            }

            override fun newArray(i: Int): Array<OpenHomeType?> {
                return arrayOfNulls(i)
            }
        }
    }
}
