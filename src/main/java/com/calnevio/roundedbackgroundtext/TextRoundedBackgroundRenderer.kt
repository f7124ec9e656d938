/*
 * Base for drawing a rounded background behind the text from startLine/startOffset to
 * endLine/endOffset. Subclasses set the color and do the drawing. They use the helpers to get each
 * line's padded vertical bounds.
 */
package com.calnevio.roundedbackgroundtext

import android.graphics.Canvas
import android.text.Layout

import androidx.annotation.ColorInt

abstract class TextRoundedBackgroundRenderer(
    val horizontalPadding: Int,
    private val verticalPadding: Int
) {

    abstract fun setBackgroundColor(@ColorInt backgroundColor: Int)

    abstract fun drawBackground(
        canvas: Canvas,
        layout: Layout,
        startLine: Int,
        endLine: Int,
        startOffset: Int,
        endOffset: Int
    )

    /**
     * The top moves down and the bottom moves up by verticalPadding, so a padding of 4 makes each
     * line's band 8 pixels shorter.
     */
    protected fun getBackgroundTop(layout: Layout, lineNumber: Int): Int {
        return layout.getLineTopPosition(lineNumber) + verticalPadding
    }

    protected fun getBackgroundBottom(layout: Layout, lineNumber: Int): Int {
        return layout.getLineBottomPosition(lineNumber) - verticalPadding
    }
}
