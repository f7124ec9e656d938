/*
 * Listener that starts the stored animation on the given image view each time the observed
 * animation ends.
 */
package com.calnevio.base.utils

import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView

class ThrowAnimRepeatListener(private val view: AppCompatImageView, private val animation: Animation) : Animation.AnimationListener {
    override fun onAnimationStart(anim: Animation?) {

    }

    override fun onAnimationEnd(anim: Animation?) {
        // If the stored animation is the observed one, it restarts itself after every end.
        view.startAnimation(animation)
    }

    override fun onAnimationRepeat(anim: Animation?) {

    }
}
