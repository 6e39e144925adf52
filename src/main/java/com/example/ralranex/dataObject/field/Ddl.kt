/*
 * Describes one drop-down entry that Moshi reads from a key and a name. It adds UI flags for
 * showing an icon and for selection, and parcels itself for passing between Android components.
 */
package com.example.ralranex.dataObject.field

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.example.ralranex.interfaces.GeneralDDL
import com.squareup.moshi.Json

data class Ddl(
    @Json(name = "key") val key: String,
    @Json(name = "name") val name: String,
    override var iconVisible:Boolean= false,
    override var isSelected:Boolean= false,
    ) : Parcelable, GeneralDDL {

    /**
     * Returns the raw name and ignores the context.
     */
    override fun getDisplayName(context: Context): String = name

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0 ints, and createFromParcel must read the fields back in this
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeInt(if (iconVisible) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Ddl> {
        override fun createFromParcel(parcel: Parcel): Ddl {
            // A null string throws through the !! operator, and any nonzero int becomes true.
            return Ddl(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Ddl?> {
            return arrayOfNulls(size)
        }
    }
}
