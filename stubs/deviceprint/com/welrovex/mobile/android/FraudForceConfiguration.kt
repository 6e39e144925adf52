// Stand-in for the device-print SDK's configuration (the SDK itself is not served), written for
// this build from the app's own call in OleeApp.kt. FraudForceManager.initialize takes it.
package com.welrovex.mobile.android

class FraudForceConfiguration private constructor(
    val subscriberKey: String,
    // Recorded as the app sets it; this stand-in makes no network calls of its own.
    val enableNetworkCalls: Boolean
) {
    class Builder {
        private var subscriberKey = ""
        private var enableNetworkCalls = false

        fun subscriberKey(subscriberKey: String): Builder = apply { this.subscriberKey = subscriberKey }

        fun enableNetworkCalls(enable: Boolean): Builder = apply { enableNetworkCalls = enable }

        fun build(): FraudForceConfiguration = FraudForceConfiguration(subscriberKey, enableNetworkCalls)
    }
}
