/*
 * Provides view helpers: loading network images into an AppCompatImageView, either as one picture
 * or as a selected/unselected pair, building styled text from parallel lists, and setting dialog
 * window attributes. Downloads run on a new Thread and hand the result back through imgView.post,
 * so the view is only changed on its own thread. Any image that fails to load is replaced by
 * R.drawable.ic_drawable_error. setStringStyle joins the strings by index, and setTurnoverValue
 * applies each string's style, size and color.
 */
package com.example.ralranex.tools

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Window
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import com.example.ralranex.R
import java.net.URL

object Tool {

    interface CommunicationListener {
        fun replaceFragment(data: String)
    }


    // 下載"單張"網路圖片並放入targetView
    fun downloadDrawableIntoImageView(
        context: Context,
        imgView: AppCompatImageView,
        urlNormal: String,
        normalFileExtension: String
    ) {
        // An empty extension falls back to "image.png", which is passed as the source name to
        // Drawable.createFromStream.
        val mFileExtension = if (TextUtils.isEmpty(normalFileExtension)) "image.png"
        else normalFileExtension

        Thread {
            val drawableError =
                AppCompatResources.getDrawable(context, R.drawable.ic_drawable_error)
            var drawableNormal: Drawable? = null
            try {
                // use closes the stream. A bad URL, a network error or an I/O error is logged and
                // leaves the drawable null, and createFromStream returning null for undecodable
                // data has the same effect.
                drawableNormal = URL(urlNormal).openStream().use { Drawable.createFromStream(it, mFileExtension) }
            }catch (exception:Exception){
                Log.i("Dev_Test", "downloadDrawableIntoImageView drawableNormal exception: $exception")
            }
            // The !! assumes the error resource always resolves.
            val mDrawableNormal = drawableNormal ?: drawableError!!

            // Views must be changed on the UI thread, so the result is posted instead of being set
            // from this worker thread.
            imgView.post{
                imgView.setImageDrawable(mDrawableNormal)
            }
        }.start()
    }



    // 下載"多張"網路圖片並將其整合進Selector放入targetView
    fun downloadDrawableIntegrateSelector(
        context: Context,
        imgView: AppCompatImageView,
        urlNormal: String,
        urlSelected: String,
        normalFileExtension: String,
        selectedFileExtension: String
    ) {
        val mFileExtension = if (TextUtils.isEmpty(normalFileExtension)) "image.png"
        else normalFileExtension

        val mFileExtension2 = if (TextUtils.isEmpty(selectedFileExtension)) "image.png"
        else selectedFileExtension

        Thread {
            var drawableNormal: Drawable? = null
            // The two downloads run one after the other on the same thread, and each has its own
            // try, so one failing does not stop the other.
            try {
                drawableNormal = URL(urlNormal).openStream().use { Drawable.createFromStream(it, mFileExtension) }
            }catch (exception:Exception){
                Log.i("Dev_Test", "downloadDrawableIntegrateSelector drawableNormal exception: $exception")
            }
            var drawableSelected: Drawable? = null
            try {
                drawableSelected = URL(urlSelected).openStream().use { Drawable.createFromStream(it, mFileExtension2) }
            }catch (exception:Exception){
                Log.i("Dev_Test", "downloadDrawableIntegrateSelector drawableSelected exception: $exception")
            }

            // Either null drawable is replaced with the error image inside integrateDrawable.
            imgView.post{
                imgView.setImageDrawable(integrateDrawable(context, drawableNormal, drawableSelected))
            }
        }.start()
    }

    //將兩張圖合併成可選取狀態的圖片並回傳
    private fun integrateDrawable(context: Context, drawableNormal: Drawable?, drawableSelected: Drawable?): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        val loadError = AppCompatResources.getDrawable(context, R.drawable.ic_drawable_error)
        val mDrawableNormal = drawableNormal?: loadError
        val mDrawableSelected = drawableSelected?: loadError
        // StateListDrawable uses the first entry that matches, so the selected state is added
        // first and the negated attribute covers every non-selected state.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), mDrawableSelected)
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_selected), mDrawableNormal)
        return stateListDrawable
    }

    //字串抓取後，經由styleList、colorList、sizeList設定其style、顏色、大小並把全部字串接成一個完整的字串。
    fun setStringStyle(
        stringValueList: ArrayList<String>,
        styleList: ArrayList<Int>,
        colorList: ArrayList<Int>,
        sizeList: ArrayList<Int>
    ): SpannableStringBuilder {
        // All four lists must have equal sizes; for example, three strings with two styles return
        // only the placeholder text.
        if (stringValueList.size != styleList.size
            || styleList.size != colorList.size
            || colorList.size != sizeList.size
        ) {
            return SpannableStringBuilder()
                .append("Incomplete parameter information")
        }
        val builder = SpannableStringBuilder()
        // Item i uses styleList[i], colorList[i] and sizeList[i], so ["A","B"] gives one builder
        // holding "AB" with two separately styled ranges.
        for (i in stringValueList.indices) {
            builder.append(
                setTurnoverValue(
                    stringValueList[i],
                    styleList[i],
                    colorList[i],
                    sizeList[i]
                )
            )
        }
        return builder
    }

    //設定字串的style、顏色、大小
    private fun setTurnoverValue(
        stringValue: String,
        style: Int,
        color: Int,
        size: Int
    ): SpannableString {
        val ss = SpannableString(stringValue)
        // style is a Typeface style constant, size is in dip because of the true flag, and color
        // is an ARGB int; each span covers the whole piece.
        ss.setSpan(StyleSpan(style), 0, stringValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(
            AbsoluteSizeSpan(size, true),
            0, stringValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            ForegroundColorSpan(color),
            0, stringValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ss
    }

    //更改Window.attributes的參數
    fun setWindowParameters(window: Window?, width: Int?, height: Int?, dimAmount: Float) {
        // A null window makes the call a no-op, so it can be called before a dialog has a window.
        if (window == null) {
            return
        }
        val lp = window.attributes
        if (lp != null) {
            // A null width or height keeps the current value, and assigning lp back to
            // window.attributes applies the change.
            if (width != null) {
                lp.width = width
            }
            if (height != null) {
                lp.height = height
            }
            window.attributes = lp
        }

        // The transparent background and the dim amount are applied even when attributes are null.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setDimAmount(dimAmount)
    }
}
