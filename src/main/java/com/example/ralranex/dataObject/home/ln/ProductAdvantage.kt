/*
 * Moshi model for a product advantage block: an image choice, plus deposit, withdrawal and
 * online-member titles, each with its figure.
 */
package com.example.ralranex.dataObject.home.ln

import com.squareup.moshi.Json

/**
 * Every property is nullable, so JSON that leaves out any key still parses, and readers must
 * handle null for each value.
 */
data class ProductAdvantage(
    @Json(name = "imageType"                        ) val imageType         : ProductAdvAppImageType?,
    @Json(name = "imageUrl"                         ) val imageUrl          : String?,
    @Json(name = "depositTitle"                     ) val depositTitle      : String?,
    @Json(name = "depositAvgMin"                    ) val depositAvgMin     : Int?,
    @Json(name = "withdrawTitle"                    ) val withdrawTitle     : String?,
    @Json(name = "withdrawAvgMin"                   ) val withdrawAvgMin    : Int?,
    @Json(name = "memberOnlineTitle"                ) val memberOnlineTitle : String?,
    @Json(name = "memberCount"                      ) val memberCount       : Int?
)
