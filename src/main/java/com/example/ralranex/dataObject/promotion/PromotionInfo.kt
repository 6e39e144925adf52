/*
 * Holds one promotion record whose properties are mapped from JSON keys through Moshi's @Json
 * names, and makes it Parcelable so it can be passed between Android components. writeToParcel and
 * the Parcel constructor work as a pair and must handle the fields in exactly the same order. Each
 * nullable number, boolean or Rule is preceded by a presence int of 0 or 1, while strings go
 * through writeString and readString, which carry null themselves.
 */
package com.example.ralranex.dataObject.promotion

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PromotionInfo(
    @Json(name = "id")
    val id: Int,

    @Json(name = "promotionRule")
    val rule: Rule?,

    @Json(name = "campaignCategoryId")
    val campaignCategoryId: Int,

    @Json(name = "name")
    val name: String?,

    @Json(name = "note")
    val note: String?,

    @Json(name = "startDatetime")
    val startDatetime: String?,

    @Json(name = "endDatetime")
    val endDatetime: String?,

    @Json(name = "displayEventTiming")
    val displayEventTiming: Boolean?,

    @Json(name = "sort")
    val sort: Int?,

    @Json(name = "imageUrl")
    val imageUrl: String?,

    @Json(name = "url")
    val url: String?,

    @Json(name = "maxApplyAmount")
    val maxApplyAmount: Double?,

    @Json(name = "applyError")
    val applyError: Any?,

    @Json(name = "imageRatio")
    val imageRatio: Float?,

    var isExpired: Boolean = false
): Parcelable {
    /**
     * Reads the fields back in writeToParcel's order, for example a sort of 5 arrives as 1 then 5,
     * while a null sort is a single 0 and no value is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else Rule.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readValue(PromotionInfo::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readInt() != 0)

    /**
     * Adding or reordering a field here needs the same change in the Parcel constructor, or every
     * later read shifts out of line.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (rule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rule.writeToParcel(parcel, flags)
        }
        parcel.writeInt(campaignCategoryId)
        parcel.writeString(name)
        parcel.writeString(note)
        parcel.writeString(startDatetime)
        parcel.writeString(endDatetime)
        if (displayEventTiming == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (displayEventTiming) 1 else 0)
        }
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(url)
        if (maxApplyAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxApplyAmount)
        }
        // writeValue stores a type tag with the value, so applyError must be a type Parcel
        // supports, and it is read back with this class's loader.
        parcel.writeValue(applyError)
        if (imageRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(imageRatio)
        }
        // isExpired has no @Json name, yet it still travels through the parcel as 1 or 0.
        parcel.writeInt(if (isExpired) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionInfo> {
            override fun createFromParcel(parcel: Parcel) = PromotionInfo(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PromotionInfo>(size)
        }
    }
}
