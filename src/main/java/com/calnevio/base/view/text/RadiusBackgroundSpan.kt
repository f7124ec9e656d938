/*
 * Draws its characters over a rounded rectangle in the background color, then in the text color.
 * The text starts one radius in from the left edge. The rectangle runs from the paint's ascent to
 * its descent around the baseline.
 */
package com.calnevio.base.view.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * 圆角背景
 */
class RadiusBackgroundSpan(private val textColor: Int, private val mBgColor: Int, private val mRadius: Int) :
        ReplacementSpan() {
    private var textWidth = 0
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textColor = textColor
        paint.color = mBgColor
        paint.isAntiAlias = true // 设置画笔的锯齿效果
        val rect = RectF(x, y + paint.ascent(), x + textWidth, y + paint.descent())
        canvas.drawRoundRect(rect, mRadius.toFloat(), mRadius.toFloat(), paint)
        paint.color = textColor
        canvas.drawText(text?:"", start, end, x + mRadius, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // draw uses this cached width for the rectangle, so getSize must run first. For example,
        // 40 px of text with radius 5 gives 50.
        textWidth = (mRadius * 2 + paint.measureText(text, start, end)).toInt()
        return textWidth
    }

}
