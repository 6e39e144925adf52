/*
 * Groups the profile fields, country phone codes and binding lists that Moshi reads from one JSON
 * object. Each list and the count may be null.
 */
package com.example.ralranex.dataObject.account.profile

import com.squareup.moshi.Json

data class ProfileFieldCategory(
    @Json(name = "columns")
    var fieldList: List<ProfileField>?,
    @Json(name = "countryPhoneCode")
    val countryCodeList: List<String>?,
    @Json(name = "requiredBinding")
    val requiredBindingList: List<String>?,
    @Json(name = "optionalBinding")
    val optionalBinding: List<String>?,
    @Json(name = "optionalMinBindingCount")
    val optionalMinBindingCount: Int?
)
