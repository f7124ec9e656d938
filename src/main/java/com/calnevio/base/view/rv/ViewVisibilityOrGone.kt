/*
 * Animates a LinearLayout child's height between a base of 313dp and 313dp plus 180dp, driven by
 * setMoving: true shrinks it to the base and false grows it to the full height. isShown and
 * isHidden stop repeated calls in the same direction from restarting the animation. Both flags
 * start false, so the first call in either direction runs. A single animator field serves both
 * directions, so starting one direction replaces the other.
 */
package com.calnevio.base.view.rv

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils

class ViewVisibilityOrGone(private var view: View?) {
    private var isShown = false
    private var moving = false
    private var isHidden = false
    private var animator: ValueAnimator? = null
    private val viewHeight: Int by lazy {
        SizeUtils.dp2px(313f)
    }
    private val duration: Int = 300


    private fun animateShow() {
        // A request made while the current animator runs cancels it, and the new animation
        // takes its place.
        if (!isShown) {
            if (animator != null) {
                if (animator!!.isRunning) {
                    animator!!.cancel()
                }
            }
            // The new run starts from factor 0, whatever height the cancelled run had reached.
            animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            animator!!.duration = duration.toLong()
            animator!!.start()
            animator!!.addUpdateListener { animation ->
                val factor = animation.animatedValue as Float
                applyHeight(factor)
            }
            isHidden = false
            isShown = true
        }
    }


    private fun animateHide() {
        if (!isHidden) {
            if (animator != null) {
                if (animator!!.isRunning) {
                    animator!!.cancel()
                }
            }
            // Runs from 1 down to 0, so the height ends at viewHeight.
            animator = ValueAnimator.ofFloat(1.0f, 0.0f)
            animator!!.duration = duration.toLong()
            animator!!.start()
            animator!!.addUpdateListener { animation ->
                val factor = animation.animatedValue as Float
                applyHeight(factor)
            }
            isHidden = true
            isShown = false
        }
    }

    // Sets the view height from the animation progress
    private fun applyHeight(factor: Float) {
        // The view must carry LinearLayout.LayoutParams. At density 2, factor 0.5 gives 626 + (360
        // × 0.5) = 806 px.
        val lp = view!!.layoutParams as LinearLayout.LayoutParams
        // factor runs 0 to 1: the height is viewHeight plus up to SizeUtils.dp2px(180f).
        lp.height =
            viewHeight + (SizeUtils.dp2px(180f) * factor).toInt()
        LogUtils.d("滑动高度变化" + (viewHeight * factor).toInt() + "--" + factor)
        view!!.layoutParams = lp
    }

    fun setMoving(currentMove: Boolean) {
        moving = currentMove
        if (currentMove) {
            animateHide()
        } else {
            animateShow()
        }
    }

}
