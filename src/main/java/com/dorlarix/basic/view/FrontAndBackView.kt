/*
 * Flips a pair of views around the vertical axis like a card: backAnimator turns the visible view
 * from 0 to 90 degrees, then the views swap visibility and frontAnimator turns the other view from
 * -90 to 0 degrees. At the end of each flip, frontView and backView trade references, so the next
 * flip runs the same path on the swapped pair.
 */
package com.dorlarix.basic.view

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View

class FrontAndBackView(
    context: Context?,
    private var frontView: View?,
    backView: View
) {
    interface FrontAndBackViewListener {
        fun onFlipped()
    }

    private var context: Context? = context
    private var backView: View? = backView
    private var frontAnimator: ObjectAnimator? = null
    private var backAnimator: ObjectAnimator? = null

    private var flipping: Boolean = false

    private var showingFront: Boolean = true
    /**
     * Total flip time in milliseconds, and each half gets half of it, so 500 gives 250 ms per
     * half; it is read only when setupAnimators runs from init.
     */
    private var duration = 500

    private var listener: FrontAndBackViewListener? = null

    init {
        frontView?.visibility = View.VISIBLE
        backView.visibility = View.GONE

        setCameraDistance()
        setupAnimators()
    }

    private fun setupAnimators() {
        frontAnimator = ObjectAnimator().apply {
            setFloatValues(-90f, 0f)
            setDuration((this@FrontAndBackView.duration / 2).toLong())
            setPropertyName("rotationY")
            interpolator = LinearAnim()
            addUpdateListener { animation: ValueAnimator ->
                val value: Float = animation.animatedValue as Float
                // Runs when the linear -90 to 0 turn reaches its end value; swapping the
                // references here is what makes start target the other view on the next flip.
                if (value == 0f) {
                    val temp = frontView
                    frontView = backView
                    backView = temp
                    flipping = false
                    showingFront = !showingFront
                    listener?.onFlipped()
                }
            }
        }
        backAnimator = ObjectAnimator().apply {
            setFloatValues(0f, 90f)
            setDuration((this@FrontAndBackView.duration / 2).toLong())
            setPropertyName("rotationY")
            interpolator = LinearAnim()
            addUpdateListener { animation: ValueAnimator ->
                val value: Float = animation.animatedValue as Float
                // At 90 degrees the old front is edge-on, so the visibilities are switched before
                // the second half starts.
                if (value == 90f) {
                    backView?.visibility = View.VISIBLE
                    frontView?.visibility = View.GONE
                    frontAnimator?.start()
                }
            }
        }
    }

    class LinearAnim: TimeInterpolator {

        override fun getInterpolation(input: Float): Float {
            return input
        }

    }

    private fun setCameraDistance() {
        val ctx = context ?: return
        val distance = 16000
        // Scales the distance by screen density, so a density of 2.0 gives 32000.
        val scale = ctx.resources.displayMetrics.density * distance
        frontView?.cameraDistance = scale
        backView?.cameraDistance = scale
    }

    fun start() {
        frontAnimator?.setTarget(backView)
        backAnimator?.setTarget(frontView)
        backAnimator?.start()
    }

    fun release() {
        if (frontAnimator?.isRunning == true) frontAnimator?.end()
        if (backAnimator?.isRunning == true) backAnimator?.end()
        frontAnimator = null
        backAnimator = null
        context = null
        listener = null
    }

    fun flip() {
        // Calls are ignored while a flip runs; flipping is cleared only in the frontAnimator
        // update listener.
        if (flipping) return
        flipping = true
        this.start()
    }

    fun setListener(listener: FrontAndBackViewListener?) {
        this.listener = listener
    }
}
