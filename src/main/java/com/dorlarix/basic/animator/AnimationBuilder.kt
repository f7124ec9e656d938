package com.dorlarix.basic.animator

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator

/**
 * The animations of one group of views inside a ViewAnimator; the set-wide settings are passed on
 * to that ViewAnimator.
 */
class AnimationBuilder(private val viewAnimator: ViewAnimator, vararg views: View) {

    private val views: Array<out View> = views

    val animators: MutableList<Animator> = ArrayList()

    var interpolator: Interpolator? = null
        private set

    /** When true, ViewAnimator waits for this builder's first view to be laid out before starting. */
    val isTarget: Boolean = false

    val view: View get() = views[0]

    private fun property(name: String, vararg values: Float): AnimationBuilder {
        views.forEach { animators.add(ObjectAnimator.ofFloat(it, name, *values)) }
        return this
    }

    fun alpha(vararg values: Float) = property("alpha", *values)

    fun alphaKeyframes(vararg values: Float) = alpha(*values)

    /** Animates the views' background colour from one colour to the other. */
    fun setRange(from: Int, to: Int): AnimationBuilder {
        views.forEach { animators.add(ObjectAnimator.ofArgb(it, "backgroundColor", from, to)) }
        return this
    }

    fun setRepeatCount(repeatCount: Int): AnimationBuilder {
        viewAnimator.setRepeatCount(repeatCount)
        return this
    }

    fun repeatCount(repeatCount: Int) = setRepeatCount(repeatCount)

    fun setRepeatMode(repeatMode: Int): AnimationBuilder {
        viewAnimator.setRepeatMode(repeatMode)
        return this
    }

    fun repeatMode(repeatMode: Int) = setRepeatMode(repeatMode)

    fun duration(duration: Long) = setDuration(duration)

    fun setDuration(duration: Long): AnimationBuilder {
        viewAnimator.setDuration(duration)
        return this
    }

    fun setInterpolator(interpolator: Interpolator?): AnimationBuilder {
        viewAnimator.setInterpolator(interpolator)
        return this
    }

    fun setStartDelay(delay: Long): AnimationBuilder {
        viewAnimator.setStartDelay(delay)
        return this
    }

    fun setStartListener(listener: AnimationListener.Start?): AnimationBuilder {
        viewAnimator.setStartListener(listener)
        return this
    }

    fun setStartAction(action: () -> Unit) = setStartListener { action() }

    fun setEndAction(action: () -> Unit): AnimationBuilder {
        viewAnimator.setStopListener { action() }
        return this
    }

    fun setStopListener(listener: AnimationListener.Stop?): AnimationBuilder {
        viewAnimator.setStopListener(listener)
        return this
    }

    fun onStop(action: () -> Unit) = setEndAction(action)

    /** Starts the whole ViewAnimator and returns it, so the caller can cancel it later. */
    fun start(): ViewAnimator {
        viewAnimator.start()
        return viewAnimator
    }
}
