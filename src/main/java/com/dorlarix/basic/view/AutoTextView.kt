/*
 * Draws exactly as its parent text view does, and sets a private flag to true on its first draw.
 */
package com.dorlarix.basic.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class AutoTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    /**
     * Starts false and becomes true on the first onDraw; it is never reset afterwards.
     */
    private var bDraw: Boolean = false

    override fun onDraw(canvas: Canvas?) {
        if (!bDraw){
            bDraw = true
        }
        super.onDraw(canvas)
    }

}
