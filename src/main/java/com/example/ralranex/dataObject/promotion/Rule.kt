/*
 * Holds one promotion rule, filled from JSON by Moshi through the @Json keys, and copies it across
 * Android components by implementing Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel walk the fields in exactly the same order, so adding, removing or
 * moving a field means changing both at the same spot. Strings go through writeString/readString,
 * which carry null themselves. Nullable numbers, booleans and lists are preceded by a presence
 * int: 0 means null with nothing after it, 1 means the value follows. Enums travel by name,
 * ConditionBonusSetting items use that type's own parcel code, and the two Any? fields use
 * writeValue/readValue.
 */
package com.example.ralranex.dataObject.promotion

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Only agentId and the four enum-typed properties (type, conditionAllowGameFormatType,
 * conditionBonusReleaseType, conditionBonusWithdrawRequire) are non-null. Every other property is
 * nullable, which is why the parcel code writes a presence flag before each non-string value.
 */
data class Rule(
    @Json(name = "agentId") val agentId: Int,
    @Json(name = "type") val type: RuleType,
    @Json(name = "name") val name: String?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "bonusExpirationType") val bonusExpirationType: String?,
    @Json(name = "bonusExpirationTime") val bonusExpirationTime: String?,
    @Json(name = "bonusExpirationRange") val bonusExpirationRange: Int?,
    @Json(name = "maximumBonusAmount") val maximumBonusAmount: Double?,
    @Json(name = "releaseBonusType") val releaseBonusType: String?,
    @Json(name = "conditionApplyStartTime") val conditionApplyStartTime: String?,
    @Json(name = "conditionApplyEndTime") val conditionApplyEndTime: String?,
    @Json(name = "conditionDepositAmount") val conditionDepositAmount: Double?,
    @Json(name = "conditionDepositType") val conditionDepositType: String?,
    @Json(name = "conditionDepositFrequency") val conditionDepositFrequency: String?,
    @Json(name = "conditionDepositFrequencyFirstNumber") val conditionDepositFrequencyFirstNumber: Int?,
    @Json(name = "conditionDepositFrequencyReferenceNumber") val conditionDepositFrequencyReferenceNumber: Int?,
    @Json(name = "conditionDepositApplication") val conditionDepositApplication: String?,
    @Json(name = "conditionDepositApplicationLimit") val conditionDepositApplicationLimit: Int?,
    @Json(name = "conditionDepositPartialApply") val conditionDepositPartialApply: Boolean?,
    @Json(name = "conditionDepositValidityStartTime") val conditionDepositValidityStartTime: String?,
    @Json(name = "conditionDepositValidityEndTime") val conditionDepositValidityEndTime: String?,
    @Json(name = "conditionRegisterVerification") val conditionRegisterVerification: String?,
    @Json(name = "conditionRegisterAfter") val conditionRegisterAfter: String?,
    @Json(name = "conditionRegisterAfterApplyDay") val conditionRegisterAfterApplyDay: Int?,
    @Json(name = "conditionAllowPlayerTagType") val conditionAllowPlayerTagType: String?,
    @Json(name = "conditionAllowPlayerTag") val conditionAllowPlayerTag: List<Int>?,
    @Json(name = "conditionAllowVipLevelType") val conditionAllowVipLevelType: String?,
    @Json(name = "conditionAllowVipLevel") val conditionAllowVipLevel: List<Int>?,
    @Json(name = "conditionAllowAffiliateType") val conditionAllowAffiliateType: String?,
    @Json(name = "conditionAllowAffiliate") val conditionAllowAffiliate: List<Int>?,
    @Json(name = "conditionAllowPlayerType") val conditionAllowPlayerType: String?,
    @Json(name = "conditionAllowPlayer") val conditionAllowPlayer: List<Int>?,
    @Json(name = "conditionAllowGameFormatType") val conditionAllowGameFormatType: AllowGameType,
    @Json(name = "conditionAllowGameFormat") val conditionAllowGameFormat: List<Int>?,
    @Json(name = "conditionStatisticalGameFormatType") val conditionStatisticalGameFormatType: String?,
    @Json(name = "conditionStatisticalGameFormat") val conditionStatisticalGameFormat: List<Int>?,
    @Json(name = "conditionGameSettleType") val conditionGameSettleType: String?,
    @Json(name = "conditionGameApplyValidPeriod") val conditionGameApplyValidPeriod: Int?,
    @Json(name = "conditionGameStatisticsType") val conditionGameStatisticsType: String?,
    @Json(name = "conditionGameStatisticalWithinDeposit") val conditionGameStatisticalWithinDeposit: Boolean?,
    @Json(name = "conditionGameStatisticalWithinDepositValue") val conditionGameStatisticalWithinDepositValue: Any?,
    @Json(name = "conditionGameStatisticalWithinEffectiveBets") val conditionGameStatisticalWithinEffectiveBets: Boolean?,
    @Json(name = "conditionGameStatisticalWithinEffectiveBetsValue") val conditionGameStatisticalWithinEffectiveBetsValue: Any?,
    @Json(name = "conditionBonusReleaseType") val conditionBonusReleaseType: BonusReleaseType,
    @Json(name = "conditionBonusWithdrawRequire") val conditionBonusWithdrawRequire: BonusWithdrawRequireType,
    @Json(name = "conditionApplyAmountApprovedLimit") val conditionApplyAmountApprovedLimit: Double?,
    @Json(name = "conditionBonusSettings") val conditionBonusSettings: List<ConditionBonusSetting>?,
    @Json(name = "conditionRiskMaxApproval") val conditionRiskMaxApproval: Double?,
    @Json(name = "conditionRiskMaxApprovalAmount") val conditionRiskMaxApprovalAmount: Double?,
    @Json(name = "conditionRegisterAfterActive") val conditionRegisterAfterActive: Boolean?,
    @Json(name = "conditionRegisterAfterApplyDayActive") val conditionRegisterAfterApplyDayActive: Boolean?,
    @Json(name = "conditionApplyAmountApprovedLimitType") val conditionApplyAmountApprovedLimitType: String?,
    @Json(name = "conditionRiskMaxApprovalType") val conditionRiskMaxApprovalType: String?,
    @Json(name = "conditionRiskMaxApprovalAmountType") val conditionRiskMaxApprovalAmountType: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rule> = object : Parcelable.Creator<Rule> {
            // Reads values back in the order writeToParcel wrote them. Each "if (parcel.readInt()
            // == 0) null else ..." first consumes the presence flag and reads the value only when
            // the flag is nonzero, so one skipped or extra read shifts every later field.
            override fun createFromParcel(parcel: Parcel): Rule {
                val agentId = parcel.readInt()
                // The !! and valueOf require a name that exists in RuleType. writeToParcel always
                // writes type.name, so a round trip holds, but a null or renamed constant throws
                // here.
                val type = RuleType.valueOf(parcel.readString()!!)
                val name = parcel.readString()
                val displayName = parcel.readString()
                val description = parcel.readString()
                val bonusExpirationType = parcel.readString()
                val bonusExpirationTime = parcel.readString()
                // Example: bonusExpirationRange = 30 is written as 1 then 30, and here the flag 1
                // leads to reading 30. If it was null, only 0 was written, so the second readInt
                // is skipped and the next readString starts at the right position.
                val bonusExpirationRange = if (parcel.readInt() == 0) null else parcel.readInt()
                val maximumBonusAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
                val releaseBonusType = parcel.readString()
                val conditionApplyStartTime = parcel.readString()
                val conditionApplyEndTime = parcel.readString()
                val conditionDepositAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
                val conditionDepositType = parcel.readString()
                val conditionDepositFrequency = parcel.readString()
                val conditionDepositFrequencyFirstNumber =
                    if (parcel.readInt() == 0) null else parcel.readInt()
                val conditionDepositFrequencyReferenceNumber =
                    if (parcel.readInt() == 0) null else parcel.readInt()
                val conditionDepositApplication = parcel.readString()
                val conditionDepositApplicationLimit =
                    if (parcel.readInt() == 0) null else parcel.readInt()
                // A nullable Boolean takes two ints: the presence flag, then 1 or 0. For example,
                // false is written as 1, 0 and read back as flag 1 followed by 0 != 0, giving
                // false. A null is a single 0.
                val conditionDepositPartialApply =
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val conditionDepositValidityStartTime = parcel.readString()
                val conditionDepositValidityEndTime = parcel.readString()
                val conditionRegisterVerification = parcel.readString()
                val conditionRegisterAfter = parcel.readString()
                val conditionRegisterAfterApplyDay =
                    if (parcel.readInt() == 0) null else parcel.readInt()
                val conditionAllowPlayerTagType = parcel.readString()
                // A nullable list is a presence flag, then the size, then that many ints. For
                // example, [3, 7] becomes 1, 2, 3, 7. An empty list becomes 1, 0 and comes back as
                // an empty list, not null. The same layout repeats for the other Int lists below.
                val conditionAllowPlayerTag = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Int>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readInt())
                    }
                    list
                }
                val conditionAllowVipLevelType = parcel.readString()
                val conditionAllowVipLevel = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Int>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readInt())
                    }
                    list
                }
                val conditionAllowAffiliateType = parcel.readString()
                val conditionAllowAffiliate = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Int>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readInt())
                    }
                    list
                }
                val conditionAllowPlayerType = parcel.readString()
                val conditionAllowPlayer = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Int>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readInt())
                    }
                    list
                }

                // Like type, this needs a non-null name that matches an AllowGameType constant,
                // which writeToParcel guarantees by writing conditionAllowGameFormatType.name.
                val conditionAllowGameFormatType =AllowGameType.valueOf(parcel.readString()!!)
                val conditionAllowGameFormat = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Int>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readInt())
                    }
                    list
                }
                val conditionStatisticalGameFormatType = parcel.readString()
                val conditionStatisticalGameFormat = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Int>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readInt())
                    }
                    list
                }
                val conditionGameSettleType = parcel.readString()
                val conditionGameApplyValidPeriod =
                    if (parcel.readInt() == 0) null else parcel.readInt()
                val conditionGameStatisticsType = parcel.readString()
                val conditionGameStatisticalWithinDeposit =
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // Pairs with writeValue in writeToParcel. The type tag that writeValue stored
                // decides what kind of object comes back. Rule's class loader is passed so that
                // any Parcelable values can be resolved.
                val conditionGameStatisticalWithinDepositValue = parcel.readValue(Rule::class.java.classLoader)
                val conditionGameStatisticalWithinEffectiveBets =
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val conditionGameStatisticalWithinEffectiveBetsValue = parcel.readValue(Rule::class.java.classLoader)
                // Both enums are rebuilt from the names written by writeToParcel. An unknown or
                // null name throws, just as for type.
                val conditionBonusReleaseType = BonusReleaseType.valueOf(parcel.readString()!!)
                val conditionBonusWithdrawRequire = BonusWithdrawRequireType.valueOf(parcel.readString()!!)
                val conditionApplyAmountApprovedLimit = if (parcel.readInt() == 0) null else parcel.readDouble()
                // After the presence flag and size, each element is rebuilt by
                // ConditionBonusSetting.CREATOR straight from the shared parcel. That creator has
                // to consume exactly what ConditionBonusSetting.writeToParcel wrote, or the risk
                // fields that follow would be read from the wrong position.
                val conditionBonusSettings = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<ConditionBonusSetting>(size)
                    for (i in 0 until size) {
                        list.add(ConditionBonusSetting.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                // These four fields follow the same presence-flag layout as above: two nullable
                // Doubles, then two nullable Booleans.
                val conditionRiskMaxApproval = if (parcel.readInt() == 0) null else parcel.readDouble()
                val conditionRiskMaxApprovalAmount =  if (parcel.readInt() == 0) null else parcel.readDouble()
                val conditionRegisterAfterActive =  if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val conditionRegisterAfterApplyDayActive =  if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // These three plain strings were written last by writeToParcel, so they are read
                // last here.
                val conditionApplyAmountApprovedLimitType = parcel.readString()
                val conditionRiskMaxApprovalType = parcel.readString()
                val conditionRiskMaxApprovalAmountType = parcel.readString()
                // The arguments are positional and must follow the primary constructor's order.
                // Many neighbours share a type (String?, Int?, List<Int>?), so swapping two of
                // them still compiles but silently moves values into the wrong properties.
                return Rule(
                    agentId, type, name, displayName,  description,  bonusExpirationType, bonusExpirationTime, bonusExpirationRange,
                    maximumBonusAmount, releaseBonusType, conditionApplyStartTime, conditionApplyEndTime, conditionDepositAmount,
                    conditionDepositType, conditionDepositFrequency, conditionDepositFrequencyFirstNumber, conditionDepositFrequencyReferenceNumber,
                    conditionDepositApplication, conditionDepositApplicationLimit, conditionDepositPartialApply, conditionDepositValidityStartTime,
                    conditionDepositValidityEndTime, conditionRegisterVerification, conditionRegisterAfter, conditionRegisterAfterApplyDay,
                    conditionAllowPlayerTagType, conditionAllowPlayerTag, conditionAllowVipLevelType, conditionAllowVipLevel,
                    conditionAllowAffiliateType, conditionAllowAffiliate, conditionAllowPlayerType, conditionAllowPlayer,
                    conditionAllowGameFormatType, conditionAllowGameFormat, conditionStatisticalGameFormatType, conditionStatisticalGameFormat,
                    conditionGameSettleType, conditionGameApplyValidPeriod, conditionGameStatisticsType, conditionGameStatisticalWithinDeposit,
                    conditionGameStatisticalWithinDepositValue, conditionGameStatisticalWithinEffectiveBets, conditionGameStatisticalWithinEffectiveBetsValue, conditionBonusReleaseType,
                    conditionBonusWithdrawRequire, conditionApplyAmountApprovedLimit, conditionBonusSettings, conditionRiskMaxApproval,
                    conditionRiskMaxApprovalAmount, conditionRegisterAfterActive, conditionRegisterAfterApplyDayActive, conditionApplyAmountApprovedLimitType,
                    conditionRiskMaxApprovalType,conditionRiskMaxApprovalAmountType)
            }

            // Supplies a typed array of nulls that the framework fills when it unparcels an array
            // of Rule.
            override fun newArray(size: Int): Array<Rule?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Returns 0 because no field is a file descriptor, so there are no special contents to report.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in the order createFromParcel reads them. The flags argument is only passed on
    // to the nested ConditionBonusSetting items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(agentId)
        parcel.writeString(type.name)
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(description)
        parcel.writeString(bonusExpirationType)
        parcel.writeString(bonusExpirationTime)
        // The plain let (not ?.let) runs its block for null as well, so the null branch can write
        // the 0 flag. Inside the else branch, it is smart-cast to Int. Every nullable number and
        // boolean below uses this pattern.
        bonusExpirationRange.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        maximumBonusAmount.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }

        // writeString accepts null, so nullable strings need no presence flag of their own.
        parcel.writeString(releaseBonusType)
        parcel.writeString(conditionApplyStartTime)
        parcel.writeString(conditionApplyEndTime)
        conditionDepositAmount.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }

        parcel.writeString(conditionDepositType)
        parcel.writeString(conditionDepositFrequency)
        conditionDepositFrequencyFirstNumber.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        conditionDepositFrequencyReferenceNumber.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }

        parcel.writeString(conditionDepositApplication)
        conditionDepositApplicationLimit.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // A Boolean has no direct write call here, so after the presence flag it is stored as 1
        // for true and 0 for false, which createFromParcel turns back into a Boolean with "!= 0".
        conditionDepositPartialApply.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it ) 1 else 0)
            }
        }

        parcel.writeString(conditionDepositValidityStartTime)
        parcel.writeString(conditionDepositValidityEndTime)
        parcel.writeString(conditionRegisterVerification)
        parcel.writeString(conditionRegisterAfter)
        conditionRegisterAfterApplyDay.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }


        parcel.writeString(conditionAllowPlayerTagType)
        // Writes the flag, the size, then each element in list order. createFromParcel relies on
        // the size to know how many ints to read before the next string.
        conditionAllowPlayerTag.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { value ->
                    parcel.writeInt(value)
                }
            }
        }
        parcel.writeString(conditionAllowVipLevelType)
        conditionAllowVipLevel.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { value ->
                    parcel.writeInt(value)
                }
            }
        }
        parcel.writeString(conditionAllowAffiliateType)
        conditionAllowAffiliate.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { value ->
                    parcel.writeInt(value)
                }
            }
        }
        parcel.writeString(conditionAllowPlayerType)
        conditionAllowPlayer.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { value ->
                    parcel.writeInt(value)
                }
            }
        }

        // Only the constant's name is stored. Renaming an AllowGameType constant would make
        // parcels written before the rename fail in valueOf on read.
        parcel.writeString(conditionAllowGameFormatType.name)
        conditionAllowGameFormat.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { value ->
                    parcel.writeInt(value)
                }
            }
        }
        parcel.writeString(conditionStatisticalGameFormatType)
        conditionStatisticalGameFormat.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { value ->
                    parcel.writeInt(value)
                }
            }
        }

        parcel.writeString(conditionGameSettleType)
        conditionGameApplyValidPeriod.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }

        parcel.writeString(conditionGameStatisticsType)
        conditionGameStatisticalWithinDeposit.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // writeValue stores a type tag ahead of the value, so the Any? field can hold null or any
        // type Parcel knows how to write. Its counterpart is readValue in createFromParcel.
        parcel.writeValue(conditionGameStatisticalWithinDepositValue)
        conditionGameStatisticalWithinEffectiveBets.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeValue(conditionGameStatisticalWithinEffectiveBetsValue)

        // The non-null enums are written by name with no presence flag, matching the direct
        // valueOf reads.
        parcel.writeString(conditionBonusReleaseType.name)
        parcel.writeString(conditionBonusWithdrawRequire.name)

        conditionApplyAmountApprovedLimit.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }

        // Each setting writes itself into this same parcel right after the size, so its whole
        // layout sits inline between conditionApplyAmountApprovedLimit and
        // conditionRiskMaxApproval.
        conditionBonusSettings.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { value ->
                    value.writeToParcel(parcel, flags)
                }
            }
        }

        // The risk amounts and the two "Active" booleans use the same flag-then-value layout and
        // the same order as the reads in createFromParcel.
        conditionRiskMaxApproval.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }

        conditionRiskMaxApprovalAmount.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }

        conditionRegisterAfterActive.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        conditionRegisterAfterApplyDayActive.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        // These three type strings close the parcel. Any new field added after them must also be
        // read after conditionRiskMaxApprovalAmountType.
        parcel.writeString(conditionApplyAmountApprovedLimitType)
        parcel.writeString(conditionRiskMaxApprovalType)
        parcel.writeString(conditionRiskMaxApprovalAmountType)
    }
}
