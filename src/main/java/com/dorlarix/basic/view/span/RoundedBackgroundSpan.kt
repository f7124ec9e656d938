/*
 * A replacement span that paints its text over a filled rounded rectangle. getSize reports only
 * the bare text width. draw fills a rectangle from the line top down to the baseline plus padding,
 * then draws the text in textColor, shifted right by half the padding. draw overwrites the paint's
 * color, so the Paint passed in is left set to textColor.
 */
package com.dorlarix.basic.view.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

class RoundedBackgroundSpan : ReplacementSpan() {
    private var backgroundColor: Int = 0
    private var textColor: Int = 0
    private var horizontalPadding: Int = 0

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int, end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val fontMetrics = paint.fontMetrics
        val fontHeight = (fontMetrics.bottom - fontMetrics.top).toInt()
        // Reuses the horizontal value, so the fill reaches that many pixels below the baseline.
        val verticalPadding = horizontalPadding

        // 自定义圆角矩形背景
        val rectF = RectF(
            x,
            top.toFloat(),
            x + measureTextWidth(paint, text, start, end) + horizontalPadding,
            (y + verticalPadding).toFloat()
        )
        paint.color = backgroundColor
        // The corner radius is the full font height, for example 24 px for a font with top -19 and
        // bottom 5.
        canvas.drawRoundRect(rectF, fontHeight.toFloat(), fontHeight.toFloat(), paint)
        paint.color = textColor
        // shr 1 halves the padding: 12 px of padding starts the text 6 px in.
        canvas.drawText(text, start, end, x + (horizontalPadding shr 1), y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint, text: CharSequence,
        start: Int, end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        return (measureTextWidth(paint, text, start, end)).roundToInt()
    }

    private fun measureTextWidth(paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        return paint.measureText(text, start, end)
    }
}
