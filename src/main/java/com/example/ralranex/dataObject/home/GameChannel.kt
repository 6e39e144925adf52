/*
 * Models one game hall as parsed from JSON by Moshi under the field names given in @Json, plus
 * mutable UI state (type name, icon colours, section flag, selection and icon visibility) that has
 * no @Json name. Through GeneralDDL it appears in a selectable list, where a hall whose display is
 * MAINTAIN cannot be picked and shows a maintenance label. It implements Parcelable by hand, so
 * writeToParcel and createFromParcel must handle the same fields in the same order with the same
 * types. Any added or reordered property therefore needs a matching change in both places.
 */
package com.example.ralranex.dataObject.home

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.example.ralranex.R
import com.example.ralranex.interfaces.GeneralDDL
import com.squareup.moshi.Json

// 遊戲廳
data class GameChannel(
    @Json(name = "id") val id: Int = 0, // 遊戲廳id
    @Json(name = "code") val code: String = "", // 遊戲廳代碼
    @Json(name = "withRecommend") val withRecommend: Boolean = false, // 推薦遊戲廳
    @Json(name = "tag") val tag: GameChannelTagType? = null, // 標籤
    @Json(name = "display") val display: GameChannelDisplayType? = null, // 顯示狀態
    @Json(name = "maintainWord") val maintainWord: String = "", // 維護文字
    @Json(name = "maintainStartTime") val maintainStartTime: String? = null, // 維護開始時間
    @Json(name = "maintainEndTime") val maintainEndTime: String? = null, // 維護結束時間
    @Json(name = "rebateWord") val rebateWord: String = "", // 返水文字
    @Json(name = "sort") val sort: Int = 0, // 排序
    @Json(name = "hasGames") val hasGames: Boolean = false, // 是否有遊戲
    @Json(name = "hasOpenHistory") val hasOpenHistory: Boolean = false, // 是否有開獎歷史
    @Json(name = "name") val name: String = "", // 遊戲廳名稱
    @Json(name = "description") val description: String = "", // 遊戲廳描述
    @Json(name = "gameTypeCode") val gameTypeCode: String? = null, // 遊戲種類代碼
    @Json(name = "gameVendorCode") val gameVendorCode: String? = null, // 遊戲供應商代碼
    @Json(name = "gameVendorName") val gameVendorName: String = "", // 遊戲供應商名稱
    @Json(name = "indexUrl") val indexUrl: String = "", // 遊戲廳圖片IndexUrl(亮色模式)
    @Json(name = "primaryUrl") val primaryUrl: String = "", // 遊戲廳圖片PrimaryUrl(暗色模式)
    @Json(name = "menuUrl") val menuUrl: String = "", // 選單專用圖片網址
    @Json(name = "logoUrl") val logoUrl: String = "", // 圖片logoUrl(亮色模式)
    @Json(name = "logoColorUrl") val logoColorUrl: String = "", // 圖片logoColorUrl(暗色模式)
    @Json(name = "appPrimaryUrl") val appPrimaryUrl: String = "", // APP專用圖片網址
    var gameTypeName: String = "",   // 遊戲類型名稱
    var appIconBgCode: String = "",  // App Icon背景色
    var appIconHeaderCode: String = "",  // App Icon色塊
    var isSection: Boolean = false,  // 選單顯示判別(首頁推薦或分類大寫)
    override var isSelected: Boolean = false,
    override var iconVisible: Boolean = false
) : GeneralDDL, Parcelable {

    // Only MAINTAIN blocks selection, so a hall whose display is null or any other value counts as
    // selectable.
    override val isSelectable: Boolean get() = display != GameChannelDisplayType.MAINTAIN

    override fun getDisplayName(context: Context): String {
        // In maintenance the name is passed as the format argument of the game_in_maintenance
        // string resource; otherwise the plain name is shown.
        return if (display == GameChannelDisplayType.MAINTAIN) context.getString(R.string.game_in_maintenance, name) else name
    }

    // Booleans are written as ints, 1 for true and 0 for false, and createFromParcel turns them
    // back with != 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.code)
        parcel.writeInt(if (this.withRecommend) 1 else 0)
        // A nullable enum is written as a 0 flag alone, or as a 1 flag followed by the constant's
        // name, because the reader checks the flag before it reads a string.
        if (tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.tag.name)
        }
        if (display == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.display.name)
        }
        // maintainStartTime, maintainEndTime, gameTypeCode and gameVendorCode may be null here,
        // and writeString accepts null for them.
        parcel.writeString(this.maintainWord)
        parcel.writeString(this.maintainStartTime)
        parcel.writeString(this.maintainEndTime)
        parcel.writeString(this.rebateWord)
        parcel.writeInt(this.sort)
        parcel.writeInt(if (this.hasGames) 1 else 0)
        parcel.writeInt(if (this.hasOpenHistory) 1 else 0)
        parcel.writeString(this.name)
        parcel.writeString(this.description)
        parcel.writeString(this.gameTypeCode)
        parcel.writeString(this.gameVendorCode)
        parcel.writeString(this.gameVendorName)
        parcel.writeString(this.indexUrl)
        parcel.writeString(this.primaryUrl)
        parcel.writeString(this.menuUrl)
        parcel.writeString(this.logoUrl)
        parcel.writeString(this.logoColorUrl)
        parcel.writeString(this.appPrimaryUrl)
        // The UI-state vars are parceled too, so selection, section and icon flags survive the
        // round trip.
        parcel.writeString(this.gameTypeName)
        parcel.writeString(this.appIconBgCode)
        parcel.writeString(this.appIconHeaderCode)
        parcel.writeInt(if (this.isSection) 1 else 0)
        parcel.writeInt(if (this.isSelected) 1 else 0)
        parcel.writeInt(if (this.iconVisible) 1 else 0)
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameChannel> {
        /**
         * The arguments are positional and follow the constructor order, which equals the write
         * order above, so one shifted read misaligns every later field.
         */
        override fun createFromParcel(parcel: Parcel): GameChannel =
            GameChannel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws IllegalArgumentException when the stored name matches no
                    // GameChannelTagType constant.
                    GameChannelTagType.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The same flag-then-name format as the tag, read back with
                    // GameChannelDisplayType.valueOf.
                    GameChannelDisplayType.valueOf(parcel.readString()!!)
                },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        /**
         * Creates an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<GameChannel?> = arrayOfNulls(size)
    }
}
