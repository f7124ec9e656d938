/*
 * Draws ordinary TextView text rotated 45 degrees clockwise about a point one third of the
 * measured width in from the left and top edges; measuring is left to the base class.
 */
package com.calnevio.base.view.text

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ObliqueTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {

    override fun onDraw(canvas: Canvas?) {
        //旋转45度
        canvas?.rotate(45.0f, measuredWidth / 3.0f, measuredWidth / 3.0f)
        super.onDraw(canvas)
    }
}
