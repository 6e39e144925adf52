/*
 * Builds a GradientDrawable from styleable attributes and sets it as the view's background once,
 * at construction. The drawable has two gradient colors and one of four orientations. Its corners
 * use either one uniform radius or per-corner radii, and it can carry an optional stroke.
 */
package com.example.ralranex.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.example.ralranex.R

class GradientRectangleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    init {
        context.obtainStyledAttributes(attrs, R.styleable.GradientRectangleView).use { typedArray ->
            // 读取属性
            val startColor = typedArray.getColor(R.styleable.GradientRectangleView_startColor, context.getColor(R.color.primary2))
            val endColor = typedArray.getColor(R.styleable.GradientRectangleView_endColor, context.getColor(R.color.primary1))

            // Values 0 to 3 map to the listed orientations; any other value, or a missing
            // attribute, falls back to left-to-right.
            val orientation = when (typedArray.getInt(R.styleable.GradientRectangleView_gradientOrientation, 0)) {
                0 -> GradientDrawable.Orientation.LEFT_RIGHT
                1 -> GradientDrawable.Orientation.TOP_BOTTOM
                2 -> GradientDrawable.Orientation.BL_TR
                3 -> GradientDrawable.Orientation.BR_TL
                else -> GradientDrawable.Orientation.LEFT_RIGHT
            }

            val cornerRadius = typedArray.getDimension(R.styleable.GradientRectangleView_cornerRadius, 0f)

            // GradientDrawable expects eight values, an x and a y radius per corner in the order
            // top-left, top-right, bottom-right, bottom-left. Each attribute is read twice so
            // every corner is circular.
            val radii = floatArrayOf(
                typedArray.getDimension(R.styleable.GradientRectangleView_radiusTopLeft, 0f),
                typedArray.getDimension(R.styleable.GradientRectangleView_radiusTopLeft, 0f),
                typedArray.getDimension(R.styleable.GradientRectangleView_radiusTopRight, 0f),
                typedArray.getDimension(R.styleable.GradientRectangleView_radiusTopRight, 0f),
                typedArray.getDimension(R.styleable.GradientRectangleView_radiusBottomRight, 0f),
                typedArray.getDimension(R.styleable.GradientRectangleView_radiusBottomRight, 0f),
                typedArray.getDimension(R.styleable.GradientRectangleView_radiusBottomLeft, 0f),
                typedArray.getDimension(R.styleable.GradientRectangleView_radiusBottomLeft, 0f)
            )

            val strokeWidth = typedArray.getDimensionPixelSize(R.styleable.GradientRectangleView_strokeWidth, 0)
            val strokeColor = typedArray.getColor(R.styleable.GradientRectangleView_strokeColor, Color.TRANSPARENT)

            // 创建渐变 Drawable
            val gradientDrawable = GradientDrawable(orientation, intArrayOf(startColor, endColor)).apply {
                shape = GradientDrawable.RECTANGLE
                // A non-zero cornerRadius overrides the per-corner values: cornerRadius 8 with
                // radiusTopLeft 16 gives all four corners radius 8.
                if (cornerRadius == 0f) {
                    cornerRadii = radii
                } else {
                    this.cornerRadius = cornerRadius
                }

                // A width of 0, the default, adds no border; a width given without strokeColor
                // draws a transparent border.
                if (strokeWidth > 0) {
                    setStroke(strokeWidth, strokeColor)
                }
            }

            // 设置背景
            background = gradientDrawable
        }
    }
}
