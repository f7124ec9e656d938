package com.fennenex.lib_ganghood.widget.avloading

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * Recording level bars: five rounded bars whose heights pulse one after another.
 */
class JhRecorderRapidIndicator {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Draws the bars at time ms into a width x height area in color. */
    fun draw(canvas: Canvas, width: Int, height: Int, color: Int, time: Long) {
        paint.color = color
        val barWidth = width / (BARS * 2f - 1)
        for (i in 0 until BARS) {
            val phase = ((time / 120 + i) % BARS).toFloat() / BARS
            val barHeight = height * (0.3f + 0.7f * phase)
            val left = i * barWidth * 2
            val top = (height - barHeight) / 2
            canvas.drawRoundRect(RectF(left, top, left + barWidth, top + barHeight), barWidth / 2, barWidth / 2, paint)
        }
    }

    private companion object {
        const val BARS = 5
    }
}
