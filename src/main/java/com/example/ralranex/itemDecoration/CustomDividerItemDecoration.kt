package com.example.ralranex.itemDecoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// 自定義 RecyclerView 的 ItemDecoration，主要用來在每個 item 之間畫分隔線
class CustomDividerItemDecoration(
    left: Int = 0,                  // item 左內邊距
    top: Int = 0,                   // item 上內邊距
    right: Int = 0,                 // item 右內邊距
    private val bottom: Int = 0,    // item 預設 bottom padding
    private  val dividerMarginStart: Int = 0,  // 分隔線左邊起始位置（px）
    private val dividerMarginEnd: Int = 0,     // 分隔線右邊結束位置（px）
    private val dividerMarginTop: Int = 0,     // 分隔線與 item 底部的距離（px）
    private val dividerHeight: Int = 0,        // 分隔線高度（px）
    dividerColor: Int = Color.LTGRAY,          // 分隔線顏色
    private val showLastDivider: Boolean = false // 是否也畫最後一個 item 的分隔線
) : ItemDecoration(left, top, right, bottom) { // 繼承自定義 ItemDecoration，控制每個 item 的 padding

    // 建立 Paint 物件，用來畫分隔線
    private val paint = Paint().apply {
        color = dividerColor               // 設定分隔線顏色
        style = Paint.Style.FILL           // 設定填滿方式
    }

    // 繪製分隔線
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount // 取得畫面上可見 item 數量

        // childCount counts only the views currently attached, so the last-item check below
        // applies to the last child on screen.
        for (i in 0 until childCount) {
            // 如果不是最後一個 item 或允許畫最後一個線，才畫分隔線
            if (showLastDivider || i != childCount - 1) {
                val child: View = parent.getChildAt(i)  // 取得目前的 item view

                val left = (child.left + dividerMarginStart).toFloat() // 計算線的左側座標
                val right = (child.right - dividerMarginEnd).toFloat() // 計算線的右側座標

                // 計算分隔線的上下 y 座標
                val top = (child.bottom + dividerMarginTop).toFloat()
                // Example: with child.bottom 100, dividerMarginTop 4 and dividerHeight 2, the line
                // spans y 104 to 106.
                val bottom = top + dividerHeight

                // 在指定位置畫線
                c.drawRect(left, top, right, bottom, paint)
            }
        }
    }

    // 設定 item 的內邊距
    override fun getItemOffsets(
        outRect: Rect,            // RecyclerView 用來設定 item padding 的矩形
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The bottom offset is replaced below, so the gap and the line fit in reserved space, e.g.
        // 8 + 2 + 4 = 14 px.
        super.getItemOffsets(outRect, view, parent, state) // 先套用父類別設定的 padding

        // 底部 padding = 原始 bottom + 分隔線高度 + 分隔線與底部的距離
        outRect.bottom = bottom + dividerHeight + dividerMarginTop
    }
}
