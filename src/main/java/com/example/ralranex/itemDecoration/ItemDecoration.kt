package com.example.ralranex.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item of a RecyclerView the same offsets (px) on its four sides.
 * The screens name the sides in several ways; each other name stands for one side:
 * start/spaceColumn = left, end/spaceRight = right, topInDp = top,
 * bottomPX/spaceBottom/space/spacing = bottom (the gap under each item).
 */
open class ItemDecoration(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
    start: Int = left,
    end: Int = right,
    spaceColumn: Int = start,
    spaceRight: Int = end,
    topInDp: Int = top,
    bottomPX: Int = bottom,
    spaceBottom: Int = bottomPX,
    space: Int = spaceBottom,
    spacing: Int = space
) : RecyclerView.ItemDecoration() {

    private val left = spaceColumn
    private val top = topInDp
    private val right = spaceRight
    private val bottom = spacing

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
    }
}
