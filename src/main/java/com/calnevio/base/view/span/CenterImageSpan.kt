/*
 * Image span that centres its drawable vertically. draw places it midway between the line's top
 * and bottom. getSize rewrites the font metrics so the line is as tall as the drawable, raised by
 * a quarter of the font height. Both overrides catch any exception, log it through LogUtil and
 * fall back to plain ImageSpan behaviour.
 */
package com.calnevio.base.view.span

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.style.ImageSpan

import com.calnevio.logger.LogUtil

class CenterImageSpan : ImageSpan {

    constructor(context: Context, bitmap: Bitmap):super(context, bitmap)

    constructor(context: Context, uri: Uri):super(context, uri)

    constructor(drawable: Drawable):super(drawable)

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
        try {
            val drawable=drawable
            // The offset from the line top is half the free space. With top 60, bottom 100 and
            // bounds.bottom 20, this gives (40-20)/2+60 = 70. bounds.bottom serves as the height,
            // which holds when bounds.top is 0.
            val transY = ((bottom - top - drawable.bounds.bottom) / 2 + top).toFloat()
            canvas.save()
            canvas.translate(x, transY)
            drawable.draw(canvas)
            canvas.restore()
        } catch (e: Exception) {
            LogUtil.logException(e)
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        try {
            val bounds = drawable.bounds
            fm?.run {
                val fontMetricsInt = paint.fontMetricsInt
                val fHeight = fontMetricsInt.bottom - fontMetricsInt.top
                val drHeight: Int = bounds.bottom - bounds.top
                // Integer maths. A drawable 40 high and a font 20 high give descent 20-5 = 15 and
                // ascent -20-5 = -25. That makes a 40 px line whose centre sits 5 px above the
                // baseline.
                val centerY = (drHeight / 2 - fHeight / 4).toInt()
                ascent = -drHeight / 2 - fHeight / 4
                top = ascent
                bottom = centerY
                descent = centerY
            }
            // The width is bounds.right, so a non-zero bounds.left widens the span.
            return bounds.right
        } catch (e: Exception) {
            LogUtil.logException(e)
            return super.getSize(paint, text, start, end, fm)
        }
    }

}
