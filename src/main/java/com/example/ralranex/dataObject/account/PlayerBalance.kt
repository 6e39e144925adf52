/*
 * Holds a player's three balance figures from JSON as required Double values.
 */
package com.example.ralranex.dataObject.account

import com.squareup.moshi.Json

data class PlayerBalance(
    @Json(name = "balance") val balance: Double,
    @Json(name = "withdrawableBalance") val withdrawableBalance: Double,
    @Json(name = "turnoverRequired") val turnoverRequired: Double
)
