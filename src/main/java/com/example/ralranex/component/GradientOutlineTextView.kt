/*
 * Paints the text in onDraw with a gradient. In vertical mode, the view's own paint gets a
 * top-to-bottom gradient. Otherwise, a thick gradient outline is drawn and a solid fill is painted
 * over it, centred in the view. Colors are stored as resource IDs from the styleable attributes
 * and resolved to color values on every draw.
 */
package com.example.ralranex.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.example.ralranex.R

class GradientOutlineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {

    private val strokePaint: Paint = Paint()
    private val fillPaint = Paint()
    private var isVertical = false
    /**
     * Holds a color resource ID, not a color value; onDraw resolves it through
     * ContextCompat.getColor.
     */
    private var startColor: Int = R.color.t1_1
    private var endColor: Int = R.color.t1_1
    private var solidFillColor: Int = android.R.color.white

    init {
        fillPaint.isAntiAlias = true
        strokePaint.isAntiAlias = true
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.GradientOutlineTextView)
            isVertical = typedArray.getBoolean(R.styleable.GradientOutlineTextView_gotv_is_vertical, false)
            startColor = typedArray.getResourceId(R.styleable.GradientOutlineTextView_gotv_start_color, R.color.t1_1)
            endColor = typedArray.getResourceId(R.styleable.GradientOutlineTextView_gotv_end_color, R.color.t1_1)
            solidFillColor = typedArray.getResourceId(R.styleable.GradientOutlineTextView_gotv_solid_fill_color, android.R.color.white)
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val text0 = text.toString()
        val textWidth = paint.measureText(text0)
        // Centres the text horizontally: width 300 and textWidth 100 give left 100, so the
        // horizontal gradient spans x 100 to 200.
        val left = (width - textWidth) / 2
        // This is the baseline y that vertically centres the glyphs: with height 60, ascent -20
        // and descent 5 it is 30 + 7.5 = 37.5.
        val top = height / 2 - (paint.descent() + paint.ascent()) / 2
        val shader: LinearGradient
        if (isVertical) {
            shader = LinearGradient(0f, 0f, 0f, height.toFloat(), intArrayOf(ContextCompat.getColor(context, startColor), ContextCompat.getColor(context, endColor)), null, Shader.TileMode.CLAMP)
            paint.shader = shader
            canvas.drawText(text0, 0F, baseline.toFloat(), paint)
        } else {
            shader = LinearGradient(left, 0f, left + textWidth, 0f, intArrayOf(ContextCompat.getColor(context, startColor), ContextCompat.getColor(context, endColor)), null, Shader.TileMode.CLAMP)
            strokePaint.shader = shader
            strokePaint.style = Paint.Style.STROKE
            strokePaint.strokeWidth = 15f
            strokePaint.textSize = textSize
            strokePaint.typeface = typeface
            fillPaint.shader = null
            fillPaint.color = ContextCompat.getColor(context, solidFillColor)
            fillPaint.style = Paint.Style.FILL
            fillPaint.textSize = textSize
            fillPaint.typeface = typeface
            // The 15 px stroke is drawn first so that the fill covers its inner half, leaving the
            // gradient visible only as an outline.
            canvas.drawText(text0, left, top, strokePaint)
            canvas.drawText(text0, left, top, fillPaint)
        }
    }

}
