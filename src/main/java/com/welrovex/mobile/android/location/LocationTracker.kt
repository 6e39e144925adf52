/*
 * Gets one device location through LocationManager and prefers a recent cached fix over a new
 * search. startTracking moves state from Idle to Searching and either reuses a fix under 60
 * seconds old or registers the shared listener for network and GPS updates and NMEA messages, with
 * a 5-second timeout posted on mainHandler. The listener stores every fix as RetrievedLocation and
 * stops updates once accuracy is within 100 m. getLastLocation reads that state back, and
 * stopUpdates returns Searching to Idle.
 */
package com.welrovex.mobile.android.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.SystemClock
import com.welrovex.mobile.android.encoding.Permissions
import com.welrovex.mobile.android.listener.NmeaLocationListener

class LocationTracker(
    private val mainHandler: Handler,
    private val locationManager: LocationManager
) {
    private sealed class LocationState() {
        object Idle : LocationState()
        object Searching : LocationState()
        data class RetrievedLocation(val location: Location) : LocationState()
    }

    private var state: LocationState = LocationState.Idle
    var nmeaCount: Int = 0
        private set
    var isGpsEnabled: Boolean = false
        private set
    var isNetworkEnabled: Boolean = false
        private set

    /**
     * Every fix is stored, but updates stop only at 100 m accuracy or better. stopUpdates runs
     * first, so its step from Searching to Idle is then replaced by RetrievedLocation.
     */
    private val listener: LocationListener =
        NmeaLocationListener({ location: Location ->
            if (location.accuracy <= 100.0f) {
                stopUpdates()
            }

            state = LocationState.RetrievedLocation(location)
        }, {
            onNmeaReceived()
        })

    /**
     * RetrievedLocation is left as it is, and any exception from removing the listener is ignored,
     * so this may be called when nothing is registered.
     */
    fun stopUpdates() {
        if (state is LocationState.Searching) {
            state = LocationState.Idle
        }
        try {
            locationManager.removeUpdates(listener)
            locationManager.removeNmeaListener(listener as NmeaLocationListener)
        } catch (e: Exception) {
        }
    }

    private fun stopUpdatesOnTimeout() {
        stopUpdates()
    }

    @SuppressLint("MissingPermission")
    fun startTracking(context: Context) {
        if (Permissions.canAccessLocation(context) && state !is LocationState.Searching) {
            // A location retrieved less than a minute ago is still fresh enough
            val lastLocation = getLastLocation(false)
            // 60 * 1000 * 1000 is the Int 60,000,000, and multiplying by 1000L gives
            // 60,000,000,000 ns, which is 60 seconds.
            if (lastLocation != null && SystemClock.elapsedRealtimeNanos() - lastLocation.elapsedRealtimeNanos < 60 * 1000 * 1000 * 1000L) {
                return
            }
            state = LocationState.Searching
            isNetworkEnabled = locationManager.isProviderEnabled(PROVIDER_NETWORK)
            isGpsEnabled = locationManager.isProviderEnabled(PROVIDER_GPS)
            // The cached network fix is tried before GPS. A fix that passes both the 100 m and 60
            // second checks goes straight to the listener, and no updates are requested.
            var lastKnownLocation =
                locationManager.getLastKnownLocation(PROVIDER_NETWORK)
            if (lastKnownLocation == null) {
                lastKnownLocation = locationManager.getLastKnownLocation(PROVIDER_GPS)
            }
            if (lastKnownLocation != null && lastKnownLocation.accuracy <= 100.0f && SystemClock.elapsedRealtimeNanos() - lastKnownLocation.elapsedRealtimeNanos <= 60 * 1000 * 1000 * 1000L) {
                listener.onLocationChanged(lastKnownLocation)
                return
            }
            nmeaCount = 0
            if (isNetworkEnabled) {
                try {
                    requestUpdates(PROVIDER_NETWORK)
                } catch (e: Exception) {
                }
            }
            if (isGpsEnabled) {
                try {
                    requestUpdates(PROVIDER_GPS)
                } catch (e: Exception) {
                }
            }
            try {
                locationManager.addNmeaListener(listener as NmeaLocationListener)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A RetrievedLocation is returned whatever the flag is. Otherwise the flag chooses between
     * null and the cached network fix, with GPS as the fallback.
     */
    fun getLastLocation(bCheckLastKnown: Boolean): Location? {
        return when (val currentState = state) {
            is LocationState.Idle, is LocationState.Searching -> {
                if (bCheckLastKnown) {
                    val value = locationManager.getLastKnownLocation(PROVIDER_NETWORK)
                    value ?: locationManager.getLastKnownLocation(PROVIDER_GPS)
                } else null
            }

            is LocationState.RetrievedLocation -> {
                currentState.location
            }
        }
    }

    /**
     * The request runs on mainHandler's thread, whose Looper then delivers the callbacks, and
     * updates are stopped 5000 ms later. Each enabled provider posts its own timeout.
     */
    private fun requestUpdates(provider: String) {
        mainHandler.post {
            requestProviderUpdates(provider)
        }
        mainHandler.postDelayed({
            stopUpdatesOnTimeout()
        }, 5000)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun requestProviderUpdates(provider: String) {
        locationManager.requestLocationUpdates(provider, 1000, 100.0f, listener)
    }

    /**
     * nmeaCount is reset to 0 before a search requests updates, so it reads 1 only if an NMEA
     * message arrived after that reset.
     */
    private fun onNmeaReceived() {
        nmeaCount = 1
    }

    companion object {
        private const val PROVIDER_NETWORK = "network"
        private const val PROVIDER_GPS = "gps"
    }
}
