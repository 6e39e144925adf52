/*
 * Wraps a single nullable string read from the JSON key undecided.
 */
package com.example.ralranex.dataObject.account

import com.squareup.moshi.Json

data class Undecided(
    @Json(name ="undecided")val undecided:String?
)
