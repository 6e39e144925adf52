package com.example.ralranex

import androidx.lifecycle.LiveData
import com.example.ralranex.tools.API_DOMAIN
import standin.backend.StandInServer

/**
 * Test helper: starts the backend stand-in (stubs/backend) once per JVM and points the app at it through
 * the system property that BuildConfig.DOMAIN_URL reads. Call [fresh] (or touch [server]) before any app
 * class reads its domain: tools/ConstantParameters.kt computes API_DOMAIN once.
 */
object StandIn {
    const val DOMAIN_PROPERTY = "ralranex.domain"

    /** The seed's player. */
    const val ACCOUNT = "player01"
    const val PASSWORD = "Secret123"

    val server: StandInServer by lazy {
        val server = StandInServer().start()
        System.setProperty(DOMAIN_PROPERTY, server.url)
        check(API_DOMAIN == "${server.url}${StandInServer.PREFIX}") { "the app read its domain before the stand-in started: $API_DOMAIN" }
        server
    }

    /**
     * The stand-in as its seed data has it: what earlier tests changed there is forgotten, and so is the
     * session token that the app keeps in memory across the tests of one sandbox.
     */
    fun fresh(): StandInServer = server.apply {
        reset()
        com.example.ralranex.tools.AUTHORIZATION_TOKEN = ""
    }
}

/**
 * Observes this LiveData on Robolectric's main looper until a value passes [until] (the app's loaders
 * emit Loading first, then work on Dispatchers.IO) and returns that value.
 */
fun <T> LiveData<T>.await(timeoutMillis: Long = 10_000, until: (T) -> Boolean): T {
    var found: T? = null
    val observer = androidx.lifecycle.Observer<T> { if (found == null && until(it)) found = it }
    observeForever(observer)
    try {
        AppDriver.waitUntil(timeoutMillis, "a LiveData value") { found != null }
    } finally {
        removeObserver(observer)
    }
    return found!!
}
