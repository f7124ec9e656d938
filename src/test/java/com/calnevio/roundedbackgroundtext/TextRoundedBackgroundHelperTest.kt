package com.calnevio.roundedbackgroundtext

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextRoundedBackgroundHelperTest {

    /** Keeps the rounded rectangles drawn on it, with the colour of each. */
    private class RecordingCanvas : Canvas() {
        val rects = mutableListOf<Pair<RectF, Int>>()

        override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
            rects += RectF(rect) to paint.color
        }
    }

    /** Lays out text with a mention marked through RoundBackgroundSpanUtils and draws it. */
    private fun draw(text: String, width: Int): RecordingCanvas {
        val spanned = SpannableString(text)
        val start = text.indexOf('@')
        RoundBackgroundSpanUtils.setRoundBackground(spanned, Color.RED, start, text.length)
        val layout = StaticLayout(spanned, TextPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        val canvas = RecordingCanvas()
        TextRoundedBackgroundHelper.getHelper(ApplicationProvider.getApplicationContext(), null)
            .drawBackground(canvas, spanned, layout)
        return canvas
    }

    @Test
    fun drawsOneRoundedRectBehindSpanOnOneLine() {
        val canvas = draw("hi @me", 1000)

        assertEquals(1, canvas.rects.size)
        val (rect, color) = canvas.rects.single()
        assertEquals(Color.RED, color)
        assertTrue(rect.width() > 0 && rect.height() > 0)
    }

    @Test
    fun drawsOneRectPerLineOfSpanOverSeveralLines() {
        val canvas = draw("hi @some\none\nelse", 1000)

        assertEquals(3, canvas.rects.size)
        assertTrue(canvas.rects.all { it.second == Color.RED })
        // Each line's piece sits below the one before it.
        assertTrue(canvas.rects.zipWithNext().all { (a, b) -> b.first.top > a.first.top })
    }
}
