package com.calnevio.roundedbackgroundtext

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Layout
import androidx.annotation.ColorInt

/**
 * Draws the background of a span over several lines: the left drawable from the span's start to
 * the end of its first line, the middle drawable over each whole line between, and the right
 * drawable from the start of its last line to the span's end.
 */
internal class MultiLineRenderer(
    horizontalPadding: Int,
    verticalPadding: Int,
    roundRadius: Int,
    @ColorInt roundedColor: Int,
    context: Context,
    drawableLeftResId: Int,
    drawableMiddleResId: Int,
    drawableRightResId: Int
) : TextRoundedBackgroundRenderer(horizontalPadding, verticalPadding) {

    private val drawableLeft = backgroundDrawable(context, drawableLeftResId, roundRadius, roundedColor)
    private val drawableMiddle = backgroundDrawable(context, drawableMiddleResId, roundRadius, roundedColor)
    private val drawableRight = backgroundDrawable(context, drawableRightResId, roundRadius, roundedColor)

    override fun setBackgroundColor(@ColorInt backgroundColor: Int) {
        drawableLeft.setBackgroundColor(backgroundColor)
        drawableMiddle.setBackgroundColor(backgroundColor)
        drawableRight.setBackgroundColor(backgroundColor)
    }

    override fun drawBackground(
        canvas: Canvas,
        layout: Layout,
        startLine: Int,
        endLine: Int,
        startOffset: Int,
        endOffset: Int
    ) {
        draw(canvas, drawableLeft, layout, startLine, startOffset, lineEnd(layout, startLine))
        for (line in startLine + 1 until endLine) {
            draw(canvas, drawableMiddle, layout, line, lineStart(layout, line), lineEnd(layout, line))
        }
        draw(canvas, drawableRight, layout, endLine, lineStart(layout, endLine), endOffset)
    }

    /** Where the text of [line] starts, widened by the padding: its left edge in left-to-right text. */
    private fun lineStart(layout: Layout, line: Int): Int = if (isRtl(layout, line)) {
        layout.getLineRight(line).toInt() + horizontalPadding
    } else {
        layout.getLineLeft(line).toInt() - horizontalPadding
    }

    private fun lineEnd(layout: Layout, line: Int): Int = if (isRtl(layout, line)) {
        layout.getLineLeft(line).toInt() - horizontalPadding
    } else {
        layout.getLineRight(line).toInt() + horizontalPadding
    }

    private fun isRtl(layout: Layout, line: Int) = layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT

    private fun draw(canvas: Canvas, drawable: Drawable, layout: Layout, line: Int, from: Int, to: Int) {
        drawable.setBounds(minOf(from, to), getBackgroundTop(layout, line), maxOf(from, to), getBackgroundBottom(layout, line))
        drawable.draw(canvas)
    }
}
