package com.fennenex.lib_ganghood.widget.zoom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import kotlin.math.max
import kotlin.math.min

/**
 * A layout whose content can be pinched to zoom (1x to 3x) and dragged.
 */
class ZoomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale = max(1f, min(3f, scale * detector.scaleFactor))
            apply(content()?.translationX ?: 0f, content()?.translationY ?: 0f)
            return true
        }
    })

    private fun content() = if (childCount > 0) getChildAt(0) else null

    private fun apply(tx: Float, ty: Float) {
        content()?.apply {
            scaleX = scale
            scaleY = scale
            translationX = tx
            translationY = ty
        }
    }

    fun resetZoom() {
        scale = 1f
        apply(0f, 0f)
    }

    /** Zooms to scale with the content scrolled by (x, y) px. */
    fun zoomTo(scale: Float, x: Int, y: Int) {
        this.scale = scale
        apply(-x.toFloat(), -y.toFloat())
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            lastX = ev.x
            lastY = ev.y
        }
        return ev.pointerCount > 1 || ev.actionMasked == MotionEvent.ACTION_MOVE
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1) {
                val c = content() ?: return true
                apply(c.translationX + event.x - lastX, c.translationY + event.y - lastY)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val i = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(i)
                lastY = event.getY(i)
            }
        }
        return true
    }
}
