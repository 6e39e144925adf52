package com.example.ralranex.interfaces

import android.content.Context

/**
 * 表示一個通用下拉選單（Dropdown List）中的基本選項。
 */
interface GeneralDDL {

    /**
     * 取得要顯示給使用者的名稱。
     *
     * @param context Android Context
     * @return 顯示名稱字串
     */
    fun getDisplayName(context: Context): String

    /**
     * 選項對應的圖示 URL（可選）。
     * 預設為空字串。
     */
    val iconUrl: String
        get() = ""

    /**
     * 若此選項使用本地圖示（Drawable）顯示，回傳對應的圖片 ResID。
     * 預設為 -1，代表不使用本地圖示。
     */
    val iconResId: Int
        get() = -1

    /**
     * 此選項在 UI 中是否要顯示圖示。
     * 用於控制圖示是否顯示，與是否可選無關。
     */
    var iconVisible: Boolean

    /**
     * 此選項是否可以被選取。
     * 預設為 true，表示可以選取。
     */
    val isSelectable: Boolean
        get() = true

    /**
     * 標記此選項是否已被選取。
     */
    var isSelected: Boolean
}
