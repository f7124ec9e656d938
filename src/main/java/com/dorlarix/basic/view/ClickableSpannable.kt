/*
 * A span base class that draws its text in the given colour with no underline, leaving click
 * handling to subclasses.
 */
package com.dorlarix.basic.view

import android.text.TextPaint

import com.dorlarix.basic.view.span.IClickableSpan

abstract class ClickableSpannable(private val textColor: Int): IClickableSpan(null){

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.color = textColor
        textPaint.isUnderlineText = false
    }
}
