/*
 * Replacement span that draws its text on a rounded rectangle. getSize reports the text width plus
 * horizontalPadding. draw fills the rectangle, then draws the text inset by half the padding, each
 * in its own colour.
 */
package com.calnevio.base.view.span

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import com.calnevio.base.utils.UiUtil

import kotlin.math.roundToInt

class RoundedBackgroundSpan(
    private val backgroundColor: Int, // 矩形背景色
    private val textColor: Int // 文案颜色
) : ReplacementSpan() {

    private val horizontalPadding = UiUtil.dpToPx(5f) // 左右填充

    private fun measureTextWidth(paint: Paint, text: CharSequence, start: Int, end: Int) =
        paint.measureText(text, start, end)

    @SuppressLint("DrawAllocation")
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val fm = paint.fontMetrics
        val dl = (fm.bottom - fm.top).toInt()
        // The rectangle runs from the line top to horizontalPadding below the baseline. Its corner
        // radius is the font height truncated to Int.
        val rectF = RectF(x, top.toFloat(), x + measureTextWidth(paint, text, start, end) + horizontalPadding, y + horizontalPadding.toFloat())
        paint.color = backgroundColor
        canvas.drawRoundRect(rectF, dl.toFloat(), dl.toFloat(), paint)
        paint.color = textColor
        // shr 1 halves the padding by integer division, so 15 px becomes 7. The paint is left set
        // to textColor.
        canvas.drawText(text, start, end, x + (horizontalPadding shr 1), y.toFloat(), paint)
    }

    /**
     * fm is ignored, so the line height stays as the text sets it.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = (measureTextWidth(paint, text, start, end) + horizontalPadding).roundToInt()
}
