/*
 * An ImageSpan that centers its drawable vertically in the line rather than resting it on the
 * baseline. getSize rewrites the line's font metrics to fit the drawable and reports the
 * drawable's right bound as the span width. draw translates the canvas so the drawable sits midway
 * between the line's top and bottom. If either throws, it logs the error and falls back to the
 * stock ImageSpan behavior.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.style.ImageSpan
import com.calnevio.logger.LogUtil

class CenterImageSpan : ImageSpan {
    constructor(drawable: Drawable) : super(drawable)
    constructor(context: Context, bitmap: Bitmap) : super(context, bitmap)
    constructor(context: Context, uri: Uri) : super(context, uri)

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
            val b: Drawable = drawable
            canvas.save()
            canvas.translate(x,
                (top + (bottom - top - b.bounds.bottom) / 2).toFloat())
            b.draw(canvas)
            canvas.restore()
        } catch (e: java.lang.Exception) {
            LogUtil.logException(e)
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        try {
            val d: Drawable = drawable
            val rect = d.bounds
            if (fm != null) {
                val fontMetricsInt = paint.fontMetricsInt
                val fontHeight = fontMetricsInt.bottom - fontMetricsInt.top
                val drHeight = rect.bottom - rect.top
                val centerY = drHeight / 2 - fontHeight / 4
                // Example with a drawable 40 tall and font height 20: ascent becomes -25 and
                // descent 15. The line is then exactly 40 tall, and its middle sits 5 px above the
                // baseline.
                fm.ascent = -(drHeight / 2 + fontHeight / 4)
                fm.top = fm.ascent
                fm.bottom = centerY
                fm.descent = centerY
            }
            // The span width is the drawable's right bound, which equals its width when the bounds
            // start at 0.
            return rect.right
        } catch (e: java.lang.Exception) {
            LogUtil.logException(e)
            return super.getSize(paint, text, start, end, fm)
        }
    }
}
