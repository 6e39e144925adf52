/*
 * Models one login form field that Moshi builds from JSON, keeps the text the user typed,
 * validates it, and can be passed between components as a Parcelable. setInputValue stores the
 * text and re-validates at once, so errorMessage always matches inputValue; both have private
 * setters, so only that path changes them. Validation stops at the first failing rule: required,
 * then emptiness, then each regex, then sameness with the account value. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order, with a 0/1 flag
 * before each nullable list.
 */
package com.example.ralranex.dataObject.login.field

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.example.ralranex.R
import com.example.ralranex.dataObject.field.Ddl
import com.example.ralranex.dataObject.field.FieldType
import com.example.ralranex.dataObject.field.Regex
import com.example.ralranex.dataObject.field.SubItem
import com.example.ralranex.interfaces.Field
import com.example.ralranex.interfaces.GeneralDDL
import com.squareup.moshi.Json

data class LoginField(
    /* Common field attributes */
    @Json(name = "regexs")
    val regexs: List<Regex>?,
    @Json(name = "tabGroupList")
    val tabGroupList: List<String>,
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
    override val ddlList: List<Ddl>?,
    /* Custom attributes */
    override var iconVisible: Boolean = true,
    override var isSelected: Boolean = false,
) : Parcelable, Field, GeneralDDL {
    /**
     * Declared in the body, not the constructor, so this list is left out of the data class
     * equals, hashCode, copy and toString, and is not parcelled.
     */
    val groupFieldList = arrayListOf<LoginField>()
    /**
     * Like groupFieldList, this list is outside equals and copy and starts empty after
     * unparcelling.
     */
    val countryCodeList = arrayListOf<String>()
    /**
     * Starts empty and is not written to the parcel, so a recreated field has lost the typed text.
     */
    override var inputValue: String = ""
        private set
    override val iconResId: Int
        get() = fieldIconResId

    /**
     * A null value means the field last passed validation or has not been validated yet.
     */
    override var errorMessage: String? = null
        private set

    /**
     * The returned message lets callers show the error directly; a null return means the new text
     * is valid.
     */
    override fun setInputValue(context: Context, value: String): String? {
        inputValue = value
        errorMessage = checkInputValidation(context)
        return errorMessage
    }

    /**
     * For example, a required field with canMatchAccount false, no regexs and inputValue equal to
     * accountValue skips the emptiness and regex checks and returns the "different" message.
     */
    override fun checkInputValidation(context: Context, accountValue: String): String? {
        // If field is not required, skip validation
        if (!required) return null

        // Is value in field is empty
        if (inputValue.isEmpty()) {
            return context.getString(R.string.capital_data_cannot_empty)
        }

        // Check value format from Json file
        try {
            // Regex entries run in list order, and the first whose non-empty pattern finds no
            // match returns its errorMsg. Entries with an empty pattern are skipped.
            if (!regexs.isNullOrEmpty()) {
                regexs.forEach {
                    if (inputValue.isNotEmpty() && it.regex.isNotEmpty()) {
                        // containsMatchIn looks for a match anywhere in the text, so an unanchored
                        // pattern such as "\d" accepts "ab1".
                        if (!it.regex.toRegex().containsMatchIn(inputValue)) {
                            return "* ${it.errorMsg}"
                        }
                    }
                }
            }
        } catch (_: Exception) {
            // Any exception thrown while compiling or matching a pattern ends validation as
            // passed, without reaching the account comparison below.
            return null
        }

        // Check username and password duplication
        if (!canMatchAccount && inputValue.isNotEmpty() && inputValue == accountValue) {
            // The comparison is exact and case-sensitive, and it applies only when canMatchAccount
            // is false.
            return "* ${context.getString(R.string.form_needs_to_be_different)}"
        }

        return null
    }

    /**
     * The context is not used; the JSON displayWord is returned unchanged.
     */
    override fun getDisplayName(context: Context): String {
        return this.displayWord
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes constructor properties in declaration order, then iconVisible and isSelected. The
     * enum is stored by name, and booleans are stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // write regexs
            if (regexs == null) {
                // A 0 flag marks a null list, so the reader can tell it apart from an empty one.
                writeInt(0)
            } else {
                writeInt(1)
                // The element count goes before the elements so the reader knows how many to read.
                val n = regexs.size
                writeInt(n)
                var i = 0
                while (i < n) {
                    // Each element writes its own fields, so this layout depends on the matching
                    // createFromParcel of each element type.
                    regexs[i].writeToParcel(parcel, flags)
                    i++
                }
            }

            // write tabGroupList
            writeStringList(tabGroupList)

            // write key
            writeString(key)

            // write displayWord
            writeString(displayWord)

            // write tipWord
            writeString(tipWord)

            // write value
            writeString(value)

            // write type
            writeString(type.name)

            // write required
            writeInt(if (required) 1 else 0)

            // write canEdit
            writeInt(if (canEdit) 1 else 0)

            // write canMatchAccount
            writeInt(if (canMatchAccount) 1 else 0)

            // write subItems
            val n : Int
            if (subItems == null) {
                writeInt(0)
            } else {
                writeInt(1)
                n = subItems.size
                writeInt(n)
                var i = 0
                while (i < n) {
                    subItems[i].writeToParcel(parcel, flags)
                    i++
                }
            }

            // write ddls
            if (ddlList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                val n = ddlList.size
                writeInt(n)
                var i = 0
                while (i < n) {
                    ddlList[i].writeToParcel(parcel, flags)
                    i++
                }
            }

            //write iconVisible
            writeInt(if (iconVisible) 1 else 0)

            //write isSelected
            writeInt(if (isSelected) 1 else 0)
        }
    }

    /**
     * Reads values back in the exact order writeToParcel wrote them; any change to either method
     * must be made in both.
     */
    class Creator : Parcelable.Creator<LoginField> {
        override fun createFromParcel(parcel: Parcel): LoginField {
            // read regexs
            val regexs : ArrayList<Regex>?
            if (parcel.readInt() == 0) {
                regexs = null
            } else {
                val n = parcel.readInt()
                // Sizing the list to the stored count avoids regrowing it while elements are
                // added.
                regexs = ArrayList(n)
                var i = 0
                while (i < n) {
                    regexs.add(Regex.createFromParcel(parcel))
                    i++
                }
            }
            val _regexs : ArrayList<Regex>? = regexs

            // read tabGroupList
            val _tabGroupList: ArrayList<String> = parcel.createStringArrayList()!!

            // read key
            val _key: String = parcel.readString()!!

            // read displayWord
            val _displayWord: String = parcel.readString()!!

            // read tipWord
            val _tipWord: String = parcel.readString()!!

            // read value
            val _value: String = parcel.readString()!!

            // read type
            val _type = FieldType.valueOf(parcel.readString()!!)

            // read required
            val _required = parcel.readInt() != 0

            // read canEdit
            val _canEdit = parcel.readInt() != 0

            // read canMatchAccount
            val _canMatchAccount = parcel.readInt() != 0

            // read subItems
            val subItems: ArrayList<SubItem>?
            if (parcel.readInt() == 0) {
                // A 0 flag restores null rather than an empty list, which keeps the nullability
                // the JSON had.
                subItems = null
            } else {
                val n = parcel.readInt()
                subItems = ArrayList(n)
                var i = 0
                while (i < n) {
                    subItems.add(SubItem.createFromParcel(parcel))
                    i++
                }
            }
            // The local var is copied into a val so that the constructor call receives a fixed
            // reference.
            val _subItems : ArrayList<SubItem>? = subItems

            // read ddls
            val ddlList : ArrayList<Ddl>?
            if (parcel.readInt() == 0) {
                // Same flag, count and element scheme as regexs and subItems.
                ddlList = null
            } else {
                val n = parcel.readInt()
                ddlList = ArrayList(n)
                var i = 0
                while (i < n) {
                    ddlList.add(Ddl.createFromParcel(parcel))
                    i++
                }
            }
            val _ddlList : ArrayList<Ddl>? = ddlList

            // read iconVisible
            val _isVisible: Boolean = parcel.readInt() != 0

            // read isSelected
            val _isSelected: Boolean = parcel.readInt() != 0

            // The arguments are positional, so their order must follow the constructor
            // declaration. Fields declared in the body start again from their defaults.
            return LoginField(
                _regexs,
                _tabGroupList,
                _key,
                _displayWord,
                _tipWord,
                _value,
                _type,
                _required,
                _canEdit,
                _canMatchAccount,
                _subItems,
                _ddlList,
                _isVisible,
                _isSelected
            )
        }

        /**
         * Unparcelling arrays calls this to make a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<LoginField?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginField> = Creator()
    }
}
