/*
 * Draws two concentric stroked circles at the view's centre whose radius and stroke width come
 * from ObjectAnimators writing into two Circle holders, so onDraw only reads those holders. A
 * Runnable posted every 100 ms calls postInvalidate, so redraws happen on that timer and not on
 * animator updates. The inner pair starts on attach, and the outer pair runs only when
 * restartOuterAnimators is called; its listeners put the values back to -1 on end or cancel.
 * Detaching cancels all four animators and clears their listeners.
 */
package com.fennenex.lib_ganghood.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.resolveColor

/**
 * 圆形的扩散动画
 */
class GHStateView : View, Runnable {

    /**
     * One Paint is shared by both circles, so each draw block sets colour, style and stroke width
     * again before drawing.
     */
    private val paint = Paint()

    /**
     * ObjectAnimator writes into this holder through the setters Kotlin generates for the "radius"
     * and "strokeWidth" names; -1 is the value before any animation and after the outer animators
     * end or cancel.
     */
    class Circle {

        var radius = -1f

        var strokeWidth = -1f

    }

    constructor(context: Context) : this(context, null, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    private val innerCircle = Circle()

    private val outerCircle = Circle()

    private var innerRadiusAnimator: ObjectAnimator? = null

    private var innerStrokeAnimator: ObjectAnimator? = null

    private var outerRadiusAnimator: ObjectAnimator? = null

    private var outerStrokeAnimator: ObjectAnimator? = null

    init {
        // The radius grows from 20dp to 35dp over 2000 ms; no repeat count is set, so each start
        // runs it once.
        innerRadiusAnimator = ObjectAnimator.ofFloat(innerCircle, "radius", dpToPx(20), dpToPx(35))
        innerRadiusAnimator?.run {
            duration = 2000
            interpolator = AccelerateDecelerateInterpolator()
        }

        // The stroke thins from 1.5dp to 0.4dp over the same 2000 ms, so the ring thins as it
        // widens.
        innerStrokeAnimator = ObjectAnimator.ofFloat(innerCircle, "strokeWidth", dpToPx(1.5), dpToPx(0.4))
        innerStrokeAnimator?.run {
            duration = 2000
            interpolator = AccelerateDecelerateInterpolator()
        }

        // 每100ms刷新一次
        postDelayed(this, 100)
        // This is the same 20dp to 35dp spread as the inner circle but over 1500 ms, so the outer
        // ring moves faster.
        outerRadiusAnimator = ObjectAnimator.ofFloat(outerCircle, "radius", dpToPx(20), dpToPx(35))
        outerRadiusAnimator?.run {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Setting the radius back to -1 marks the outer ring as finished until the
                    // next restart.
                    outerCircle.radius = -1f
                }

                override fun onAnimationCancel(animator: Animator) {
                    outerCircle.radius = -1f
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            duration = 1500
            interpolator = AccelerateDecelerateInterpolator()
        }

        outerStrokeAnimator = ObjectAnimator.ofFloat(outerCircle, "strokeWidth", dpToPx(1.5), dpToPx(0.4))
        outerStrokeAnimator?.run {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    outerCircle.strokeWidth = -1f
                }

                override fun onAnimationCancel(animator: Animator) {
                    outerCircle.strokeWidth = -1f
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            duration = 1500
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * Cancelling first fires the cancel listeners, which set the values to -1, and the following
     * start runs again from 20dp and 1.5dp even if a run was in progress.
     */
    fun restartOuterAnimators() {
        outerRadiusAnimator?.cancel()
        outerStrokeAnimator?.cancel()
        outerRadiusAnimator?.start()
        outerStrokeAnimator?.start()
    }

    fun resetState() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The inner animation starts on each attach, not at construction.
        innerRadiusAnimator?.start()
        innerStrokeAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancel comes before removeAllListeners, so the outer cancel callbacks still reset their
        // values to -1 during this detach.
        innerRadiusAnimator?.run {
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
        }
        innerStrokeAnimator?.run {
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
        }
        outerRadiusAnimator?.run {
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
        }
        outerStrokeAnimator?.run {
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 内圈
        canvas?.also {
            // The centre is taken from the current size on every draw, so a resize moves the
            // circles with it.
            val ccx = width / 2F
            val ccy = height / 2F
            val radius = innerCircle.radius
            paint.apply {
                // Both rings use the same colour resource, looked up on each draw.
                color = resolveColor(context, R.color.color_FF2020)
                style = Paint.Style.STROKE
                strokeWidth = innerCircle.strokeWidth
                it.drawCircle(ccx, ccy, radius, paint)
            }
        }

        // 外圈
        canvas?.also {
            val ccx = width / 2F
            val ccy = height / 2F
            val radius = outerCircle.radius
            paint.apply {
                color = resolveColor(context, R.color.color_FF2020)
                style = Paint.Style.STROKE
                strokeWidth = outerCircle.strokeWidth
                it.drawCircle(ccx, ccy, radius, paint)
            }
        }
    }

    override fun run() {
        // The view invalidates and then reposts itself, forming the 100 ms redraw loop begun in
        // init, so animated values show at about ten steps per second.
        postInvalidate()
        postDelayed(this, 100)
    }

}
