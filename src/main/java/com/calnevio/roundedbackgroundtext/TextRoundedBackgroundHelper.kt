/*
 * Draws rounded backgrounds behind text spans marked by an Annotation with the key "rounded".
 * drawBackground turns each span's start and end offsets into layout lines and padded horizontal
 * bounds. It then passes them to one of two lazily built renderers, chosen by whether the span
 * stays on one line. A color in the annotation's value is applied to that renderer before it
 * draws.
 */
package com.calnevio.roundedbackgroundtext

import android.content.Context
import android.graphics.Canvas
import android.text.Annotation
import android.text.Layout
import android.text.Spanned
import android.util.AttributeSet
import androidx.annotation.ColorInt

/**
 *  Renders rounded backgrounds.
 *
 */
class TextRoundedBackgroundHelper(
    private val context: Context,
    val horizontalPadding: Int,
    val verticalPadding: Int,
    val roundRadius: Int,
    @ColorInt val roundedColor: Int,
    val drawableResId: Int,
    val drawableLeftResId: Int,
    val drawableMiddleResId: Int,
    val drawableRightResId: Int
) {

    /**
     * Built on first use, then reused for every single-line span; it takes the single
     * drawableResId.
     */
    private val singleLineRenderer: TextRoundedBackgroundRenderer by lazy {
        SingleLineRenderer(
            horizontalPadding,
            verticalPadding,
            roundRadius,
            roundedColor,
            context,
            drawableResId
        )
    }
    /**
     * Built on first use, then reused for every span that crosses lines; it takes separate left,
     * middle and right drawables.
     */
    private val multiLineRenderer: TextRoundedBackgroundRenderer by lazy {
        MultiLineRenderer(
            horizontalPadding,
            verticalPadding,
            roundRadius,
            roundedColor,
            context,
            drawableLeftResId,
            drawableMiddleResId,
            drawableRightResId
        )
    }

    /**
     * Finds annotations on the given Spanned text and
     * calls the individual renderer methods with necessary arguments as per spans if found.
     *
     * @param canvas  Canvas to draw the background.
     * @param text  Instance of Spanned to get annotations for.
     * @param layout Instance of Layout representing the TextView in question.
     */
    fun drawBackground(canvas: Canvas, text: Spanned, layout: Layout) {
        // Fetches every Annotation over the whole text; spans with other keys are skipped below.
        val spans = text.getSpans(0, text.length, Annotation::class.java)
        spans.forEachIndexed { _, instance ->
            if (ROUNDED_KEY == instance.key) {
                val selectionStart = text.getSpanStart(instance)
                val selectionEnd = text.getSpanEnd(instance)
                val lineStart = layout.getLineForOffset(selectionStart)
                val lineEnd = layout.getLineForOffset(selectionEnd)

                // Paragraph direction is 1 for left-to-right text and -1 for right-to-left text,
                // so the padding always pushes the bounds outward. For a left-to-right span with x
                // = 100 at the start, x = 200 at the end and padding 8, leftX is 92 and rightX is
                // 208.
                val leftX = (layout.getPrimaryHorizontal(selectionStart) + layout.getParagraphDirection(
                    lineStart
                ) * -1 * horizontalPadding).toInt()
                val rightX = (layout.getPrimaryHorizontal(selectionEnd) + layout.getParagraphDirection(
                    lineEnd
                ) * horizontalPadding).toInt()

                val renderer: TextRoundedBackgroundRenderer = if (lineStart == lineEnd) {
                    singleLineRenderer
                } else {
                    multiLineRenderer
                }

                // Int.MIN_VALUE means no color was given, so setBackgroundColor is not called.
                parseSpanValue(instance.value).let {
                    if (Int.MIN_VALUE != it) {
                        renderer.setBackgroundColor(it)
                    }
                }
                renderer.drawBackground(canvas, layout, lineStart, lineEnd, leftX, rightX)
            }
        }
    }

    /**
     * Parses the value as a decimal int, for example "-65536". The bare "rounded" marker and any
     * unparsable text both return Int.MIN_VALUE.
     */
    private fun parseSpanValue(value: String): Int {
        if ("rounded" == value) {
            return Int.MIN_VALUE
        }
        try {
            return Integer.parseInt(value)
        } catch (e: Exception) {
        }
        return Int.MIN_VALUE
    }

    companion object {
        const val ROUNDED_KEY = "rounded"

        /**
         * Takes padding, radius, color and drawable ids from the reader, with attrs possibly null,
         * and passes them in constructor order.
         */
        fun create(context: Context, attrs: AttributeSet?):TextRoundedBackgroundHelper {
            val reader = TextRoundedBackgroundAttributeReader(context, attrs)
            return TextRoundedBackgroundHelper(
                context, reader.horizontalPadding,
                reader.verticalPadding, reader.roundRadius,
                reader.roundedColor, reader.drawableResId,
                reader.drawableLeftResId, reader.drawableMiddleResId,
                reader.drawableRightResId
            )
        }

        /** The same as [create], under the name the conversation views call. */
        fun getHelper(context: Context, attrs: AttributeSet?) = create(context, attrs)
    }
}
