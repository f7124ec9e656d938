/*
 * Wraps an optional lambda as an animation listener that fires it when the animation ends.
 */
package com.calnevio.base.utils

import android.view.animation.Animation

class BottleAnimEndCallback(private val callback: (() -> Unit)?) :
    Animation.AnimationListener {
    override fun onAnimationStart(anim: Animation?) {

    }

    override fun onAnimationEnd(anim: Animation?) {
        // A null callback makes the end event a no-op.
        callback?.invoke()
    }

    override fun onAnimationRepeat(anim: Animation?) {

    }
}
