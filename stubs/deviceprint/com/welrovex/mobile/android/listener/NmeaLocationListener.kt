// Stand-in for the device-print SDK's location listener (the SDK itself is not served), written for
// this build from its caller, the committed location/LocationTracker.kt, which registers it both
// for location updates and for NMEA messages.
package com.welrovex.mobile.android.listener

import android.location.Location
import android.location.LocationListener
import android.location.OnNmeaMessageListener

class NmeaLocationListener(
    private val onLocation: (Location) -> Unit,
    private val onNmea: () -> Unit
) : LocationListener, OnNmeaMessageListener {

    override fun onLocationChanged(location: Location) {
        onLocation(location)
    }

    override fun onNmeaMessage(message: String, timestamp: Long) {
        onNmea()
    }
}
