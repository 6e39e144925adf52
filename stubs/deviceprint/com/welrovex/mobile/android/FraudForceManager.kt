// Stand-in for the device-print SDK's FraudForceManager (the SDK itself is not served), written for
// this build from the app's calls: OleeApp initialises it, LaunchActivity refreshes it and
// LaunchViewModel sends getBlackbox's text as the "blackbox" request header. The black box is the
// committed NuidEncoder's encoding of values that the collectors below read from the device,
// location included when the app holds the permission (committed LocationTracker).
package com.welrovex.mobile.android

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.welrovex.mobile.android.collectors.Collector
import com.welrovex.mobile.android.encoding.NuidEncoder
import com.welrovex.mobile.android.encoding.Permissions
import com.welrovex.mobile.android.location.LocationTracker
import java.util.Locale
import java.util.TimeZone

object FraudForceManager {
    @Volatile
    private var configuration: FraudForceConfiguration? = null

    private val collectors: List<Collector> = listOf(DeviceCollector, LocationCollector)

    fun initialize(configuration: FraudForceConfiguration, context: Context) {
        this.configuration = configuration
        refresh(context)
    }

    /**
     * Restarts the active collectors, so that the next black box holds fresh values.
     */
    fun refresh(context: Context) {
        collectors.filterIsInstance<Collector.ActiveCollector>().forEach {
            it.stop()
            it.start(context.applicationContext)
        }
    }

    /**
     * Collects the values now and encodes them; "" when nothing could be collected.
     */
    fun getBlackbox(context: Context): String {
        val values = LinkedHashMap<String, String>()
        configuration?.let { values["subscriber_key"] = it.subscriberKey }
        collectors.forEach { values.putAll(it.collect(context.applicationContext)) }
        return NuidEncoder.encode(values)
    }

    private object DeviceCollector : Collector.PassiveCollector {
        override fun getName(): String = "device"

        override fun collect(c: Context): Map<String, String> {
            val values = linkedMapOf(
                "os" to "Android",
                "os_version" to Build.VERSION.RELEASE,
                "sdk_int" to Build.VERSION.SDK_INT.toString(),
                "manufacturer" to Build.MANUFACTURER,
                "model" to Build.MODEL,
                "app_id" to c.packageName,
                "locale" to Locale.getDefault().toLanguageTag(),
                "time_zone" to TimeZone.getDefault().id,
                "screen" to c.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" },
                "time" to System.currentTimeMillis().toString()
            )
            Settings.Secure.getString(c.contentResolver, Settings.Secure.ANDROID_ID)?.let { values["android_id"] = it }
            return values
        }
    }

    private object LocationCollector : Collector.ActiveCollector {
        private var tracker: LocationTracker? = null

        override fun getName(): String = "location"

        override fun start(c: Context) {
            val locationManager = c.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
            val current = tracker ?: LocationTracker(Handler(Looper.getMainLooper()), locationManager).also { tracker = it }
            current.startTracking(c)
        }

        override fun stop() {
            tracker?.stopUpdates()
        }

        override fun collect(c: Context): Map<String, String> {
            val current = tracker ?: return emptyMap()
            val values = linkedMapOf(
                "gps_enabled" to current.isGpsEnabled.toString(),
                "network_enabled" to current.isNetworkEnabled.toString(),
                "nmea" to current.nmeaCount.toString()
            )
            // The last known fix is read only with the permission; without it there is no location.
            if (Permissions.canAccessLocation(c)) {
                current.getLastLocation(true)?.let {
                    values["latitude"] = it.latitude.toString()
                    values["longitude"] = it.longitude.toString()
                    values["accuracy"] = it.accuracy.toString()
                }
            }
            return values
        }
    }
}
