/*
 * Middle-aligned image span with horizontal margins and a vertical offset. draw moves the canvas
 * down by offsetY and starts the image marginLeft further right. getSize adds both margins to the
 * drawable's width.
 */
package com.calnevio.base.view.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable

class MarginImageSpan @JvmOverloads constructor(
    drawable: Drawable,
    verticalAlignment: Int,
    private val marginLeft: Int,
    private val marginRight: Int,
    private val offsetY: Int = 0
) : MiddleAlignImageSpan(drawable, verticalAlignment) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.save()
        canvas.translate(0f,offsetY.toFloat())
        // Only marginLeft moves the image; marginRight only adds trailing space through getSize.
        super.draw(canvas, text, start, end, x + marginLeft, top, y, bottom, paint)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return if (marginLeft == 0 && marginRight == 0) {
            super.getSize(paint, text, start, end, fm)
        } else {
            // The result is discarded, but the call still lets the parent adjust fm. Intrinsic
            // width 24 with margins 4 and 6 gives 34.
            super.getSize(paint, text, start, end, fm)
            drawable.intrinsicWidth + marginLeft + marginRight
        }
    }
}
