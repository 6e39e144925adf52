/*
 * Result of a binding-account check. Each property carries both a Moshi and a Gson annotation
 * naming the same JSON key, so either library maps it identically.
 */
package com.example.ralranex.dataObject.login

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

data class BindingAccountCheckResponse (
    @Json(name = "group"            ) @SerializedName("group"            ) val group            : BindingAccountGroupType,
    @Json(name = "dataKey"          ) @SerializedName("dataKey"          ) val dataKey          : String,
    @Json(name = "messageConstant"  ) @SerializedName("messageConstant"  ) val messageConstant  : String,
    @Json(name = "message"          ) @SerializedName("message"          ) val message          : String
)
