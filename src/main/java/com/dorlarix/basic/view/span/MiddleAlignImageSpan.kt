/*
 * A base image span that can only be created through its protected constructor by subclasses. When
 * the vertical alignment is -100, it draws the image centered on the font's height; otherwise it
 * uses ImageSpan's own alignment. getSize takes the width from the drawable bounds or the parent,
 * and when scale is positive it overrides that with a multiple of one character's advance.
 */
package com.dorlarix.basic.view.span

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

open class MiddleAlignImageSpan protected constructor() :
    ImageSpan(null as Bitmap?) {

    companion object

    /**
     * Holds the width returned by the most recent getSize call.
     */
    private var width: Int = 0

    private var useDrawableWidth = false

    private var scale = 0f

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
        // -100: 自定义对齐方式，图片相对文字垂直居中
        if (mVerticalAlignment == -100) {
            canvas.save()
            val fm = paint.fontMetricsInt
            var transY = y + fm.top
            // Starts from the font top above the baseline and adds half the gap between font
            // height and image height; with baseline 50, fm.top -20, fm.bottom 5 and a 15 px
            // image, this gives 30 + (25-15)/2 = 35.
            transY += (fm.bottom - fm.top - (drawable.bounds.bottom - drawable.bounds.top)) / 2
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        } else {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        width = if (useDrawableWidth) {
            drawable.bounds.right
        } else {
            super.getSize(paint, text, start, end, fm)
        }
        if (scale > 0) {
            // Measuring one CJK character ties the width to the text size: a 40 px glyph at scale
            // 1.5 gives 60.
            width = (paint.measureText("子") * scale).toInt()
        }
        return width
    }

}
