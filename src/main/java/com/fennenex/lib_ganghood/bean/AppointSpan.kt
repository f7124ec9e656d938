/*
 * Image span that draws a bitmap inline and centres it vertically within the line. getDrawable
 * builds a new BitmapDrawable sized to the bitmap on each call, and both draw and getSize use it.
 * getSize enlarges the line's font metrics to fit the image height. Both overrides log any
 * exception and fall back to the ImageSpan behaviour.
 */
package com.fennenex.lib_ganghood.bean

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.Utils

class AppointSpan(private val bitmap: Bitmap) : ImageSpan(Utils.getApp(), bitmap) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        try {
            val b = drawable
            canvas.save()
            // For example, with top 0, bottom 60 and an image 40 high, dy is (60 - 0 - 40) / 2 + 0
            // = 10, which leaves equal space above and below.
            val dy = (bottom - top - b.bounds.bottom) / 2 + top
            canvas.translate(x, dy.toFloat())
            b.draw(canvas)
            canvas.restore()
        } catch (e: Exception) {
            LogUtil.logException(e)
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        }
    }

    override fun getDrawable(): Drawable {
        val w = bitmap.width
        val h = bitmap.height
        val drawable = BitmapDrawable(Utils.getApp().resources, bitmap)
        drawable.setBounds(0, 0, w, h)
        return drawable
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        try {
            val b = drawable
            val rect = b.bounds
            // When no metrics are requested, only the width is needed, and that width is the
            // bitmap width.
            if (fm == null) return rect.right
            val textMetrics = paint.fontMetricsInt
            val textHeight = textMetrics.bottom - textMetrics.top
            val height = rect.bottom - rect.top
            // For an image 40 high and text 20 high, bottom is 20 - 5 = 15 and top is -(20 + 5) =
            // -25. The line then spans the full 40 pixels, shifted up from the baseline by a
            // quarter of the text height.
            val bottom = height / 2 - textHeight / 4
            val top = -(height / 2 + textHeight / 4)
            fm.ascent = top
            fm.top = fm.ascent
            fm.bottom = bottom
            fm.descent = bottom
            return rect.right
        } catch (e: Exception) {
            LogUtil.logException(e)
            return super.getSize(paint, text, start, end, fm)
        }
    }

}
