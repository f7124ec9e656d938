/*
 * Image span adding an ALIGN_MIDDLE mode, which centres the drawable within the font's
 * top-to-bottom height. An optional width can be fixed to a multiple of one CJK glyph's width. A
 * switch skips the parent's measuring so the line's font metrics stay untouched.
 */
package com.calnevio.base.view.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

open class MiddleAlignImageSpan @JvmOverloads constructor(
    d: Drawable,
    verticalAlignment: Int,
    fontWidthMultiple: Float = -1f,
) : ImageSpan(d.mutate(), verticalAlignment) {

    private var fontWidthMultiple = -1f
    private var avoidSuperChangeFontMetrics = false
    private var measuredWidth = 0

    companion object {
        const val ALIGN_MIDDLE = -100
    }

    init {
        // Negative values leave the multiple at -1. Zero is stored, but getSize ignores it just
        // like -1.
        if (fontWidthMultiple >= 0) {
            this.fontWidthMultiple = fontWidthMultiple
        }
    }

    /**
     *  super测量时会修改字体的FontMetrics，如需避免 调用此方法
     */
    fun setAvoidSuperChangeFontMetrics(avoid: Boolean) {
        this.avoidSuperChangeFontMetrics = avoid
    }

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
        if (mVerticalAlignment == ALIGN_MIDDLE) {
            canvas.save()
            val fm = paint.fontMetricsInt
            // Font box top plus half the leftover height. Baseline 50, top -20, bottom 5 and a
            // drawable 15 high give 50-20+5 = 35, so it spans 35..50 inside 30..55.
            canvas.translate(x, (y + fm.top + (fm.bottom-fm.top  - (drawable.bounds.bottom - drawable.bounds.top)) / 2).toFloat());
            drawable.draw(canvas)
            canvas.restore()
        }else{
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        measuredWidth = if (avoidSuperChangeFontMetrics) {
            // Takes bounds.right as the width without passing fm to super, so the metrics stay as
            // they were.
            drawable.bounds.right
        } else {
            super.getSize(paint, text, start, end, fm)
        }
        if (fontWidthMultiple > 0) {
            // Replaces either width above. Multiple 1.5 with a 40 px glyph gives 60.
            measuredWidth = (paint.measureText("子") * fontWidthMultiple).toInt()
        }
        return measuredWidth
    }
}
