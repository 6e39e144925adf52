/*
 * Holds a player's account profile decoded from JSON by Moshi, with each property bound to the
 * JSON key of the same name.
 */
package com.example.ralranex.dataObject.account

import com.example.ralranex.tools.DateHelper
import com.squareup.moshi.Json

/**
 * The verification and bank-card flags are strings, not booleans; joinedDays lives in the body, so
 * it is recomputed on every read and left out of equals, hashCode and toString.
 */
data class PlayerInfo(
    @Json(name ="account")val account:String,
    @Json(name = "fullName")val fullName:String,
    @Json(name = "token")val token:String,
    @Json(name ="phone")val phone:String?,
    @Json(name = "mail")val mail:String?,
    @Json(name ="profileIntegrity")val profileIntegrity:String,
    @Json(name ="haveBankCard")val haveBankCard:String,
    @Json(name = "phoneVerified")val phoneVerified:String,
    @Json(name = "mailVerified")val mailVerified:String,
    @Json(name = "createdTime")val createdTime:String?,
    @Json(name ="avatar")val avatar:Int,
    @Json(name ="allowReferral")val allowReferral:Boolean
)
{
    // Days since account creation, measured against the helper's default reference date
    val joinedDays: Long?
        get() = DateHelper.getInstance().daysDifferenceFromDate(dateString = createdTime)
}
