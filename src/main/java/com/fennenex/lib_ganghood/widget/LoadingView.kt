/*
 * Draws a bitmap stretched over the whole view and, while a countdown runs, paints white over
 * everything above a rising line so the image is revealed from the bottom up. start() sets a
 * per-tick step and posts the view itself as a Runnable. run() then advances the offset every 100
 * ms until the remaining amount reaches zero, resets the state and redraws.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.fennenex.lib_ganghood.R

class LoadingView : View, Runnable {
    private var step = 0f
    private var running = false
    private var offset = 0f
    private var remaining = 0f
    private val paint = Paint()
    private var bitmap: Bitmap? = null
    private var fallbackBitmap: Bitmap? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        bitmap = BitmapFactory.decodeResource(resources, R.mipmap.btn_gh_ski)
        fallbackBitmap = bitmap
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawFrame(canvas)
    }

    private fun drawFrame(canvas: Canvas?) {
        val paint = paint
        canvas?.drawBitmap(bitmap!!, null, Rect(0, 0, width,height), paint)


        if (running && canvas != null) {
            // 用白色遮住进度以上的部分
            canvas.drawRect(
                RectF(0f, 0f, width.toFloat(), height - offset),
                paint.apply {
                    color = 0xffffffff.toInt()
                },
            )

        }
    }


    fun start(second: Float) {
        if (!running) {
            // The amount passed in is used up at 100 per tick, so step is the height gained per
            // 100 ms: a height of 200 and a second of 1000 give a step of 20 and ten ticks to
            // reach the full height.
            step = height / second * 100
            remaining = second
            running = true
            post(this)
        }
    }

    fun stop() {

    }

    override fun run() {
        if (!running || remaining <= 0) {
            running = false
            step = 0f
            offset = 0f
        } else {
            offset += step
            remaining -= 100
            postDelayed(this, 100)
        }
        this.postInvalidate()
    }

}
