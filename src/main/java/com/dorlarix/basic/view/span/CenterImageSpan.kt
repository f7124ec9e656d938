/*
 * An image span that centers its drawable vertically within the line. getSize widens the line's
 * font metrics around the image and reports the drawable's right bound as the span width. draw
 * translates the canvas so the image sits midway between the line's top and bottom. If either step
 * throws, it logs the error and falls back to the stock ImageSpan behaviour.
 */
package com.dorlarix.basic.view.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.style.ImageSpan
import com.calnevio.logger.LogUtil

/**
 * Description : 图片、文本混排时让图片居中显示
 */
class CenterImageSpan : ImageSpan {
    constructor(drawable: Drawable) : super(drawable)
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
            // drawable 设置为final修饰 drawable.getBounds().bottom;代替获取字体大小
            val drawable = drawable
            canvas.save()
            // Uses bounds.bottom as the image height: for a line from top 10 to bottom 70 with a
            // 40 px image, transY is (70-10-40)/2+10 = 20.
            val transY = ((bottom - top - drawable.bounds.bottom) / 2 + top).toFloat()
            canvas.translate(x, transY)
            drawable.draw(canvas)
            canvas.restore()
        } catch (e: Exception) {
            LogUtil.e(e)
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
        return try {
            val rect = drawable.bounds
            if (fm != null) {
                val fmPaint = paint.fontMetricsInt
                val fontHeight = fmPaint.bottom - fmPaint.top
                val drHeight = rect.bottom - rect.top
                // The image extends half its height above and below a point a quarter font height
                // above the baseline. For example, a 40 px image with a 20 px font gives ascent
                // -25 and descent 15, so the line is exactly as tall as the image.
                val centerY = drHeight / 2 - fontHeight / 4
                fm.ascent = -(drHeight / 2 + fontHeight / 4)
                fm.top = fm.ascent
                fm.bottom = centerY
                fm.descent = centerY
            }
            rect.right
        } catch (e: Exception) {
            LogUtil.e(e)
            super.getSize(paint, text, start, end, fm)
        }

    }
}
