/*
 * Moshi-mapped environment configuration; the display, system and scripts sections may each be
 * null.
 */
package com.example.ralranex.dataObject.envConfig

import com.squareup.moshi.Json

data class EnvConfig(
    @Json(name = "display") val display: EnvConfigDisplay?,
    @Json(name = "system") val system: EnvConfigSystem?,
    @Json(name = "scripts") val scripts: List<String>?,
)
