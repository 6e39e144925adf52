/*
 * Holds a login form category parsed by Moshi: its fields, phone country codes, required and
 * optional financial bindings with count limits, and the optional-binding layout. It is
 * Parcelable, and writeToParcel and createFromParcel must keep the same field order because the
 * reader consumes values by position, with no keys.
 */
package com.example.ralranex.dataObject.login

import android.os.Parcel
import android.os.Parcelable
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.login.field.LoginField
import com.squareup.moshi.Json

data class LoginFieldCategory(
    @Json(name = "columns"                  )         var fieldList                   : List<LoginField>?,
    @Json(name = "countryPhoneCode"         ) val countryCodeList             : List<String>?,
    @Json(name = "requiredBinding"          ) val requiredBindingList         : List<FinancialType>?,
    @Json(name = "optionalBinding"          ) val optionalBindingList         : List<FinancialType>?,
    @Json(name = "optionalMinBindingCount"  ) val optionalMinBindingCount     : Int,
    @Json(name = "bindingMaxCount"          ) val bindingMaxCount             : Int,
    @Json(name = "bindingOptionalInterface" ) val bindingOptionalInterface    : BindingOption,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LoginFieldCategory> {
        override fun createFromParcel(parcel: Parcel): LoginFieldCategory {
            // Kotlin evaluates these arguments left to right, so the reads follow the property
            // order that writeToParcel used. Each nullable list is a presence flag and then, if
            // the flag is 1, a count and that many items.
            return LoginFieldCategory(
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { LoginField.CREATOR.createFromParcel(parcel) },
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else ArrayList<FinancialType>().apply { repeat(parcel.readInt()) { this.add(FinancialType.valueOf(parcel.readString()!!)) } },
                if (parcel.readInt() == 0) null else ArrayList<FinancialType>().apply { repeat(parcel.readInt()) { this.add(FinancialType.valueOf(parcel.readString()!!)) } },
                parcel.readInt(),
                parcel.readInt(),
                BindingOption.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<LoginFieldCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0. Two fields write 1, then 2, then each LoginField's own
        // record, which LoginField.CREATOR reads back.
        if (fieldList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The !! is needed because fieldList is a var, so Kotlin won't smart-cast it after the
            // null check.
            parcel.writeInt(fieldList!!.size)
            fieldList!!.forEach { it.writeToParcel(parcel, flags) }
        }
        // writeStringList encodes null itself, so createStringArrayList restores null without a
        // separate flag.
        parcel.writeStringList(countryCodeList)
        if (requiredBindingList == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(requiredBindingList!!.size)
            // Enums are stored by name. On read, valueOf throws if a name no longer matches a
            // FinancialType constant.
            requiredBindingList!!.forEach { parcel.writeString(it.name) }
        }
        if (optionalBindingList == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(optionalBindingList!!.size)
            optionalBindingList!!.forEach { parcel.writeString(it.name) }
        }
        parcel.writeInt(optionalMinBindingCount)
        parcel.writeInt(bindingMaxCount)
        parcel.writeString(bindingOptionalInterface.name)
    }
}
