/*
 * Builds on the middle-align span: it draws the image shifted down by verticalOffset and right by
 * marginStart, inside a save/restore pair so the shift does not carry into later drawing. When
 * either margin is nonzero, getSize still runs the parent measurement for its effect on fm and the
 * cached width, but reports the drawable's intrinsic width plus both margins.
 */
package com.dorlarix.basic.view.span

import android.graphics.Canvas
import android.graphics.Paint

/**
 * Description : 设置图片的边距和位置
 */
class MarginImageSpan : MiddleAlignImageSpan() {
    private var marginStart: Int = 0
    private var marginEnd: Int = 0
    private var verticalOffset: Int = 0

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
        canvas.save()
        canvas.translate(0f, verticalOffset.toFloat())
        super.draw(canvas, text, start, end, x + marginStart, top, y, bottom, paint)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return if (marginStart != 0 || marginEnd != 0) {
            super.getSize(paint, text, start, end, fm)
            // For example, a 30 px image with margins 4 and 6 takes 40 px.
            drawable.intrinsicWidth + marginStart + marginEnd
        } else {
            super.getSize(paint, text, start, end, fm)
        }
    }
}
