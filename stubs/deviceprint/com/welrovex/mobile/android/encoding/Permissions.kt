// Stand-in for the device-print SDK's permission check (the SDK itself is not served), written for
// this build from its caller, the committed location/LocationTracker.kt.
package com.welrovex.mobile.android.encoding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

object Permissions {
    /**
     * True when the app holds either the fine or the coarse location permission.
     */
    fun canAccessLocation(context: Context): Boolean =
        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
