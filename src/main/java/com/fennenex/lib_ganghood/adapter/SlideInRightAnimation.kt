/*
 * Slides an item view in from the right, starting one root-view width to the right and ending at
 * translationX 0.
 */
package com.fennenex.lib_ganghood.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * 从右侧滑入动画 <br/><br/>
 */

class SlideInRightAnimation : BaseAnimation {
    override fun createAnimators(view : View): Array<Animator> {
        return arrayOf(ObjectAnimator.ofFloat(view, "translationX", view.rootView.width.toFloat(), 0f))
    }
}
