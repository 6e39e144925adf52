/*
 * Describes one FAQ category read from JSON by Moshi and sent between Android components as a
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order. Nested
 * FAQQuestion entries are written and read inline through their own methods rather than as
 * separate parcelables.
 */
package com.example.ralranex.dataObject.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FAQInfo(
    @Json(name = "faqId") val faqId: Int,
    @Json(name = "title") val title: String?,
    @Json(name = "sequence") val sequence: Int,
    @Json(name = "iconCode") val iconCode: String?,
    @Json(name = "iconCodeHover") val iconCodeHover: String?,
    @Json(name = "questions") val questionList: List<FAQQuestion>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FAQInfo> {
        override fun createFromParcel(parcel: Parcel): FAQInfo {
            val faqId = parcel.readInt()
            val title = parcel.readString()
            val sequence = parcel.readInt()
            val iconCode = parcel.readString()
            val iconCodeHover = parcel.readString()
            // A leading 0 flag marks a null list, so null and an empty list come back as different
            // values; a 1 flag is followed by the element count.
            val questionList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Presizing with the read count avoids growth; a count of 0 gives an empty list
                // rather than null.
                ArrayList<FAQQuestion>(size).apply {
                    repeat(size) {
                        add(FAQQuestion.createFromParcel(parcel))
                    }
                }
            }

            return FAQInfo(faqId, title, sequence, iconCode, iconCodeHover, questionList)
        }

        override fun newArray(size: Int): Array<FAQInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(faqId)
        parcel.writeString(title)
        parcel.writeInt(sequence)
        parcel.writeString(iconCode)
        parcel.writeString(iconCodeHover)
        if (questionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(questionList.size)
            // Each question writes its own fields directly, so the reader must call
            // FAQQuestion.createFromParcel exactly size times to stay aligned with the parcel.
            questionList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

}
