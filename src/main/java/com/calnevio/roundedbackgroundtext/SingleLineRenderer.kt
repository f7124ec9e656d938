package com.calnevio.roundedbackgroundtext

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * Draws the background of a span that stays on one line: one drawable from its start to its end.
 */
internal class SingleLineRenderer(
    horizontalPadding: Int,
    verticalPadding: Int,
    roundRadius: Int,
    @ColorInt roundedColor: Int,
    context: Context,
    drawableResId: Int
) : TextRoundedBackgroundRenderer(horizontalPadding, verticalPadding) {

    private val drawable = backgroundDrawable(context, drawableResId, roundRadius, roundedColor)

    override fun setBackgroundColor(@ColorInt backgroundColor: Int) = drawable.setBackgroundColor(backgroundColor)

    override fun drawBackground(
        canvas: Canvas,
        layout: Layout,
        startLine: Int,
        endLine: Int,
        startOffset: Int,
        endOffset: Int
    ) {
        // Right-to-left text gives a start offset right of the end offset.
        drawable.setBounds(
            minOf(startOffset, endOffset), getBackgroundTop(layout, startLine),
            maxOf(startOffset, endOffset), getBackgroundBottom(layout, startLine)
        )
        drawable.draw(canvas)
    }
}

/**
 * The drawable of [resId]; without one, a rectangle of [color] whose corners have [radius].
 */
internal fun backgroundDrawable(context: Context, resId: Int, radius: Int, @ColorInt color: Int): Drawable =
    if (resId != 0) {
        checkNotNull(ContextCompat.getDrawable(context, resId)).mutate()
    } else {
        GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius.toFloat()
        }
    }

/**
 * Fills a plain rounded rectangle with [color]; a drawable resource is tinted with it.
 */
internal fun Drawable.setBackgroundColor(@ColorInt color: Int) {
    if (this is GradientDrawable) setColor(color) else setTint(color)
}
