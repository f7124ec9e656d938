package com.calnevio.roundedbackgroundtext

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Annotation
import android.text.Spannable
import androidx.annotation.ColorInt

object RoundBackgroundSpanUtils {

    /**
     * Marks [start] to [end] of [text] for a rounded background of [color], which
     * [TextRoundedBackgroundHelper.drawBackground] draws behind it.
     */
    fun setRoundBackground(text: Spannable, @ColorInt color: Int, start: Int, end: Int) {
        text.setSpan(
            Annotation(TextRoundedBackgroundHelper.ROUNDED_KEY, color.toString()),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * A rectangle of [color] whose corners have [radius] pixels.
     */
    fun createRoundDrawable(@ColorInt color: Int, radius: Float): Drawable = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius
    }

    fun createRoundBackground(@ColorInt color: Int, radius: Int): Drawable = createRoundDrawable(color, radius.toFloat())
}
