/*
 * Holds one commission payout entry decoded by Moshi from JSON and makes it Parcelable so it can
 * travel in a Bundle or Intent. writeToParcel and createFromParcel must handle the fields in the
 * same order. Each nullable number and the referrer list is preceded by an int flag: 0 means null
 * and 1 means a value follows. Strings are written directly, and the referrer list is written as a
 * count followed by each ReferrerInfo's own parcel data.
 */
package com.example.ralranex.dataObject.account.referral.commission

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * 佣金详情
 *
 * @property settlementTime 派发时间
 * @property downLineLevel 下线层级
 * @property commissionRate 抽水(上限)比例
 * @property commissionMethod 分佣方式
 * @property totalAmount 总业绩
 * @property totalReferrerCommission 总佣金
 * @property referrerInfoList 佣金详情
 * @property isExpanded 是否展开佣金详情
 */
data class CommissionDetail(
    @Json(name = "settlementTime")
    val settlementTime: String?,
    @Json(name = "downLineLevel")
    val downLineLevel: String?,
    @Json(name = "commissionRate")
    val commissionRate: Double?,
    @Json(name = "commissionMethod")
    val commissionMethod: String?,
    @Json(name = "totalAmount")
    val totalAmount: Double?,
    @Json(name = "totalReferrerCommission")
    val totalReferrerCommission: Double?,
    @Json(name = "referrerList")
    val referrerInfoList: List<ReferrerInfo>?,
    var isExpanded: Boolean = false
) : Parcelable {

    /**
     * Rebuilds a CommissionDetail by reading values in exactly the order writeToParcel writes
     * them, so reordering one side without the other shifts every later read.
     */
    companion object CREATOR : Parcelable.Creator<CommissionDetail> {
        override fun createFromParcel(parcel: Parcel): CommissionDetail {
            return CommissionDetail(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else ArrayList<ReferrerInfo>().apply {
                    // After the presence flag, the next int is the element count; a count of 2
                    // reads two consecutive ReferrerInfo records, each consuming only the bytes
                    // its own writeToParcel produced.
                    repeat(parcel.readInt()) {
                        add(ReferrerInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0
            )
        }

        /**
         * Allocates the typed array the framework needs for parcelled arrays, with every slot
         * starting as null.
         */
        override fun newArray(size: Int): Array<CommissionDetail?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A value of 0 declares that no special objects, such as file descriptors, are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(settlementTime)
        dest.writeString(downLineLevel)
        // For example, a commissionRate of 0.05 writes 1 then 0.05, while null writes only 0 and
        // no double.
        if (commissionRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(commissionRate)
        }
        dest.writeString(commissionMethod)
        if (totalAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalAmount)
        }
        if (totalReferrerCommission == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalReferrerCommission)
        }
        // A null list writes only 0, but an empty list writes 1 and then a size of 0, so null and
        // empty stay distinct when read back.
        if (referrerInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(referrerInfoList.size)
            referrerInfoList.forEach { it.writeToParcel(dest, flags) }
        }
        // Stores the boolean as an int; the reader treats any nonzero value as true.
        dest.writeInt(if (isExpanded) 1 else 0)
    }
}
