/*
 * Describes one form field: its label, hint, key, value, edit and required flags, and optional
 * dropdown and sub-item lists. The icon property picks a drawable by key first, then by type, then
 * falls back to an error drawable. setInputValue accepts any input by default, while each
 * implementer must supply checkInputValidation, which can take an account value to compare
 * against.
 */
package com.example.ralranex.interfaces

import android.content.Context
import com.example.ralranex.R
import com.example.ralranex.dataObject.field.Ddl
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.field.FieldType
import com.example.ralranex.dataObject.field.SubItem

interface Field {
    // 欄位的顯示名稱
    val displayWord: String

    // 欄位的提示訊息
    val tipWord: String

    // 欄位的資料類型（如：PASSWORD...）
    val type: FieldType

    // 欄位對應的 key
    val key: String

    // 目前欄位的值
    val value: String

    // 使用者實際輸入的內容（會與 value 分開）
    val inputValue: String

    // 傳回使用者可輸入的 SubItem 選單（可為 null 或空）
    val subItems: List<SubItem>?

    // 此欄位是否為必填項
    val required: Boolean

    // 此欄位的錯誤提示訊息
    val errorMessage: String?

    // 是否可與帳號資訊比對
    val canMatchAccount: Boolean

    // 此欄位可選的 DDL 選單（例如下拉選單）
    val ddlList: List<Ddl>?

    // 是否允許使用者編輯此欄位
    val canEdit: Boolean

    // 欄位的圖示（根據 key 或 type 自動從對應 R.drawable 取出）
    val fieldIconResId: Int
        get() = when {
            // Branches are checked from top to bottom, so a matching key always wins over the type
            // test at the end. For example, key CONFIRM_PASSWORD returns password_thin here
            // without looking at type, and several keys share one drawable.
            key == FieldKey.ACCOUNT.keyName -> R.drawable.profile_thin
            key == FieldKey.PASSWORD.keyName -> R.drawable.password_thin
            key == FieldKey.CONFIRM_PASSWORD.keyName -> R.drawable.password_thin
            key == FieldKey.MAIL.keyName -> R.drawable.mail_thin
            key == FieldKey.PHONE.keyName -> R.drawable.phone_thin
            key == FieldKey.MAIL_VERIFY_CODE.keyName -> R.drawable.code_thin
            key == FieldKey.PHONE_VERIFY_CODE.keyName -> R.drawable.code_thin
            key == FieldKey.FULL_NAME.keyName -> R.drawable.name_thin
            key == FieldKey.BIRTHDAY.keyName -> R.drawable.birthday_thin
            key == FieldKey.GENDER.keyName -> R.drawable.gender_thin
            key == FieldKey.REFERRAL.keyName -> R.drawable.referral_thin
            key == FieldKey.ADDRESS.keyName -> R.drawable.place_thin
            key == FieldKey.PLACE_OF_BIRTH.keyName -> R.drawable.place_thin
            key == FieldKey.COUNTRY.keyName -> R.drawable.language_thin
            key == FieldKey.LANGUAGE.keyName -> R.drawable.language_thin
            key == FieldKey.ZIP_CODE.keyName -> R.drawable.zip_code_thin
            key == FieldKey.INVITE_CODE.keyName -> R.drawable.invite_code_thin
            key == FieldKey.IM1.keyName -> R.drawable.im1_im3_thin
            key == FieldKey.IM2.keyName -> R.drawable.im1_im3_thin
            key == FieldKey.IM3.keyName -> R.drawable.im1_im3_thin
            key == FieldKey.WEB_SIDE.keyName -> R.drawable.web_site_thin


            // This branch is reached only when the key matches none of the listed keyNames. A
            // PASSWORD-typed field with an unlisted key still gets the password icon, and anything
            // else gets ic_drawable_error.
            type == FieldType.PASSWORD -> R.drawable.password_thin

            else -> R.drawable.ic_drawable_error
        }

    /**
     * 設定使用者輸入的值（由介面傳入）
     * 預設行為：不做任何處理，直接回傳 null
     * 子類可覆寫此方法以加入格式檢查邏輯
     *
     * @param value 使用者輸入字串
     * @return 錯誤訊息（若有）
     */
    fun setInputValue(context: Context, value: String): String? = null

    /**
     * 驗證目前輸入值是否合法
     */
    fun checkInputValidation(context: Context, accountValue: String = ""): String?

    /**
     * 判斷此欄位的 SubItem 中是否含有 Button
     */
    fun isSubItemWithButton(): Boolean {
        // Comparing with true turns a null subItems into false. An empty list also gives false,
        // since any finds no element.
        return subItems?.any { it.isButton } == true
    }
}
