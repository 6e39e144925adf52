/*
 * Holds one referral commission record, decoded from JSON by Moshi, together with its nested
 * CommissionDetail entries, and makes it Parcelable. As in CommissionDetail, each nullable value
 * except the strings gets an int presence flag before its data. The status enum is written by name
 * and restored with valueOf. Each nested detail is written and read through CommissionDetail's own
 * parcel code, so a record's parcel carries every detail's fields inline, in order.
 */
package com.example.ralranex.dataObject.account.referral.commission

import android.os.Parcel
import android.os.Parcelable
import com.example.ralranex.dataObject.account.referral.ReferralStatus
import com.squareup.moshi.Json

/**
 * 佣金记录
 *
 * @property id 佣金记录ID
 * @property settlementTime 派发时间
 * @property status 佣金记录状态
 * @property statisticalMethods 统计方式
 * @property totalAmount 总业绩
 * @property displayName 被推荐人显示名称
 * @property referrerCommission 被推荐人贡献的佣金
 * @property commissionDetailList 佣金详情列表
 */
data class CommissionRecord(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "settlementTime")
    val settlementTime: String?,
    @Json(name = "status")
    val status: ReferralStatus?,
    @Json(name = "statisticalMethods")
    val statisticalMethods: String?,
    @Json(name = "totalAmount")
    val totalAmount: Double?,
    @Json(name = "displayName")
    val displayName: String?,
    @Json(name = "referrerCommission")
    val referrerCommission: Double?,
    @Json(name = "commissionDetailList")
    val commissionDetailList: List<CommissionDetail>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CommissionRecord> {
        override fun createFromParcel(parcel: Parcel): CommissionRecord {
            // Reads fields in writeToParcel's order; for status, a flag of 1 is followed by the
            // constant's name, and valueOf throws IllegalArgumentException if that name is not a
            // ReferralStatus constant.
            return CommissionRecord(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ReferralStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else ArrayList<CommissionDetail>().apply {
                    // Reads the detail count, then that many CommissionDetail entries; each entry
                    // consumes its own flags, its referrer list and its trailing expanded flag
                    // before the next one starts.
                    repeat(parcel.readInt()) {
                        add(CommissionDetail.createFromParcel(parcel))
                    }
                }
            )
        }

        /**
         * Allocates the typed array used for parcelled arrays, with all entries starting as null.
         */
        override fun newArray(size: Int): Array<CommissionRecord?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, an id of 42 writes 1 then 42, while a null id writes only 0.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(settlementTime)
        // Writes only the enum's name string, so the reader must see the same constant name to
        // restore it.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        dest.writeString(statisticalMethods)
        if (totalAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalAmount)
        }
        dest.writeString(displayName)
        if (referrerCommission == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(referrerCommission)
        }
        // Unlike CommissionDetail, this list is the last value written; null writes 0, while an
        // empty list writes 1 and then 0.
        if (commissionDetailList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commissionDetailList.size)
            commissionDetailList.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
