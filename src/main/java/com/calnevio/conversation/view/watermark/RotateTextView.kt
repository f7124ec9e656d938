/*
 * Draws a text view's content rotated about its centre and measures itself as a square whose side
 * is its measured width. Only the two-argument constructor centres the text and sets a 315-degree
 * angle; the one-argument constructor leaves the angle at 0 until setDegrees is called.
 */
package com.calnevio.conversation.view.watermark

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class RotateTextView : TextView {

    private var degrees = 0

    constructor(context: Context?) : super(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, android.R.attr.textViewStyle) {
        gravity = Gravity.CENTER
        degrees = 315//旋转的角度
    }

    override fun onDraw(canvas: Canvas) {
        // The save/restore pair keeps the padding shift and rotation from affecting anything drawn
        // after this view.
        canvas.save()
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        canvas.rotate(
            degrees.toFloat(), width / 2f, height / 2f
        )
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is forced to equal width, so a view measured at 200x60 becomes 200x200.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    fun setDegrees(degrees: Int) {
        this.degrees = degrees
    }
}
