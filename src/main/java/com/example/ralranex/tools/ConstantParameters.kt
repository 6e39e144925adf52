/*
 * Builds the API base URLs from the first DOMAIN_URL entry and falls back to a fixed host when
 * none is configured. It also holds mutable tokens and the Adjust ADID for other code to read and
 * assign.
 */
package com.example.ralranex.tools

import com.example.ralranex.BuildConfig

val API_DOMAIN =
    if (BuildConfig.DOMAIN_URL.isEmpty()) "https://service-host.example/player-service/"
    else BuildConfig.DOMAIN_URL[0] + "/player-service/"

val API_SERVICE =
    if (BuildConfig.DOMAIN_URL.isEmpty()) "https://service-host.example/"
    else BuildConfig.DOMAIN_URL[0] + "/"

val API_SERVICE_ICON =
    if (BuildConfig.DOMAIN_URL.isEmpty()) "https://service-host.example"
    else BuildConfig.DOMAIN_URL[0]

var AUTHORIZATION_TOKEN = ""

var ADJUST_ADID : String? = null

var BLACK_BOX_TOKEN = ""
