/*
 * Slides a view up into place from one own height below, animating translationY to zero; an
 * unmeasured view has height zero and does not move.
 */
package com.calnevio.image.edit.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class SlideInBottomAnimation : BaseAnimation {
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(
                view,
                "translationY",
                view.measuredHeight.toFloat(),
                0f
            )
        )
    }
}
