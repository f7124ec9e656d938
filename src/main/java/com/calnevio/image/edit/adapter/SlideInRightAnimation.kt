package com.calnevio.image.edit.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * Animation that slides in from the right of the screen.
 */
class SlideInRightAnimation : BaseAnimation {
    /**
     * Starts a full root-view width to the right of its final place and slides back to 0.
     */
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(
                view,
                "translationX", view.rootView.width.toFloat(),
                0f
            )
        )
    }
}
