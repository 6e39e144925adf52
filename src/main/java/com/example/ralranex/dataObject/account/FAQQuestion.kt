/*
 * Holds one FAQ question and answer pair from JSON, plus an expansion flag that is carried through
 * parcelling. Fields are read back in the same order writeToParcel writes them, ending with the
 * flag.
 */
package com.example.ralranex.dataObject.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FAQQuestion(
    @Json(name = "questionId") val questionId: Int,
    @Json(name = "question") val question: String?,
    @Json(name = "answer") val answer: String?,
    @Json(name = "sequence") val theSequence: Int,
    var isExpanded: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FAQQuestion> {
        override fun createFromParcel(parcel: Parcel): FAQQuestion {
            return FAQQuestion(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FAQQuestion?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionId)
        parcel.writeString(question)
        parcel.writeString(answer)
        parcel.writeInt(theSequence)
        // Stored as an int because it is read back with readInt() != 0: 1 restores true and 0
        // restores false.
        parcel.writeInt(if(isExpanded) 1 else 0)
    }

}
