package com.calnevio.base.animator

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator

/**
 * The animations of one group of views inside a ViewAnimator; the set-wide settings are passed on
 * to that ViewAnimator.
 */
class AnimationBuilder(private val viewAnimator: ViewAnimator, private vararg val views: View) {

    private val animators = mutableListOf<Animator>()

    private fun property(name: String, vararg values: Float): AnimationBuilder {
        views.forEach { animators.add(ObjectAnimator.ofFloat(it, name, *values)) }
        return this
    }

    fun alpha(vararg values: Float) = property("alpha", *values)

    fun translateX(vararg values: Float) = property("translationX", *values)

    fun translateY(vararg values: Float) = property("translationY", *values)

    fun createAnimators(): List<Animator> = animators

    /** No interpolator of its own: the ViewAnimator's one applies. */
    fun getInterpolator(): Interpolator? = null

    /** The set starts at once, without waiting for this builder's view to be drawn. */
    fun isWaitForDraw(): Boolean = false

    fun getView(): View = views[0]

    fun setDuration(duration: Long): AnimationBuilder {
        viewAnimator.setDuration(duration)
        return this
    }

    fun setStartListener(listener: AnimationListener.Start?): AnimationBuilder {
        viewAnimator.setStartListener(listener)
        return this
    }

    fun setStopListener(listener: AnimationListener.Stop?): AnimationBuilder {
        viewAnimator.setStopListener(listener)
        return this
    }

    fun withEndAction(action: () -> Unit) = setStopListener { action() }

    /** Starts the whole ViewAnimator and returns it, so the caller can cancel it later. */
    fun start(): ViewAnimator {
        viewAnimator.start()
        return viewAnimator
    }
}
