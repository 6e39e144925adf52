/*
 * Display states for a bound account. VERIFIED, WARNING and ERROR carry icon and tint resources,
 * while NORMAL and DISABLED keep -1 for none.
 */
package com.example.ralranex.dataObject.login

import com.example.ralranex.R

enum class BindingAccountViewStatus(val iconResId: Int = -1, val iconTint: Int = -1) {
    VERIFIED(R.drawable.verified, R.color.win),
    WARNING(R.drawable.unverified, R.color.t1_1),
    ERROR(R.drawable.close, R.color.alert_error),
    NORMAL(),
    DISABLED(),
}
