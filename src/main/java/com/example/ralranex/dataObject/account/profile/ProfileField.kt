/*
 * Holds one profile form field that Moshi builds from JSON, and checks user input against it.
 * setInputValue stores the input, runs checkInputValidation, and keeps and returns the error text,
 * where null means the input passed. The checks run in a fixed order and the first failure wins: a
 * field that is not required passes, an empty input fails, then each regex is tried in turn, then
 * the input is compared with the account value.
 */
package com.example.ralranex.dataObject.account.profile

import android.content.Context
import com.example.ralranex.R
import com.example.ralranex.dataObject.field.Ddl
import com.example.ralranex.dataObject.field.FieldType
import com.example.ralranex.dataObject.field.Regex
import com.example.ralranex.dataObject.field.SubItem
import com.example.ralranex.interfaces.Field
import com.squareup.moshi.Json

data class ProfileField(
    @Json(name = "regexs")
    val regexList: List<Regex>?,
    @Json(name = "key")
    override val key: String,
    @Json(name = "displayWord")
    override val displayWord: String,
    @Json(name = "tipWord")
    override val tipWord: String,
    @Json(name = "value")
    override val value: String,
    @Json(name = "type")
    override val type: FieldType,
    @Json(name = "required")
    override val required: Boolean,
    @Json(name = "canEdit")
    override val canEdit: Boolean,
    @Json(name = "canMatchAccount")
    override val canMatchAccount: Boolean,
    @Json(name = "subItems")
    override val subItems: List<SubItem>?,
    @Json(name = "ddls")
    override val ddlList: List<Ddl>?
) : Field {
    /**
     * Starts empty and changes only through setInputValue, so errorMessage always matches the last
     * stored input.
     */
    override var inputValue: String = ""
        private set
    override var errorMessage: String? = null
        private set

    override fun setInputValue(context: Context, value: String): String? {
        this.inputValue = value
        errorMessage = checkInputValidation(context)
        return errorMessage
    }

    override fun checkInputValidation(context: Context, accountValue: String): String? {
        // A field that is not required skips every later check, so it accepts any input, even one
        // that fails a regex.
        if (!required) return null
        if (this.inputValue.isEmpty()) return context.getString(R.string.capital_data_cannot_empty)

        if (!regexList.isNullOrEmpty()) {
            regexList.forEach {
                // Regex entries with an empty pattern are skipped.
                if (inputValue.isNotEmpty() && it.regex.isNotEmpty()) {
                    // containsMatchIn needs a match on only part of the input unless the pattern
                    // is anchored, so "\\d" accepts "ab1".
                    if (!it.regex.toRegex().containsMatchIn(inputValue)) {
                        return "* ${it.errorMsg}"
                    }
                }
            }
        }
        // When canMatchAccount is false, the input must differ from accountValue.
        if (!canMatchAccount) {
            if (inputValue.isNotEmpty()) {
                if (inputValue == accountValue) return "* ${context.getString(R.string.form_needs_to_be_different)}"
            }
        }

        return null
    }
}
