/*
 * A square image view: onMeasure shrinks both sides to the smaller measured side, and setBitmap
 * paints a black circle onto the given bitmap before storing it and requesting a redraw.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import kotlin.jvm.JvmOverloads

class CustomViewRoundAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {
    private var bitmap: Bitmap? = null
    private val paint = Paint()
    /**
     * DST_IN keeps destination pixels only where the source is opaque; init installs it on the
     * paint.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    private var scale = 1f
    private val bounds = RectF()

    init {
        paint.isAntiAlias = true
        paint.isFilterBitmap = false
        paint.xfermode = xfermode
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a measured 120 by 80 gives an 80 by 80 view.
        val size = measuredWidth.coerceAtMost(measuredHeight)
        setMeasuredDimension(size, size)
    }

    fun setBitmap(bitmap: Bitmap) {
        // The canvas writes into the bitmap itself, so the bitmap must be mutable; the circle
        // takes its center and radius from the view width, not from the bitmap size.
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.BLACK
        canvas.drawCircle(width / 2f, width / 2f, width / 2f, paint)
        this.bitmap = bitmap
        postInvalidate()
    }

    fun release() {
    }

    fun recycle() {
    }

    companion object {
        private const val TAG = "CustomViewRoundAvatar"
    }
}
