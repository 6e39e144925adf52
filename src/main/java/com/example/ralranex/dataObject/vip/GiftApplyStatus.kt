/*
 * Holds a gift's display text, code and claim status as parsed by Moshi, and turns that status
 * into the drawables, label and colors a view shows. Every getter is a when expression over all
 * three Status values, so adding a value breaks compilation until each branch is added.
 */
package com.example.ralranex.dataObject.vip

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.example.ralranex.R
import com.squareup.moshi.Json

data class GiftApplyStatus (
    @Json(name = "display") val display: String,
    @Json(name = "code") val code: String,
    @Json(name = "status") val status: Status,
) {
    /**
     * statusName repeats each constant's name; Moshi matches JSON strings against the constant
     * names, so an unknown status string fails parsing.
     */
    enum class Status(val statusName: String) {
        APPLIED("APPLIED"), NOT_APPLIED("NOT_APPLIED"), NONE("NONE")
    }

    val backgroundResId : Int
        get() {
            return when (status) {
                Status.APPLIED -> R.drawable.bg_vip_gift_rounded_green
                Status.NOT_APPLIED -> R.drawable.bg_vip_gift_rounded_pink
                Status.NONE -> R.drawable.bg_vip_gift_rounded_black
            }
        }

    val circleIconBackgroundResId : Int
        get() {
            return when (status) {
                Status.APPLIED -> R.drawable.bg_vip_gift_circle_green
                Status.NOT_APPLIED -> R.drawable.bg_vip_gift_circle_pink
                Status.NONE -> R.drawable.bg_vip_gift_circle_black
            }
        }

    /**
     * NOT_APPLIED and NONE share the claim label, so only colors and backgrounds tell those two
     * apart.
     */
    val promotionButtonTextResId : Int
        get() {
            return when (status) {
                Status.APPLIED -> R.string.vip_claimed
                Status.NOT_APPLIED -> R.string.vip_claim
                Status.NONE -> R.string.vip_claim
            }
        }

    /**
     * Resolves an actual color through the given Context instead of a resource id; APPLIED and
     * NOT_APPLIED get the same color.
     */
    fun getPromotionButtonTextColor(context: Context): Int {
        return when (status) {
            Status.APPLIED -> ContextCompat.getColor(context, R.color.ts1_1)
            Status.NOT_APPLIED -> ContextCompat.getColor(context, R.color.ts1_1)
            Status.NONE -> ContextCompat.getColor(context, R.color.t1_4)
        }
    }

    /**
     * APPLIED and NONE get a flat ColorDrawable while NOT_APPLIED loads a drawable resource, which
     * ContextCompat.getDrawable may return as null.
     */
    fun getPromotionButtonBGDrawable(context: Context): Drawable? {
        return when (status) {
            Status.APPLIED -> ColorDrawable(ContextCompat.getColor(context, R.color.m1_8))
            Status.NOT_APPLIED -> ContextCompat.getDrawable(context, R.drawable.bg_primary_board)
            Status.NONE -> ColorDrawable(ContextCompat.getColor(context, R.color.g1_8))
        }
    }

}
