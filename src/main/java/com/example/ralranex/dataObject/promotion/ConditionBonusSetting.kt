/*
 * Holds one level's bonus rule parsed by Moshi and implements Parcelable by hand, so writeToParcel
 * and the Creator must keep the same field order and types.
 */
package com.example.ralranex.dataObject.promotion

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class ConditionBonusSetting(
    @Json(name = "level")
    val level: Int,
    @Json(name = "minDeposit")
    val minDeposit: Double,
    @Json(name = "bonusCalculation")
    val bonusCalculation: Double,
    @Json(name = "wagerRequirementMultiplier")
    val wagerRequirementMultiplier: Double,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes level as an int, then three doubles; any reordering here breaks the reads in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
       out.writeInt(level)
       out.writeDouble(minDeposit)
       out.writeDouble(bonusCalculation)
       out.writeDouble(wagerRequirementMultiplier)
    }

    class Creator : Parcelable.Creator<ConditionBonusSetting> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them, since a Parcel stores no
         * field names.
         */
        override fun createFromParcel(parcel: Parcel): ConditionBonusSetting = ConditionBonusSetting(
            level = parcel.readInt(),
            minDeposit = parcel.readDouble(),
            bonusCalculation = parcel.readDouble(),
            wagerRequirementMultiplier = parcel.readDouble(),
        )
        override fun newArray(size: Int): Array<ConditionBonusSetting?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ConditionBonusSetting> = Creator()
    }
}
