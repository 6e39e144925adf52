/*
 * Holds the change-password form response parsed by Moshi: field definitions read from the JSON
 * key "columns", country phone codes and three binding flags.
 */
package com.example.ralranex.dataObject.account.changePassword

import com.example.ralranex.dataObject.login.field.LoginField
import com.squareup.moshi.Json

/**
 * Every property is nullable, so any missing key parses as null; only fieldList is a var and can
 * be replaced.
 */
data class ChangePasswordFieldCategory(
    @Json(name = "columns") var fieldList: List<LoginField>?,
    @Json(name = "countryPhoneCode") val countryCodeList: List<String>?,
    @Json(name = "bindBank") val bindBank: Boolean?,
    @Json(name = "bindCrypto") val bindCrypto: Boolean?,
    @Json(name = "bindEwallet") val bindEwallet: Boolean?
)
