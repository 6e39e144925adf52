/*
 * Models one form field: its key, labels and FieldType, plus the user's current input and the last
 * validation error. Input changes only through setInputValue, which stores the text and at once
 * recomputes errorMessage, so the two stay in step. Icon and button checks compare the key with
 * FieldKey strings. Parcelling carries only the four constructor fields.
 */
package com.example.ralranex.dataObject.field

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.example.ralranex.R
import com.squareup.moshi.Json

data class SubItem(
    @Json(name = "key") val key: String,
    @Json(name = "displayWord") val displayWord: String,
    @Json(name = "tipWord") val tipWord: String,
    @Json(name = "type") val type: FieldType,
) : Parcelable {

    /**
     * Null means the last value set passed validation.
     */
    var errorMessage:String? = null
    val countryCodeList:ArrayList<String> = arrayListOf()

    private var inputValue:String = ""

    fun getInputValue() : String {
        return inputValue
    }

    /**
     * True only for the phone code request key with type BUTTON; the same key with type STRING
     * gives false.
     */
    val isPhoneVerificationButton:Boolean get(){
        return key == FieldKey.GET_PHONE_VERIFY_CODE.keyName && isButton
    }

    val isMailVerificationButton:Boolean get(){
        return key == FieldKey.GET_MAIL_VERIFY_CODE.keyName && isButton
    }

    val isButton:Boolean get(){
        return type == FieldType.BUTTON
    }

    fun isString():Boolean{
        return type == FieldType.STRING
    }

    /**
     * Known keys map to fixed icons; otherwise a PASSWORD type still gets the password icon. For
     * example, key webSide with type STRING gives ic_drawable_error.
     */
    val fieldIconResId:Int get() {
         return when {
            key == FieldKey.ACCOUNT.keyName -> R.drawable.profile_thin
            key == FieldKey.PASSWORD.keyName -> R.drawable.password_thin
            key == FieldKey.CONFIRM_PASSWORD.keyName -> R.drawable.password_thin
            key == FieldKey.MAIL.keyName -> R.drawable.mail_thin
            key == FieldKey.PHONE.keyName -> R.drawable.phone_thin
            key == FieldKey.MAIL_VERIFY_CODE.keyName -> R.drawable.code_thin
            key == FieldKey.PHONE_VERIFY_CODE.keyName -> R.drawable.code_thin
            key == FieldKey.FULL_NAME.keyName -> R.drawable.name_thin
            key == FieldKey.BIRTHDAY.keyName -> R.drawable.birthday_thin

            else -> {
                when (type) {
                    FieldType.PASSWORD -> R.drawable.password_thin
                    else -> R.drawable.ic_drawable_error
                }
            }
        }
    }

    /**
     * Returns the new errorMessage, which is null when the value is non-empty.
     */
    fun setInputValue(context: Context,value: String):String? {
        inputValue = value
        errorMessage = checkInputValidation(context)
        return errorMessage
    }

    private fun checkInputValidation(context: Context):String? {
        var errorMessage:String? = null
        // Only emptiness is checked, so whitespace-only text such as " " passes.
        if (inputValue.isEmpty()){
            errorMessage = context.getString(R.string.capital_data_cannot_empty)
        }

        return errorMessage
    }

    override fun describeContents(): Int = 0

    /**
     * inputValue, errorMessage and countryCodeList are not written, so they start empty again
     * after unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(displayWord)
        parcel.writeString(tipWord)
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<SubItem> {
        /**
         * FieldType.valueOf throws if the stored name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): SubItem {
            return SubItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                FieldType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<SubItem?> {
            return arrayOfNulls(size)
        }
    }
}
