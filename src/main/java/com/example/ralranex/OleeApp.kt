/*
 * Sets up CleverTap lifecycle tracking and the FraudForce SDK before any activity runs, and
 * receives an injected environment config manager.
 */
package com.example.ralranex

import android.app.Application
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.example.ralranex.tools.EnvConfigManager
import com.welrovex.mobile.android.FraudForceConfiguration
import com.welrovex.mobile.android.FraudForceManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class OleeApp : Hilt_OleeApp() {

    override fun onCreate() {
        // Registered before super.onCreate, so callbacks are attached before Hilt's generated
        // onCreate and any activity start.
        ActivityLifecycleCallback.register(this)
        super.onCreate()

        val configuration = FraudForceConfiguration.Builder()
            .subscriberKey("YOUR_SUBSCRIBER_KEY")
            .enableNetworkCalls(true)
            .build()
        // Uses the application context, ahead of LaunchActivity's refresh call.
        FraudForceManager.initialize(configuration, applicationContext)
    }

    /**
     * Hilt fills this during super.onCreate.
     */
    @Inject
    lateinit var envConfigManager: EnvConfigManager
}
